/*
 * Holds a single isSubmit string.
 */
package com.solvotec.entity.party;

public class SubmitPartyLifeInfo {
    public String isSubmit;

    @Override
    public String toString() {
        // Labelled ResultData rather than with the class name.
        return "ResultData{" +
                "isSubmit='" + isSubmit + '\'' +
                '}';
    }
}
