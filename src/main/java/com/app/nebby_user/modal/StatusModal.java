package com.app.nebby_user.modal;

import d.k.c.x.b;

public class StatusModal {
    /**
     * Both are primitive: a missing vendorStatus reads false and responseCode reads 0, never null.
     */
    @b("vendorStatus")
    private boolean vendorStatus;

    public boolean isVendorStatus() {
        return vendorStatus;
    }

    /**
     * responseCode : 200
     * vendorStatus : true
     * message : Success
     */

    @b("responseCode")
    private int responseCode;

    @b("message")
    private String message;

    public int getResponseCode() {
        return responseCode;
    }


}
