/*
 * Reply model whose BidsCount array comes in under dataLst, with a message and a response code.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public class SrvcBidRqstCount {

    /**
     * The JSON key dataLst fills the field named bidsCounts.
     */
    @SerializedName("dataLst")
    public BidsCount[] bidsCounts;

    public String message;

    public int responseCode;

    @Override
    public String toString() {
        return new StringBuilder("ClassPojo [ dataLst = ").append(bidsCounts).append(", message = ").append(message).append(", responseCode = ").append(responseCode).append("]").toString();
    }
}
