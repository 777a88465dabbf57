/*
 * Holds a title, its content text and an int index for one edit row.
 */
package com.Wf.entity.join_leave;

public class JoinEditTextItem {
    public String title;
    public String content;
    public int index;
}
