/*
 * Holds one salary tax calculation result as a single nested ReturnDataList of four text amounts.
 * Printing the outer object chains into the nested toString, so all four values appear on one
 * line.
 */
package com.Wf.entity.auxiliary;

import java.io.Serializable;

public class CalculateSalaryTaxInfo implements Serializable {

    public ReturnDataList returnDataList;

    @Override
    public String toString() {
        return "CalculateSalaryTaxInfo{" +
                "returnDataList=" + returnDataList +
                '}';
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing CalculateSalaryTaxInfo.
     * The amounts are kept as text, not numbers.
     */
    public class ReturnDataList implements Serializable {
        public String afterTax;//“元/月”，str	扣税后的收入
        public String income;//“元/月”，str	税前金额
        public String rapidSum;//“元/月”，str	扣除项的汇总金额
        public String tax;//“元/月”，str	个人所得税

        @Override
        public String toString() {
            return "returnDataList{" +
                    "afterTax='" + afterTax + '\'' +
                    ", income='" + income + '\'' +
                    ", rapidSum='" + rapidSum + '\'' +
                    ", tax='" + tax + '\'' +
                    '}';
        }
    }
}
