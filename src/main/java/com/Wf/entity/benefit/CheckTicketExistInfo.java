package com.Wf.entity.benefit;

/**
 * Absent fields fall back to 0, false and null. validDate stays as text.
 */
public class CheckTicketExistInfo {
    /**
     * "status": 5,
     * "exist": false,
     * "truePwd": true,
     * "validDate": "2019-11-15"
     */

    public int status;
    public boolean exist;
    public boolean truePwd;
    public String validDate;
}
