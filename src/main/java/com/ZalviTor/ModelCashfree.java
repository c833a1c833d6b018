/*
 * Holds one payment order's result as strings: amount, order id, payment mode, reference id,
 * message, status and time. Every field starts as an empty string. Each setter stores its argument
 * unchanged, with no parsing or validation, so values keep the form they arrive in, and a null
 * passed in is stored as null.
 */
package com.ZalviTor;

public class ModelCashfree {
    private String orderAmount = "";
    private String orderId = "";
    private String paymentMode = "";
    private String referenceId = "";
    private String txMsg = "";
    private String txStatus = "";
    private String txTime = "";

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getTxMsg() {
        return txMsg;
    }

    public void setTxMsg(String txMsg) {
        this.txMsg = txMsg;
    }

    public String getTxStatus() {
        return txStatus;
    }

    public void setTxStatus(String txStatus) {
        this.txStatus = txStatus;
    }

    public String getTxTime() {
        return txTime;
    }

    public void setTxTime(String txTime) {
        this.txTime = txTime;
    }
}
