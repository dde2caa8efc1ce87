/*
 * Gson model of a status reply whose vendorStatus flag and response code are read through getters;
 * message has no getter.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public class StatusModal {
    @SerializedName("vendorStatus")
    private boolean vendorStatus;

    /**
     * Returns false when the reply has no vendorStatus key.
     */
    public boolean isVendorStatus() {
        return vendorStatus;
    }

    /**
     * responseCode : 200
     * vendorStatus : true
     * message : Success
     */

    @SerializedName("responseCode")
    private int responseCode;

    @SerializedName("message")
    private String message;

    /**
     * Returns 0 when the reply has no responseCode key, since the field is a primitive int.
     */
    public int getResponseCode() {
        return responseCode;
    }


}
