package com.solvotec.entity.exam;

/**
 * All amounts are strings and must be parsed before any arithmetic.
 */
public class PayItem {

    public String primaryMoney;// 原套餐费 折合后
    public String needPay;// 需要支付--包含原套餐的费用
    public String payMoney;//加项需要支付金额
}
