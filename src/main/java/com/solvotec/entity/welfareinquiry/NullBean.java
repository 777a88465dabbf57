/*
 * Bean bound to nullItem, holding only one text field, backgroud, which is empty in the sample and
 * has plain accessors.
 */
package com.solvotec.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.nullItem;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

@TreeItemClass(iClass = nullItem.class)
public class NullBean {

    /**
     * backgroud :
     */

    public String getBackgroud() {
        return backgroud;
    }

    private String backgroud;

    public void setBackgroud(String backgroud) {
        this.backgroud = backgroud;
    }
}
