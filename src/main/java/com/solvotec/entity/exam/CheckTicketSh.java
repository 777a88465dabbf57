package com.solvotec.entity.exam;

import java.io.Serializable;

public class CheckTicketSh implements Serializable {

    /**
     * "0" verify code needed, "1" no verify code, "2" every field needed.
     */
    private String result;

    public String getResult() {
        return result;
    }
}
