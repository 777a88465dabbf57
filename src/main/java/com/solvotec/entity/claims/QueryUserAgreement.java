/*
 * Holds an agreement's read state and image URL as strings.
 */
package com.solvotec.entity.claims;

public class QueryUserAgreement {

    public String isRead;
    public String imgUrl;
}
