/*
 * Bean for one question item with its options: item content, name, number, a has-choice flag and
 * the list of ChoiceBean options. The nested ChoiceBean carries each option's content, name,
 * number, point, entered value and chosen flag. Every scalar is a String, so a point of "100" or a
 * flag of "Y" or "N" is text that callers parse or compare themselves.
 */
package com.solvotec.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.ChoiceItemItem_family_choice_have_more_item;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

import java.util.List;

/**
 * Names ChoiceItemItem_family_choice_have_more_item as the tree item class for this bean.
 */
@TreeItemClass(iClass = ChoiceItemItem_family_choice_have_more_item.class)
public class FamilyItem_choice_have_more_item {

    /**
     * itemContent : 生育津贴
     * itemHaveChoice : Y
     * itemName : 测试发送放松
     * itemNo : 99f5ca8567fa4e7ab2ed6245352b321a
     * choice : [{"choiceContent":"生育津贴","choiceName":"选项1","choiceNo":"289ab4b30d9847f48e0631a02b021935","choicePoint":"100","hasChose":"N"},{"choiceContent":"123","choiceName":"选项2","choiceNo":"b5d226565644481d810cd0bde8486c3a","choicePoint":"2","hasChose":"N"},{"choiceContent":"45","choiceName":"选项3","choiceNo":"294afcf9ada0483e9ca59d1566ae4cfe","choicePoint":"3","hasChose":"N"}]
     */

    private String itemContent;
    /**
     * Text flag, "Y" in the sample, kept apart from the per-option hasChose values.
     */
    private String itemHaveChoice;
    private String itemName;
    private String itemNo;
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

    /**
     * Stores the given list itself, not a copy, so later changes to it show through getChoice.
     */
    public void setChoice(List<ChoiceBean> choice) {
        this.choice = choice;
    }

    /**
     * Option type local to this class; it has the same fields as
     * FamilyItem_make_sure_have_more_item.ChoiceBean but is a separate type, so a list of one
     * cannot be assigned to the other.
     */
    public static class ChoiceBean {
        /**
         * choiceContent : 生育津贴
         * choiceName : 选项1
         * choiceNo : 289ab4b30d9847f48e0631a02b021935
         * choicePoint : 100
         * hasChose : N
         */

        private String choiceContent;
        private String choiceName;
        private String choiceNo;
        private String choicePoint;
        /**
         * choiceValue is not in the sample options, so it may be null.
         */
        private String choiceValue;

        public String getChoiceValue() {
            return choiceValue;
        }

        public void setChoiceValue(String choiceValue) {
            this.choiceValue = choiceValue;
        }

        /**
         * Declared after the choiceValue accessors; field order has no effect on behaviour.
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

        public String getHasChose() {
            return hasChose;
        }

        public void setHasChose(String hasChose) {
            this.hasChose = hasChose;
        }
    }
}
