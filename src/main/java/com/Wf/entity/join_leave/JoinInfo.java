/*
 * Carries one joinDesc string, which stays null until assigned.
 */
package com.Wf.entity.join_leave;

public class JoinInfo {
    public String joinDesc;
}
