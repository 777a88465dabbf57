/*
 * Has the same four fields and accessors as TicketExamItemInfoPrice. Its TreeItemClass annotation
 * points to ExamContentParent instead of ExamContentItem, so picking this type rather than the
 * other decides which item class shows the same price data.
 */
package com.Wf.entity.exam;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.exam.ExamContentParent;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

@TreeItemClass(iClass = ExamContentParent.class)
public class TicketExamItemInfoPriceParent {

    private String priceM;
    private String priceF1;
    private String priceF2;
    private String checkType;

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
