package com.Wf.entity.exam;

import java.io.Serializable;

public class WxPayInfo {

    /**
     * resultData : {"appid":"WX_APP_ID","v_nonceStr":"NONCE","mch_id":"MCH_ID","v_timeStamp":"TIMESTAMP","sign":"SIGN","prepay_id":"PREPAY_ID"}
     * orderNumber : ORDER_NUMBER
     */

    public resultDataItem resultData;
    /**
     * orderNumber sits beside resultData, not inside it.
     */
    public String orderNumber;


    /**
     * Field names match the keys in the sample response above, and every value, including
     * v_timeStamp, is a string.
     */
    public static class resultDataItem implements Serializable{

        /**
         * appid : WX_APP_ID
         * v_nonceStr : NONCE
         * mch_id : MCH_ID
         * v_timeStamp : TIMESTAMP
         * sign : SIGN
         * prepay_id : PREPAY_ID
         */

        public String appid;
        public String v_nonceStr;
        public String mch_id;
        public String v_timeStamp;
        public String sign;
        public String prepay_id;
    }
}
