/*
 * Carries product id, count and remark strings, which its three-argument constructor fills;
 * declaring that constructor removes the default no-argument one.
 */
package com.solvotec.entity.benefit;

public class SaveBenefitOrderInfo {
    public SaveBenefitOrderInfo(String productId, String prodNum, String empRemark) {
        this.productId = productId;
        this.prodNum = prodNum;
        this.empRemark = empRemark;
    }

    public String productId;
    public String prodNum;
    public String empRemark;

}
