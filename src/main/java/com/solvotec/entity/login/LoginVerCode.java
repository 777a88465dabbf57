package com.solvotec.entity.login;

public class LoginVerCode {


    /**
     * key : wq924
     * code : data:image/jpeg;base64,/
     */

    public String key;
    /**
     * code is a data URI, so the base64 image starts after the first comma.
     */
    public String code;
}
