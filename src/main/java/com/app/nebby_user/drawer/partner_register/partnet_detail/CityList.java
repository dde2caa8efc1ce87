package com.app.nebby_user.drawer.partner_register.partnet_detail;

import d.k.c.x.b;

public class CityList {
    @b("ctyNm")
    private String ctyNm;
    @b("id")
    private String id;

    /**
     * Primitive doubles read 0.0, not null, when never assigned, so a missing coordinate looks
     * like 0.
     */
    @b("lat")
    private double lat;
    @b("lng")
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
