/*
 * Two-field display item: a description string and an int content.
 */
package com.solvotec.entity.join_leave;

public class BasicInfo {
    public String desc; //item描述
    public int content;
}
