/*
 * Result of a UPI address check, filled by Gson: the address, a success flag, a message and the
 * customer name.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public class VerifyUpiModal {

    @SerializedName("responseCode")
    public int responseCode;
    @SerializedName("vpa")
    public String vpa;
    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("customer_name")
    public String customer_name;

}
