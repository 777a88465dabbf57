/*
 * Two private strings, canLogin and ticketCode, with plain accessors; canLogin is text, so a
 * sample value like "1" must be compared as a string, not a number.
 */
package com.solvotec.entity.exam;

public class CheckUpcardInfo {

    /**
     * canLogin : 1
     */

    private String canLogin;
    private String ticketCode;

    public String getCanLogin() {
        return canLogin;
    }

    public void setCanLogin(String canLogin) {
        this.canLogin = canLogin;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }
}
