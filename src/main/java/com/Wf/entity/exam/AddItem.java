/*
 * Extends TicketDetailInfo.ItemListItem, so it also carries itemName and itemCode. On top of those
 * it adds a subtitle, a title, a flag and a sub-item list.
 */
package com.Wf.entity.exam;

import java.io.Serializable;
import java.util.List;

public class AddItem extends TicketDetailInfo.ItemListItem implements Serializable{

    public String subTitle; //延长项目费用(mm/dd-mm/dd) 加项标题
    public List<TicketExamItemInfo.AddItemSubModel> sublist; //加项列表
    public boolean flag; //加项标识
    public String title;
}
