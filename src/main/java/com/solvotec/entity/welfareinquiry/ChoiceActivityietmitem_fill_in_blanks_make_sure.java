/*
 * Same seven String fields as ChoiceActivityietmitem_fill_in_blanks, with plain accessors, but
 * annotated for a different tree item class, so the two types are not interchangeable in the tree.
 * Values such as ChoicePoint "0" and HasChose "N" are text, and nothing here checks or converts
 * them.
 */
package com.solvotec.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.choiceActivityItem.ChoiceActivityTop_fill_in_blanks_Make_Sure;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

/**
 * Names ChoiceActivityTop_fill_in_blanks_Make_Sure as its tree item class, the only difference
 * from the fill_in_blanks bean.
 */
@TreeItemClass(iClass = ChoiceActivityTop_fill_in_blanks_Make_Sure.class)
public class ChoiceActivityietmitem_fill_in_blanks_make_sure {

    /**
     * ChoicePoint : 0
     * ChoiceContent :
     * HasChose : N
     * ChoiceName : 是
     * ChoiceNo : 7890e482d8ca496e9a6637711785f8bf
     * itemNo : 92da4ef0cb7d4c24940ab89eb755b9c3
     * ChoiceValue: ""
     */

    private String ChoicePoint;
    private String ChoiceContent;
    private String HasChose;
    private String ChoiceName;
    private String ChoiceNo;
    /**
     * Lowercase itemNo, matching the sample key, while the other fields start with a capital.
     */
    private String itemNo;
    /**
     * The sample shows it as an empty string.
     */
    private String ChoiceValue;

    public String getChoicePoint() {
        return ChoicePoint;
    }

    public void setChoicePoint(String ChoicePoint) {
        this.ChoicePoint = ChoicePoint;
    }

    public String getChoiceContent() {
        return ChoiceContent;
    }

    public void setChoiceContent(String ChoiceContent) {
        this.ChoiceContent = ChoiceContent;
    }

    public String getHasChose() {
        return HasChose;
    }

    public void setHasChose(String HasChose) {
        this.HasChose = HasChose;
    }

    public String getChoiceName() {
        return ChoiceName;
    }

    public void setChoiceName(String ChoiceName) {
        this.ChoiceName = ChoiceName;
    }

    public String getChoiceNo() {
        return ChoiceNo;
    }

    public void setChoiceNo(String ChoiceNo) {
        this.ChoiceNo = ChoiceNo;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getChoiceValue() {
        return ChoiceValue;
    }

    public void setChoiceValue(String ChoiceValue) {
        this.ChoiceValue = ChoiceValue;
    }
}
