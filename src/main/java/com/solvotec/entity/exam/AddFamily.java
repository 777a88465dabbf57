/*
 * Serializable list of returnDataListEntity rows, each a set of ticket and batch strings;
 * vaildDate keeps that spelling, so code matching fields by name must use it as spelled.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class AddFamily implements Serializable {

    public List<returnDataListEntity> returnDataList;

    public static class returnDataListEntity implements Serializable {


        public String canUseCount;
        public String ticketName;
        public String ticketCode;
        public String batchName;
        public String batchNo;
        public String vaildDate;

    }
}
