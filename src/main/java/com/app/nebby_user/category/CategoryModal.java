/*
 * Gson-mapped reply holding a category, a message and a response code. Its fields are private and
 * this class has no accessors.
 */
package com.app.nebby_user.category;

import com.google.gson.annotations.SerializedName;

public class CategoryModal {

    @SerializedName("ctgry")
    private ctgry ctgry;
    @SerializedName("message")
    private String message;
    @SerializedName("responseCode")
    private int responseCode;

}
