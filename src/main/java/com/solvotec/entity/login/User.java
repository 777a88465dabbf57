/*
 * Holds a login name, password, validateCode and three token-related strings as public
 * serializable fields.
 */
package com.solvotec.entity.login;

import java.io.Serializable;

public class User implements Serializable {
    public String loginName;
    public String password;
    public String validateCode;
    public String userToken;
    public String tokenCacheKey;
    public String userGuid;

    /**
     * Prints five of the six fields. validateCode is left out.
     */
    @Override
    public String toString() {
        return "User{" +
                "loginName='" + loginName + '\'' +
                ", password='" + password + '\'' +
                ", userToken='" + userToken + '\'' +
                ", tokenCacheKey='" + tokenCacheKey + '\'' +
                ", userGuid='" + userGuid + '\'' +
                '}';
    }
}
