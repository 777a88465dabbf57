/*
 * Serializable holder of two strings, email and fakeEmail, set and read through plain accessors
 * that do no checks, so either may be null.
 */
package com.solvotec.entity.common;

import java.io.Serializable;

public class FindPwdInfo implements Serializable {
    private String email;
    private String fakeEmail;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFakeEmail() {
        return fakeEmail;
    }

    public void setFakeEmail(String fakeEmail) {
        this.fakeEmail = fakeEmail;
    }
}
