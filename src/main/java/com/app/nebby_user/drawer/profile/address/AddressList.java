/*
 * Mutable bean for one saved address, holding ids, type, postal fields, coordinates, block ids and
 * a check flag, each with a plain getter and setter. ManageAddressActivity turns it into JSON with
 * Gson when it opens the edit screen. @Keep stops shrinking from renaming or removing the class
 * and its members, so the JSON keys stay equal to these field names.
 */
package com.app.nebby_user.drawer.profile.address;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AddressList
{
    /**
     * addressId is a boxed Integer and can be null; it is separate from the String id.
     */
    private Integer addressId;

    /**
     * check defaults to false, and nothing in this class links it to the other fields.
     */
    private boolean check;

    private String addressType;

    private String city;

    private String country;

    private String houseNo;

    private String landmark;

    private String pinCode;

    private String id;

    private String state;

    private String userId;

    /**
     * lat and lng stay 0.0 until they are set.
     */
    private double lat;

    private double lng;

    /**
     * setBlckIds stores the list reference it is given, so later changes to that list show up
     * through getBlckIds.
     */
    private List<String> blckIds;

    public Integer getAddressId()
    {
        return addressId;
    }

    public String getAddressType()
    {
        return addressType;
    }

    public List<String> getBlckIds()
    {
        return blckIds;
    }

    public String getCity()
    {
        return city;
    }

    public String getCountry()
    {
        return country;
    }

    public String getHouseNo()
    {
        return houseNo;
    }

    public String getId()
    {
        return id;
    }

    public String getLandmark()
    {
        return landmark;
    }

    public double getLat()
    {
        return lat;
    }

    public double getLng()
    {
        return lng;
    }

    public String getPinCode()
    {
        return pinCode;
    }

    public String getState()
    {
        return state;
    }

    public String getUserId()
    {
        return userId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setAddressId(Integer addressId)
    {
        this.addressId = addressId;
    }

    public void setAddressType(String addressType)
    {
        this.addressType = addressType;
    }

    public void setBlckIds(List<String> blckIds)
    {
        this.blckIds = blckIds;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public void setHouseNo(String houseNo)
    {
        this.houseNo = houseNo;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setLandmark(String landmark)
    {
        this.landmark = landmark;
    }

    public void setLat(double lat)
    {
        this.lat = lat;
    }

    public void setLng(double lng)
    {
        this.lng = lng;
    }

    public void setPinCode(String pinCode)
    {
        this.pinCode = pinCode;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    /**
     * Only the text and id fields are printed; check, lat, lng and blckIds are left out. A field
     * that was never set prints as "null".
     */
    @Override
    public String toString()
    {
        return new StringBuilder("ClassPojo [country = ").append(country).append(", city = ").append(city).append(", addressType = ").append(addressType).append(", pinCode = ").append(pinCode).append(", houseNo = ").append(houseNo).append(", id = ").append(id).append(", state = ").append(state).append(", landmark = ").append(landmark).append(", userId = ").append(userId).append(", addressId = ").append(addressId).append("]")
                .toString();
    }
}
