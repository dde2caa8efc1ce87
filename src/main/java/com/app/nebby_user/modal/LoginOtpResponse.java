/*
 * Response carrying a status code, a message and an id as public fields.
 */
package com.app.nebby_user.modal;

public class LoginOtpResponse {
    public int responseCode;

    public String message;
    public String id;
}
