/*
 * Holds the response code and message that Gson fills from a JSON reply, read through public
 * fields.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public class AddBidPriceReModal {

    @SerializedName("responseCode")
    public int responseCode;
    @SerializedName("message")
    public String message;

}
