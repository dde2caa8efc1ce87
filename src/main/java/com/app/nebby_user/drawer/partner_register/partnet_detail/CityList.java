/*
 * A Gson model for one city, holding its name, id and latitude/longitude. Getters cover only the
 * name and coordinates, not the id.
 */
package com.app.nebby_user.drawer.partner_register.partnet_detail;

import com.google.gson.annotations.SerializedName;

public class CityList {
    @SerializedName("ctyNm")
    private String ctyNm;
    @SerializedName("id")
    private String id;

    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    public String getCtyNm() {
        return ctyNm;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

}
