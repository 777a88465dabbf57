/*
 * Holds an order detail response: three nested beans for basic order data, one gift and one
 * logistics record, plus num, rspCode, rspMsg and status strings. Every field is private and
 * reached through a getter and setter pair. Each setter stores the reference as given, and each
 * getter returns it with no defaulting, so any field never set comes back null. The nested beans
 * are static, so each can be built on its own and attached with the matching setter. All four
 * types implement Serializable.
 */
package com.solvotec.entity.benefit;

import java.io.Serializable;

public class ViewDetailInfo implements Serializable {

    /**
     * Stays null until setBasicData runs, so callers must check it before reading its fields.
     */
    private BasicDataBean basicData;
    /**
     * Holds a single GiftListBean, not a collection, despite the name.
     */
    private GiftListBean giftList;
    /**
     * Holds one logistics record; it is null when unset.
     */
    private LogisticsDataBean logisticsData;
    /**
     * Kept as a string, so parse it before doing arithmetic. Integer.parseInt("3") gives 3, and a
     * non-numeric value throws NumberFormatException.
     */
    private String num;
    /**
     * The response code is a string; compare it with equals, because == tests whether two String
     * objects are the same object.
     */
    private String rspCode;
    private String rspMsg;
    /**
     * A string here, while AmountLoginInfo.DataBean holds its status as a double.
     */
    private String status;

    /**
     * Returns the stored bean itself rather than a copy, so changes made through it show up in
     * this object.
     */
    public BasicDataBean getBasicData() {
        return basicData;
    }

    /**
     * Stores the reference exactly as passed, null included, and replaces any earlier bean.
     */
    public void setBasicData(BasicDataBean basicData) {
        this.basicData = basicData;
    }

    public GiftListBean getGiftList() {
        return giftList;
    }

    public void setGiftList(GiftListBean giftList) {
        this.giftList = giftList;
    }

    public LogisticsDataBean getLogisticsData() {
        return logisticsData;
    }

    public void setLogisticsData(LogisticsDataBean logisticsData) {
        this.logisticsData = logisticsData;
    }

