/*
 * Gson model of the server's reply to adding or updating a listing.
 */
package com.app.nebby_user.drawer.partner_register.service;

import com.google.gson.annotations.SerializedName;

public class AddServiceResponse {
    @SerializedName("id")
    public String id;
    @SerializedName("responseCode")
    public int responseCode;
    @SerializedName("message")
    public String message;
}
