package com.app.nebby_user.home.payment;

import com.google.gson.annotations.SerializedName;

/**
 * One label row of a payment summary (a charge name and its value), as the server sends them in
 * the lbl lists of bids, bookings and summaries.
 */
public class lbl {

    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
