/*
 * Wraps the detail of one gift under proData: a picture, a name and a description, all as strings.
 */
package com.solvotec.entity.benefit;

import java.io.Serializable;

public class GiftDetailNewInfo implements Serializable {

    private ProDataBean proData;

    public ProDataBean getProData() {
        return proData;
    }

    public static class ProDataBean implements Serializable {

        private String picBig;
        private String productName;
        private String dec;

        public String getPicBig() {
            return picBig;
        }

        public String getProductName() {
            return productName;
        }

        public String getDec() {
            return dec;
        }

        /**
         * dec is the only field with a setter, so the description can be replaced after parsing
         * while the picture and name stay as received.
         */
        public void setDec(String dec) {
            this.dec = dec;
        }
    }
}
