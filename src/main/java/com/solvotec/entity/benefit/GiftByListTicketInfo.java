/*
 * Holds an active model and a list of gift entries. Both nested types are static, so they can be
 * built without an outer instance.
 */
package com.solvotec.entity.benefit;

import java.io.Serializable;
import java.util.List;

// 根据兑换券id获取兑换券明细
public class GiftByListTicketInfo implements Serializable {
    public ActiveModelEntity activeModel;
    public List<ViewGiftListEntity> viewGiftList;

    public static class ViewGiftListEntity implements Serializable {
        public String dec;
        public String inputDate;
        public String isCheckTime;
        public String isEcard;
        public String isValid;
        public String picBig;
        public String picSmall;
        public String productId; // 礼品Id
        public String productName; // 礼品名称
        public String shortDec; // 简短描述
        /**
         * Starts at 0, so a row that never receives this value reads as zero selectable items.
         */
        public int prodNum = 0; // 可选数量
    }

    public static class ActiveModelEntity implements Serializable {
        public String activeDec;
        public String activeName;
        public String inputDate;
        public String isValid;
        public String logo;
        public int prodNum;
    }
}
