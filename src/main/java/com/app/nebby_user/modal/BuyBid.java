/*
 * Holds a category's buy and bid options as parsed from JSON, including its fields, point lists,
 * banner, minimum cart value and popup text, all in public fields.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuyBid {

    public List<categoryFlds> categoryFlds;
    /**
     * buyPoints and bidPoints share the element type categoryBuyPoints but are filled from
     * different JSON keys.
     */
    @SerializedName("categoryBuyPoints")
    public List<categoryBuyPoints> buyPoints;
    @SerializedName("categoryBidPoints")
    public List<categoryBuyPoints> bidPoints;
    public String message;
    public int responseCode;
    public String id;
    public String ctgryNm;
    public String ctgryBnrUrl;
    public boolean buyNow;
    /**
     * minCart is a double here, so fractional minimums survive parsing.
     */
    public double minCart;
    public boolean bidNow;
    public String bulletHtml;
    public String popUpMsg;
}
