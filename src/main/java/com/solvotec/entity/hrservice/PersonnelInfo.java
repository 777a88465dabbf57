/*
 * Carries one person's archive settings as public String fields plus five lists: four of service
 * entries (aType to dType) and one of addressList entries. Nothing here fills, checks or converts
 * a value, so flags such as isService and isShanghaiABC stay plain text and callers compare
 * strings, not booleans.
 */
package com.solvotec.entity.hrservice;

import java.io.Serializable;
import java.util.List;

/**
 * 人事档案基本信息
 */

public class PersonnelInfo {
    public String operator;
    public String cityNo;
    public String companyNo;
    public String unitNo;
    public String isService;
    public String receiveNo;
    public String empNo;
    public String charger;
    public String userId;
    public String sfscCode;
    public String archiveAddrType;
    public String isShanghaiABC;
    public String address;
    public String salaryPlace;

    /**
     * aTypeList, bTypeList, cTypeList and dTypeList declare the same six fields but are separate
     * types, so a list of one cannot be assigned to another of these fields without copying each
     * entry.
     */
    public List<aTypeList> aType;
    public List<bTypeList> bType;
    public List<cTypeList> cType;
    public List<dTypeList> dType;
    /**
     * The field and the nested class are both named addressList; Java keeps field and type names
     * apart, so this compiles, and the list can hold several addressId/address pairs.
     */
    public List<addressList> addressList;



    public static class addressList implements Serializable {
        public String addressId;
        public String address;
    }

    public static class aTypeList implements Serializable {
        public String serviceCode;
        public String serviceType;
        public String serviceName;
        public String isCompanyTemplet;
        public String isEmployeeApply;
        public String isCompanyLetter;
    }

    public static class bTypeList implements Serializable {
        public String serviceCode;
        public String serviceType;
        public String serviceName;
        public String isCompanyTemplet;
        public String isEmployeeApply;
        public String isCompanyLetter;
    }

    public static class cTypeList implements Serializable {
        public String serviceCode;
        public String serviceType;
        public String serviceName;
        public String isCompanyTemplet;
        public String isEmployeeApply;
        public String isCompanyLetter;
    }

    public static class dTypeList implements Serializable {
        public String serviceCode;
        public String serviceType;
        public String serviceName;
        public String isCompanyTemplet;
        public String isEmployeeApply;
        public String isCompanyLetter;
    }
}
