/*
 * Holds a status and a message from a reply, both as text, so status is compared as a string.
 */
package com.solvotec.entity.join;

import java.io.Serializable;

public class QueryEntranceClosedResult implements Serializable {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
