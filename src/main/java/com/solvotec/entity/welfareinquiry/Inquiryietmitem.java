/*
 * Three-field choice bean, content, name and point, all Strings, bound to ChoiceItemItem through
 * its annotation.
 */
package com.solvotec.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.ChoiceItemItem;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

@TreeItemClass(iClass = ChoiceItemItem.class)//两级结构
public class Inquiryietmitem {

    /**
     * ChoiceContent :
     * ChoiceName : 选项1
     * ChoicePoint :
     */

    private String ChoiceContent;
    private String ChoiceName;
    /**
     * Empty in the sample, so it may hold "" rather than a number.
     */
    private String ChoicePoint;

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

    /**
     * The parameter differs from the field only in case, so the bare assignment still targets the
     * field without this.
     */
    public void setChoicePoint(String choicePoint) {
        ChoicePoint = choicePoint;
    }
}
