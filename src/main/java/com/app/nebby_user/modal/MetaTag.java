/*
 * Response with metaTags strings, an id, a message and a boxed response code; toString prints the
 * metaTags array's identity, not its entries.
 */
package com.app.nebby_user.modal;

public class MetaTag {
    private String[] metaTags;

    private String id;

    private String message;

    private Integer responseCode;

    public String[] getMetaTags() {
        return metaTags;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "ClassPojo [metaTags = " + metaTags + ", id = " + id + ", message = " + message + ", responseCode = " + responseCode + "]";
    }
}
