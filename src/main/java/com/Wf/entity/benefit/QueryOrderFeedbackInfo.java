/*
 * Holds one order's feedback record as sixteen public String fields. The names match the
 * LogisticsDetailInfo rows, minus the picture, product id and product name fields.
 */
package com.Wf.entity.benefit;

public class QueryOrderFeedbackInfo{
        public String confirmDate;
        public String deliveryDate;
        public String empRemark;
        public String feedbackContent;
        public String feedbackDate;
        public String feedbackFlag;
        public String marking;//importCode
        public String prodNum;//产品数量
        public String regNoBranch;//order order_rno
        public String remark;//产品描述
        public String selection;//addressTel
        public String status;//支付状态
        public String tickentUseSno;//sn
        public String tickentUseSubSno;//phone
        public String transComp;//logisticsName
        public String transNo;
}
