/*
 * Carries one verifyKey string through a plain getter and setter, with no checks.
 */
package com.solvotec.entity.security;

public class SendPhoneOrEmailCode {

    /**
     * verifyKey : 100212312321435
     */

    private String verifyKey;

    public String getVerifyKey() {
        return verifyKey;
    }

    public void setVerifyKey(String verifyKey) {
        this.verifyKey = verifyKey;
    }
}
