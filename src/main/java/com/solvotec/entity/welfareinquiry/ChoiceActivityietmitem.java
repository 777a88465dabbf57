/*
 * Bean for one choice of an activity question: content, name, point, choice number, a chosen flag
 * and the owning item number. Everything is a String, so the point "2" and the flag "N" in the
 * sample must be parsed or compared as text by callers.
 */
package com.solvotec.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.choiceActivityItem.ChoiceActivityTop;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

/**
 * Ties this bean to ChoiceActivityTop as its tree item class.
 */
@TreeItemClass(iClass = ChoiceActivityTop.class)
public class ChoiceActivityietmitem {

    /**
     * ChoiceContent : 选项内容
     * ChoiceName :
     * ChoicePoint : 2
     * ChoiceNo : b9b232c8fef547a89b53f2318a5d2b04
     * HasChose : N
     */

    private String ChoiceContent;
    private String ChoiceName;
    private String ChoicePoint;
    private String ChoiceNo;
    private String HasChose;
    /**
     * Absent from the sample payload, so it can be null.
     */
    private String ItemNo;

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

    public String getChoiceNo() {
        return ChoiceNo;
    }

    public void setChoiceNo(String ChoiceNo) {
        this.ChoiceNo = ChoiceNo;
    }

    public String getHasChose() {
        return HasChose;
    }

    public void setHasChose(String HasChose) {
        this.HasChose = HasChose;
    }

    public String getItemNo() {
        return ItemNo;
    }

    public void setItemNo(String ItemNo) {
        this.ItemNo = ItemNo;
    }
}
