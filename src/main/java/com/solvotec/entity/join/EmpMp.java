/*
 * Holds a name and an mp value from a reply, both as strings.
 */
package com.solvotec.entity.join;

import java.io.Serializable;

public class EmpMp implements Serializable {

    private String mp;
    private String name;

    public String getMp() {
        return mp;
    }

    public String getName() {
        return name;
    }
}
