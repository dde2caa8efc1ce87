/*
 * Request body with fare, bmCredits, userId, orderType, paymentSrc and srvcReqId as public fields.
 */
package com.app.nebby_user.modal;

public class SrvcOrderRequest {
    public double fare;
    public String userId;
    public String orderType;
    public double bmCredits;
    public String paymentSrc;
    public String srvcReqId;
}
