/*
 * Carries a single string, accfundUnitName, with no methods or defaults.
 */
package com.solvotec.entity.join_leave;

public class LeaveAccFoundInfo{
    public String accfundUnitName;
}
