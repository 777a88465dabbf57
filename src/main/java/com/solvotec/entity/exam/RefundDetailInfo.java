/*
 * Holds a list of resultsList orders, each with its own list of detailsList entries; both are
 * non-static inner classes, so each instance keeps a reference to its outer object, and
 * RefundDetailInfo itself does not implement Serializable.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class RefundDetailInfo {
    public List<resultsList> results;

    public class resultsList implements Serializable {
        public String orderNumber; //订单号
        public String orderPrice; //订单金额
        public String orderRemark; //是否提交订单
        public List<detailsList> details; //退款情况

        public class detailsList implements Serializable {
            public String orderNumber; //退款单号
            public String applyTime; //申请日期
            public String orderStatus; //状态
            public String refundRemark;
        }
    }
}
