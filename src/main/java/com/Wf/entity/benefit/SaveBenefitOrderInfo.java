/*
 * Carries three String order values set through its only constructor; the fields are public and
 * can be changed afterwards.
 */
package com.Wf.entity.benefit;

public class SaveBenefitOrderInfo {
    public String productId;//产品Id
    public String prodNum;//购买产品数量
    public String empRemark;//员工输入备注

    public SaveBenefitOrderInfo(String productId, String prodNum, String empRemark) {
        this.productId = productId;
        this.prodNum = prodNum;
        this.empRemark = empRemark;
    }
}
