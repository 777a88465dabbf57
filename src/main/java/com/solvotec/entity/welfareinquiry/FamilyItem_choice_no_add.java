/*
 * Keeps only member names, with no item or member numbers; the annotation makes each instance data
 * for a ChoiceItemItem_family_choice_no_add node.
 */
package com.solvotec.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.ChoiceItemItem_family_choice_no_add;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

import java.io.Serializable;
import java.util.List;

/**
 * Like FamilyItem_choice, for items whose member list cannot be added to.
 */
@TreeItemClass(iClass = ChoiceItemItem_family_choice_no_add.class)
public class FamilyItem_choice_no_add implements Serializable {

    /**
     * Stays null unless deserialization sets it; getPeople returns this list itself, not a copy.
     */
    private List<PeopleBean> people;

    public List<PeopleBean> getPeople() {
        return people;
    }

    public static class PeopleBean implements Serializable {

        private String familyName;

        public String getFamilyName() {
            return familyName;
        }
    }
}
