/*
 * Wraps a list of bank-card entries, each with a card code, short and long web names and an
 * isBankName string, all as plain public fields.
 */
package com.Wf.entity.join_leave;

import java.io.Serializable;
import java.util.List;

public class BankCardInfo implements Serializable {
    public List<ReturnDataListEntity> returnDataList;

    public static class ReturnDataListEntity implements Serializable {

        public String cardCode;
        public String cardWebName;
        public String cardWebNameLong;
        public String isBankName;
    }
}
