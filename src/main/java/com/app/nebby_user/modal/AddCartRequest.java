/*
 * Holds a cart request whose fields map to JSON keys through their annotations.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public class AddCartRequest {

    @SerializedName("id")
    public String id;
    /**
     * The Java name productIds maps to the JSON key "productId". Being an Integer, it can be null,
     * unlike userId, which is always 0 or more.
     */
    @SerializedName("productId")
    public Integer productIds;
    @SerializedName("userId")
    public int userId;
}
