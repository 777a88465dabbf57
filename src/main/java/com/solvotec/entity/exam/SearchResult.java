/*
 * Holds checkCode, mobile and sendMsgTime from a reply, each as an unparsed string.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;

public class SearchResult implements Serializable {

    private String checkCode;
    private String mobile;
    private String sendMsgTime;

    public String getCheckCode() {
        return checkCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSendMsgTime() {
        return sendMsgTime;
    }
}
