package com.app.nebby_user.modal.promo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the promo list request: the code, the server message and the promos offered for the
 * request. promoLists is null when the server sends none.
 */
public class Promo {

    @SerializedName("responseCode")
    public int responseCode;
    @SerializedName("message")
    public String message;
    @SerializedName("promoLists")
    public List<PromoList> promoLists;
}
