/*
 * Holds one option of a choice question as three strings, and its TreeItemClass annotation binds
 * it to ChoiceItemItem, so the tree recycler view library draws each instance with that item
 * class.
 */
package com.Wf.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.ChoiceItemItem;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

/**
 * 单项选择题，多项选择题
 */
@TreeItemClass(iClass = ChoiceItemItem.class)
public class Inquiryietmitem {
    /**
     * The fields are private and only reachable through the accessors below, which store values as
     * given, so any of them is null until set.
     */
    private String ChoiceContent;
    private String ChoiceName;
    private String ChoicePoint;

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
}
