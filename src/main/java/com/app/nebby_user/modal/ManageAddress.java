/*
 * Response wrapper holding an address array, a message and a boxed response code, each with a
 * getter and a setter.
 */
package com.app.nebby_user.modal;

import androidx.annotation.Keep;

import com.app.nebby_user.drawer.profile.address.AddressList;
import com.google.gson.annotations.SerializedName;

@Keep
public class ManageAddress {
    /**
     * The JSON key is dataLst, so the field can be renamed but this annotation value must stay.
     */
    @SerializedName("dataLst")
    private AddressList[] addressList;

    private String message;

    private Integer responseCode;

    public AddressList[] getAddressList() {
        return addressList;
    }

    public String getMessage() {
        return message;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setAddressList(AddressList[] addressList) {
        this.addressList = addressList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }
}
