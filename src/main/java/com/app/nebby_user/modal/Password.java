/*
 * Response with a status code and a message, whose JSON keys equal the field names.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public class Password {

    @SerializedName("responseCode")
    public int responseCode;

    @SerializedName("message")
    public String message;
}
