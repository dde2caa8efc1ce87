/*
 * Describes one category's bid pricing: the current bidPrice with minBidPrice and maxBidPrice, the
 * category id and name, an info text and an active flag. Gson fills it by the named keys, and the
 * setters let code build or edit the same object.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public class CtgryBidPriceLst {

    /**
     * active is a boxed Boolean, so getActive returns null when the JSON omits it, and unboxing
     * that result into a boolean throws NullPointerException.
     */
    @SerializedName("active")
    private Boolean active;

    @SerializedName("bidPrice")
    private double bidPrice;

    @SerializedName("catId")
    private String catId;

    @SerializedName("catNm")
    private String catNm;

    @SerializedName("info")
    private String info;

    @SerializedName("maxBidPrice")
    private double maxBidPrice;

    @SerializedName("minBidPrice")
    private double minBidPrice;

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    /**
     * setBidPrice stores the value as given, with no check against minBidPrice or maxBidPrice.
     */
    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCatNm(String catNm) {
        this.catNm = catNm;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public double getMaxBidPrice() {
        return maxBidPrice;
    }

    public void setMaxBidPrice(double maxBidPrice) {
        this.maxBidPrice = maxBidPrice;
    }

    public double getMinBidPrice() {
        return minBidPrice;
    }

    public void setMinBidPrice(double minBidPrice) {
        this.minBidPrice = minBidPrice;
    }
}
