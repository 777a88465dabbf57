/*
 * Wraps a single background string and, through TreeItemClass, maps each instance to the nullItem
 * class in the tree recycler view.
 */
package com.Wf.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.nullItem;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

@TreeItemClass(iClass = nullItem.class)
public class NullBean {
    /**
     * Null until setBackgroud is called; the getter returns it unchanged.
     */
    private String backgroud;

    public String getBackgroud() {
        return backgroud;
    }

    public void setBackgroud(String backgroud) {
        this.backgroud = backgroud;
    }
}
