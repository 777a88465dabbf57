package com.solvotec.entity.security;

import java.io.Serializable;
import java.util.List;

/**
 * Holds two lists from one payload, socials and oepChgs. Both stay null until assigned, and
 * callers must treat null and an empty list as separate states.
 */
public class SecurityInfo implements Serializable {

    //    "socials": [
    public List<SecurityItem> socials;
    /**
     * Elements are the inner oepChgsItem class, so each one needs an enclosing SecurityInfo to be
     * created and is serialized together with it.
     */
    public List<oepChgsItem> oepChgs;

    /**
     * Exposes socials under the bean name socialPayList, so field-based and accessor-based binding
     * see different names. Returns the live list, not a copy.
     */
    public List<SecurityItem> getSocialPayList() {
        return socials;
    }

    /**
     * Stores the given reference directly, so later changes to that list show through here. null
     * is accepted.
     */
    public void setSocialPayList(List<SecurityItem> socialPayList) {
        this.socials = socialPayList;
    }

    @Override
    public String toString() {
        // Labels the socials list socialPayList to match the accessors. Each element prints
        // through SecurityItem.toString, and a null list prints as null.
        return "SecurityInfo{" +
                "socialPayList=" + socials +
                '}';
    }

    /**
     * Every value is a String, including amounts and dates. The sample compBase is a text value,
     * not a number, and blank dates arrive as "", so numeric or date parsing has to handle both
     * cases.
     */
    public class oepChgsItem implements Serializable {
        //       "unitCode": "130106",//单位代码
        public String unitCode;

        //      "accYm": "2016-04-01",
        public String accYm;

        //      "beginDate": "",//开始时间
        public String beginDate;

        //      "changeType": "1",//变更类型
        public String changeType;

        //      "compBase": "三代",//基数
        public String compBase;

        //      "amount": "",
        public String amount;

        //      "compSrcCode": "130102",
        public String compSrcCode;

        //      "companyNo": "10000",
        public String companyNo;

        //      "endDate": "",//结束时间
        public String endDate;

        //      "grpId": "id12345",
        public String grpId;

        //      "humbasSno": "8500003",//员工号
        public String humbasSno;

        //      "isIndept": "1",
        public String isIndept;

        //      "kingdeeCode": "002678",//金蝶号
        public String kingdeeCode;

        //      "procDate": "2016-04-01",//处理时间
        public String procDate;

        //      "prodType": "1",//险种
        public String prodType;

        //      "remarks": "推荐账户",//备注
        public String remarks;

        //      "unitNo": "130106"
        public String unitNo;
    }

    /**
     * <p/>
     * "socials": [
     * {
     * "status": "1",//订单状态
     * "compUpmAmount": "9.6",//单位工伤缴纳数（单位社保差额）
     * "medStatus": "1",//医疗险种状态
     * "perMedAmount": "14.4",//个人医疗缴纳数（个人社保差额）
     * "companyName": "",//单位名称
     * "perUpmAmount": "0.6",//个人工伤缴纳数
     * "compAmount": "1492.80",//单位缴纳数
     * "perScale": "0",
     * "compHeatingAmount": "780",//单位公积金缴纳数（单位公积金差额）
     * "upmStatus": "1",//工伤险种状态
     * "injBase": "",//生育险基数
     * "companyNo": "10000",//单位编号
     * "upmBase": "3000",//工伤险基数
     * "perHeatingAmount": "780",//个人公积金缴纳数（个人公积金差额）
     * "prodName": "法律医疗工伤",//公积金险种
     * "psnBase": "",//个人医疗保险基数
     * "perPsnAmount": "",//个人养老保险缴纳数
     * "compMedAmount": "144",//单位医疗缴纳数(单位社保差额)
     * "perInjAmount": "",//个人生育缴纳数
     * "compInjAmount": "",//单位生育缴纳数
     * "heatingStatus": "1",//公积金缴纳状态
     * "compBearingAmount": "12",
     * "heatingBase": "13000",//公积金基数
     * "empAccount": "",
     * "psnStatus": "1",//养老险种状态
     * "injStatus": "0",//生育险种状态
     * "compFixAmount": "0",
     * "accYm": "2016-04-01",//缴纳年月
     * "compBase": "13000",//单位社保基数
     * "humbasNo": "8500002",//员工号
     * "perFixAmount": "0",
     * "perBase": "13000",//个人社保基数
     * "bearingBase": "",//失业基数
     * "name": "",//员工姓名
     * "perAmount": "127.20",//个人缴纳数
     * "perBearingAmount": "2",//个人失业缴纳数
     * "medBase": "7500",//医疗基数
     * "oepPlace": "130104",//缴纳地代码
     * "compPsnAmount": "2344"//单位养老保险缴纳数
     * }
     * ]
     */

    public class SecurityItem implements Serializable {

        //            "upmStatus": "1",//工伤险种状态
        public String upmStatus;

        //            "bearingStatus": "1",//失业险种状态
        public String bearingStatus;

        //            "compScale": "12",
        public String compScale;

        //            "medStatus": "1",//医疗险种状态
        public String medStatus;

        //            "perMedAmount": "14.4",//个人医疗缴纳数（个人社保差额）
        public String perMedAmount;

        //            "companyName",//单位名称
        public String companyName;

        //            "perUpmAmount": "0.6",//个人工伤缴纳数
        public String perUpmAmount;

