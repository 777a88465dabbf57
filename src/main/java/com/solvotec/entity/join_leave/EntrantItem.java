/*
 * Flat serializable form of an entrant's data, with address parts, contact phones, emergency
 * contact, fund, archive and bank fields, all strings, plus a list of ChildInfo entries. Several
 * cache fields sit beside the values they shadow. toString lists all thirty-four fields, including
 * the caches and the child list.
 */
package com.solvotec.entity.join_leave;

import java.io.Serializable;
import java.util.List;

public class EntrantItem implements Serializable {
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


    /**
     * regiAddressCache, linkAddressCache and linkAddrCache are three separate fields; the two link
     * caches differ only in spelling, so a write to one does not reach the other.
     */
    public String regiAddressCache;
    public String linkAddressCache;


    public String linkAddr;
    public String linkAddrCache;
    public String linkAddrZip;

    /**
     * Cased oPhone and hPhone, while EntrantInfoAppEntity uses ophone and hphone, so a
     * case-sensitive name match between the two classes misses these fields.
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
    public String archiveAddrTypeCache; //驻留地址缓存，提交时用

    public String bankAccountName;
    public String bankAccount;
    public String bank;
    public String bankAreagb;
    public String subBank;

    /**
     * Holds ChildInfo entries and stays null until assigned.
     */
    public List<ChildInfo> mChildInfoList;

    /**
     * Prints the child list through each ChildInfo's own toString.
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
     * Inner class, not static, so each instance needs an enclosing EntrantItem, for example
     * item.new ChildInfo(). Serializing a ChildInfo also writes that enclosing item through the
     * hidden outer reference.
     */
    public class ChildInfo implements Serializable{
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

        public String no;
        public String relation;
        public String name;
        public String sex;
        public String birthday;
    }
}
