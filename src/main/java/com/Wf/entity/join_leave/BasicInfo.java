/*
 * Pairs a text label with an int content value, both public and mutable.
 */
package com.Wf.entity.join_leave;

public class BasicInfo {
    public String desc;
    public int content;
}
