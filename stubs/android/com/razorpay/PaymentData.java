// Stand-in for Razorpay's payment result data (see Checkout): the stand-in checkout never takes a
// payment, so it has no payment id or signature to give.
package com.razorpay;

public class PaymentData {

    public String getPaymentId() {
        return null;
    }

    public String getSignature() {
        return null;
    }
}
