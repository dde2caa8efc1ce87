package com.app.nebby_user.drawer.partner_register.partnet_detail;

import d.k.c.x.b;

import java.util.List;

/**
 * Response for a city list request. id has no getter, so callers read only the code, message and
 * list.
 */
public class City {

    @b("responseCode")
    private int responseCode;

    @b("cityList")
    private List<CityList> cityList;
    @b("id")
    private String id;

    @b("message")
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
