/*
 * Holds content text, an int type and a flag, either set by the three-argument constructor or left
 * at defaults by the empty one; values is always assigned separately.
 */
package com.Wf.entity.join_leave;

public class FundStatusInfoItem {
    public String content;
    public int type;
    public boolean flag;

    public FundStatusInfoItem(String content, int type, boolean flag) {
        this.content = content;
        this.type = type;
        this.flag = flag;
    }

    public FundStatusInfoItem() {
    }

    public String values;
}