        //            "compAmount": "1492.80",//单位缴纳数
        public String compAmount;

        //            "perScale": "0",
        public String perScale;

        //            "compHeatingAmount": "780",//单位公积金缴纳数（单位公积金差额）
        public String compHeatingAmount;

        //            "compUpmAmount": "9.6",//单位工伤缴纳数（单位社保差额）
        public String compUpmAmount;

        //            "injBase": "",//生育险基数
        public String injBase;

        //            "companyNo": "10000",//单位编号
        public String companyNo;

        //            "upmBase": "3000",//工伤险基数
        public String upmBase;

        //            "perHeatingAmount": "780",//个人公积金缴纳数（个人公积金差额）
        public String perHeatingAmount;

        //            "prodName": "法律医疗工伤",//公积金险种
        public String prodName;

        //            "psnBase": "",//个人医疗保险基数
        public String psnBase;

        //            "perPsnAmount": "",//个人养老保险缴纳数
        public String perPsnAmount;

        //            "compMedAmount": "144",//单位医疗缴纳数(单位社保差额)
        public String compMedAmount;

        //            "perInjAmount": "",//个人生育缴纳数
        public String perInjAmount;

        //            "compInjAmount": "",//单位生育缴纳数
        public String compInjAmount;

        //            "heatingStatus": "1",//公积金缴纳状态
        public String heatingStatus;

        //            "compBearingAmount": "12",//单位失业缴纳数
        public String compBearingAmount;

        //            "heatingBase": "13000",//公积金基数
        public String heatingBase;

        //            "empAccount",
        public String empAccount;

        //            "psnStatus": "1",//养老险种状态
        public String psnStatus;

        //            "injStatus": "0",//生育险种状态
        public String injStatus;

        //            "compFixAmount": "0",
        public String compFixAmount;

        //            "accYm": "2016-04-01",//缴纳年月
        public String accYm;

        //            "compBase": "13000",//单位社保基数
        public String compBase;

        //            "humbasNo": "8500002",//员工号
        public String humbasNo;

        //            "perFixAmount": "0",
        public String perFixAmount;

        //            "perBase": "13000",//个人社保基数
        public String perBase;

        //            "bearingBase": "",//失业基数
        public String bearingBase;

        //            "name",//员工姓名
        public String name;

        //            "perAmount": "127.20",//个人缴纳数
        public String perAmount;

        //            "perBearingAmount": "2",//个人失业缴纳数
        public String perBearingAmount;

        //            "medBase": "7500",//医疗基数
        public String medBase;

        //            "oepPlace": "130104",//缴纳地代码
        public String oepPlace;

        //            "compPsnAmount": "2344",//单位养老保险缴纳数
        public String compPsnAmount;

        //            "status": "1",//订单状态
        public String status;

        /**
         * SecurityItem amounts mix forms such as "780" and "1492.80" and may be "", so they need
         * to be parsed as decimal text with the empty case allowed.
         */
        @Override
        public String toString() {
            // Fields print quoted, so a null field shows as 'null' and cannot be told apart from
            // the text "null".
            return "SecurityItem{" +
                    "upmStatus='" + upmStatus + '\'' +
                    ", bearingStatus='" + bearingStatus + '\'' +
                    ", compScale='" + compScale + '\'' +
                    ", medStatus='" + medStatus + '\'' +
                    ", perMedAmount='" + perMedAmount + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", perUpmAmount='" + perUpmAmount + '\'' +
                    ", compAmount='" + compAmount + '\'' +
                    ", perScale='" + perScale + '\'' +
                    ", compHeatingAmount='" + compHeatingAmount + '\'' +
                    ", compUpmAmount='" + compUpmAmount + '\'' +
                    ", injBase='" + injBase + '\'' +
                    ", companyNo='" + companyNo + '\'' +
                    ", upmBase='" + upmBase + '\'' +
                    ", perHeatingAmount='" + perHeatingAmount + '\'' +
                    ", prodName='" + prodName + '\'' +
                    ", psnBase='" + psnBase + '\'' +
                    ", perPsnAmount='" + perPsnAmount + '\'' +
                    ", compMedAmount='" + compMedAmount + '\'' +
                    ", perInjAmount='" + perInjAmount + '\'' +
                    ", compInjAmount='" + compInjAmount + '\'' +
                    ", heatingStatus='" + heatingStatus + '\'' +
                    ", compBearingAmount='" + compBearingAmount + '\'' +
                    ", heatingBase='" + heatingBase + '\'' +
                    ", empAccount='" + empAccount + '\'' +
                    ", psnStatus='" + psnStatus + '\'' +
                    ", injStatus='" + injStatus + '\'' +
                    ", compFixAmount='" + compFixAmount + '\'' +
                    ", accYm='" + accYm + '\'' +
                    ", compBase='" + compBase + '\'' +
                    ", humbasNo='" + humbasNo + '\'' +
                    ", perFixAmount='" + perFixAmount + '\'' +
                    ", perBase='" + perBase + '\'' +
                    ", bearingBase='" + bearingBase + '\'' +
                    ", name='" + name + '\'' +
                    ", perAmount='" + perAmount + '\'' +
                    ", perBearingAmount='" + perBearingAmount + '\'' +
                    ", medBase='" + medBase + '\'' +
                    ", oepPlace='" + oepPlace + '\'' +
                    ", compPsnAmount='" + compPsnAmount + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
