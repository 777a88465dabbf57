/*
 * Holds a response with a code, a message, a boolean result and one DataBean of detail values,
 * exposed only through getters and setters. getData never returns null: when nothing was set it
 * hands back a new empty DataBean. getQno on that bean turns null into an empty string, so callers
 * can chain getData().getQno() without null checks.
 */
package com.Wf.entity.benefit;

public class AmountLoginInfo {

    private DataBean data;
    private String rspCode;
    private String rspMsg;
    private boolean opertionResult;

    /**
     * The fallback DataBean is not stored, so each call returns a different instance and setters
     * called on it are lost.
     */
    public DataBean getData() {
        if (data == null)
            return new DataBean();
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getRspCode() {
        return this.rspCode;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspMsg() {
        return this.rspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public boolean getOpertionResult() {
        return this.opertionResult;
    }

    public void setOpertionResult(boolean opertionResult) {
        this.opertionResult = opertionResult;
    }

    /**
     * Static nested class, so it can be built without an AmountLoginInfo. Most of its values are
     * doubles, and these default to 0.0 when unset.
     */
    public static class DataBean {
        /**
         * dateBranchDo : 20171222
         * qno : KCX32015800003161
         * regNoBranchDo : 1220103
         * status : 0
         * supplierHandleBeginTime : 090000
         * supplierHandleEndTime : 180000
         * type : 0
         * validDate : 0
         */

        private double dateBranchDo;
        private String phoneNum;
        private String qno;
        private String regNoBranchDo;
        private double status;
        /**
         * Stored as a double, so the sample value 090000 is held as 90000.0.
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
         * Returns an empty string instead of null, so an unset qno reads as empty; the other
         * String getters here return null.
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
         * Returns the stored value, or 0.0 if it was never set; the catch branch would print the
         * stack trace and return -1.
         */
        public double getStatus() {
            try {
                return status;
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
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
         * Follows the same pattern as getStatus: the stored type, 0.0 when unset, with -1 from the
         * catch branch.
         */
        public double getType() {
            try {
                return type;
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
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
