/*
 * Holds one ActiveModelEntity header plus a list of ViewGiftListEntity rows. Both nested classes
 * are static and serializable, so they can be created and serialized on their own.
 */
package com.Wf.entity.benefit;

import java.io.Serializable;
import java.util.List;

public class GiftByListTicketInfo implements Serializable{

    public ActiveModelEntity activeModel;
    public List<ViewGiftListEntity> viewGiftList;

    public static class ActiveModelEntity implements Serializable{
        /**
         * activeDec :
         * activeName : Xtrema
         * inputDate : 2017-08-25 17:57:45.0
         * isValid : Y
         * prodNum : 0
         */

        public String activeDec;
        public String activeName;
        public String inputDate;
        public String isValid;
        public String logo;
        /**
         * An int, so an unset prodNum reads as 0, not null.
         */
        public int prodNum;

        /**
         * Explicit empty constructor that does the same as the default one.
         */
        public ActiveModelEntity() {
        }
    }

    public static class ViewGiftListEntity implements Serializable {
        /**
         * dec : 真实版本，送蒸锅电饭煲
         * inputDate : 2018-07-27 11:50:34.0
         * isCheckTime : N
         * isEcard : Y
         * isValid : Y
         * productId : zheng-shi-ban-ben-song-zheng-guo-dian-fan-bao-1532684843126
         * productName : 真实版本
         * shortDec : Test
         */

        public String dec;
        public String inputDate;
        public String isCheckTime;
        public String isEcard;
        public String isValid;
        public String picBig;
        public String picSmall;
        public String productId;
        public String productName;
        public String shortDec;

        /**
         * Starts at 0, matching the int default, so unlike the String fields it is never null.
         */
        public int prodNum = 0;
    }
}
