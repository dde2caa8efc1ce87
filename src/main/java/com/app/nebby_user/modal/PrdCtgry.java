/*
 * Response with a code, a message and an array of ProductList entries.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public class PrdCtgry {

    @SerializedName("responseCode")
    public int responseCode;

    @SerializedName("message")
    public String message;

    /**
     * Read from the singular key "prodctList" into this plural-named field.
     */
    @SerializedName("prodctList")
    public ProductList[] prodctLists;


}
