/*
 * Holds one gift activity and the gifts that can be picked from it. activeInfo carries the
 * activity-wide description, logo, prodNum and delivery type, and data holds one bean per gift.
 * Every leaf value is kept as text.
 */
package com.solvotec.entity.benefit;

import java.io.Serializable;
import java.util.List;

public class GiftByListTicketNewInfo implements Serializable {

    private ActiveInfoBean activeInfo;
    private List<DataBean> data;

    public ActiveInfoBean getActiveInfo() {
        return activeInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class ActiveInfoBean implements Serializable {

        private String activeDec;
        private String logo;
        private String prodNum;
        private String deliveryType;

        public String getActiveDec() {
            return activeDec;
        }

        public String getLogo() {
            return logo;
        }

        public String getProdNum() {
            return prodNum;
        }

        public String getDeliveryType() {
            return deliveryType;
        }
    }

    /**
     * Serializable because the picked gifts travel as a HashSet extra.
     */
    public static class DataBean implements Serializable {

        /**
         * This bean defines no equals or hashCode, so a HashSet of DataBean compares its entries
         * by identity, not by productId.
         */
        private String productId;
        private String productName;
        private String picBig;
        private String isEcard;
        /**
         * Number of this gift picked by the user, counted as text.
         */
        private String productNum;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getPicBig() {
            return picBig;
        }

        public String getIsEcard() {
            return isEcard;
        }

        public String getProductNum() {
            return productNum;
        }

        /**
         * This is the only setter on the bean, so the picked count is the one value the client
         * changes after parsing. It stays a String, so a number must be converted to text before
         * it is stored.
         */
        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }
    }
}
