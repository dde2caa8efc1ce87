/*
 * Reply to an opt-in request, filled by Gson; only the response code has a getter.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public final class WhatsappOptinModal {
    @SerializedName("responseCode")
    private int responseCode;
    @SerializedName("message")
    private String message;

    public final int getResponseCode() {
        return responseCode;
    }
}
