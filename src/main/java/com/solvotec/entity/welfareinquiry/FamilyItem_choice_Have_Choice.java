/*
 * Holds one text value, peopleName, for ChoiceItemItem_family_choice_have_choice tree items; the
 * accessor pair sits around the field and does no checking.
 */
package com.solvotec.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.ChoiceItemItem_family_choice_have_choice;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

@TreeItemClass(iClass = ChoiceItemItem_family_choice_have_choice.class)
public class FamilyItem_choice_Have_Choice {
    public String getPeopleName() {
        return peopleName;
    }

    private String peopleName;

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }
}
