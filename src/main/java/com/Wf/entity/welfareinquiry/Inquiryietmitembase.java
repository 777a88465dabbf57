/*
 * Holds one option as three strings; the TreeItemClass annotation binds it to BaseMealItemItem, so
 * the tree recycler view library renders each instance with that item class.
 */
package com.Wf.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.BaseMealItemItem;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

/**
 * 基本保障
 */
@TreeItemClass(iClass = BaseMealItemItem.class)
public class Inquiryietmitembase {
    /**
     * The setters do no trimming or null checks, so the bound item class sees exactly the strings
     * that were set.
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
