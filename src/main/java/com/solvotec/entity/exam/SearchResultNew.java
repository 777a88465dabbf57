package com.solvotec.entity.exam;

import java.io.Serializable;

public class SearchResultNew implements Serializable {

    /**
     * The code that was sent; empty when no SMS went out.
     */
    private String data;
    private String successData;

    public String getData() {
        return data;
    }

    public String getSuccessData() {
        return successData;
    }
}
