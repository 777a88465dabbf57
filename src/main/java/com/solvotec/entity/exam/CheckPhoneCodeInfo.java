package com.solvotec.entity.exam;

import java.io.Serializable;

public class CheckPhoneCodeInfo implements Serializable {

    /**
     * "1" code accepted, "2" code expired, anything else wrong.
     */
    private String result;

    public String getResult() {
        return result;
    }
}
