/*
 * Holds an item number and the family members offered for it, each with a name and a number; the
 * annotation makes each instance data for a ChoiceItemItem_family_choice node.
 */
package com.solvotec.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.ChoiceItemItem_family_choice;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

import java.io.Serializable;
import java.util.List;

/**
 * Family members who may join one item; ChoiceTopParent builds it through Gson from
 * {"itemNo", "itemNum", "people":[{familyName, familyNo, ...}]}.
 */
@TreeItemClass(iClass = ChoiceItemItem_family_choice.class)
public class FamilyItem_choice implements Serializable {

    /**
     * There are no setters, so values come only from deserialization; Gson drops JSON keys that
     * have no field here, such as itemNum.
     */
    private String itemNo;
    private List<PeopleBean> people;

    public String getItemNo() {
        return itemNo;
    }

    public List<PeopleBean> getPeople() {
        return people;
    }

    public static class PeopleBean implements Serializable {

        private String familyName;
        private String familyNo;

        public String getFamilyName() {
            return familyName;
        }

        public String getFamilyNo() {
            return familyNo;
        }
    }
}
