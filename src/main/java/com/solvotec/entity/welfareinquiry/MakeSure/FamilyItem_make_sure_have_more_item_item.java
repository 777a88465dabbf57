/*
 * Seven private string fields with plain accessors describe one option in a family confirmation
 * list. TreeItemClass binds the class to ChoiceItemItem_family_make_sure_have_more_item_item,
 * which the tree recycler view uses to draw each instance. The field names match
 * FamilyItem_choice_have_more_item_item exactly, so values can be copied field by field between
 * the two, with only the display item class changing.
 */
package com.solvotec.entity.welfareinquiry.MakeSure;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.ChoiceItemItem_family_make_sure_have_more_item_item;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

@TreeItemClass(iClass = ChoiceItemItem_family_make_sure_have_more_item_item.class)
public class FamilyItem_make_sure_have_more_item_item {
    private String choiceContent;

    private String choiceName;

    private String choiceNo;

    /**
     * choicePoint is kept as a string, so any arithmetic on it needs an explicit parse that can
     * fail on non-numeric text or null.
     */
    private String choicePoint;

    /**
     * hasChoice is text, not a flag, and is null until set, so tests on it should guard against
     * null.
     */
    private String hasChoice;

    private String itemNo;

    /**
     * itemNoHaveChoice and itemNo are independent fields; neither setter touches the other.
     */
    private String itemNoHaveChoice;

    public String getChoiceContent() {
        return choiceContent;
    }

    public void setChoiceContent(String choiceContent) {
        this.choiceContent = choiceContent;
    }

    public String getChoiceName() {
        return choiceName;
    }

    public void setChoiceName(String choiceName) {
        this.choiceName = choiceName;
    }

    public String getChoiceNo() {
        return choiceNo;
    }

    public void setChoiceNo(String choiceNo) {
        this.choiceNo = choiceNo;
    }

    public String getChoicePoint() {
        return choicePoint;
    }

    public void setChoicePoint(String choicePoint) {
        this.choicePoint = choicePoint;
    }

    public String getHasChoice() {
        return hasChoice;
    }

    public void setHasChoice(String hasChoice) {
        this.hasChoice = hasChoice;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemNoHaveChoice() {
        return itemNoHaveChoice;
    }

    public void setItemNoHaveChoice(String itemNoHaveChoice) {
        this.itemNoHaveChoice = itemNoHaveChoice;
    }
}
