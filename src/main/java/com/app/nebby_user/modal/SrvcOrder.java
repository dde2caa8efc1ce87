/*
 * Holds an order reply: fare, a numeric orderId, orderIdRzr, checksumHash, paymentSrc, a message
 * and a response code, read through getters. The class has no setters or constructor arguments, so
 * its values come from whatever fills the private fields directly.
 */
package com.app.nebby_user.modal;

public class SrvcOrder {
    private double fare;
    /**
     * long, so ids beyond the int range are kept intact.
     */
    private long orderId;
    private String poolCredits;
    private String paytmPay;
    private String discount;
    private String promoCode;
    private String id;
    private String creditPay;
    private String message;
    private String checksumHash;
    /**
     * Primitive int: reads 0 when never set, which callers of getResponseCode cannot tell apart
     * from a real 0.
     */
    private int responseCode;
    private String leadId;

    private String paymentSrc;
    private String orderIdRzr;

    public double getFare() {
        return fare;
    }

    public String getOrderIdRzr() {
        return orderIdRzr;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public String getChecksumHash() {
        return checksumHash;
    }

    public String getPaymentSrc() {
        return paymentSrc;
    }

    public long getOrderId() {
        return orderId;
    }

    @Override
    public String toString() {
        // Lists every field except paymentSrc and orderIdRzr; null strings print as the text null.
        return new StringBuilder("ClassPojo [fare = ")
                .append(fare).append(", orderId = ")
                .append(orderId).append(", poolCredits = ")
                .append(poolCredits).append(", paytmPay = ")
                .append(paytmPay).append(", discount = ")
                .append(discount).append(", promoCode = ")
                .append(promoCode).append(", id = ")
                .append(id).append(", creditPay = ")
                .append(creditPay).append(", message = ")
                .append(message).append(", checksumHash = ")
                .append(checksumHash).append(", responseCode = ")
                .append(responseCode).append(", leadId = ")
                .append(leadId).append("]").toString();
    }
}
