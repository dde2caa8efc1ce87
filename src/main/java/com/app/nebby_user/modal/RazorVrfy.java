package com.app.nebby_user.modal;

import d.k.c.x.b;

public class RazorVrfy {

    @b("leadId")
    private Integer leadId;
    @b("message")
    private String message;
    @b("responseCode")
    private Integer responseCode;
    /**
     * Primitive boolean, so it reads false whenever it was not set.
     */
    @b("verified")
    private boolean verified;


    public String getMessage() {
        return message;
    }

    public Integer getResponseCode() {
        return responseCode;
    }



    public boolean isVerified() {
        return verified;
    }


}
