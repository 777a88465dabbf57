/*
 * Holds one package exam item row as a bean with plain getters and setters: its name, its checkM
 * and checkF values, three prices and showPrice. The TreeItemClass annotation ties it to
 * ExamContentItemDetail, the tree item class used for it in the tree list.
 */
package com.solvotec.entity.exam;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.exam.ExamContentItemDetail;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

@TreeItemClass(iClass = ExamContentItemDetail.class)
public class TicketExamItemInfoMeal {
    private String checkF;
    private String checkM;
    private String itemName;
    private String priceM;
    private String priceF1;
    private String priceF2;
    /**
     * lastPosition is a String, not an int; it must be parsed before use as an index, and it is
     * null until set.
     */
    private String lastPosition;
    /**
     * Apart from showPrice, this bean holds the same fields as TicketExamItemInfoAdd, so the two
     * differ only here and in their TreeItemClass target.
     */
    private String showPrice;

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

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }
}
