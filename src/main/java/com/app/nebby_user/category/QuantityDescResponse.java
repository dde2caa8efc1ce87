/*
 * Holds a message and a response code read from a JSON reply, with value equality over both.
 */
package com.app.nebby_user.category;

import com.google.gson.annotations.SerializedName;


import kotlin.jvm.internal.Intrinsics;

public final class QuantityDescResponse {
    /**
     * Gson sets these private fields by reflection, and there are no setters; a key absent from
     * the JSON leaves message null and responseCode 0.
     */
    @SerializedName("message")
    private String message;
    @SerializedName("responseCode")
    private int responseCode;



    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuantityDescResponse) {
                QuantityDescResponse quantityDescResponse = (QuantityDescResponse) obj;
                if (Intrinsics.areEqual(message, quantityDescResponse.message) && responseCode == quantityDescResponse.responseCode)
                    return true;
            }
            return false;
        }
        return true;
    }

    public final String getMessage() {
        return message;
    }

    public final int getResponseCode() {
        return responseCode;
    }

    /**
     * A null message counts as 0, so e.g. message null with code 200 hashes to 200, agreeing with
     * equals.
     */
    public int hashCode() {
        String str = message;
        return ((str != null ? str.hashCode() : 0) * 31) + responseCode;
    }

    public String toString() {
        return new StringBuilder("QuantityDescResponse(message=").append(message).append(", responseCode=").append(responseCode).append(")").toString();
    }



}
