/*
 * Wraps one String, returnDataList, which toString prints in quotes; a null value prints as
 * 'null'.
 */
package com.Wf.entity.auxiliary;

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
