/*
 * Holds a single resultMapItem under resultMap. Its fields mirror many of the snake_case fields of
 * ShExamTicketItemInfo in camelCase. The item carries validity dates, the current check point,
 * status strings, a message and a point model. It also carries three lists: daysList of sessions,
 * model records and overdueDays. All nested types are static, so they can be created without an
 * enclosing instance. Every value is kept as a string.
 */
package com.Wf.entity.exam;

import java.io.Serializable;
import java.util.List;

public class ShExamTicketItemInfo2 implements Serializable{
    public resultMapItem resultMap;

    public static class resultMapItem implements Serializable{
        public String beginTime;    //有效期开始时间
        public String checkDate;  //定点时间
        public String checkName; //定点名称
        public String checkNo; //定点定点编号
        public String currDay;
        public String daysCount;
        public String comments;
        public String adjValue; //距离体检日期
        public String endTime; //有效期结束时间
        public String validEndDate; //有效期结束时间
        public String jsonStr;
        public String ticketCode;
        public String originalDate;
        public String procChangeType;
        public String status;
        public String regNo;
        public String tickType;
        public String ticketCodeFirst;
        public String fCheckDate;
        public String fCheckNo;
        public String ticketStatus;
        public String ticketValid;
        public String istimeout; //是否超时
        public String outofEhr;
        public String sociald;
        public String isvalid;
        public messageItem message;

        public List<daysListItem> daysList;
        public List<modelListItem> model;
        public List<overdueDaysList> overdueDays;
        public piontModelItem piontModel;


        /**
         * Holds the same thirteen values as DaysListBeanItem under camelCase names, all as
         * strings. Counts such as finalNum and chgNum must be parsed before any arithmetic.
         */
        public static class daysListItem implements Serializable{
            public String checkNo; //签到点编号
            public String checkName; //签到点名称
            public String days; //日期
            public String beginTime; //开始时间
            public String endTime; //结束时间
            public String wk; //星期
            public String finalNum; //剩余数量
            public String finalNumZj;
            public String addNum;
            public String adjAddNum; //调整数量
            public String adjMinNum; //调整数量
            public String isEstop; //是否暂停预约
            public String chgNum; //改签数量

            public String getaddNum() {
                return addNum;
            }

            public void setaddNum(String addNum) {
                this.addNum = addNum;
            }
        }

        /**
         * Declares no fields, so an element carries no data; only the number of elements in
         * overdueDays is left.
         */
        public static class overdueDaysList implements Serializable{

        }

        public static class modelListItem implements Serializable{
            public String name; //姓名
            public String id; //编号
            public String mobile; //手机号
            public String socialid;
            public String ticketCode;
            public String createDate;
            public String changeDate;
            public String beginTime;
            public String endTime;

        }

        /**
         * Has the same first three fields as modelListItem (name, id, mobile) and nothing else.
         */
        public static class messageItem implements Serializable{
            public String name; //姓名
            public String id; //编号
            public String mobile; //手机号
        }

        public static class piontModelItem implements Serializable{
            public String checkPointName; //当前预约的定点名称
            public String checkPointTime; //当前预约的定点时间
            public String checkPointAddr; //当前预约的定点地址
            public String finishType; //是否延期
            public String reserveFlag; //是否已预约
        }

        /**
         * The accessors below cover only some fields; for example, there are none for endTime,
         * status or the lists. Each one reads or writes a single field, and all other fields are
         * used directly through their public declarations.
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

        /**
         * Despite its name, this method returns daysCount and changes nothing.
         */
        public String setdaysCount() {
            return daysCount;
        }

        /**
         * Despite its name, this method stores the given value in daysCount and returns nothing.
         */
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
    }
}
