/*
 * Choice bean with content, name and point, bound to BaseMealItemItem rather than ChoiceItemItem;
 * otherwise the same shape as Inquiryietmitem.
 */
package com.solvotec.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.BaseMealItemItem;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

@TreeItemClass(iClass = BaseMealItemItem.class)//两级结构
public class Inquiryietmitembase {

    /**
     * ChoiceContent :
     * ChoiceName : 餐标A
     * ChoicePoint : 1
     */

    public String getChoiceContent() {
        return ChoiceContent;
    }

    public void setChoiceContent(String ChoiceContent) {
        this.ChoiceContent = ChoiceContent;
    }

    public String getChoiceName() {
        return ChoiceName;
    }

    public void setChoiceName(String ChoiceName) {
        this.ChoiceName = ChoiceName;
    }

    public String getChoicePoint() {
        return ChoicePoint;
    }

    public void setChoicePoint(String ChoicePoint) {
        this.ChoicePoint = ChoicePoint;
    }
    /**
     * Fields come after the accessors; Java resolves them regardless of order, so moving them
     * changes nothing.
     */
    private String ChoiceContent;
    private String ChoiceName;
    /**
     * Point is text, "1" in the sample.
     */
    private String ChoicePoint;
}
