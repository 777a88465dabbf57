/*
 * Title and content text for an editable row, with its int position index.
 */
package com.solvotec.entity.join_leave;

public class JoinEditTextItem {
    public String title;
    public String content;
    public int index;
}
