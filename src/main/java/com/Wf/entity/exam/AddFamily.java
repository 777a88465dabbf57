/*
 * Serializable wrapper for a list of returnDataListEntity records. Each record holds six public
 * string fields about a welfare ticket batch, with no logic and no defaults.
 */
package com.Wf.entity.exam;

import java.io.Serializable;
import java.util.List;

public class AddFamily implements Serializable{

    public List<returnDataListEntity> returnDataList;

    public static class returnDataListEntity implements Serializable{
        public String canUseCount; //剩余的名额
        public String ticketName; //福利名称
        public String batchName;
        public String ticketCode; //福利编号key
        public String vaildDate; //福利有效期
        public String batchNo; //自编号key
    }
}
