/*
 * Login request body made of six public string fields set directly.
 */
package com.app.nebby_user.modal;

public class LoginRequest {
    public String id, mobile, deviceId, dvcTkn, pass, iso;
}
