/*
 * Describes one option row for the confirmation list: the three option strings plus a choice
 * number, a chosen marker and an item number, all kept as strings. TreeItemClass binds the class
 * to MakeSureActivityTop, which the tree recycler view uses to display each instance.
 */
package com.Wf.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.makeSureActivityItem.MakeSureActivityTop;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

/**
 * 单项选择题，多项选择题
 */
@TreeItemClass(iClass = MakeSureActivityTop.class)
public class MakeSureActivityietmitem {
    private String ChoiceContent;
    private String ChoiceName;
    private String ChoicePoint;
    private String ChoiceNo;
    /**
     * HasChose is a string rather than a boolean, so code that marks or tests a chosen option must
     * agree on its text form; it is null until set.
     */
    private String HasChose;
    /**
     * ItemNo and ChoiceNo are strings, so comparing them needs equals rather than ==.
     */
    private String ItemNo;

    public String getChoiceContent() {
        return ChoiceContent;
    }

    public void setChoiceContent(String choiceContent) {
        ChoiceContent = choiceContent;
    }

    public String getChoiceName() {
        return ChoiceName;
    }

    public void setChoiceName(String choiceName) {
        ChoiceName = choiceName;
    }

    public String getChoicePoint() {
        return ChoicePoint;
    }

    public void setChoicePoint(String choicePoint) {
        ChoicePoint = choicePoint;
    }

    public String getChoiceNo() {
        return ChoiceNo;
    }

    public void setChoiceNo(String choiceNo) {
        ChoiceNo = choiceNo;
    }

    public String getHasChose() {
        return HasChose;
    }

    public void setHasChose(String hasChose) {
        HasChose = hasChose;
    }

    public String getItemNo() {
        return ItemNo;
    }

    public void setItemNo(String itemNo) {
        ItemNo = itemNo;
    }
}
