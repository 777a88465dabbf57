/*
 * Has the same three fields and accessors as TicketExamItemInfoAdd. Only the TreeItemClass
 * annotation differs: it links instances to ExamContentItemDetail instead, so choosing this type
 * selects that item class for the row.
 */
package com.Wf.entity.exam;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.exam.ExamContentItemDetail;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

@TreeItemClass(iClass = ExamContentItemDetail.class)
public class TicketExamItemInfoMeal {

    private String checkF;
    private String checkM;
    private String itemName;

    public String getCheckF() {
        return checkF;
    }

    public void setCheckF(String checkF) {
        this.checkF = checkF;
    }

    public String getCheckM() {
        return checkM;
    }

    public void setCheckM(String checkM) {
        this.checkM = checkM;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
