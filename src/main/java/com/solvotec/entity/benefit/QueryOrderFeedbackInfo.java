/*
 * Holds one order's dates, feedback fields, remarks, selection, status, ids and courier fields as
 * public strings. These are the row fields of LogisticsDetailInfo without the product id, product
 * name and picture fields.
 */
package com.solvotec.entity.benefit;

public class QueryOrderFeedbackInfo {
    public String confirmDate;
    public String deliveryDate;
    public String empRemark;
    public String feedbackContent;
    public String feedbackDate;
    public String feedbackFlag;
    public String marking;
    public String prodNum;
    public String regNoBranch;
    public String remark;
    public String selection;
    public String status; // 订单状态
    public String tickentUseSno; // 兑换券ID
    public String tickentUseSubSno; // 兑换细券iD
    public String transComp; // 快递公司
    public String transNo;
}
