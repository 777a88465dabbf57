/*
 * Holds a single dataItem under returnDataList. The item carries ten string fields describing a
 * ticket, its batch and its holder. Only the inner item type implements Serializable.
 */
package com.Wf.entity.exam;

import java.io.Serializable;

public class ChangeTKInfo {
    public dataItem returnDataList;

    public static class dataItem implements Serializable{
        public String batchNo;
        public String name;
        public String idType;
        public String ticketType;
        public String idNumber;
        public String gender;
        public String batchName;
        public String mainTicketName;
        public String mainTicketCode;
        public String ticketName;

    }
}
