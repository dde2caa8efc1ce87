/*
 * Order response whose fields are readable only through toString.
 */
package com.app.nebby_user.modal;

public class Order {

    /**
     * A boxed Integer here, while OrderList keeps orderId as a String.
     */
    private Integer orderId;

    private String id;

    private String message;

    private String userId;

    private Integer responseCode;

    private String status;

    @Override
    public String toString() {
        return "ClassPojo [orderId = " + orderId + ", id = " + id + ", message = " + message + ", userId = " + userId + ", responseCode = " + responseCode + ", status = " + status + "]";
    }
}
