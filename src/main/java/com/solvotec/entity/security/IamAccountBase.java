/*
 * Account contact data in public String fields with no accessors; isBindMail and isBindPhone hold
 * "1" or "0" text.
 */
package com.solvotec.entity.security;

public class IamAccountBase {

    //    "account",
    public String account;

    //    "email",
    public String email;
    //      是否绑定邮箱：1.是，0.否
    public String isBindMail;

    //    "phone",
    public String phone;

    //    "phoneCode": "+86",
    public String phoneCode;
    //      是否绑定手机：1.是，0.否
    public String isBindPhone;

    //    "qq"
    public String qq;

    //    "weixin"
    public String weixin;

    // "weibo":""
    public String weibo;

    /**
     * Kept apart from phone; nothing here keeps the two in step.
     */
    public String mobileTelephone;

}
