/*
 * A title and content string pair, both null until assigned.
 */
package com.solvotec.entity.join_leave;

public class RegisteredResidenceItem {
    public String title;
    public String content;
}
