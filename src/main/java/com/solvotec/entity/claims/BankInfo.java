/*
 * Wraps one HumbasModel holding a bank card record and the card categories that apply to it, all
 * as public fields.
 */
package com.solvotec.entity.claims;

import java.util.List;

public class BankInfo {

    /**
     * Inner and non-static, so creating one needs a BankInfo instance; CardCategories likewise
     * needs a HumbasModel.
     */
    public class HumbasModel{
        public String status;
        public String finishDate;
        public String isFinish;
        public String companyNo;
        public String bankAccount;
        public String importDate;
        public String name;
        public String empNo;
        public String bankName;
        public String isErrorProcessed;
        public String accColNo;
        public String returnDate;
        /**
         * An int, unlike the string fields around it.
         */
        public int cardType;
        public String empAccountName;

        /**
         * isValid : 1
         * code : 3
         * codeDesc : 在职补贴补偿金
         */

        public List<CardCategories> mbpCardCategories;

        public class CardCategories{
            /**
             * Held as a string; the sample shows a digit, not a boolean.
             */
            public String isValid;
            public int code;
            public String codeDesc;
        }
    }

    public HumbasModel humbasModel;
}
