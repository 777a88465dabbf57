/*
 * Stores the user's authorisation and signing codes, the sign date and a remark as text, with no
 * setters, so values come only from deserialization.
 */
package com.solvotec.entity.welfareinquiry;

import java.io.Serializable;

/**
 * isAuth "1": authorised; isSign "0" pending review, "1" signed, "2"/"-1" must sign.
 */
public class UserSingInfo implements Serializable {

    private String isAuth;
    private String isSign;
    private String signDate;
    private String remark;

    public String getIsAuth() {
        return isAuth;
    }

    public String getIsSign() {
        return isSign;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getRemark() {
        return remark;
    }
}
