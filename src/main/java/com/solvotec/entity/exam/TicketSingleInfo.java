/*
 * Lists the tickets returned by a query, each with a name, code, batch name and number, usable
 * count and validity date. Every value stays a String, so the caller must parse counts and dates.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class TicketSingleInfo implements Serializable {

    private List<ReturnDataListBean> returnDataList;

    public List<ReturnDataListBean> getReturnDataList() {
        return returnDataList;
    }

    public static class ReturnDataListBean implements Serializable {

        /**
         * yyyy-MM-dd
         */
        private String vaildDate;
        /**
         * canUseCount is text and must be parsed before any numeric comparison; the string "10"
         * sorts before "9".
         */
        private String canUseCount;
        private String ticketName;
        private String batchName;
        private String ticketCode;
        private String batchNo;

        public String getVaildDate() {
            return vaildDate;
        }

        public String getCanUseCount() {
            return canUseCount;
        }

        public String getTicketName() {
            return ticketName;
        }

        public String getBatchName() {
            return batchName;
        }

        public String getTicketCode() {
            return ticketCode;
        }

        public String getBatchNo() {
            return batchNo;
        }
    }
}
