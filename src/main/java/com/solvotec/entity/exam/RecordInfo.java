/*
 * Flat record of public string fields with no behavior; sex is a numeric code stored as a string,
 * so it must be compared as text.
 */
package com.solvotec.entity.exam;

public class RecordInfo {

    public String checkDate;
    public String cityName;
    public String checkTime;
    public String batchNo;
    public String serviceTime;
    public String pointName;
    public String address;
    public String phone;
    public String name;
    public String idNumber;
    public String ticketCode;
    public String ticketName;
    public String sex;//0未知 1男  2女
    public String marry;
    public String mail;
    public String mobile;
    public String companyName;

    /**
     * addItemCode and addItemName are separate strings, and nothing checks that they match.
     */
    public String addItemCode;
    public String addItemName;

}
