/*
 * Gson maps a review summary onto this class: average rating, count, feed entries, code and
 * message.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Reviews {

    private float avgRating;

    private int count;

    /**
     * Read from the JSON key "feedRes". Null if that key is absent.
     */
    @SerializedName("feedRes")
    public List<Feeds> feeds;

    private int responseCode;

    private String message;

    /**
     * Primitive float, so it reads 0 when the key is missing.
     */
    public float getAvgRating() {
        return avgRating;
    }

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
