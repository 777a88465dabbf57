/*
 * Holds one row of an address form: a desc label, region parts, archive and registered-address
 * fields, living-address fields and street-level details. It also carries an int content, a target
 * Class, a flag, regiCity and an item number, all public and mutable.
 */
package com.Wf.entity.join_leave;

public class AddressInfoItem {
    public String desc;

//    region item
    public String province;
    public String city;
    public String district;

//    Archive item
    public String archiveAddrType;
    public String archiveAddr;
    public String regiZip;
    public String regiAddr;

//    living address
    public String linkAddrZip;
    public String linkAddr;

    public String community;
    public String street;
    public String roadNum;
    public String room;
    public String detail;

    public int content;
    public Class intent_class;
    public boolean flag;

    public String regiCity;

    public int itemNumber;
}
