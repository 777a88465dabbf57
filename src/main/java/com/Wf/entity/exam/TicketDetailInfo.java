package com.Wf.entity.exam;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 获取福利详情
 */
public class TicketDetailInfo implements Serializable{

    /**
     * Holds a single TicDetItem, not a list.
     */
    public TicDetItem returnDataList;

    /**
     * Non-static inner class, so each instance keeps a reference to its TicketDetailInfo.
     */
    public class TicDetItem implements Serializable{
        public String ticketCode;// 是 string 福利编号
        public String ticketName;
        public String name;// 是 string 名称
        public String idNumber;// 是 string 证件号码
        public String sex;// 是 string 性别
        public String sexUpdateFlag;// 是 string 性别可修改 Y可以修改 N不可以修改
        public String beginDate;// 是 string 开始日期
        public String marryUpdateFlag; // 是 string 婚姻可修改 Y可以修改 N不可以修改
        public String endDate;// 是 string 结束日期
        public String cityId;// 是 string 城市id
        public String cityName;// 是 string 城市名称
        public String pointName;// 是 string 定点名称
        public String pointId;// 是 string 定点编号
        public String mobile;// 是 string 手机号
        public String checkDate;// 是 string 定点时间
        /**
         * The comment here gives "0"/"1" strings, while ReserveExamInfo.marry documents "N"/"Y".
         */
        public String marry;// 是 string 婚姻状态 0:否 1: 是
        public String orderType; // 是 string 是否福利类型 0:否 1: 是
        public String addItem;// 是 string  来自ticket_table 加项编号
        public String mail;// 是 string 邮箱
        public String addItemChooseType;// 是 string 福利加项类型
        /**
         * Limits are strings; parse them before comparing any totals against them.
         */
        public String addItemUpperLimit;// 是 string 加项费用上限
        public String addItemLowerLimit;// 是 string 加项费用下限
        public String companyAddLimit;// 是 string 公司分摊费用
        public String addItemUpdateFlag; //加项体检是否能修改
        public String empPayType; //员工支付状态
        public String addPayType; //加项支付状态
        public String familyPayType; //家属整体支付状态
        public String personType;
        public String batchNo;
        public String companyName;
        public String regFlag;
        public ArrayList<CityListItem> cityList; //可选城市列表，cityName 城市名称 cityCode 城市编号
        public ArrayList<OrderInfoItem> orderInfo;
        public ArrayList<ItemListItem> itemList;
    }

    public class CityListItem implements Serializable{
        public String cityCode;
        public String cityName;

        /**
         * Unset fields print as the text null, giving CityListItem{cityCode='null',
         * cityName='null'}.
         */
        @Override
        public String toString() {
            return "CityListItem{" +
                    "cityCode='" + cityCode + '\'' +
                    ", cityName='" + cityName + '\'' +
                    '}';
        }
    }

    public static class OrderInfoItem implements Serializable{
        public String orderNumber;
        public String orderStatus;
        public String orderPrice;
        public String orderCreateTime;
        public String ticketCode;
        public String orderType;
    }


    /**
     * Static, so the top-level AddItem can extend it without an enclosing TicketDetailInfo.
     */
    public static class ItemListItem implements Serializable{
        public String itemName;// 是 string 来自ticket_table
        public String itemCode;
    }
}
