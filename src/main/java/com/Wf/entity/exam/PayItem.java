/*
 * Three amount fields, all kept as strings, so no arithmetic happens here.
 */
package com.Wf.entity.exam;

public class PayItem {

    public String payMoney;
    public String primaryMoney;
    public String needPay;

}
