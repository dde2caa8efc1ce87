package com.app.nebby_user.category;

import d.k.c.x.b;

/**
 * Category response: one ctgry with message and responseCode.
 */
public class CategoryModal {

    @b("ctgry")
    private ctgry ctgry;
    @b("message")
    private String message;
    @b("responseCode")
    private int responseCode;

}
