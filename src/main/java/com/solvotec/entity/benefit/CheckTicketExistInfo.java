/*
 * Holds an int status, a date string and two flags that default to false.
 */
package com.solvotec.entity.benefit;

public class CheckTicketExistInfo {
    public int status;
    public String validDate;
    public boolean exist;
    public boolean truePwd;
}
