/*
 * Holds one dataItem, not a list, in returnDataList; only dataItem implements Serializable, so it
 * can be serialized on its own while ChangeTKInfo cannot.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;

public class ChangeTKInfo {

    public dataItem returnDataList;


    public static class dataItem implements Serializable {
        public String name;
        public String idNumber;
        public String gender;
        public String idType;
        public String mainTicketCode;
        public String mainTicketName;
        public String ticketName;
        public String ticketType;
        public String batchName;
        public String batchNo;
    }
}
