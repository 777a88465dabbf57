/*
 * Holds a single status value from a reply, kept as text.
 */
package com.solvotec.entity.join;

import java.io.Serializable;

public class JoinStatus implements Serializable {

    private String status;

    public String getStatus() {
        return status;
    }
}
