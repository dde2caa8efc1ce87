/*
 * Carries an order status, a user id and the product ids to order.
 */
package com.app.nebby_user.modal;

import java.util.List;

public class PlaceOrderRequest {

    public String status;
    public Integer userId;
    public List<Integer> prdctId;

}
