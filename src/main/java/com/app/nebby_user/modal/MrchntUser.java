/*
 * Merchant response with gallery, awards, feeds, verification flags and a rating as public fields;
 * awards and gallery both hold UsrGlry items.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MrchntUser {
    public String message;
    public int responseCode;
    public List<UsrGlry> mrchntAwrd;
    public String glryBnr;
    public String glryBnrSts;
    /**
     * Same as the field name, so it only pins the key if the field is renamed.
     */
    @SerializedName("mrchntGlry")
    public List<UsrGlry> mrchntGlry;
    public List<Feeds> feeds;
    public boolean mrchntGovtIdSts;
    public boolean verify;
    public String mrchtImgURL;
    public boolean mrchtMobVrfd;
    public boolean govtIdSts;
    public boolean policeVrfd;

    public float rating;
}
