/*
 * Gson model of a reviews reply: dataLst holds Review entries beside a message and a responseCode,
 * and with no setters the values come only from deserialization.
 */
package com.app.nebby_user.drawer.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileFeed
{
    @SerializedName("dataLst")
    private List<Review> dataLst;

    private String message;

    private int responseCode;

    public List<Review> getDataLst()
    {
        return dataLst;
    }

    public String getMessage()
    {
        return message;
    }

    public int getResponseCode()
    {
        return responseCode;
    }

    public class Review
    {
        @SerializedName("comment")
        private String comment;

        /**
         * Review maps short JSON keys to readable names: crTm to createdTime, prvdrImgurl and
         * prvdrNm to the provider fields, and reqId to requestId.
         */
        @SerializedName("crTm")
        private String createdTime;

        @SerializedName("prvdrImgurl")
        private String providerImageUrl;

        @SerializedName("prvdrNm")
        private String providerName;

        /**
         * If the reply omits rating or reqId, the fields keep their Java defaults of 0.0 and 0.
         */
        @SerializedName("rating")
        private float rating;

        @SerializedName("reqId")
        private int requestId;

        public String getComment()
        {
            return comment;
        }

        public String getCreatedTime()
        {
            return createdTime;
        }

        public String getProviderImageUrl()
        {
            return providerImageUrl;
        }

        public String getProviderName()
        {
            return providerName;
        }

        public float getRating()
        {
            return rating;
        }

        public int getRequestId()
        {
            return requestId;
        }
    }
}
