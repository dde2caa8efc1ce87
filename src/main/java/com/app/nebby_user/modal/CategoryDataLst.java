/*
 * Holds one category's fields, buy and bid points, icon and image URLs, buy flag and minimum cart
 * value, all in public fields.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryDataLst {
    public List<categoryFlds> categoryFlds;
    /**
     * bidPoints and buyPoints use the same element type but are filled from the separate keys
     * "categoryBidPoints" and "categoryBuyPoints".
     */
    @SerializedName("categoryBidPoints")
    public List<categoryBuyPoints> bidPoints;
    @SerializedName("categoryBuyPoints")
    public List<categoryBuyPoints> buyPoints;
    public String id;
    public String ctgryNm;
    public String ctgryIconUrl;
    public String ctgryImgUrl;
    public boolean buyNow;
    /**
     * minCart is an int here, so a fractional value in the JSON would not parse into it.
     */
    public int minCart;
}
