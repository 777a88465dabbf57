/*
 * Wraps returnDataList as a plain string rather than a nested object, and toString prints it
 * inside quotes.
 */
package com.solvotec.entity.auxiliary;

import java.io.Serializable;

public class IndividualIncomeTaxInfo implements Serializable {
    public String returnDataList;

    @Override
    public String toString() {
        return "IndividualIncomeTaxInfo{" +
                "returnDataList='" + returnDataList + '\'' +
                '}';
    }
}
