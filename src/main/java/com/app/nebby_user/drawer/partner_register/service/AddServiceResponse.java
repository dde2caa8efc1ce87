package com.app.nebby_user.drawer.partner_register.service;

import d.k.c.x.b;

/**
 * responseCode is a primitive int and is never null.
 */
public class AddServiceResponse {
    @b("id")
    public String id;
    @b("responseCode")
    public int responseCode;
    @b("message")
    public String message;
}
