// Stand-in for Razorpay's Android checkout (com.razorpay:checkout). The real package builds its
// classes from encrypted bytes when it runs, which the JVM under Robolectric can't do: its first
// call, even clearUserData, fails in a static initialiser. Billing is not rebuilt: the checkout
// screen (CheckoutActivity) takes the order and answers that it was not paid. Written from the
// app's calls only (PaymentActivity, razor, HomeActivity).
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public class Checkout {

    /** The screen that opened the checkout last; CheckoutActivity reports the result to it. */
    static PaymentResultWithDataListener listener;

    public static void preload(Context context) {
    }

    /** This stand-in keeps no user data between payments. */
    public static void clearUserData(Context context) {
    }

    public void open(Activity activity, JSONObject options) {
        listener = activity instanceof PaymentResultWithDataListener ? (PaymentResultWithDataListener) activity : null;
        activity.startActivity(new Intent(activity, CheckoutActivity.class).putExtra("OPTIONS", options.toString()));
    }
}
