package com.solvotec.entity.join_leave;

/**
 * Same fields as KidsInfoEditItem, but this one is not Serializable.
 */
public class ContactInfoItem {
    public int itemNumber; //item
    public int flag ;  //输入的格式
    public String desc; //描述
    public int content; //内容
}
