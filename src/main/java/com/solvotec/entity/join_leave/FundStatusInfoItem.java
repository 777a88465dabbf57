/*
 * Row holder with content text, an int type, a divider flag and a values string; the no-argument
 * constructor leaves all of them at their defaults.
 */
package com.solvotec.entity.join_leave;

public class FundStatusInfoItem {
    public FundStatusInfoItem(String content, int type, boolean flag) {
        this.content = content;
        this.type = type;
        this.flag = flag;
    }

    public FundStatusInfoItem() {

    }

    public String content;
    public int type;
    public boolean flag; //一条分割线
    public String values; //储存微信的ID。
}
