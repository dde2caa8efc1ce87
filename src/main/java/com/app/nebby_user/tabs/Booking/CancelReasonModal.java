/*
 * Holds a reasons response that Gson parses from the JSON keys data, message and responseCode.
 * Equality is by value over all three fields. Only data and responseCode have getters, so message
 * is read only by equals, hashCode and toString.
 */
package com.app.nebby_user.tabs.Booking;

import app.booking.dialog.ReasonsResponse;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CancelReasonModal {

    @SerializedName("data")
    private  ReasonsResponse data;

    @SerializedName("message")
    private  String message;

    @SerializedName("responseCode")
    private  int responseCode;

    public final ReasonsResponse getData() {
        return this.data;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once. Otherwise the other object must be a
        // CancelReasonModal whose message, responseCode and data all match, and a null field
        // equals only a null.
        if (this != obj) {
            if (obj instanceof CancelReasonModal) {
                CancelReasonModal cancelReasonModal = (CancelReasonModal) obj;
                if (Intrinsics.areEqual(this.message, cancelReasonModal.message) && this.responseCode == cancelReasonModal.responseCode && Intrinsics.areEqual(this.data, cancelReasonModal.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String message = this.message;
        int i = 0;
        // Builds (message hash * 31 + responseCode) * 31 + data hash, and a null counts as 0. For
        // example, a null message, code 200 and null data give (0 + 200) * 31 + 0 = 6200.
        int hashCode = (((message != null ? message.hashCode() : 0) * 31) + this.responseCode) * 31;
        ReasonsResponse reasonsResponse = this.data;
        if (reasonsResponse != null) {
            i = reasonsResponse.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CancelReasonModal(message=");
        sb.append(this.message);
        sb.append(", responseCode=");
        sb.append(this.responseCode);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
