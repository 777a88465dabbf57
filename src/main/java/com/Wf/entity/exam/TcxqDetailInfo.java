/*
 * Models a package detail as returnDataList, one returnListItem holding a name, a year, a type,
 * price strings and two lists. lists groups check items by category. Each listsItem carries a
 * category name, an item count and its own lists of lists2Item rows, each with an item name,
 * detail and sort id. All nested types are static.
 */
package com.Wf.entity.exam;

import java.io.Serializable;
import java.util.List;

public class TcxqDetailInfo implements Serializable{

    public returnListItem returnDataList;

    public static class returnListItem implements Serializable{

        public List<listsItem> lists;
        public List<addListsItem> addLists;
        public String ticketName;//福利名称
        public String year; //年份
        public String type; //类型
        public String sno; //预约编码
        public String showPrice; //是否显示费用价格
        public String priceM; //体检价格
        public String priceF1; //体检价格
        public String priceF2; //体检价格
        public String ticketType; //福利编码

        public static class listsItem implements Serializable{
            public String checkType; //体检分类名称 ： 基础包+加项包+大项目+小项目
            public String orderNum; //项目小项数量
            public List<lists2Item> lists;
            public String sno;

            public static class lists2Item implements Serializable {
                public String checkType;
                public String sno;
                public String itemName; //项目名称
                public String checkF; //项目名称
                public String checkM; //项目名称
                public String itemDtl; //项目说明
                public String sortId;

            }

        }

        /**
         * Declares no fields, so addLists elements hold no data and only their count remains.
         */
        public static class addListsItem implements Serializable {
        }

    }

}
