package com.sina.weibo.sdk.auth;

// Stand-in for the Weibo SDK (not served): the token of a Weibo sign-in.

public class Oauth2AccessToken {
    private String uid = "";

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
