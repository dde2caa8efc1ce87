/*
 * Holds one feedback entry: a comment, a float rating, a creation time, and the names and image
 * URLs of both the user and the provider, tied to a bid and a service request by id.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public class Feeds {

    private String bidId;

    private String comment;

    private String crTm;

    private String feedUserId;

    private String id;

    /**
     * The annotation repeats the field name, so it maps the same key prvdrImgurl that Gson would
     * use by default.
     */
    @SerializedName("prvdrImgurl")
    private String prvdrImgurl;

    private String prvdrNm;

    /**
     * rating is a primitive float, so a missing key reads as 0.
     */
    private float rating;

    private String recFlag;

    private String srvcReqId;

    private String tmstmp;

    private String userId;

    private String usrImgurl;

    private String usrNm;

    public String getComment() {
        return comment;
    }

    public String getCrTm() {
        return crTm;
    }

    public String getPrvdrImgurl() {
        return prvdrImgurl;
    }

    public String getPrvdrNm() {
        return prvdrNm;
    }

    public float getRating() {
        return rating;
    }

    public String getUsrImgurl() {
        return usrImgurl;
    }

    public String getUsrNm() {
        return usrNm;
    }
}
