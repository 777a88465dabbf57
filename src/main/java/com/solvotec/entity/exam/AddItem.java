/*
 * Adds title and subTitle strings, a boolean flag, a sublist of TicketExamItemInfo.AddItemSubModel
 * and notAvailable to TicketDetailInfo.ItemListItem, all public and unchecked.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class AddItem extends TicketDetailInfo.ItemListItem implements Serializable {

    public String title;
    public String subTitle;
    public boolean flag;
    public List<TicketExamItemInfo.AddItemSubModel> sublist;
    public String notAvailable;

}
