/*
 * Single id for an OTP resend request.
 */
package com.app.nebby_user.modal;

public class ResendOtpRequest {


    public String id;


}
