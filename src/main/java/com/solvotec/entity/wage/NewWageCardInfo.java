package com.solvotec.entity.wage;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Response model for the wage card screen. Field names match the keys of the sample payload above,
 * so keep them in step with those keys when renaming. Flags such as isEditBankAccount and lockFlag
 * hold "Y" or "N" strings.
 */
public class NewWageCardInfo {

    /**
     * fsEmpAccCollect : {"cardType":"1","companyNo":"","empNo":"","bankAccount":null,"isNew":"N","empAccountName":null,"accColNo":null,"bankName":null,"errorMsg":"","isErrorProcessed":"","isFinish":"Y","name":"","status":null,"netMask":"","reserve":null,"msgCode":null}
     * isEditBankAccount : N
     * lockFlag : N
     * resetCount : 0
     * seqAccount :
     * checkCode :
     * cardTypeName : 银行卡
     * bankProvince :
     * bankProvinceMap : {"beijing":"北京","shandong":"山东","shanghai":"上海"}
     */

    public String isEditBankAccount;
    public String lockFlag;
    /**
     * A count kept as a string, e.g. "0", so parse it before comparing.
     */
    public String resetCount;
    public String seqAccount;
    public String checkCode;
    public String accountName;
    public String cardTypeName;
    public String bankProvince;
    /**
     * Maps a province key to its display name, e.g. "shanghai" to "上海".
     */
    public Map<String, String> bankProvinceMap;
    public fempItem fsEmpAccCollect;
    public List<cardModelsList> cardModels;


    /**
     * Entries of cardModels. cardType is a code string such as "1", not a number.
     */
    public static class cardModelsList implements Serializable {
        /**
         * cardType : 1
         * isBankName : N
         */

        public String cardType;
        public String cardNameWeb;
        public String isBankName;
        public String empNo;

    }

    /**
     * Account collection record. Flags like isNew and isFinish are "Y"/"N" strings, and several
     * values may arrive as null.
     */
    public static class fempItem implements Serializable {
        /// <summary>
        ///卡片类型
        /// </summary>
        public String cardType;

        /// <summary>
        ///公司编号
        /// </summary>
        public String companyNo;

        /// <summary>
        ///员工卡号
        /// </summary>
        public String empNo;

        /// <summary>
        ///银卡账号
        /// </summary>
        public String bankAccount;

        /// <summary>
        ///是否新增
        /// </summary>
        public String isNew;

        /// <summary>
        ///员工账号
        /// </summary>
        public String empAccountName;

        /// <summary>
        ///采集点编号
        /// </summary>
        public String accColNo;

        /// <summary>
        ///银行名称
        /// </summary>
        public String bankName;

        /// <summary>
        ///是否出错
        /// </summary>
        public String isErrorProcessed;

        /// <summary>
        ///是否处理完毕
        /// </summary>
        public String isFinish;

        /// <summary>
        ///错误消息
        /// </summary>
        public String errorMsg;

        /// <summary>
        ///员工姓名
        /// </summary>
        public String name;

        /// <summary>
        ///是否有效
        /// </summary>
        public String status;


        public String netMask;
    }
}
