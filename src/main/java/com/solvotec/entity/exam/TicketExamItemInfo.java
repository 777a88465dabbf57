/*
 * Describes a ticket's exam content as two trees under one TicketExamItem. In the first, lists
 * groups CheckItem rows into ExamItem categories. In the second, addLists holds AddItem entries,
 * each grouping AddItemSubModel rows into AddItemSub groups. Each AddItem also carries the priceM,
 * priceF1 and priceF2 prices and the isForMale, isForFemale1 and isForFemale2 flags as Strings.
 * returnDataList holds the single root.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class TicketExamItemInfo implements Serializable {
    /**
     * Every nested class here is a non-static inner class, so each instance is tied to an
     * enclosing TicketExamItemInfo and cannot be created without one.
     */
    public class CheckItem implements Serializable {
        public String sno;
        public String sortId;
        public String checkType;
        public String itemName;
        public String itemDtl;
        public String checkM;
        public String checkF;

    }
    public class ExamItem implements Serializable {
        public String sno;
        public String orderNum;
        public String checkType;
        public List<CheckItem> lists;

    }
    public class AddItemSubModel implements Serializable {
        public String checkType;
        public String itemName;
        public String itemDtl;
        public String addItemCode;
        public String checkM;
        public String checkF;
        public String description;
    }
    public class AddItemSub implements Serializable {
        public String checkType;
        public String addItemCode;
        public List<AddItemSubModel> lists;

    }

    /**
     * Uses list, not lists as the other containers here do, for its AddItemSub groups.
     */
    public  class AddItem implements Serializable {
        public String additemAttribute;
        public String displayCount;

        public List<AddItemSub> list;
        public String baseCode;

        public String notAvailable;

        public String priceM;
        public String priceF1;
        public String priceF2;
        public String isForMale;
        public String isForFemale1;
        public String isForFemale2;
        public String addItemCode;
    }

    public class TicketExamItem implements Serializable {
        public String sno;
        public String year;
        public String priceM;
        public String priceF1;
        public String priceF2;
        public String ticketName;
        public String ticketType;
        public String type;
        public String batchNo;
        public String showPrice;
        public List<ExamItem> lists;
        public List<AddItem> addLists;
        public String displayForm; //展示形式标识
    }

    public TicketExamItem returnDataList;

}
