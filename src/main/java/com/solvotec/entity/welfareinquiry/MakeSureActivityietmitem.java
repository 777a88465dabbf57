/*
 * Bean for one choice under MakeSureActivityTop, with content, name, point, choice number, chosen
 * flag and item number. Its fields match ChoiceActivityietmitem, but the annotation names a
 * different item class, so the two are separate types for the tree.
 */
package com.solvotec.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.makeSureActivityItem.MakeSureActivityTop;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

/**
 * Names MakeSureActivityTop as the tree item class.
 */
@TreeItemClass(iClass = MakeSureActivityTop.class)
public class MakeSureActivityietmitem {

    /**
     * ChoiceContent :
     * ChoicePoint : 2
     * ChoiceName :
     * ChoiceNo : 62c0e5cf14074b40ba3576e5183220ba
     * HasChose : N
     */

    private String ChoiceContent;
    private String ChoiceName;
    /**
     * Text such as "2"; parse it before arithmetic.
     */
    private String ChoicePoint;
    private String ChoiceNo;
    /**
     * Text flag, "N" in the sample, not a boolean.
     */
    private String HasChose;
    /**
     * Absent from the sample, so it may be null.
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
