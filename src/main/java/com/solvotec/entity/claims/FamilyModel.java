/*
 * Holds family member records. Each has identity, birthday, relation and bank card fields, plus
 * int flags for eight of those fields and one submit flag.
 */
package com.solvotec.entity.claims;

import java.util.List;

public class FamilyModel {

    /**
     * Inner and non-static, so building one needs a FamilyModel instance.
     */
    public class BaseModel {
        public String empNo;
        public String familySno;  //唯一编号

        public String sfscCode;

        public int familyIdType;

        public String familyBirthday; //人员生日

        public int familyBankcardcode; //银行卡类别

        public String familyRelation; //与本人关系

        /**
         * Reuses BankCatetoryInfo.ModelInfo, so both types share one category shape.
         */
        public List<BankCatetoryInfo.ModelInfo> bankCardCategorys;

        public String familyBankaccount; //银行卡账号

        public String familyName; //人员名字

        public int familySex;   //人员性别

        public String familyBankname; //银行名字

        public String familyId; //人员证件号码

        public String backDate;  //修改日期


        /**
         * Each Flag int pairs with the field of the same stem; this class gives the values no
         * meaning.
         */
        public int familyBankaccountFlag;
        public int familyBankcardcodeFlag;
        public int familyBanknameFlag;
        public int familyBirthdayFlag;
        public int familyIdFlag;
        public int familyIdTypeFlag;
        public int familyNameFlag;
        public int familySexFlag;

        public int submitFlag;
    }


    public List<BaseModel> familyModels;
}
