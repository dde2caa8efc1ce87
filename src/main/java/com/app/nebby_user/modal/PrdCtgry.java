package com.app.nebby_user.modal;

import d.k.c.x.b;

public class PrdCtgry {

    @b("responseCode")
    public int responseCode;

    @b("message")
    public String message;

    /**
     * Array of ProductList, not the similarly named ProdctList. It stays null if never assigned.
     */
    @b("prodctList")
    public ProductList[] prodctLists;


}
