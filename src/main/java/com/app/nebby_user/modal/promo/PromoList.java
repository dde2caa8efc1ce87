package com.app.nebby_user.modal.promo;

import com.google.gson.annotations.SerializedName;

/**
 * One promo offered for a request. amount is 0 when the promo has no fixed amount.
 */
public class PromoList {

    @SerializedName("promoCode")
    public String promoCode;
    @SerializedName("offerName")
    public String offerName;
    @SerializedName("promoLbl")
    public String promoLbl;
    @SerializedName("promoLbl2")
    public String promoLbl2;
    @SerializedName("amount")
    public double amount;
    @SerializedName("creditMessage")
    public String creditMessage;
    @SerializedName("trmsAndCndtns")
    public String trmsAndCndtns;
}
