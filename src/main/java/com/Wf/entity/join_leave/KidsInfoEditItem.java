/*
 * One child-info edit row with item number, int content, label and a row-kind flag; it is
 * Serializable.
 */
package com.Wf.entity.join_leave;

import java.io.Serializable;

public class KidsInfoEditItem implements Serializable{

    public int itemNumber;// 1 2 3
    public int content;
    public String desc;
    public int flag; // 1 title // 2 content // 3 address // 4 birthday
}
