/*
 * Payment response with boxed orderId, pmtId, userId and responseCode, which stay null when
 * absent, plus string id, message and pmtStatus, all readable only through toString.
 */
package com.app.nebby_user.modal;

public class Payment {

    private Integer orderId;


    private Integer pmtId;

    private String id;

    private String message;

    private Integer userId;


    private Integer responseCode;

    private String pmtStatus;


    @Override
    public String toString() {
        return "ClassPojo [orderId = " + orderId + ", id = " + id + ", message = " + message + ", userId = " + userId + ", responseCode = " + responseCode + ", pmtId = " + pmtId + ", pmtStatus = " + pmtStatus + "]";
    }
}
