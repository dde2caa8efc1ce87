/*
 * Parses a home screen reply: the JSON key app fills launch, and dataLst fills containerList with
 * BannerModel items.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeContainer {
    public String message;
    @SerializedName("app")
    public Launch launch;
    @SerializedName("dataLst")
    public List<BannerModel> containerList;
    public int responseCode;

}
