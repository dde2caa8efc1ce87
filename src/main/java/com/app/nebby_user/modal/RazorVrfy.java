/*
 * Gson fills this from a verification response carrying a lead id, message, code and a verified
 * flag.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public class RazorVrfy {

    @SerializedName("leadId")
    private Integer leadId;
    @SerializedName("message")
    private String message;
    @SerializedName("responseCode")
    private Integer responseCode;
    /**
     * Primitive boolean, so a missing "verified" key reads as false.
     */
    @SerializedName("verified")
    private boolean verified;


    public String getMessage() {
        return message;
    }

    /**
     * Null when the key is absent. Unboxing it then throws NullPointerException.
     */
    public Integer getResponseCode() {
        return responseCode;
    }



    public boolean isVerified() {
        return verified;
    }


}
