package com.solvotec.entity.exam;

import java.io.Serializable;

public class BindSuccessFulInfo implements Serializable {

    /**
     * "1" bound, "2" coupon problem, anything else failed.
     */
    private String result;

    public String getResult() {
        return result;
    }
}
