/*
 * Parses a refund reply; only responseCode and message have getters, while leadId is read from
 * JSON as an int and has no accessor.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public class CustomerRefundModal {

    @SerializedName("leadId")
    private int leadId;

    public int getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }


    @SerializedName("message")
    private String message;

    @SerializedName("responseCode")
    private int responseCode;


}
