/*
 * Flat record of eighteen public string fields. They cover a check date, location contact details,
 * the holder's personal data, and an add-on item code and name.
 */
package com.Wf.entity.exam;

public class RecordInfo {
    public String checkDate;
    public String batchNo;
    public String ticketName;
    public String pointName;
    public String address;
    public String phone;
    public String serviceTime;       //服务时间
    public String mobile;        //电话
    public String ticketCode;  //福利号
    public String addItemCode;  //附加包
    public String companyName;
    public String name;
    public String cityName;
    public String idNumber;
    public String sex;
    public String addItemName;
    public String marry;
    public String mail;
}
