/*
 * Response model holding a message, a response code and a DataLst array returned by getDataLst.
 */
package com.app.nebby_user.modal;

public class Service {
    public static final String SERVICE_ARRAY = "";
    private DataLst[] dataLst;
    public String message;
    public Integer responseCode;

    public DataLst[] getDataLst() {
        return dataLst;
    }

}
