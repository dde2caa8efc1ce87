/*
 * Payment outcome: order and request ids, user, transaction and order type, amount and response
 * message.
 */
package com.app.nebby_user.modal;

public class RazorPaySuccesModalModal {
    public int orderId;
    public String srvcReqId;
    public String userId;
    public String transType;
    public String orderIdRzr;
    public double amount;
    public String orderType;
    public String respMsg;
}
