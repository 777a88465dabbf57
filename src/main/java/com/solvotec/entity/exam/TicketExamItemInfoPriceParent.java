/*
 * Holds a check type and its priceM, priceF1 and priceF2 prices as Strings with plain getters and
 * setters, all null until set. It matches TicketExamItemInfoPrice field for field, and only the
 * TreeItemClass target differs, ExamContentParent here. Which of the two classes is used therefore
 * decides which tree item type is bound to the row.
 */
package com.solvotec.entity.exam;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.exam.ExamContentParent;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

@TreeItemClass(iClass = ExamContentParent.class)
public class TicketExamItemInfoPriceParent {
    private String priceM;
    private String priceF1;
    private String checkType;
    private String priceF2;

    public String getPriceF2() {
        return priceF2;
    }

    public void setPriceF2(String priceF2) {
        this.priceF2 = priceF2;
    }

    public String getPriceF1() {
        return priceF1;
    }

    public void setPriceF1(String priceF1) {
        this.priceF1 = priceF1;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getPriceM() {
        return priceM;
    }

    public void setPriceM(String priceM) {
        this.priceM = priceM;
    }
}
