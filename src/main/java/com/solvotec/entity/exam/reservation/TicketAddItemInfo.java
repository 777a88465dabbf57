/*
 * Unwraps a three-level reply, going from resultData to returnDataList to addLists, to reach the
 * AddItemInfo entries. returnDataList here is a single object that holds the list.
 */
package com.solvotec.entity.exam.reservation;

import java.io.Serializable;
import java.util.List;

public class TicketAddItemInfo implements Serializable {

    private String resultMsg;
    private String resultCode;
    private ResultDataBean resultData;

    public String getResultMsg() {
        return resultMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean implements Serializable {

        private ReturnDataListBean returnDataList;

        public ReturnDataListBean getReturnDataList() {
            return returnDataList;
        }

        public static class ReturnDataListBean implements Serializable {

            private List<AddItemInfo> addLists;

            /**
             * A level the parser does not fill stays null, so each step of this chain needs a
             * check before the next getter is called.
             */
            public List<AddItemInfo> getAddLists() {
                return addLists;
            }
        }
    }
}
