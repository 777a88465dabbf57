/*
 * Holds a single token string from a reply.
 */
package com.solvotec.entity.join;

import java.io.Serializable;

public class Token implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }
}
