/*
 * Wraps one ResultDataBean record, which holds identifiers and two dates, plus status strings and
 * registration identifiers grouped by ios, android and wx prefixes, each behind a plain getter and
 * setter. Nothing is computed or checked; values pass through as given. The outer getResultData
 * returns null until setResultData runs.
 */
package com.solvotec.entity.personal;

import java.io.Serializable;

public class PushInfo implements Serializable {

    /**
     * The field name starts with an uppercase letter while the accessors are getResultData and
     * setResultData. Code that maps by field name sees ResultData, but bean introspection sees
     * resultData, so renaming either side changes which key is matched.
     */
    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Static nested, so it can be created and filled without a PushInfo instance.
     */
    public static class ResultDataBean {
        private String id;
        private String openId;
        private String userId;
        /**
         * humbasNo, sfscCode and empNo mirror String fields of the same names in
         * AuthenEmpInfo.EmpInfoBean, so values copy across without conversion.
         */
        private String humbasNo;
        private String sfscCode;
        private String empNo;
        /**
         * Unlike the String dates in AuthenEmpInfo.EmpInfoBean, both dates here are longs, so an
         * absent value reads as 0 rather than null.
         */
        private long createDate;
        private long updateDate;
        /**
         * Status strings come in families by prefix: salary, physcial and report exist for ios,
         * android and wx, while recruit exists only for wx. Setting one channel never touches
         * another.
         */
        private String iosSalaryStatus;
        /**
         * Registration ids exist only for ios and android; there is no wx counterpart among the
         * fields.
         */
        private String iosRegistrationId;
        private String androidSalaryStatus;
        private String androidRegistrationId;
        private String iosPhyscialStatus;
        private String androidPhyscialStatus;
        private String iosReportStatus;
        private String androidReportStatus;
        private String wxReportStatus;
        private String wxSalaryStatus;
        private String wxPhyscialStatus;
        private String wxRecruitStatus;

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getHumbasNo() {
            return humbasNo;
        }

        public void setHumbasNo(String humbasNo) {
            this.humbasNo = humbasNo;
        }

        public String getSfscCode() {
            return sfscCode;
        }

        public void setSfscCode(String sfscCode) {
            this.sfscCode = sfscCode;
        }

        public String getEmpNo() {
            return empNo;
        }

        public void setEmpNo(String empNo) {
            this.empNo = empNo;
        }

        public long getCreateDate() {
            return createDate;
        }

        /**
         * Accepts any long, including 0 or negative values; no check is made.
         */
        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public String getIosSalaryStatus() {
            return iosSalaryStatus;
        }

        public void setIosSalaryStatus(String iosSalaryStatus) {
            this.iosSalaryStatus = iosSalaryStatus;
        }

        public String getIosRegistrationId() {
            return iosRegistrationId;
        }

        public void setIosRegistrationId(String iosRegistrationId) {
            this.iosRegistrationId = iosRegistrationId;
        }

        public String getAndroidSalaryStatus() {
            return androidSalaryStatus;
        }

        public void setAndroidSalaryStatus(String androidSalaryStatus) {
            this.androidSalaryStatus = androidSalaryStatus;
        }

        public String getAndroidRegistrationId() {
            return androidRegistrationId;
        }

        public void setAndroidRegistrationId(String androidRegistrationId) {
            this.androidRegistrationId = androidRegistrationId;
        }

        public String getIosPhyscialStatus() {
            return iosPhyscialStatus;
        }

        public void setIosPhyscialStatus(String iosPhyscialStatus) {
            this.iosPhyscialStatus = iosPhyscialStatus;
        }

        public String getAndroidPhyscialStatus() {
            return androidPhyscialStatus;
        }

        public void setAndroidPhyscialStatus(String androidPhyscialStatus) {
            this.androidPhyscialStatus = androidPhyscialStatus;
        }

        public String getWxReportStatus() {
            return wxReportStatus;
        }

        public void setWxReportStatus(String wxReportStatus) {
            this.wxReportStatus = wxReportStatus;
        }

        public String getIosReportStatus() {
            return iosReportStatus;
        }

        public void setIosReportStatus(String iosReportStatus) {
            this.iosReportStatus = iosReportStatus;
        }

        public String getAndroidReportStatus() {
            return androidReportStatus;
        }

        public void setAndroidReportStatus(String androidReportStatus) {
            this.androidReportStatus = androidReportStatus;
        }

        public String getWxSalaryStatus() {
            return wxSalaryStatus;
        }

        public void setWxSalaryStatus(String wxSalaryStatus) {
            this.wxSalaryStatus = wxSalaryStatus;
        }

        public String getWxPhyscialStatus() {
            return wxPhyscialStatus;
        }

        public void setWxPhyscialStatus(String wxPhyscialStatus) {
            this.wxPhyscialStatus = wxPhyscialStatus;
        }

        public String getWxRecruitStatus() {
            return wxRecruitStatus;
        }

        public void setWxRecruitStatus(String wxRecruitStatus) {
            this.wxRecruitStatus = wxRecruitStatus;
        }

        /**
         * Its field is declared first but its accessors come last; position in the class body has
         * no effect on behaviour.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
