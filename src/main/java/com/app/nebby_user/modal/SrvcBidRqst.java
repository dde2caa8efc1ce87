/*
 * Reply model holding an acptdBid value, a DataLst array, count and ntfyCount strings, a leadId, a
 * message and a response code.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public class SrvcBidRqst {
    /**
     * Only field with an explicit key; Gson matches the others by their own field names.
     */
    @SerializedName("acptdBid")
    private BidsCount acptdBid;

    private DataLst[] dataLst;

    private String count;

    private String message;

    private String ntfyCount;

    private String leadId;

    private int responseCode;

    @Override
    public String toString() {
        return new StringBuilder("ClassPojo [acptdBid = ").append(acptdBid).append(", dataLst = ").append(dataLst).append(", count = ").append(count).append(", message = ").append(message).append(", responseCode = ").append(responseCode).append("]").toString();
    }
}
