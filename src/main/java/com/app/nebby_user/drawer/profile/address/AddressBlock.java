package com.app.nebby_user.drawer.profile.address;

import d.k.c.x.b;

import java.util.List;

/**
 * A single type carries one place's fields, a list of Area entries, and the message and status
 * code.
 */
public class AddressBlock
{
    @b("country")
    public String country;

    @b("place")
    public String place;

    @b("state")
    public String state;

    @b("pincode")
    public String pincode;

    @b("id")
    private String id;

    @b("city")
    private String city;

    @b("dataLst")
    public List<Area> dataLst;

    @b("message")
    private String message;

    @b("responseCode")
    private int responseCode;

    /**
     * Area is a non-static inner class, so each instance belongs to an AddressBlock.
     */
    public class Area
    {

        @b("id")
        public String id
                ;

        @b("areaNm")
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

    /**
     * Being a primitive int, this returns 0 when responseCode was never assigned.
     */
    public int getResponseCode()
    {
        return responseCode;
    }

}
