package com.Wf.entity.exam;

import java.io.Serializable;

/**
 * Every field starts as null except sex, which starts as "F". This class does not give regdate a
 * format.
 */
public class ReserveExamInfo implements Serializable{

    /**
     * 福利号
     */
    public String ticketCode;
    /**
     * 自编码
     */
    public String batchNo;
    /**
     * 姓名
     */
    public String name;
    /**
     * 证件号码
     */
    public String idNumber;
    /**
     * 手机号码
     */
    public String mobile;
    /**
     * 性别 "F":女 "M":男
     */
    public String sex = "F";
    /**
     * 邮箱
     */
    public String mail;
    /**
     * 婚否 "N":未婚 "Y":已婚
     */
    public String marry;
    /**
     * 公司号
     */
    public String pointNo;
    /**
     * 城市
     */
    public String cityNo;
    /**
     * 附加包
     */
    public String addItemCode;

    public String regdate;
}
