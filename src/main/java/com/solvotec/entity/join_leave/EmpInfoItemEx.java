/*
 * Describes one form field: label, field number, control type, source data and key, length,
 * position, content, check type, and required and read-only markers.
 */
package com.solvotec.entity.join_leave;

public class EmpInfoItemEx {

    /**
     * These statics are not final, so they are variables rather than compile-time constants and
     * cannot serve as switch case labels; control codes skip 5, and check codes reuse 1 to 3.
     */
    public static int CTRL_TYPE_EDIT = 1;
    public static int CTRL_TYPE_SINGLE_SELECT = 2;
    public static int CTRL_TYPE_MULTI_SELECT = 3;
    public static int CTRL_TYPE_DROP_DOWN = 4;
    public static int CHECK_TYPE_EMAIL = 1;
    public static int CHECK_TYPE_MOBILE = 2;
    public static int CHECK_TYPE_PHONE = 3;
    public static int CTRL_TYPE_LOCATION = 6;

    public String desc;
    public String fieldNo;
    public int ctrlType;
    public String data;
    public String fromKey;
    public int ctrlLength;
    public int dataPostion;
    public String content;
    public int checkType;//校验类型 1启用邮箱规则  2启用手机号码规则  3启用电话规则
    public String isNecessary; //是否必填，同时通过门户参数进行控制
    public int isReadonly ; //是否只读  0 否 ，1是
}
