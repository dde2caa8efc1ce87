/*
 * A Gson model for a city-list response: a response code, a message and a list of CityList
 * entries. The id field is filled by Gson, but nothing here reads it.
 */
package com.app.nebby_user.drawer.partner_register.partnet_detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class City {

    @SerializedName("responseCode")
    private int responseCode;

    @SerializedName("cityList")
    private List<CityList> cityList;
    @SerializedName("id")
    private String id;

    @SerializedName("message")
    private String message;

    public List<CityList> getCityList() {
        return cityList;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
