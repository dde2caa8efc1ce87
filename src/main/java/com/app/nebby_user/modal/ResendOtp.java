/*
 * Mobile number and id for an OTP resend.
 */
package com.app.nebby_user.modal;

public class ResendOtp {
    public String mobile;
    public String id;
}
