/*
 * Serializable data holder for one ticket's invoice application: the kind of invoice, the
 * receiver's details, the status and the related orders. Fields up to invoiceReceiveCityNo have
 * setters, while the rest, including status, ticket data and the order list, only have getters
 * here. Every field stays null until it is filled, so callers compare codes with the constant
 * first.
 */
package com.solvotec;

import java.io.Serializable;
import java.util.List;

/**
 * Invoice application of an exam ticket.
 * invoiceApplyType: "1" 普通发票, "2" 电子发票; invoiceReceiveType: "1" 个人, "2" 企业;
 * invoiceStatus: "0" 处理中 (still editable), "1" and "2" done; invoicePersonTitle: titles joined by "|".
 */
public class InvoiceInfo implements Serializable {

    /**
     * Holds a code, not a label; "2".equals(getInvoiceApplyType()) lets a null value simply not
     * match.
     */
    private String invoiceApplyType;
    private String invoiceReceiveType;
    private String invoiceTitle;
    private String taxRegNo;
    private String bankName;
    private String bankAccount;
    private String companyAddress;
    private String companyTel;
    private String invoiceReceiveName;
    private String invoiceReceiveMobile;
    private String invoiceReceiveAddress;
    private String invoiceReceiveZip;
    private String invoiceReceiveEmail;
    private String invoiceReceiveCityNo;
    /**
     * Splitting needs an escaped pattern because "|" is regex alternation: "A|B".split("\\|")
     * gives A and B, while split("|") would split between every character.
     */
    private String invoicePersonTitle;
    /**
     * Read-only here; "0".equals(getInvoiceStatus()) is the null-safe check for the editable
     * state.
     */
    private String invoiceStatus;
    private String ticketCode;
    private String ticketName;
    private String ticketPersonName;
    /**
     * Kept as text; ToolUtils.formatMoney turns it into a grouped two-decimal amount, and a null
     * or empty value there becomes "0.00".
     */
    private String invoicePrice;
    private String picUrl;
    private String expressCode;
    /**
     * May be null when absent; the getter returns this same list, so changes a caller makes are
     * seen by every holder of the object.
     */
    private List<OrderInfosBean> orderInfos;

    public String getInvoiceApplyType() {
        return invoiceApplyType;
    }

    public void setInvoiceApplyType(String invoiceApplyType) {
        this.invoiceApplyType = invoiceApplyType;
    }

    public String getInvoiceReceiveType() {
        return invoiceReceiveType;
    }

    public void setInvoiceReceiveType(String invoiceReceiveType) {
        this.invoiceReceiveType = invoiceReceiveType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getTaxRegNo() {
        return taxRegNo;
    }

    public void setTaxRegNo(String taxRegNo) {
        this.taxRegNo = taxRegNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public String getInvoiceReceiveName() {
        return invoiceReceiveName;
    }

    public void setInvoiceReceiveName(String invoiceReceiveName) {
        this.invoiceReceiveName = invoiceReceiveName;
    }

    public String getInvoiceReceiveMobile() {
        return invoiceReceiveMobile;
    }

    public void setInvoiceReceiveMobile(String invoiceReceiveMobile) {
        this.invoiceReceiveMobile = invoiceReceiveMobile;
    }

    public String getInvoiceReceiveAddress() {
        return invoiceReceiveAddress;
    }

    public void setInvoiceReceiveAddress(String invoiceReceiveAddress) {
        this.invoiceReceiveAddress = invoiceReceiveAddress;
    }

    public String getInvoiceReceiveZip() {
        return invoiceReceiveZip;
    }

    public void setInvoiceReceiveZip(String invoiceReceiveZip) {
        this.invoiceReceiveZip = invoiceReceiveZip;
    }

    public String getInvoiceReceiveEmail() {
        return invoiceReceiveEmail;
    }

    public void setInvoiceReceiveEmail(String invoiceReceiveEmail) {
        this.invoiceReceiveEmail = invoiceReceiveEmail;
    }

    public String getInvoiceReceiveCityNo() {
        return invoiceReceiveCityNo;
    }

    public void setInvoiceReceiveCityNo(String invoiceReceiveCityNo) {
        this.invoiceReceiveCityNo = invoiceReceiveCityNo;
    }

    public String getInvoicePersonTitle() {
        return invoicePersonTitle;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getTicketPersonName() {
        return ticketPersonName;
    }

    public String getInvoicePrice() {
        return invoicePrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public List<OrderInfosBean> getOrderInfos() {
        return orderInfos;
    }

    /**
     * Must itself be Serializable, because serializing an InvoiceInfo also writes every element of
     * orderInfos.
     */
    public static class OrderInfosBean implements Serializable {

        private String orderName;
        /**
         * Price kept as text like invoicePrice; with no setters, both fields are read-only to
         * other code.
         */
        private String orderPrice;

        public String getOrderName() {
            return orderName;
        }

        public String getOrderPrice() {
            return orderPrice;
        }
    }
}
