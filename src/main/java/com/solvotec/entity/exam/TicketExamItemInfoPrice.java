/*
 * Holds a check type with its priceM, priceF1 and priceF2 prices as Strings, exposed through plain
 * getters and setters. TreeItemClass binds it to ExamContentItem. That binding is what sets it
 * apart from TicketExamItemInfoPriceParent, which has the same fields but binds to
 * ExamContentParent.
 */
package com.solvotec.entity.exam;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.exam.ExamContentItem;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

@TreeItemClass(iClass = ExamContentItem.class)
public class TicketExamItemInfoPrice {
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