    /**
     * Returns the raw string, or null if it was never set.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Returns null if the code was never set, so write "x".equals(getRspCode()) rather than
     * calling equals on the result.
     */
    public String getRspCode() {
        return rspCode;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    /**
     * Returns the raw status string, null if unset.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested bean for order and delivery details. Build it with new
     * ViewDetailInfo.BasicDataBean() and attach it through setBasicData.
     */
    public static class BasicDataBean implements Serializable {

        private String deliveryType;
        private String address;
        /**
         * Kept as one string; this bean neither splits nor masks its content.
         */
        private String cardAndPassInfo;
        private String cityCode;
        private String distributeDate;
        private String distributeTimes;
        private String empRemark;
        private String isEcard;
        private String mailCode;
        private String mp;
        private String name;
        /**
         * The count is kept as a string, so "2" and "02" are different values to equals.
         */
        private String prodNum;
        private String productId;
        private String productName;
        private String purchaserName;
        private String purchaserTel;
        /**
         * The order and cancel dates are plain strings with no parsing or ordering checks. A
         * cancel date earlier than the order date is stored as given.
         */
        private String userCancelDate;
        private String userOrderDate;

        /**
         * Each getter in this bean returns its field directly, or null when the field was never
         * set.
         */
        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCardAndPassInfo() {
            return cardAndPassInfo;
        }

        public void setCardAndPassInfo(String cardAndPassInfo) {
            this.cardAndPassInfo = cardAndPassInfo;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getDistributeDate() {
            return distributeDate;
        }

        public void setDistributeDate(String distributeDate) {
            this.distributeDate = distributeDate;
        }

        public String getDistributeTimes() {
            return distributeTimes;
        }

        public void setDistributeTimes(String distributeTimes) {
            this.distributeTimes = distributeTimes;
        }

        public String getEmpRemark() {
            return empRemark;
        }

        public void setEmpRemark(String empRemark) {
            this.empRemark = empRemark;
        }

        /**
         * GiftListBean has a field with the same name. The two are stored separately, and nothing
         * here keeps them equal.
         */
        public String getIsEcard() {
            return isEcard;
        }

        public void setIsEcard(String isEcard) {
            this.isEcard = isEcard;
        }

        public String getMailCode() {
            return mailCode;
        }

        public void setMailCode(String mailCode) {
            this.mailCode = mailCode;
        }

        public String getMp() {
            return mp;
        }

        public void setMp(String mp) {
            this.mp = mp;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the count as stored; parse it before doing any arithmetic.
         */
        public String getProdNum() {
            return prodNum;
        }

        public void setProdNum(String prodNum) {
            this.prodNum = prodNum;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPurchaserName() {
            return purchaserName;
        }

        public void setPurchaserName(String purchaserName) {
            this.purchaserName = purchaserName;
        }

        public String getPurchaserTel() {
            return purchaserTel;
        }

        public void setPurchaserTel(String purchaserTel) {
            this.purchaserTel = purchaserTel;
        }

        public String getUserCancelDate() {
            return userCancelDate;
        }

        public void setUserCancelDate(String userCancelDate) {
            this.userCancelDate = userCancelDate;
        }

        public String getUserOrderDate() {
            return userOrderDate;
        }

        public void setUserOrderDate(String userOrderDate) {
            this.userOrderDate = userOrderDate;
        }
    }

    /**
     * Static nested bean for one gift's display data. It has the same field names as
     * GiftDetailInfo plus isCheckTime, but its fields are private and reached through accessors.
     */
    public static class GiftListBean implements Serializable {

        private String dec;
        private String inputDate;
        private String isCheckTime;
        private String isEcard;
        private String isValid;
        private String picBig;
        private String picSmall;
        /**
         * This productId and the one in BasicDataBean are separate fields; nothing in this class
         * checks that they match.
         */
        private String productId;
        private String productName;
        private String shortDec;

        public String getDec() {
            return dec;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }

        public String getInputDate() {
            return inputDate;
        }

        public void setInputDate(String inputDate) {
            this.inputDate = inputDate;
        }

        public String getIsCheckTime() {
            return isCheckTime;
        }

        public void setIsCheckTime(String isCheckTime) {
            this.isCheckTime = isCheckTime;
        }

        /**
         * Returns the raw flag string, so an unset flag is null rather than false.
         */
        public String getIsEcard() {
            return isEcard;
        }

        public void setIsEcard(String isEcard) {
            this.isEcard = isEcard;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getPicBig() {
            return picBig;
        }

        public void setPicBig(String picBig) {
            this.picBig = picBig;
        }

        public String getPicSmall() {
            return picSmall;
        }

        public void setPicSmall(String picSmall) {
            this.picSmall = picSmall;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getShortDec() {
            return shortDec;
        }

        public void setShortDec(String shortDec) {
            this.shortDec = shortDec;
        }
    }

    /**
     * Static nested bean for one logistics record. Compared with LogisticsDetailInfo rows, it adds
     * orderId and leaves out the product id, picture and status fields.
     */
    public static class LogisticsDataBean implements Serializable {

        private String confirmDate;
        private String deliveryDate;
        private String empRemark;
        private String feedbackContent;
        private String feedbackDate;
        /**
         * The flag is a string, so an absent flag is null, not false.
         */
        private String feedbackFlag;
        private String marking;
        private String orderId;
        private String prodNum;
        private String productName;
        private String regNoBranch;
        private String remark;
        private String selection;
        /**
         * These two ids use the same field names as LogisticsDetailInfo and
         * QueryOrderFeedbackInfo, but they are held in private fields here.
         */
        private String tickentUseSno;
        private String tickentUseSubSno;
        private String transComp;
        private String transNo;

        public String getConfirmDate() {
            return confirmDate;
        }

        public void setConfirmDate(String confirmDate) {
            this.confirmDate = confirmDate;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public String getEmpRemark() {
            return empRemark;
        }

        public void setEmpRemark(String empRemark) {
            this.empRemark = empRemark;
        }

        public String getFeedbackContent() {
            return feedbackContent;
        }

        public void setFeedbackContent(String feedbackContent) {
            this.feedbackContent = feedbackContent;
        }

        public String getFeedbackDate() {
            return feedbackDate;
        }

        public void setFeedbackDate(String feedbackDate) {
            this.feedbackDate = feedbackDate;
        }

        public String getFeedbackFlag() {
            return feedbackFlag;
        }

        public void setFeedbackFlag(String feedbackFlag) {
            this.feedbackFlag = feedbackFlag;
        }

        public String getMarking() {
            return marking;
        }

        public void setMarking(String marking) {
            this.marking = marking;
        }

        /**
         * Returns null until setOrderId runs; no other field supplies a fallback.
         */
        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getProdNum() {
            return prodNum;
        }

        public void setProdNum(String prodNum) {
            this.prodNum = prodNum;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getRegNoBranch() {
            return regNoBranch;
        }

        public void setRegNoBranch(String regNoBranch) {
            this.regNoBranch = regNoBranch;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSelection() {
            return selection;
        }

        public void setSelection(String selection) {
            this.selection = selection;
        }

        public String getTickentUseSno() {
            return tickentUseSno;
        }

        public void setTickentUseSno(String tickentUseSno) {
            this.tickentUseSno = tickentUseSno;
        }

        public String getTickentUseSubSno() {
            return tickentUseSubSno;
        }

        public void setTickentUseSubSno(String tickentUseSubSno) {
            this.tickentUseSubSno = tickentUseSubSno;
        }

        public String getTransComp() {
            return transComp;
        }

        public void setTransComp(String transComp) {
            this.transComp = transComp;
        }

        public String getTransNo() {
            return transNo;
        }

        /**
         * Like every setter here, it overwrites without checks, so calling it twice keeps only the
         * second value.
         */
        public void setTransNo(String transNo) {
            this.transNo = transNo;
        }
    }
}
