/*
 * Holds one description string, null until assigned; it has no other state.
 */
package com.solvotec.entity.join_leave;

public class JoinInfo {
    public String joinDesc;
}
