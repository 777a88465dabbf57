package com.solvotec.entity.fund;

import java.io.Serializable;
import java.util.List;

public class FundInfo implements Serializable{

    /**
     * Monthly contribution rows. The documentation block below describes these rows, not fundChgs.
     */
    public List<fundsListEntity> funds;

    /**
     * accYm : 2018-05
     * compAmount : 2148.710
     * compFundAmount : -
     * compSPFAmount : -
     * companyNo : 02
     * empAccount : -
     * fundRemark :
     * oepPlace : 无锡
     * perAmount : 96.694
     * perFundAmount : -
     * perSPFAmount : -
     * prodName : 在职转居_社保基数
     * spfRemark :
     * spfStatus : 正常
     * status : 正常
     * totalAmount : 1945.00000
     * totalSPFAmount : 875.25000
     */

    public List<fundChgsListEntity> fundChgs;

    public static class fundsListEntity implements Serializable {
        /**
         * Year-month text such as "2018-05".
         */
        public String accYm;
        /**
         * Amounts are text with varying precision ("2148.710", "1945.00000") and may be "-" for no
         * value, so check for "-" before parsing.
         */
        public String compAmount; //单位公积金金额
        public String compFundAmount; //单位补充公积金金额
        public String compSPFAmount;  //单位商业保险金额
        public String companyName;  // 公司名称
        public String companyNo;  //公司id
        public String empAccount;
        public String fundRemark;  //公积金备注
        public String fundStatus; //公积金状态
        public String humbasNo;
        public String name;   //人员名称
        public String oepPlace;  //五险申报地
        public String perAmount;   //个人公积金金额
        public String perFundAmount;   //个人补充公积金金额
        public String perSPFAmount;    //个人商业保险金额
        public String prodName;    //险种名称
        public String spfRemark;   //商业保险备注
        public String spfStatus; //商业保险状态
        public String status;  //社保状态
        public String totalAmount; //公积金总金额
        public String totalSPFAmount;  //补充商业保险总额
    }

    /**
     * accYm : 2021-04
     * amount : 301.07
     * beginDate :
     * changeType : 机制补发
     * compSrcCode : 0002
     * endDate :
     * kingdeeCode :
     * procDate :
     * prodType : 02
     * remarks : 2021.05期生育保险_机制补发
     */

    public static class fundChgsListEntity implements Serializable{
        /**
         * Close to FundChangeInfo.FundChangeBean, but this has compSrcCode, humbasSno and
         * kingdeeCode where that has companyAccount, humbasNo and fundDate.
         */
        public String accYm;
        public String amount;
        /**
         * Empty in the sample, so these dates may be "" rather than null.
         */
        public String beginDate;
        public String changeType;
        public String compSrcCode;
        public String endDate;
        public String humbasSno;
        public String kingdeeCode;
        public String procDate;
        public String prodType;
        public String remarks;
    }
}
