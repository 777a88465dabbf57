/*
 * Holds one gift's id, name, descriptions, picture fields and flags, all as public strings.
 */
package com.solvotec.entity.benefit;

public class GiftDetailInfo {
    public String dec;
    public String inputDate;
    public String isEcard;
    public String isValid;
    public String picBig;
    public String picSmall;
    public String productId; // 礼品Id
    public String productName; // 礼品名称
    public String shortDec; // 简短描述
}
