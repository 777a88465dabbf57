/*
 * Social-security account change data: one public list of change items, each a set of public
 * String fields, so amounts, codes and dates all stay as text. The outer toString prints the list,
 * which calls each item's toString in turn, giving a one-line dump of every change.
 */
package com.solvotec.entity.security;

import java.io.Serializable;
import java.util.List;

/**
 * 社保账户变化信息
 */
public class SecurityChangeInfo implements Serializable {

    //   "changeSocialList": [
    public List<SecurityChangeItem> changeSocialList;

    /**
     * A null list prints as "changeSocialList=null"; an empty one prints as "[]".
     */
    @Override
    public String toString() {
        // Relies on List.toString, which in turn calls SecurityChangeItem.toString for each
        // element.
        return "SecurityChangeInfo{" +
                "changeSocialList=" + changeSocialList +
                '}';
    }

    /**
     * A non-static inner class, so each item holds a hidden reference to an enclosing
     * SecurityChangeInfo, and serializing an item also serializes that outer object.
     */
    public class SecurityChangeItem implements Serializable {

        //        "accYm": "2016-04-01",
        public String accYm;

        //        "beginDate": "",
        public String beginDate;

        //        "changeType": "1",
        public String changeType;

        //        "compBase": "三代",
        public String compBase;

        //        "companyName",
        public String companyName;

        //        "companyNo": "10000",
        public String companyNo;

        //        "endDate": "",
        public String endDate;

        //        "humbasNo": "8500002",
        public String humbasNo;

        //        "procDate": "2016-04-01",
        public String procDate;

        //        "prodType": "1",
        public String prodType;

        //        "remarks": "备注",
        public String remarks;

        //        "securityDate": "2016-04-01",
        public String securityDate;

        //        "unitCode": "130102"
        public String unitCode;

        /**
         * Lists all thirteen fields in declaration order.
         */
        @Override
        public String toString() {
            // Each value is wrapped in single quotes, so a null field shows as 'null' and an empty
            // one as ''.
            return "SecurityChangeItem{" +
                    "accYm='" + accYm + '\'' +
                    ", beginDate='" + beginDate + '\'' +
                    ", changeType='" + changeType + '\'' +
                    ", compBase='" + compBase + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", companyNo='" + companyNo + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", humbasNo='" + humbasNo + '\'' +
                    ", procDate='" + procDate + '\'' +
                    ", prodType='" + prodType + '\'' +
                    ", remarks='" + remarks + '\'' +
                    ", securityDate='" + securityDate + '\'' +
                    ", unitCode='" + unitCode + '\'' +
                    '}';
        }
    }
}
