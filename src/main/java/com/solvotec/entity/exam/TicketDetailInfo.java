/*
 * Models one ticket's detail response: returnDataList holds a single TicDetItem with the holder's
 * identity, the package and its dates, the check point, and the limits and lists for add-on exam
 * items. The static nested types supply the list elements for included items, orders, selectable
 * cities and add-on items. Every field is either a String or a list of these types.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class TicketDetailInfo implements Serializable{

    public static class TicDetItem implements Serializable{

        public String beginDate;
        public String endDate;
        public String personType;
        public String checkDate;
        public String addPayType;
        public String ticketName;
        public String packageDesc;
        public String mobile;
        public String idNumber;
        public String pointTimeStr;
        public String pointNameStr;
        public String pointAddressStr;
        public String pointTelStr;
        public String ticketCode;
        public String batchNo;
        public String companyName;
        public String checkTime;
        public String empPayType;
        public String ticketType;
        public String name;
        public String mail;
        public String familyPayType;
        public List<ItemListItem> itemList;
        public String oldLimit;
        public List<OrderInfoItem> orderInfo;


        public List<CityListItem> cityList;
        public String cityId;
        public String cityName;
        public String pointId;
        public String pointName;


        /*添加体检字段*/
        public String addItem;
        public String addItemPerson;
        public String addItemCompany;
        public String companyAddLimit;
        /**
         * These limits are Strings, so any numeric comparison needs parsing first and must handle
         * null or non-numeric text.
         */
        public String personAddLower;
        public String personAddUpper;
        public String companyAddLower;
        public String companyAddUpper;
        public String addItemLowerLimit;
        public String addItemUpperLimit;
        public String addItemChooseType;
        public String itemAddCode;
        public String addItemUpdateFlag;
        public String sex;
        public String marry;
        public String regFlag;
        public String orderType;
        /**
         * Both add-item lists share AddItemListBean, which carries the isForMale, isForFemale1 and
         * isForFemale2 flags as Strings.
         */
        public List<AddItemListBean> personAddItemList;
        public List<AddItemListBean> compAddItemList;
        public String sexUpdateFlag;
        public String marryUpdateFlag;

    }

    /**
     * Separate from TicketInfo's inner OrderInfoItem: this static one also carries ticketCode,
     * oldTicketCode and person.
     */
    public static class OrderInfoItem implements Serializable{
        public String orderStatus;
        public String orderCreateTime;
        public String orderNumber;
        public String orderPayType;//支付方式
        public String orderPrice;
        public String ticketCode;//票据id
        public String oldTicketCode;
        public String orderType;
        public String person;//人员id
    }
    public static class ItemListItem implements Serializable{
        public String itemName;
        public String itemCode;
        public String notAvailable;
    }
    public static class CityListItem implements Serializable{
        public String cityCode;
        public String cityName;
    }
    public static class AddItemListBean implements Serializable{
        public String itemCode;
        public String itemName;
        public String isForMale;
        public String isForFemale1;
        public String isForFemale2;
        public String notAvailable;
    }
    /**
     * Holds one TicDetItem, not a list.
     */
    public  TicDetItem returnDataList;
}
