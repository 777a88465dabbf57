/*
 * Pairs a group index with a position inside that group; the fields stay public and writable
 * despite the getters, and toString renders both as ItemPosition{groupPosition=…, position=…}.
 */
package com.Wf.controller.claims.common;

public class ItemPosition {
    public int groupPosition;
    public int position;

    public ItemPosition(int groupPosition, int position){
        this.groupPosition=groupPosition;
        this.position=position;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "ItemPosition{" +
                "groupPosition=" + groupPosition +
                ", position=" + position +
                '}';
    }
}
