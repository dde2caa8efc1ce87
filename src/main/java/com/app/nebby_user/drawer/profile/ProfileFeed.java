package com.app.nebby_user.drawer.profile;

import d.k.c.x.b;

import java.util.List;

/**
 * Holds one reviews response: a list of Review entries plus a message and a status code.
 */
public class ProfileFeed
{
    @b("dataLst")
    private List<Review> dataLst;

    private String message;

    /**
     * Being a primitive, responseCode reads 0 rather than null when it is never assigned.
     */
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

    /**
     * Review is a non-static inner class, so every instance is tied to an enclosing ProfileFeed.
     */
    public class Review
    {
        @b("comment")
        private String comment;

        /**
         * The time is kept as the raw string; nothing here parses it.
         */
        @b("crTm")
        private String createdTime;

        @b("prvdrImgurl")
        private String providerImageUrl;

        @b("prvdrNm")
        private String providerName;

        @b("rating")
        private float rating;

        @b("reqId")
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
