/*
 * Pairs a title with its content text.
 */
package com.Wf.entity.join_leave;

public class RegisteredResidenceItem {
    public String title;
    public String content;
}
