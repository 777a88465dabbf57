/*
 * Holds a list of card categories, each a numeric code with its text description.
 */
package com.solvotec.entity.claims;

import java.util.List;

public class BankCatetoryInfo {


    /**
     * code : 0
     * codeDesc : 银行储蓄卡
     */

    public List<ModelInfo> cardCategoryModel;

    public class ModelInfo{
        public int code;
        public String codeDesc;
    }
}
