/*
 * Serializable bean with two private string fields, email and fakeEmail. Each is read and written
 * only through its own getter and setter, with no validation or defaults.
 */
package com.Wf.entity.common;

import java.io.Serializable;

/**
 * 找回密码返回信息
 */

public class FindPwdInfo implements Serializable{

    private String email; //邮箱  用于发邮箱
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
