package com.app.nebby_user.modal.SrvcModal;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the background (cart notification) ping sent when the app goes to the background.
 * The app reads nothing from it.
 */
public class BackGroundNoti {

    @SerializedName("responseCode")
    public int responseCode;
    @SerializedName("message")
    public String message;
}
