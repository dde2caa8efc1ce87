/*
 * Request body filled through setters; lat, lng and osVrsn have no setters here, so objects built
 * with this code keep 0.0, 0.0 and null for them.
 */
package com.app.nebby_user.modal;

public class LaunchRequest {
    private String id, phnMobile, deviceId, dvcTkn, isoCode, phnEmail, osVrsn;
    private double lat, lng;
    private int apiVrsn;


    public void setApiVrsn(int apiVrsn) {
        this.apiVrsn = apiVrsn;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDvcTkn(String dvcTkn) {
        this.dvcTkn = dvcTkn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setPhnEmail(String phnEmail) {
        this.phnEmail = phnEmail;
    }

    public void setPhnMobile(String phnMobile) {
        this.phnMobile = phnMobile;
    }
}
