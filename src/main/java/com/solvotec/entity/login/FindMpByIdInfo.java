package com.solvotec.entity.login;

/**
 * 通过身份证号码找到手机号码
 * isReg    N  代表没有注册  Y  代表已经注册
 */
public class FindMpByIdInfo {

    /**
     * Not Serializable, unlike most login entities, so it cannot go through Java serialization.
     */
    public String mail;
    public String checkCode;
    public String mp;
    public String humbasNo;
    /**
     * isReg : N
     */

    public String isReg;
}
