/*
 * Holds a new entrant's onboarding data under returnDataList: the employee number, one
 * EntrantInfoAppEntity with address, contact, bank, accfund and emergency-contact strings, a list
 * of FamilyInfoAppEntity members, and two need flags. Every value is a String, including codes and
 * flags, so callers compare text rather than numbers. The toString overrides print the record and
 * its app entity, but FamilyInfoAppEntity has none, so family entries print in the default
 * class-name-and-hash form.
 */
package com.Wf.entity.join_leave;

import java.io.Serializable;
import java.util.List;

public class EntrantInfo implements Serializable {

    /**
     * returnDataList : {"empNo":"10000006","entrantInfoApp":{"accfundEmpAccount":"","accfundStatus":"2","archiveAddr":"","archiveAddrType":"1","bank":"","bankAccount":"","bankAccountName":"","bankAreagb":"","community":"","email":"","empId":"","empName":"","entrantNo":"2","hasAppendAccfund":"","hphone":"","isBlockedAccount":"2","linkAddr":"","linkAddrZip":"","mp":"","ophone":"","regiAddr":"","regiCity":"","regiZip":"","roadNum":"","room":"","street":"","subBank":"","submitFlag":"","urgencyName":"","urgencyPhone":"","workCity":""},"isNeedAccfund":"2","isNeedBankcard":"2"}
     */

    public ReturnDataListEntity returnDataList;

    /**
     * Static, so it can be created without an enclosing EntrantInfo instance.
     */
    public static class ReturnDataListEntity implements Serializable{
        /**
         * familyInfoApp prints through List.toString, which calls each element's toString;
         * FamilyInfoAppEntity does not override it, so elements show as class name and hash code.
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

        /**
         * empNo : 10000006
         * entrantInfoApp : {"accfundEmpAccount":"","accfundStatus":"2","archiveAddr":"","archiveAddrType":"1","bank":"","bankAccount":"","bankAccountName":"","bankAreagb":"","community":"","email":"","empId":"","empName":"","entrantNo":"2","hasAppendAccfund":"","hphone":"","isBlockedAccount":"2","linkAddr":"","linkAddrZip":"","mp":"","ophone":"","regiAddr":"","regiCity":"","regiZip":"","roadNum":"","room":"","street":"","subBank":"","submitFlag":"","urgencyName":"","urgencyPhone":"","workCity":""}
         * isNeedAccfund : 2
         * isNeedBankcard : 2
         */

        public String empNo;
        /**
         * One object with all of the entrant's editable details; null until assigned.
         */
        public EntrantInfoAppEntity entrantInfoApp;
        /**
         * isNeedAccfund and isNeedBankcard are Strings, so tests on them must use equals rather
         * than ==; the sample holds 2 in both.
         */
        public String isNeedAccfund;
        public String isNeedBankcard;

        /**
         * Absent from the sample above and null until assigned; its element type is the
         * FamilyInfoAppEntity declared directly in EntrantInfo, not inside this class.
         */
        public List<FamilyInfoAppEntity> familyInfoApp;

        /**
         * Nested inside ReturnDataListEntity, so its full name is
         * EntrantInfo.ReturnDataListEntity.EntrantInfoAppEntity.
         */
        public static class EntrantInfoAppEntity implements Serializable {
            /**
             * Prints the 31 fields from the sample but leaves out regiCityCache and workCityCache,
             * so those two never appear in its output.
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

            /**
             * accfundEmpAccount :
             * accfundStatus : 2
             * archiveAddr :
             * archiveAddrType : 1
             * bank :
             * bankAccount :
             * bankAccountName :
             * bankAreagb :
             * community :
             * email :
             * empId :
             * empName :
             * entrantNo : 2
             * hasAppendAccfund :
             * hphone :
             * isBlockedAccount : 2
             * linkAddr :
             * linkAddrZip :
             * mp :
             * ophone :
             * regiAddr :
             * regiCity :
             * regiZip :
             * roadNum :
             * room :
             * street :
             * subBank :
             * submitFlag :
             * urgencyName :
             * urgencyPhone :
             * workCity :
             */

            public String accfundEmpAccount;
            public String accfundStatus;
            public String archiveAddr;
            public String archiveAddrType;
            public String bank;
            public String bankAccount;
            public String bankAccountName;
            public String bankAreagb;
            public String community;
            public String email;
            public String empId;
            public String empName;
            public String entrantNo;
            public String hasAppendAccfund;
            public String hphone;
            /**
             * isBlockedAccount, like accfundStatus and entrantNo, is a numeric-looking code kept
             * as a String.
             */
            public String isBlockedAccount;
            public String linkAddr;
            public String linkAddrZip;
            public String mp;
            public String ophone;
            public String regiAddr;
            public String regiCity;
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
             * regiCityCache and workCityCache are not in the sample; they sit beside regiCity and
             * workCity as separate strings.
             */
            public String regiCityCache;
            public String workCityCache;

        }


    }

    /**
     * One family member: name, birthday, number, relation and sex, with Text companions for
     * relation and sex, plus a flag string; it is Serializable but has no toString.
     */
    public static class FamilyInfoAppEntity implements Serializable {
        public String birthday;
        public String flag;
        public String name;
        public String no;
        public String relation;
        public String relationText;
        public String sex;
        public String sexText;
    }
}
