/*
 * Holds one gift's details as nine public String fields. Flags such as isEcard and isValid are
 * text values, not booleans.
 */
package com.Wf.entity.benefit;

public class GiftDetailInfo {
    public String dec;
    public String inputDate;//"2018-07-27 11:50:34.0",
    public String isEcard;//"Y",
    public String isValid;//"Y",
    public String picBig;
    public String picSmall;
    public String productId;//"zheng-shi-ban-ben-song-zheng-guo-dian-fan-bao-1532684843126",
    public String productName;//"真实版本",
    public String shortDec;//"Test"
}
