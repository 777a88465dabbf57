/*
 * Mutable holder for one address row, mixing display fields with parts of the registered, contact
 * and archive addresses; every field is public and starts at Java's zero, false or null.
 */
package com.solvotec.entity.join_leave;

public class AddressInfoItem {
    public int content;

    //档案地址类型判断
    public int itemNumber;
    public String desc;
    public boolean flag;

    public String archiveAddrType;  //档案地址类型
    /**
     * Raw Class type, so any class fits and nothing here checks it.
     */
    public Class intent_class; //分发子Item的Acitity

    public String province;
    public String city;
    public String district;
    public String street;
    public String roadNum;
    public String community;
    public String room;

    //户籍地址
    public String regiAddr;  //户籍详细地址
    public String regiCity;  //户籍地址编码
    public String regiZip;  //户籍地址邮编

    public String linkAddr; //联系地址
    public String linkAddrZip; //联系地址邮编

    //档案地址
    public String archiveAddr; //档案地址

    public String detail;       //详细地址(四级 县/区...户籍、联系地址)
}
