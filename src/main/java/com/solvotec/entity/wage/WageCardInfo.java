/*
 * Wraps a list of account entries; each Serializable entry holds only a cardSno string.
 */
package com.solvotec.entity.wage;

import java.io.Serializable;
import java.util.List;

public class WageCardInfo {

    public List<empAccountListEntity> empAccount;

    public static class empAccountListEntity implements Serializable {
        public String cardSno;
    }


}
