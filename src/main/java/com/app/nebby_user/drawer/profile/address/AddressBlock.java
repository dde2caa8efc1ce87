/*
 * Gson model of a location reply: place, state, pincode, country, id and city describe one
 * locality, dataLst lists its Area entries, and message and responseCode report the outcome.
 */
package com.app.nebby_user.drawer.profile.address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressBlock
{
    @SerializedName("country")
    public String country;

    @SerializedName("place")
    public String place;

    @SerializedName("state")
    public String state;

    @SerializedName("pincode")
    public String pincode;

    @SerializedName("id")
    private String id;

    @SerializedName("city")
    private String city;

    @SerializedName("dataLst")
    public List<Area> dataLst;

    @SerializedName("message")
    private String message;

    @SerializedName("responseCode")
    private int responseCode;

    public class Area
    {

        @SerializedName("id")
        public String id
                ;

        @SerializedName("areaNm")
        public String areaName;

        public boolean selected;

    }

    public String getId()
    {
        return id;
    }

    public String getCity()
    {
        return city;
    }

    public int getResponseCode()
    {
        return responseCode;
    }

}
