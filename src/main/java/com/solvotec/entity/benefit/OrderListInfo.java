/*
 * Models a list of the user's gift orders. data holds one bean per order, with its ids, product,
 * address, remark, status, dates and shipping fields, and proNum sits beside the list as a number.
 * Every order field is a String, so status codes and dates are compared and shown as text.
 */
package com.solvotec.entity.benefit;

import java.io.Serializable;
import java.util.List;

public class OrderListInfo implements Serializable {

    /**
     * Gifts still to choose; above 0 the list shows its right-hand button.
     */
    private double proNum;
    private List<DataBean> data;

    /**
     * As a primitive double, this value is never null. 0.0 or any lower value keeps the right-hand
     * button hidden.
     */
    public double getProNum() {
        return proNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String orderId;
        private String activeId;
        private String qno;
        private String productName;
        private String prodNum;
        private String detailAddress;
        private String userRemark;
        /**
         * "0" 用户取消, "1" 用户下单, "2" 供应商确认, "3" 供应商发货, "4" 供应商取消.
         */
        private String status;
        /**
         * Both dates stay exactly as the reply formats them; nothing here parses them.
         */
        private String userOrderDate;
        private String distributeDate;
        private String transComp;
        private String transNo;

        public String getOrderId() {
            return orderId;
        }

        public String getActiveId() {
            return activeId;
        }

        public String getQno() {
            return qno;
        }

        public String getProductName() {
            return productName;
        }

        public String getProdNum() {
            return prodNum;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getUserRemark() {
            return userRemark;
        }

        /**
         * status is text, so it is compared as a string, for example "3".equals(getStatus()),
         * which also handles a null status.
         */
        public String getStatus() {
            return status;
        }

        public String getUserOrderDate() {
            return userOrderDate;
        }

        public String getDistributeDate() {
            return distributeDate;
        }

        public String getTransComp() {
            return transComp;
        }

        public String getTransNo() {
            return transNo;
        }
    }
}
