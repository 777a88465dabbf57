/*
 * Holds a response with a code, a message, a boolean result flag and a DataBean of details, each
 * reached through a getter and setter. Two getters substitute values for null: getData returns a
 * new empty DataBean, and DataBean.getQno returns an empty string. The numeric DataBean fields,
 * including status, type and the time-like fields, are doubles, so unset ones read as 0.0.
 */
package com.solvotec.entity.benefit;

public class AmountLoginInfo {

    private DataBean data;
    private String rspCode;
    private String rspMsg;
    private boolean opertionResult;

    /**
     * When data is null, a fresh DataBean is built on every call and is not stored. Setters called
     * on it never reach this object, and two calls return different objects; call setData to
     * attach one.
     */
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getRspCode() {
        return rspCode;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    /**
     * Returns false when the flag was never set.
     */
    public boolean getOpertionResult() {
        return opertionResult;
    }

    public void setOpertionResult(boolean opertionResult) {
        this.opertionResult = opertionResult;
    }

    /**
     * A static nested bean, so it can be created with new AmountLoginInfo.DataBean() and attached
     * through setData.
     */
    public static class DataBean {

        private double dateBranchDo;
        private String phoneNum;
        private String qno;
        private String regNoBranchDo;
        private double status;
        /**
         * Held as a double like the other numeric fields here; a double keeps whole numbers exact
         * only up to 2^53.
         */
        private double supplierHandleBeginTime;
        private double supplierHandleEndTime;
        private double type;
        private double validDate;

        public double getDateBranchDo() {
            return dateBranchDo;
        }

        public void setDateBranchDo(double dateBranchDo) {
            this.dateBranchDo = dateBranchDo;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        /**
         * Returns "" for a null qno so callers can compare or concatenate without a null check. As
         * a result, a missing value and an explicit empty value look the same here.
         */
        public String getQno() {
            return qno == null ? "" : qno;
        }

        public void setQno(String qno) {
            this.qno = qno;
        }

        public String getRegNoBranchDo() {
            return regNoBranchDo;
        }

        public void setRegNoBranchDo(String regNoBranchDo) {
            this.regNoBranchDo = regNoBranchDo;
        }

        /**
         * Returns the stored status, or 0.0 if it was never set. Comparing it with a whole-number
         * code works on doubles, so 1.0 == 1 is true.
         */
        public double getStatus() {
            try {
                return status;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }

        public void setStatus(double status) {
            this.status = status;
        }

        public double getSupplierHandleBeginTime() {
            return supplierHandleBeginTime;
        }

        public void setSupplierHandleBeginTime(double supplierHandleBeginTime) {
            this.supplierHandleBeginTime = supplierHandleBeginTime;
        }

        public double getSupplierHandleEndTime() {
            return supplierHandleEndTime;
        }

        public void setSupplierHandleEndTime(double supplierHandleEndTime) {
            this.supplierHandleEndTime = supplierHandleEndTime;
        }

        /**
         * Works the same way as getStatus: it returns the stored type, or 0.0 if never set.
         */
        public double getType() {
            try {
                return type;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }

        public void setType(double type) {
            this.type = type;
        }

        public double getValidDate() {
            return validDate;
        }

        public void setValidDate(double validDate) {
            this.validDate = validDate;
        }
    }
}
