/*
 * Holds the bid-price data the app fills in through setters and that a JSON library such as Gson
 * reads by reflection. There are no getters, so Java code can only write these fields.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddBidPriceModal {

    @SerializedName("lstId")
    private String lstId;
    @SerializedName("childTree")
    private List<LastLevelCatModal.childTree> childTree;
    @SerializedName("autoBid")
    private Boolean autoBid;
    @SerializedName("ctgryBidPriceLst")
    private List<CtgryBidPriceLst> ctgryBidPriceLst = null;

    public void setLstId(String lstId) {
        this.lstId = lstId;
    }

    public void setChildTree(List<LastLevelCatModal.childTree> childTree) {
        this.childTree = childTree;
    }

    public void setAutoBid(Boolean autoBid) {
        this.autoBid = autoBid;
    }

    public void setCtgryBidPriceLst(List<CtgryBidPriceLst> ctgryBidPriceLst) {
        this.ctgryBidPriceLst = ctgryBidPriceLst;
    }

}
