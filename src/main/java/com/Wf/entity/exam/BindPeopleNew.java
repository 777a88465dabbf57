/*
 * Keeps one person's binding details in public static fields, so every caller in the process reads
 * and writes the same single copy.
 */
package com.Wf.entity.exam;

public class BindPeopleNew {
    public static String idType = "1";                 /** 证件类型 默认身份证 */
    public static String ticketCode = "";              /** 福利编号 */
    public static String idNumber = "";                /** 证件号码 */
    public static String gender = "F";                 /** 性别 默认F */
    public static String mobile = "";                  /** 手机号码 */
    public static String name = "";                    /** 姓名 */
    public static String email = "";                    /** 邮箱 */

    /**
     * Sets every field to an empty string, including idType and gender. Their declared starting
     * values "1" and "F" are therefore not restored.
     */
    public static void clear(){
        idType = "";
        ticketCode = "";
        idNumber = "";
        gender = "";
        mobile = "";
        name = "";
        email = "";
    }
}
