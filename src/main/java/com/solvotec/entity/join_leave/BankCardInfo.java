package com.solvotec.entity.join_leave;

import java.io.Serializable;
import java.util.List;

public class BankCardInfo implements Serializable {
    public List<ReturnDataListEntity> returnDataList;

    /**
     * Like the outer class, entries implement Serializable. isBankName stays a string.
     */
    public static class ReturnDataListEntity implements Serializable {
        public String cardCode;
        public String cardWebName;
        public String cardWebNameLong;
        public String isBankName;
    }
}
