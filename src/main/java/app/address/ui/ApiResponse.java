/*
 * Gson model for a reply with a numeric responseCode and a message; a missing responseCode stays 0
 * and a missing message stays null.
 */
package app.address.ui;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("responseCode")
    public int responseCode;
    @SerializedName("message")
    public String message;

}
