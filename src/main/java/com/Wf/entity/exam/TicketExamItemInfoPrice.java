/*
 * Data bean for the treerecyclerview library whose TreeItemClass annotation links each instance to
 * ExamContentItem. It carries a check type and three price strings, priceM, priceF1 and priceF2.
 * They are passed through plain accessors with no parsing, so the price text comes back exactly as
 * set.
 */
package com.Wf.entity.exam;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.exam.ExamContentItem;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

@TreeItemClass(iClass = ExamContentItem.class)
public class TicketExamItemInfoPrice {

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
