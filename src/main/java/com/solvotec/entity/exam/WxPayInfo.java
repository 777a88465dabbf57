/*
 * Holds a pay request's result: orderNumber, requestParams and requestUrl, plus resultData with
 * appid, mch_id, prepay_id, sign, v_nonceStr and v_timeStamp, all as Strings.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;

public class WxPayInfo {

    public static class resultDataItem implements Serializable{
        public String appid;
        public String mch_id;
        public String prepay_id;
        public String sign;
        public String v_nonceStr;
        public String v_timeStamp;
    }
    public String orderNumber;
    public String requestParams;
    public String requestUrl;
    public resultDataItem resultData;

}
