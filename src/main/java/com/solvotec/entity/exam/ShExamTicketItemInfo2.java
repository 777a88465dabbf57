/*
 * Wraps a single resultMapItem: many string fields plus nested lists and objects for days, overdue
 * days, piontModel, model and message. Every nested class is static and Serializable, so the whole
 * graph serializes with the outer object when its lists are serializable. The fields are public,
 * and the few accessor pairs read and write those same fields.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class ShExamTicketItemInfo2 implements Serializable {

    public resultMapItem resultMap;

    /**
     * Static, so it can be built without an outer ShExamTicketItemInfo2 instance.
     */
    public static class resultMapItem implements Serializable {

        /**
         * jsonStr is not parsed here; any structure inside it must be decoded by the code that
         * reads it.
         */
        public String jsonStr;
        public String ticketCode;
        public String ticketValid;
        public String status;
        public String daysCount;
        public String tickType;
        public String procChangeType;
        public String ticketCodeFirst;
        public String currDay;
        public String validEndDate;
        public String isvalid;
        public String outofEhr;
        public String fCheckNo;
        public String checkNo;
        public String ticketStatus;
        public String fCheckDate;
        public String originalDate;
        public String checkName;
        public String regNo;
        public String istimeout;
        public String adjValue;
        public String comments;
        public String endTime;
        public String checkDate;
        public String beginTime;
        /**
         * daysList and overdueDays start null, not empty, so iterate them only after a null check.
         */
        public List<daysListItem> daysList;
        /**
         * Its element type, overdueDaysList, declares no fields, so an entry carries nothing
         * beyond its presence and only the list's size is usable.
         */
        public List<overdueDaysList> overdueDays;

        /**
         * piontModel holds one piontModelItem, while model holds a list of modelListItem.
         */
        public piontModelItem piontModel;
        public List<modelListItem> model;
        public messageItem message;
        public String sociald;

        /**
         * Each getter and setter here returns or assigns the public field of the same name, so
         * direct field access and the accessor always agree.
         */
        public String getbeginTime() {
            return beginTime;
        }

        public void setbeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getcheckDate() {
            return checkDate;
        }

        public void setcheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public String getcheckName() {
            return checkName;
        }

        public void setcheckName(String checkName) {
            this.checkName = checkName;
        }

        public String getcheckNo() {
            return checkNo;
        }

        public void setcheckNo(String checkNo) {
            this.checkNo = checkNo;
        }

        public String getcurrDay() {
            return currDay;
        }

        public void setcurrDay(String currDay) {
            this.currDay = currDay;
        }

        public String setdaysCount() {
            return daysCount;
        }

        public void getdaysCount(String daysCount) {
            this.daysCount = daysCount;
        }

        public String getcomments() {
            return comments;
        }

        public void setcomments(String comments) {
            this.comments = comments;
        }

        public String getadjValue() {
            return adjValue;
        }

        public void setadjValue(String adjValue) {
            this.adjValue = adjValue;
        }

        public String getvalidEndDate() {
            return validEndDate;
        }

        public void setvalidEndDate(String validEndDate) {
            this.validEndDate = validEndDate;
        }

        /**
         * Counts are kept as strings: an addNum of "3" must go through Integer.parseInt before
         * arithmetic, and a null or empty value throws NumberFormatException there.
         */
        public static class daysListItem implements Serializable {

            public String addNum;
            public String adjAddNum;
            public String adjMinNum;
            public String beginTime;
            public String checkName;
            public String checkNo;
            public String chgNum;
            public String days;
            public String endTime;
            public String finalNum;
            public String finalNumZj;
            public String isEstop;
            public String wk;

            /**
             * Only addNum has accessors; the other row fields are read and written directly.
             */
            public String getaddNum() {
                return addNum;
            }

            public void setaddNum(String addNum) {
                this.addNum = addNum;
            }
        }

        public static class overdueDaysList implements Serializable {

        }


        /**
         * Rows of strings, including ticketCode and the dates beginTime, endTime, createDate and
         * changeDate, all kept unparsed.
         */
        public static class modelListItem implements Serializable {

            public String name;

            public String socialid;

            public String mobile;

            public String beginTime;

            public String endTime;

            public String createDate;

            public String changeDate;

            public String id;
            public String ticketCode;

        }

        /**
         * Five plain strings; checks on finishType or reserveFlag need equals, not ==.
         */
        public static class piontModelItem implements Serializable {

            public String checkPointName;

            public String checkPointAddr;

            public String checkPointTime;

            public String finishType;

            public String reserveFlag;

        }

        /**
         * Three strings, name, mobile and id, with no accessors.
         */
        public static class messageItem implements Serializable {

            public String name;

            public String mobile;

            public String id;

        }
    }


}
