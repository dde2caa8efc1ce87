package com.app.nebby_user.modal.promo;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the apply-promo request. bidId is null for a buy-now request.
 */
public class applyPromoRequest {

    @SerializedName("userid")
    public String userid;
    @SerializedName("promoCode")
    public String promoCode;
    @SerializedName("srvcReqId")
    public String srvcReqId;
    @SerializedName("bidId")
    public String bidId;
}
