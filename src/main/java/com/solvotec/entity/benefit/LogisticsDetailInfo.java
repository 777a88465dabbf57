/*
 * Holds a list of logistics rows. Each row, an inner class, keeps dates, feedback fields, gift
 * pictures, a count, ids, the courier and the tracking number as strings.
 */
package com.solvotec.entity.benefit;

import java.io.Serializable;
import java.util.List;

// 物流明细
public class LogisticsDetailInfo implements Serializable {
    public List<ModelListItem> modelList;

    public class ModelListItem implements Serializable {
        public String confirmDate;
        public String deliveryDate;
        public String empRemark;
        public String feedbackContent;
        public String feedbackDate;
        public String feedbackFlag;
        public String marking; // 礼品描述
        public String picBig;
        public String picSmall;
        public String prodNum; // 单位个数
        public String productId; // 礼品id
        public String productName;
        public String regNoBranch;
        public String remark;
        public String selection; // 规格选项
        /**
         * The status is a string, so comparing it with a code needs equals rather than ==.
         */
        public String status; // 订单状态
        public String tickentUseSno; // 兑换券ID
        public String tickentUseSubSno; // 兑换细券ID
        public String transComp; // 快递公司
        public String transNo;
    }
}
