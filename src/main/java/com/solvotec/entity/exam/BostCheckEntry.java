/*
 * Serializable pair of strings, alertConent and checkResult, with no accessors or checks.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;

public class BostCheckEntry implements Serializable{

    public String alertConent;
    public String checkResult;
}
