/*
 * Pairs a service request id with a bid id, both as public strings.
 */
package com.app.nebby_user.modal;

public class DiscountModel {

    public String srvcReqId;
    public String bidId;

}
