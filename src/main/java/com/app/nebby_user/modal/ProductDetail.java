/*
 * Response with a message, a code and product-detail entries.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public class ProductDetail {

    private String message, responseCode;

    /**
     * Gson maps the key "prodctList" onto this array of ProdcDetailtList.
     */
    @SerializedName("prodctList")
    private ProdcDetailtList[] prodctList;


    @Override
    public String toString()
    {
        return "ClassPojo [prodctList = "+prodctList+", message = "+message+", responseCode = "+responseCode+"]";
    }
}
