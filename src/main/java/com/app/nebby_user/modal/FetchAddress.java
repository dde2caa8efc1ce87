/*
 * Holds one saved address in public fields, from house number and landmark to city, state and
 * pincode, plus lat and lng as doubles.
 */
package com.app.nebby_user.modal;

public class FetchAddress {
    public String adrsId;
    public String adrsType;
    public String city;
    public String country;
    public String fullAdrs;
    public String houseNo;
    public String landmark;
    public double lat;
    public double lng;
    public String pincode;
    public String state;

}
