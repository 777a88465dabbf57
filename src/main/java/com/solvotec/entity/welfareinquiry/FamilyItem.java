/*
 * Bean for one family member entry: name, family number, chosen flag, employee number, sno and
 * relation, all Strings with plain accessors. The chosen flag holds text such as "Y", and sno
 * holds digits as text such as "16482", so callers compare or parse them themselves.
 */
package com.solvotec.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.ChoiceItemItem1;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

/**
 * Names ChoiceItemItem1 as its tree item class.
 */
@TreeItemClass(iClass = ChoiceItemItem1.class)
public class FamilyItem {


    /**
     * familyNo : 6c088e7bd5a3402c9b757d07af7a14ec
     * hasChose : Y
     * sno : 16482
     * familyRelation : 配偶
     */

    private String familyName;
    private String familyNo;
    private String hasChose;
    private String empNo;
    private String sno;

    private String familyRelation;

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyNo() {
        return familyNo;
    }

    public void setFamilyNo(String familyNo) {
        this.familyNo = familyNo;
    }

    public String getHasChose() {
        return hasChose;
    }

    public void setHasChose(String hasChose) {
        this.hasChose = hasChose;
    }

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public String getFamilyRelation() {
        return familyRelation;
    }

    public void setFamilyRelation(String familyRelation) {
        this.familyRelation = familyRelation;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }
}
