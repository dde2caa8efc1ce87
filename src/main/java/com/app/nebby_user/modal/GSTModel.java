/*
 * Holds a GST registration reply: number, status, comments and URL, with the server message and
 * response code, all filled by Gson and read through getters.
 */
package com.app.nebby_user.modal;

public class GSTModel {

    private String gstCmnts;
    private String gstNo;
    private String gstSts;
    private String gstUrl;
    private String id;
    private String message;
    private int responseCode;

    public String getGstCmnts() {
        return gstCmnts;
    }

    public String getGstNo() {
        return gstNo;
    }

    public String getGstSts() {
        return gstSts;
    }

    public String getGstUrl() {
        return gstUrl;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
