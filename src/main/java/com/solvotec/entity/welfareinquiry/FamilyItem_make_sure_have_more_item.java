/*
 * Bean for one question item and its options, with the same shape as
 * FamilyItem_choice_have_more_item but bound to a different tree item class. The item holds
 * content, name, number, a has-choice flag and a list of ChoiceBean options, each with content,
 * name, number, point, value and chosen flag. All scalars are Strings; in the sample exactly one
 * option has hasChose "Y", but nothing here enforces a single choice.
 */
package com.solvotec.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.ChoiceItemItem_family_make_sure_have_more_item;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

import java.util.List;

/**
 * Names ChoiceItemItem_family_make_sure_have_more_item as the tree item class.
 */
@TreeItemClass(iClass = ChoiceItemItem_family_make_sure_have_more_item.class)
public class FamilyItem_make_sure_have_more_item {


    /**
     * itemContent : 1212
     * itemHaveChoice : Y
     * itemName : 问题2
     * itemNo : fab1a381b79745268de4953572e62683
     * choice : [{"choiceContent":"1212","choiceName":"选项1","choiceNo":"29bc01b1e6064c618b5119f65a928b7f","choicePoint":"0","choiceValue":null,"hasChose":"N"},{"choiceContent":"大范甘迪","choiceName":"选项2","choiceNo":"bb4f70f1fd384e20a67c28e8b8f2fb5c","choicePoint":"0","choiceValue":null,"hasChose":"N"},{"choiceContent":"啊是的府","choiceName":"选项3","choiceNo":"821b7b78ef7f4226a6c89c810981219c","choicePoint":"100","choiceValue":null,"hasChose":"Y"}]
     */

    private String itemContent;
    /**
     * Text flag, "Y" in the sample.
     */
    private String itemHaveChoice;
    private String itemName;
    private String itemNo;
    /**
     * Holds the list reference given to setChoice; no copy is made and null is accepted.
     */
    private List<ChoiceBean> choice;

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public String getItemHaveChoice() {
        return itemHaveChoice;
    }

    public void setItemHaveChoice(String itemHaveChoice) {
        this.itemHaveChoice = itemHaveChoice;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public List<ChoiceBean> getChoice() {
        return choice;
    }

    public void setChoice(List<ChoiceBean> choice) {
        this.choice = choice;
    }

    /**
     * A separate option type from the one in FamilyItem_choice_have_more_item, even though the
     * fields match.
     */
    public static class ChoiceBean {
        /**
         * choiceContent : 1212
         * choiceName : 选项1
         * choiceNo : 29bc01b1e6064c618b5119f65a928b7f
         * choicePoint : 0
         * choiceValue : null
         * hasChose : N
         */

        private String choiceContent;
        private String choiceName;
        private String choiceNo;
        /**
         * Points are text such as "0" or "100"; parse them before summing.
         */
        private String choicePoint;
        /**
         * null in every sample option, so readers must allow a missing value.
         */
        private String choiceValue;
        /**
         * "Y" marks the picked option in the sample, "N" the others.
         */
        private String hasChose;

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

        public String getChoiceValue() {
            return choiceValue;
        }

        public void setChoiceValue(String choiceValue) {
            this.choiceValue = choiceValue;
        }

        public String getHasChose() {
            return hasChose;
        }

        public void setHasChose(String hasChose) {
            this.hasChose = hasChose;
        }
    }
}
