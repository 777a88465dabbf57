/*
 * Collects an entrant's form values: registered and living address parts, phones, email, emergency
 * contact, accfund settings, archive address, bank account data and a list of children. Every
 * value is a String, and the Cache fields hold extra address strings beside the main ones.
 * toString prints every field, and prints the child list through each ChildInfo's own toString.
 */
package com.Wf.entity.join_leave;

import java.io.Serializable;
import java.util.List;

public class EntrantItem implements Serializable{
    public String empNo;
    public String submitFlag;
    public String regiCity;
    public String street;
    public String regiAddr;
    public String community;
    public String roadNum;
    public String room;
    public String regiZip;
    public String workCity;
    public String linkAddr;  // 居住地址
    public String linkAddrZip; // 居住地邮编
    /**
     * oPhone and hPhone use a capital P, unlike ophone and hphone in EntrantInfoAppEntity, so
     * copying between the two types needs field-by-field mapping.
     */
    public String oPhone;
    public String hPhone;
    public String mp;
    public String email;
    public String urgencyName;
    public String urgencyPhone;
    public String accfundStatus;
    public String accfundEmpAccount;
    public String isBlockedAccount;
    public String hasAppendAccfund;
    public String archiveAddrType;
    public String archiveAddr;
    /**
     * linkAddressCache and linkAddrCache are two separate strings, and toString prints both.
     */
    public String regiAddressCache;
    public String linkAddressCache;
    public String linkAddrCache;
    public String archiveAddrTypeCache;

    public String bankAccountName; //开户名
    public String bankAccount; //账号
    public String bank;//开户行
    public String bankAreagb;//开户地
    public String subBank;//分支行

    // children info
    public List<ChildInfo> mChildInfoList;

    /**
     * Bank fields print after mChildInfoList, not in declaration order; a null list prints as
     * null.
     */
    @Override
    public String toString() {
        return "EntrantItem{" +
                "empNo='" + empNo + '\'' +
                ", submitFlag='" + submitFlag + '\'' +
                ", regiCity='" + regiCity + '\'' +
                ", street='" + street + '\'' +
                ", regiAddr='" + regiAddr + '\'' +
                ", community='" + community + '\'' +
                ", roadNum='" + roadNum + '\'' +
                ", room='" + room + '\'' +
                ", regiZip='" + regiZip + '\'' +
                ", workCity='" + workCity + '\'' +
                ", linkAddr='" + linkAddr + '\'' +
                ", linkAddrZip='" + linkAddrZip + '\'' +
                ", oPhone='" + oPhone + '\'' +
                ", hPhone='" + hPhone + '\'' +
                ", mp='" + mp + '\'' +
                ", email='" + email + '\'' +
                ", urgencyName='" + urgencyName + '\'' +
                ", urgencyPhone='" + urgencyPhone + '\'' +
                ", accfundStatus='" + accfundStatus + '\'' +
                ", accfundEmpAccount='" + accfundEmpAccount + '\'' +
                ", isBlockedAccount='" + isBlockedAccount + '\'' +
                ", hasAppendAccfund='" + hasAppendAccfund + '\'' +
                ", archiveAddrType='" + archiveAddrType + '\'' +
                ", archiveAddr='" + archiveAddr + '\'' +
                ", regiAddressCache='" + regiAddressCache + '\'' +
                ", linkAddressCache='" + linkAddressCache + '\'' +
                ", linkAddrCache='" + linkAddrCache + '\'' +
                ", archiveAddrTypeCache='" + archiveAddrTypeCache + '\'' +
                ", mChildInfoList=" + mChildInfoList +
                ", bankAccountName='" + bankAccountName + '\'' +
                ", bankAccount='" + bankAccount + '\'' +
                ", bank='" + bank + '\'' +
                ", bankAreagb='" + bankAreagb + '\'' +
                ", subBank='" + subBank + '\'' +
                '}';
    }

    /**
     * An inner (non-static) class, so each ChildInfo needs an enclosing EntrantItem, created as
     * item.new ChildInfo(), and serializing one also serializes that enclosing item.
     */
    public class ChildInfo implements Serializable{
        public String no;
        public String relation;
        public String name;
        public String sex;
        public String birthday;

        @Override
        public String toString() {
            return "ChildInfo{" +
                    "no='" + no + '\'' +
                    ", relation='" + relation + '\'' +
                    ", name='" + name + '\'' +
                    ", sex='" + sex + '\'' +
                    ", birthday='" + birthday + '\'' +
                    '}';
        }
    }

}
