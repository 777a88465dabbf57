package com.Wf.entity.exam;

import java.io.Serializable;
import java.util.List;

public class TicketExamItemInfo implements Serializable{

    public TicketExamItem returnDataList;

    public class TicketExamItem implements Serializable{

        public String ticketName; //福利名称
        public String year; //年份
        public String type; //类型
        public String sno; //预约编码
        public String showPrice; //是否显示费用价格
        public String priceM; //体检价格
        public String priceF1; //体检价格
        public String priceF2; //体检价格
        public String batchNo; //自编码
        public String ticketType; //福利编码
        public String displayForm; //展示形式

        public List<ExamItem> lists; //项目明细
        /**
         * Inside this file, AddItem means the inner TicketExamItemInfo.AddItem, which shadows the
         * top-level com.Wf.entity.exam.AddItem.
         */
        public List<AddItem> addLists; //加项包明细
    }

    public class AddItem implements Serializable{

        public String addItemCode; //加项编码
        public String baseCode; //基础包编码 (由加项编码确定基础包编码)
        public String displayCount; //是否展示项目数量
        public List<AddItemSub> list;
        /**
         * Prices are strings; parse priceM, priceF1 and priceF2 before doing arithmetic.
         */
        public String priceM; //加项体检价格
        public String priceF1; //加项体检价格
        public String priceF2; //加项体检价格
    }

    public class AddItemSub implements Serializable{
        public String addItemCode; //加项编码
        public String checkType; //大项名称
        public List<AddItemSubModel> lists;
    }

    /**
     * Non-static, so every element of the top-level AddItem.sublist needs an enclosing
     * TicketExamItemInfo.
     */
    public class AddItemSubModel implements Serializable{
        public String itemName; //体检项目
        public String addItemCode; //加项编码
        public String checkType; //大项名称
        public String itemDtl; //体检项目描述
        public String checkF; //项目名称
        public String checkM; //项目名称
    }

    public class ExamItem implements Serializable{
        public String orderNum; //项目小项数量
        public String checkType; //体检大项名称
        public String sno; //预约编码
        public List<CheckItem> lists; //体检项目
    }

    public class CheckItem implements Serializable{
        public String sortId; //项目上升小示
        public String itemName; //体检项目
        public String checkType; //体检大项
        public String itemDtl; //体检项目描述
        public String checkF; //项目名称
        public String checkM; //项目名称
        public String sno; //预约编码
    }
}
