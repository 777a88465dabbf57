/*
 * Holds a ticket's exam content as nested plain objects: returnDataList wraps one package with its
 * prices and type, its check categories in lists, and each category's check items in their own
 * lists. Every value is a String, and every class here implements Serializable.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class TcxqDetailInfo implements Serializable{


    public static class returnListItem implements Serializable{
        public String sno;
        public String year;
        public String priceM;
        public String priceF1;
        public String priceF2;
        public String ticketName;
        public String ticketType;
        public String type;
        public String showPrice;
        public List<listsItem> lists;
        public List<addListsItem> addLists;
        public static class listsItem implements Serializable{
            public String sno;
            public String orderNum;
            public String checkType;
            public List<lists2Item> lists;

            public static class lists2Item implements Serializable{
                public String sno;
                public String sortId;
                public String checkType;
                public String itemName;
                public String itemDtl;
                public String checkM;
                public String checkF;
            }
        }

        /**
         * Declares no fields, so addLists entries carry no data of their own.
         */
        public static class addListsItem implements Serializable{

        }
    }


    public returnListItem returnDataList;

}
