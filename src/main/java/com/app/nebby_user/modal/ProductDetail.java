package com.app.nebby_user.modal;

import d.k.c.x.b;

public class ProductDetail {

    /**
     * Both are Strings here, while ProviderUser and Reviews keep responseCode as an int.
     */
    private String message, responseCode;

    @b("prodctList")
    private ProdcDetailtList[] prodctList;


    @Override
    public String toString()
    {
        return "ClassPojo [prodctList = "+prodctList+", message = "+message+", responseCode = "+responseCode+"]";
    }
}
