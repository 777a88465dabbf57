/*
 * Holds a list of CompanyInfosBean entries, each a wide record of invoice, bank, express and
 * ticket strings plus an untyped orderInfos list. Every field is private and reached through a
 * getter and setter pair that stores and returns the value unchanged, with no validation, trimming
 * or copying. Both classes implement Serializable, so nested entries serialize with the outer
 * object, provided the list objects are serializable too.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class RiseCompany implements Serializable {

    /**
     * Starts null, so getCompanyInfos returns null rather than an empty list until a list is set.
     */
    private List<CompanyInfosBean> companyInfos;

    /**
     * Returns the stored list itself, so adding or removing entries through the returned reference
     * changes this object.
     */
    public List<CompanyInfosBean> getCompanyInfos() {
        return companyInfos;
    }

    /**
     * Keeps the caller's reference, so the caller and this object then share one list.
     */
    public void setCompanyInfos(List<CompanyInfosBean> companyInfos) {
        this.companyInfos = companyInfos;
    }

    /**
     * Static nested class, so instances exist without a RiseCompany and hold no hidden outer
     * reference, and serialization covers only their own fields.
     */
    public static class CompanyInfosBean implements Serializable {

        private String bankAccount;
        private String bankName;
        private String batchNo;
        private String companyAddress;
        private String companyName;
        private String companyTel;
        /**
         * createDate is text in whatever format the setter received, so date comparisons need
         * parsing first.
         */
        private String createDate;
        private String expressCode;
        private String expressCompanyName;
        /**
         * Fields named as types or statuses, such as invoiceApplyType, invoiceReceiveType,
         * invoiceStatus and invoiceType, are plain strings: any value, including null or empty, is
         * accepted.
         */
        private String invoiceApplyType;
        private String invoicePersonTitle;
        /**
         * invoicePrice is a string, so a value like "12.50" must be parsed, for example with
         * BigDecimal, before it can be summed or compared numerically.
         */
        private String invoicePrice;
        private String invoiceReceiveAddress;
        private String invoiceReceiveEmail;
        private String invoiceReceiveMobile;
        private String invoiceReceiveName;
        private String invoiceReceiveType;
        private String invoiceReceiveZip;
        private String invoiceSno;
        private String invoiceStatus;
        private String invoiceTitle;
        private String invoiceType;
        private String personType;
        private String picUrl;
        private String socialid;
        private String taxRegNo;
        private String ticketCode;
        private String ticketName;
        private String ticketPersonName;
        /**
         * A wildcard list: through the List<?> type, elements can be read only as Object, and
         * nothing except null can be added.
         */
        private List<?> orderInfos;

        /**
         * The getter and setter pairs below are not in field order; each reads or writes only its
         * own field.
         */
        public String getExpressCompanyName() {
            return expressCompanyName;
        }

        public void setExpressCompanyName(String expressCompanyName) {
            this.expressCompanyName = expressCompanyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getTaxRegNo() {
            return taxRegNo;
        }

        public void setTaxRegNo(String taxRegNo) {
            this.taxRegNo = taxRegNo;
        }

        public String getTicketName() {
            return ticketName;
        }

        public void setTicketName(String ticketName) {
            this.ticketName = ticketName;
        }

        /**
         * Phone numbers stay text, so leading zeros and plus signs survive unchanged.
         */
        public String getCompanyTel() {
            return companyTel;
        }

        public void setCompanyTel(String companyTel) {
            this.companyTel = companyTel;
        }

        public String getTicketCode() {
            return ticketCode;
        }

        public void setTicketCode(String ticketCode) {
            this.ticketCode = ticketCode;
        }

        public String getExpressCode() {
            return expressCode;
        }

        public void setExpressCode(String expressCode) {
            this.expressCode = expressCode;
        }

        public String getInvoiceReceiveAddress() {
            return invoiceReceiveAddress;
        }

        public void setInvoiceReceiveAddress(String invoiceReceiveAddress) {
            this.invoiceReceiveAddress = invoiceReceiveAddress;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public String getInvoiceReceiveName() {
            return invoiceReceiveName;
        }

        public void setInvoiceReceiveName(String invoiceReceiveName) {
            this.invoiceReceiveName = invoiceReceiveName;
        }

        public String getInvoiceReceiveType() {
            return invoiceReceiveType;
        }

        public void setInvoiceReceiveType(String invoiceReceiveType) {
            this.invoiceReceiveType = invoiceReceiveType;
        }

        public String getSocialid() {
            return socialid;
        }

        /**
         * Stores the value as given, with no masking or format check.
         */
        public void setSocialid(String socialid) {
            this.socialid = socialid;
        }

        public String getInvoiceApplyType() {
            return invoiceApplyType;
        }

        public void setInvoiceApplyType(String invoiceApplyType) {
            this.invoiceApplyType = invoiceApplyType;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public String getInvoiceReceiveMobile() {
            return invoiceReceiveMobile;
        }

        public void setInvoiceReceiveMobile(String invoiceReceiveMobile) {
            this.invoiceReceiveMobile = invoiceReceiveMobile;
        }

        public String getInvoicePersonTitle() {
            return invoicePersonTitle;
        }

        public void setInvoicePersonTitle(String invoicePersonTitle) {
            this.invoicePersonTitle = invoicePersonTitle;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getPersonType() {
            return personType;
        }

        public void setPersonType(String personType) {
            this.personType = personType;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        /**
         * No format check is done, so any string, including an empty one, is stored.
         */
        public String getInvoiceReceiveEmail() {
            return invoiceReceiveEmail;
        }

        public void setInvoiceReceiveEmail(String invoiceReceiveEmail) {
            this.invoiceReceiveEmail = invoiceReceiveEmail;
        }

        public String getInvoiceReceiveZip() {
            return invoiceReceiveZip;
        }

        public void setInvoiceReceiveZip(String invoiceReceiveZip) {
            this.invoiceReceiveZip = invoiceReceiveZip;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getTicketPersonName() {
            return ticketPersonName;
        }

        public void setTicketPersonName(String ticketPersonName) {
            this.ticketPersonName = ticketPersonName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * Compare this status with equals; == compares references and can fail for equal text.
         */
        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public String getInvoicePrice() {
            return invoicePrice;
        }

        public void setInvoicePrice(String invoicePrice) {
            this.invoicePrice = invoicePrice;
        }

        public String getInvoiceSno() {
            return invoiceSno;
        }

        public void setInvoiceSno(String invoiceSno) {
            this.invoiceSno = invoiceSno;
        }

        /**
         * Returned verbatim; because the value is a string, an account like "0012" keeps its
         * leading zeros.
         */
        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        /**
         * Returns the stored wildcard list as is; elements must be cast to their real type before
         * use.
         */
        public List<?> getOrderInfos() {
            return orderInfos;
        }

        /**
         * Accepts a list of any element type, and nothing ties it to an expected element class.
         */
        public void setOrderInfos(List<?> orderInfos) {
            this.orderInfos = orderInfos;
        }
    }
}
