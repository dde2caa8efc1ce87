/*
 * OTP request body; deviceId, id and otp are public, while dvcTkn is private and set only through
 * setDvcTkn.
 */
package com.app.nebby_user.modal;

public class OtpRequest {
    public String deviceId;
    public String id;
    public int otp;
    private String dvcTkn;

    public void setDvcTkn(String dvcTkn) {
        this.dvcTkn = dvcTkn;
    }
}
