/*
 * Serializable row with a number, an input-format flag, a description and int content, mirroring
 * ContactInfoItem's fields.
 */
package com.solvotec.entity.join_leave;

import java.io.Serializable;

public class KidsInfoEditItem implements Serializable{
    public int itemNumber; //item
    public int flag ;  //输入的格式
    public String desc; //描述
    public int content; //内容
}
