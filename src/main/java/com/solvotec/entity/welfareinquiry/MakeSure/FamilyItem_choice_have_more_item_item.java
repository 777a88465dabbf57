/*
 * Seven private string fields, each with a plain getter and setter, describe one option in a
 * family choice list. TreeItemClass binds the class to
 * ChoiceItemItem_family_choice_have_more_item_item, so the tree recycler view renders each
 * instance with that item class. The field names match FamilyItem_make_sure_have_more_item_item
 * one for one; only the bound item class differs, so the same data can be shown by either view.
 */
package com.solvotec.entity.welfareinquiry.MakeSure;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.ChoiceItemItem_family_choice_have_more_item_item;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

@TreeItemClass(iClass = ChoiceItemItem_family_choice_have_more_item_item.class)
public class FamilyItem_choice_have_more_item_item {
    private String choiceContent;

    private String choiceName;

    private String choiceNo;

    private String choicePoint;

    /**
     * hasChoice holds text rather than a boolean, so readers compare it as a string, and it stays
     * null until set.
     */
    private String hasChoice;

    private String itemNo;

    /**
     * itemNoHaveChoice is stored apart from itemNo, so one option can carry two item numbers at
     * once and setting one never changes the other.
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
