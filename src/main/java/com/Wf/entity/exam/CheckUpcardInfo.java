/*
 * Bean with two private string properties, canLogin and ticketCode, each read and written through
 * a plain getter and setter. canLogin is text, not a boolean.
 */
package com.Wf.entity.exam;

/**
 * 体检登录
 */

public class CheckUpcardInfo {

    /**
     * canLogin : yes
     * ticketCode : 1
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
