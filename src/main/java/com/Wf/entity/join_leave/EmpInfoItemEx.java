/*
 * Describes one employee field shown for editing: label, content, read-only marker, field number,
 * data with its position, control type and length, and a check type. The static ints name control
 * types 1 to 4 and 6, and check types 1 to 3.
 */
package com.Wf.entity.join_leave;

public class EmpInfoItemEx {
    public String desc;
    public String content;
    public int isReadonly;
    public String fieldNo;
    public String data;
    public int dataPostion;
    public int ctrlType;
    public int ctrlLength;

    public static int CTRL_TYPE_EDIT = 1;
    public static int CTRL_TYPE_SINGLE_SELECT = 2;
    public static int CTRL_TYPE_MULTI_SELECT = 3;
    public static int CTRL_TYPE_DROP_DOWN = 4;
    public static int CTRL_TYPE_LOCATION = 6;

    public static int CHECK_TYPE_EMAIL = 1;
    public static int CHECK_TYPE_MOBILE = 2;
    public static int CHECK_TYPE_PHONE = 3;

    public int checkType;
}
