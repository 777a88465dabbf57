/*
 * Data bean for the treerecyclerview library. Its TreeItemClass annotation names
 * ExamContentItemAdd as the item class tied to each instance. It carries an item name and two
 * check strings, checkF and checkM, each exposed through a plain getter and setter.
 */
package com.Wf.entity.exam;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.exam.ExamContentItemAdd;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

@TreeItemClass(iClass = ExamContentItemAdd.class)
public class TicketExamItemInfoAdd {

    private String checkF;
    private String checkM;
    private String itemName;

    public String getCheckF() {
        return checkF;
    }

    public void setCheckF(String checkF) {
        this.checkF = checkF;
    }

    public String getCheckM() {
        return checkM;
    }

    public void setCheckM(String checkM) {
        this.checkM = checkM;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
