/*
 * Holds one salary tax calculation result as a single nested ReturnDataList of four strings; the
 * outer toString embeds the inner object's own toString output.
 */
package com.solvotec.entity.auxiliary;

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
     * This is a non-static inner class, so an instance can only be built through an enclosing
     * object, as outer.new ReturnDataList().
     */
    public class ReturnDataList implements Serializable {
        public String afterTax;
        public String income;
        public String rapidSum;
        public String tax;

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
