package com.solvotec.entity.personal;

import java.io.Serializable;

/**
 * Reply of the QQ open API "me" call with unionid=1.
 */
public class QqLoginInfo implements Serializable {

    private String unionid;

    public String getUnionid() {
        return unionid;
    }
}
