package com.solvotec.entity.security;

/**
 * Fields are public and named after the JSON keys quoted above each one, so renaming a field
 * breaks that pairing. gender and userType are int, so an absent value reads as 0. Flags such as
 * empStatus and isActive stay strings and are compared as text "1" or "0".
 */
public class AccountUserInfo {

    //    "id": "820190123f35ba15018",
    public String id;

    //    "idType": "00"
    public String idType;

    //    "idCard"
    public String idCard;

    //    "nickName"
    public String nickName;

    //    "realName"
    public String realName;

    //    "gender": 1
    public int gender;

    //    "birthday"
    public String birthday;

    //    "mail"
    public String mail;

    //    "phone"
    public String phone;

    //    "phoneCode": "+86"
    public String phoneCode;

    //    "qq"
    public String qq;

    //    "introduction": "小城故事多"
    public String introduction;

    //    "avatarUrl"
    public String avatarUrl;

    //    "currentEmpId": "830190123f35ba15018"
    public String currentEmpId;

    //    "empStatus": "1",在职1，离职0
    public String empStatus;

    //    "userType": 6, 员工
    public int userType;

    //    "companyId": "10000",
    public String companyId;

    //    "companyCode": "1000",
    public String companyCode;

    //    "companyShortName",
    public String companyShortName;

    //    "companyFullName",
    public String companyFullName;

    //    "empNo": "10053506",
    public String empNo;

    //    "corpId": "3369",
    public String corpId;

    //    "corpCode": "110101",
    public String corpCode;

    //    "corpShortName",
    public String corpShortName;

    //    "corpFullName",
    public String corpFullName;

    //    "regionCode": "410100",
    public String regionCode;

    //    "regionName": "郑州市",
    public String regionName;

    //    "regionPath": "中国湖南湘潭"
    public String regionPath;

    //    "isActive": "1",激活1.未激活0
    public String isActive;

    //        "inNo":"",
    public String inNo;

    //        "humbasNo":"",
    public String humbasNo;

    //        "regNo":"",
    public String regNo;
    //   "kingdeeCode":"",
    public String kingdeeCode;

    //    "address",
    public String address;

    //    "createTime": 1448012771000,
    public String createTime;

    //    "updateTime": 1448012771000
    public String updateTime;

    /**
     * enName has no sample key above it and stays null unless assigned.
     */
    public String enName;

}
