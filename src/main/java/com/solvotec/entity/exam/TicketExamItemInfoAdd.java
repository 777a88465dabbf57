/*
 * Holds one add-on exam item row as a bean with plain getters and setters: its name, its checkM
 * and checkF values and three prices. The TreeItemClass annotation names ExamContentItemAdd as the
 * tree item class for this bean in the tree recycler view.
 */
package com.solvotec.entity.exam;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.exam.ExamContentItemAdd;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

@TreeItemClass(iClass = ExamContentItemAdd.class)
public class TicketExamItemInfoAdd {

    private String checkF;
    private String checkM;
    private String itemName;
    private String priceM;
    private String priceF1;
    private String priceF2;
    /**
     * Stored as a String, so a caller using it as a position must parse it and handle null, which
     * is its value until set.
     */
    private String lastPosition;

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

    public String getPriceM() {
        return priceM;
    }

    public void setPriceM(String priceM) {
        this.priceM = priceM;
    }

    public String getPriceF1() {
        return priceF1;
    }

    public void setPriceF1(String priceF1) {
        this.priceF1 = priceF1;
    }

    public String getPriceF2() {
        return priceF2;
    }

    public void setPriceF2(String priceF2) {
        this.priceF2 = priceF2;
    }

    public String getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(String lastPosition) {
        this.lastPosition = lastPosition;
    }
}
