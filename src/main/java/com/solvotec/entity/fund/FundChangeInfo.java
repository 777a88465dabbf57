/*
 * Holds a fund query result: a record count as a String, a list of change entries and a list of
 * pay entries. All classes are Serializable, with public fields and no logic.
 */
package com.solvotec.entity.fund;

import java.io.Serializable;
import java.util.List;

public class FundChangeInfo implements Serializable {

    //公积金接口
    /**
     * fundPayList : [{}]
     * recordCount : 1
     */

    public String recordCount;
    public List<FundChangeBean> changeFundList;
    public List<FundPayBean> fundPayList;


    /**
     * This nested FundChangeBean shadows the top-level FundChangeBean in the same package. Inside
     * this class the name, and so changeFundList, refers to the nested type.
     */
    public static class FundChangeBean implements Serializable{
        /**
         * accYm : 2021-02
         * amount : 0.00
         * beginDate :
         * changeType : 单位固额工资颗调整
         * companyAccount : 02
         * endDate :
         * fundDate : 2021-04-25
         * procDate :
         * prodType : 01
         * remarks : 单位：单位固额工资颗调整
         */

        public String accYm;
        public String amount;//调整金额
        public String beginDate;
        public String changeType;//业务类型
        public String companyAccount;
        public String endDate;
        public String fundDate;//调整日期
        public String humbasNo;
        public String procDate;
        public String prodType;
        public String remarks;//调整原因
    }


    /**
     * Declares no fields, matching the empty objects shown for fundPayList in the sample.
     */
    public static class FundPayBean implements Serializable{

    }
}
