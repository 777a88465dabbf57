/*
 * Parses a reply made of an integer result code, a message, and a resultData holding two dates.
 * resultCode is a primitive int, so unlike the text codes elsewhere it is compared with ==.
 */
package com.solvotec.entity.claims;

import java.io.Serializable;

public class InvoiceDateInfo implements Serializable {

    /**
     * 1 on success.
     */
    private int resultCode;
    private String resultMsg;
    private ResultDataBean resultData;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean implements Serializable {

        /**
         * checkDate is kept as raw text; only nowDate has a stated format.
         */
        private String checkDate;
        /**
         * yyyy-MM-dd
         */
        private String nowDate;

        public String getCheckDate() {
            return checkDate;
        }

        public String getNowDate() {
            return nowDate;
        }
    }
}
