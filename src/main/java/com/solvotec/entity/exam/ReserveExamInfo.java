/*
 * Serializable set of public strings plus a PointItem, which is also Serializable, so the whole
 * object graph can be serialized. sex starts as "F" while every other field starts null.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;

public class ReserveExamInfo implements Serializable {

    public String pointName;
    public String pointNo;
    public String serviceTime;
    public String regdate;
    public String mobile;
    public String mail;
    public String address;
    public String remark;
    public String idNumber;
    public String ticketCode;//套餐编码
    public String batchNo;
    public String cityNo;
    public String period;
    public String sex = "F";
    public String addItemCode;
    public String marry;
    public String name;
    public PointItem pointItem;


}
