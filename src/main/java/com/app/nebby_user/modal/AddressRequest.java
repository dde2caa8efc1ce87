/*
 * Holds an address and its related category and block choices, filled through one setter per
 * field. Except for adrsId, every field is private and has no getter, so Java code can only write
 * the values. Each setter is a plain assignment with no checks, so set fields keep the values
 * given and unset ones keep Java defaults.
 */
package com.app.nebby_user.modal;

import java.util.List;

public class AddressRequest {
    /**
     * Three separate identifiers sit side by side: addressId as an int here, id as a String, and
     * adrsId as a public String. Setting one does not change the others.
     */
    private int addressId;
    private String blckId;
    /**
     * The single value blckId and the list blckIds are independent fields, as are block and
     * blocks. A caller that wants both forms filled has to set both.
     */
    private List<String> blckIds;
    private String block;
    private List<String> blocks;
    private String cartId;
    /**
     * catIds and catNms are separate lists, so any pairing of an id with a name by position
     * depends on the caller passing them in matching order.
     */
    private List<String> catIds;
    private List<String> catNms;
    private String catPrntId;
    private String city;
    private String houseNo;
    private String landmark;
    /**
     * lat and lng read 0.0 and lstngAdrs reads false until their setters are called.
     */
    private double lat;
    private double lng;
    private boolean lstngAdrs;
    private String place;
    private String state;
    private String userId;
    private String country;
    private String id;
    /**
     * pinCode is text rather than a number, so any leading zeros are kept exactly as given.
     */
    private String pinCode;
    private String addressType;
    /**
     * adrsId is the only public field and has no setter, so callers assign it directly.
     */
    public String adrsId;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setBlckId(String blckId) {
        this.blckId = blckId;
    }

    /**
     * Stores the caller's list reference rather than a copy, so changes made to that list later
     * are visible through this object. setBlocks, setCatIds and setCatNms behave the same way.
     */
    public void setBlckIds(List<String> blckIds) {
        this.blckIds = blckIds;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setBlocks(List<String> blocks) {
        this.blocks = blocks;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCatIds(List<String> catIds) {
        this.catIds = catIds;
    }

    public void setCatNms(List<String> catNms) {
        this.catNms = catNms;
    }

    public void setCatPrntId(String catPrntId) {
        this.catPrntId = catPrntId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * The flag is a primitive boolean, so it can never be null and defaults to false when it is
     * not set.
     */
    public void setLstngAdrs(boolean lstngAdrs) {
        this.lstngAdrs = lstngAdrs;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
