/*
 * Holds one contact row: item number, int content, label text and int flag.
 */
package com.Wf.entity.join_leave;

public class ContactInfoItem {
    public int itemNumber;
    public int content;
    public String desc;
    public int flag;
}
