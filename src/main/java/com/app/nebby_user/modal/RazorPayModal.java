/*
 * The three razorpay payment, order and signature strings, kept together.
 */
package com.app.nebby_user.modal;

public class RazorPayModal {
    public String razorpay_payment_id;
    public String razorpay_order_id;
    public String razorpay_signature;
}
