/*
 * Holds a response with a code, a message, a boolean result and one DataBean of detail values, all
 * through plain getters and setters with no defaults. Unlike AmountLoginInfo, getData returns null
 * when no bean was set and every getter returns the field as stored, so callers must check for
 * null themselves. Its DataBean keeps the handling times and validDate as Strings and adds
 * dateOfCb, dateOfCheck, isSendSms and qnoTicketNum.
 */
package com.solvotec.entity.benefit;

public class CheckAmountExistInfo {

    /**
     * data : {"dateBranchDo":20160630,"dateOfCb":0,"dateOfCheck":0,"isSendSms":"N","qno":"KCX32015600015252","qnoTicketNum":"","regNoBranchDo":"1160701","status":0,"supplierHandleBeginTime":"090000","supplierHandleEndTime":"180000","type":1,"validDate":""}
     * rspCode :
     * rspMsg :
     * opertionResult : true
     */

    private DataBean data;
    private String rspCode;
    private String rspMsg;
    private boolean opertionResult;

    /**
     * Returns null when unset; calling a DataBean getter on that result throws a
     * NullPointerException.
     */
    public DataBean getData() {
        return data;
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
     * Defaults to false when the flag was never set.
     */
    public boolean getOpertionResult() {
        return opertionResult;
    }

    public void setOpertionResult(boolean opertionResult) {
        this.opertionResult = opertionResult;
    }

    /**
     * Static nested class, usable without an outer instance. Numeric fields are doubles that
     * default to 0.0, and text fields are Strings that default to null.
     */
    public static class DataBean {
        /**
         * dateBranchDo : 20160630
         * dateOfCb : 0
         * dateOfCheck : 0
         * isSendSms : N
         * qno : KCX32015600015252
         * qnoTicketNum :
         * regNoBranchDo : 1160701
         * status : 0
         * supplierHandleBeginTime : 090000
         * supplierHandleEndTime : 180000
         * type : 1
         * validDate :
         */

        private double dateBranchDo;
        /**
         * The sample gives 0, which is held here as 0.0.
         */
        private double dateOfCb;
        private double dateOfCheck;
        /**
         * A text flag, unlike the numeric status and type.
         */
        private String isSendSms;
        private String phoneNum;
        private String qno;
        private String qnoTicketNum;
        private String regNoBranchDo;
        private double status;
        /**
         * A String here, so 090000 keeps its leading zero, whereas AmountLoginInfo stores the
         * same-named field as a double.
         */
        private String supplierHandleBeginTime;
        private String supplierHandleEndTime;
        /**
         * The sample value 1 is held as 1.0, so an exact comparison against 1 still matches.
         */
        private double type;
        private String validDate;

        public double getDateBranchDo() {
            return dateBranchDo;
        }

        public void setDateBranchDo(double dateBranchDo) {
            this.dateBranchDo = dateBranchDo;
        }

        public double getDateOfCb() {
            return dateOfCb;
        }

        public void setDateOfCb(double dateOfCb) {
            this.dateOfCb = dateOfCb;
        }

        public double getDateOfCheck() {
            return dateOfCheck;
        }

        public void setDateOfCheck(double dateOfCheck) {
            this.dateOfCheck = dateOfCheck;
        }

        public String getIsSendSms() {
            return isSendSms;
        }

        public void setIsSendSms(String isSendSms) {
            this.isSendSms = isSendSms;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        /**
         * Returns null when unset, with no empty-string fallback as in AmountLoginInfo.
         */
        public String getQno() {
            return qno;
        }

        public void setQno(String qno) {
            this.qno = qno;
        }

        public String getQnoTicketNum() {
            return qnoTicketNum;
        }

        public void setQnoTicketNum(String qnoTicketNum) {
            this.qnoTicketNum = qnoTicketNum;
        }

        public String getRegNoBranchDo() {
            return regNoBranchDo;
        }

        public void setRegNoBranchDo(String regNoBranchDo) {
            this.regNoBranchDo = regNoBranchDo;
        }

        /**
         * A plain read; unlike AmountLoginInfo there is no catch branch or -1 fallback.
         */
        public double getStatus() {
            return status;
        }

        public void setStatus(double status) {
            this.status = status;
        }

        /**
         * Returns the text as received, for example 090000.
         */
        public String getSupplierHandleBeginTime() {
            return supplierHandleBeginTime;
        }

        public void setSupplierHandleBeginTime(String supplierHandleBeginTime) {
            this.supplierHandleBeginTime = supplierHandleBeginTime;
        }

        public String getSupplierHandleEndTime() {
            return supplierHandleEndTime;
        }

        public void setSupplierHandleEndTime(String supplierHandleEndTime) {
            this.supplierHandleEndTime = supplierHandleEndTime;
        }

        public double getType() {
            return type;
        }

        public void setType(double type) {
            this.type = type;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }
    }
}
