/*
 * Month list of pay records: each WageItem describes one payout by company, month, sequence and
 * total, all as strings. The outer isPaypro is a separate field from the one on each item, and
 * flags such as isShow carry text like "Y" rather than booleans.
 */
package com.solvotec.entity.wage;

import java.io.Serializable;
import java.util.List;

public class WageInfo implements Serializable {
    /**
     * isPaypro :
     * salaryMonthModel : [{"companyNo":"1001","month":"2018-08","salarySno":"1","salaryPeroid":"第一次薪资","total":"8379.0","companyName":"","isSend":"","isStandardFormat":"","sfscCode":"0001","realAccYm":"","empPayDay":"","salaryType":"","isPaypro":"","batchNo":"","isShow":"Y"}]
     */

    public String isPaypro;
    /**
     * Order is whatever the list was filled with; nothing here sorts by month.
     */
    public List<WageItem> salaryMonthModel;

    public static class WageItem implements Serializable {
        /**
         * companyNo : 1001
         * month : 2018-08
         * salarySno : 1
         * salaryPeroid : 第一次薪资
         * total : 8379.0
         * companyName :
         * isSend :
         * isStandardFormat :
         * sfscCode : 0001
         * realAccYm :
         * empPayDay :
         * salaryType :
         * isPaypro :
         * batchNo :
         * isShow : Y
         */

        public String companyNo;
        public String month;
        public String salarySno;
        public String salaryPeroid;
        /**
         * Text such as "8379.0"; parse it before any arithmetic.
         */
        public String total;
        public String companyName;
        public String isSend;
        public String isStandardFormat;
        public String sfscCode;
        public String realAccYm;
        public String empPayDay;
        public String salaryType;
        public String isPaypro;
        public String batchNo;
        public String isShow;
    }
}
