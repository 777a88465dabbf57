/*
 * Serializable tree for one entrant: the wrapper holds a single record with the employee number,
 * two need flags, a detailed personal record and a list of family members. The detailed record
 * groups address parts, contacts, emergency contact, fund and bank data as strings. Every class is
 * static nested, so each level can be built on its own and then attached by assigning the public
 * fields.
 */
package com.solvotec.entity.join_leave;

import java.io.Serializable;
import java.util.List;

public class EntrantInfo implements Serializable{
    /**
     * A single record, not a list; null until assigned.
     */
    public ReturnDataListEntity returnDataList;

    /**
     * This class has no toString override, so when the parent prints familyInfoApp, each entry
     * shows as its class name and hash code, not its field values.
     */
    public static class FamilyInfoAppEntity implements Serializable{
        public String birthday;
        public String flag;
        public String name;
        public String no;
        public String relation;
        public String sex; //0 ,1
        /**
         * Display text kept beside the relation code; nothing here keeps the two in step.
         */
        public String relationText;
        public String sexText; //男或女
    }

    public static class ReturnDataListEntity implements Serializable{
        /**
         * Nests entrantInfoApp's own toString output and the family list's output; a null list or
         * record prints as null.
         */
        @Override
        public String toString() {
            return "ReturnDataListEntity{" +
                    "empNo='" + empNo + '\'' +
                    ", entrantInfoApp=" + entrantInfoApp +
                    ", isNeedAccfund='" + isNeedAccfund + '\'' +
                    ", isNeedBankcard='" + isNeedBankcard + '\'' +
                    ", familyInfoApp=" + familyInfoApp +
                    '}';
        }

        public String empNo;

        public EntrantInfoAppEntity entrantInfoApp;

        /**
         * isNeedAccfund and isNeedBankcard are strings, not booleans, so callers compare their
         * text.
         */
        public String isNeedAccfund;
        public String isNeedBankcard;

        public List<FamilyInfoAppEntity> familyInfoApp;

        /**
         * Static nested inside ReturnDataListEntity, so it can be created without any outer
         * instance, and it serializes along with its parent.
         */
        public static class EntrantInfoAppEntity implements Serializable{
            /**
             * Covers every field except regiCityCache and workCityCache.
             */
            @Override
            public String toString() {
                return "EntrantInfoAppEntity{" +
                        "accfundEmpAccount='" + accfundEmpAccount + '\'' +
                        ", accfundStatus='" + accfundStatus + '\'' +
                        ", archiveAddr='" + archiveAddr + '\'' +
                        ", archiveAddrType='" + archiveAddrType + '\'' +
                        ", bank='" + bank + '\'' +
                        ", bankAccount='" + bankAccount + '\'' +
                        ", bankAccountName='" + bankAccountName + '\'' +
                        ", bankAreagb='" + bankAreagb + '\'' +
                        ", community='" + community + '\'' +
                        ", email='" + email + '\'' +
                        ", empId='" + empId + '\'' +
                        ", empName='" + empName + '\'' +
                        ", entrantNo='" + entrantNo + '\'' +
                        ", hasAppendAccfund='" + hasAppendAccfund + '\'' +
                        ", hphone='" + hphone + '\'' +
                        ", isBlockedAccount='" + isBlockedAccount + '\'' +
                        ", linkAddr='" + linkAddr + '\'' +
                        ", linkAddrZip='" + linkAddrZip + '\'' +
                        ", mp='" + mp + '\'' +
                        ", ophone='" + ophone + '\'' +
                        ", regiAddr='" + regiAddr + '\'' +
                        ", regiCity='" + regiCity + '\'' +
                        ", regiZip='" + regiZip + '\'' +
                        ", roadNum='" + roadNum + '\'' +
                        ", room='" + room + '\'' +
                        ", street='" + street + '\'' +
                        ", subBank='" + subBank + '\'' +
                        ", submitFlag='" + submitFlag + '\'' +
                        ", urgencyName='" + urgencyName + '\'' +
                        ", urgencyPhone='" + urgencyPhone + '\'' +
                        ", workCity='" + workCity + '\'' +
                        '}';
            }

            public String accfundEmpAccount;
            public String accfundStatus;
            public String archiveAddr;
            public String archiveAddrType;
            public String bank;
            public String bankAccount;
            public String bankAccountName; //bank的名字
            public String bankAreagb; //银行编号
            public String community;
            public String email;
            public String empId;
            public String empName;
            public String entrantNo;
            public String hasAppendAccfund;
            public String hphone;
            public String isBlockedAccount;
            public String linkAddr;
            public String linkAddrZip;
            public String mp;
            public String ophone;
            public String regiAddr;
            public String regiCity;
            /**
             * Sits beside regiCity but is left out of toString, so its value never shows in logged
             * output.
             */
            public String regiCityCache;
            public String regiZip;
            public String roadNum;
            public String room;
            public String street;
            public String subBank;
            public String submitFlag;
            public String urgencyName;
            public String urgencyPhone;
            public String workCity;
            /**
             * Like regiCityCache, this field is omitted from toString.
             */
            public String workCityCache;

        }

    }
}
