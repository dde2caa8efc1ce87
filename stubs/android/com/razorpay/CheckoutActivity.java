// Stand-in for Razorpay's checkout screen (see Checkout): no payment can be made here, so it
// closes at once and reports to the opening screen that the payment was cancelled (code 0), with
// the error JSON the app reads ({"error": {"description", "reason"}}).
package com.razorpay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PaymentResultWithDataListener listener = Checkout.listener;
        Checkout.listener = null;
        final JSONObject error = new JSONObject();
        try {
            error.put("error", new JSONObject().put("code", "BAD_REQUEST_ERROR")
                    .put("description", "Payment not made").put("reason", "payment_cancelled"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        finish();
        if (listener != null)
            new Handler(Looper.getMainLooper()).post(() -> listener.onPaymentError(0, error.toString(), new PaymentData()));
    }
}
