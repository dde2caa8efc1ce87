/*
 * One order entry with string ids and times, the product ids and a ProdctList array; toString
 * prints both arrays by identity rather than contents.
 */
package com.app.nebby_user.modal;

public class OrderList {
    private String tmstmp;

    private String orderId;

    private String crTm;

    private String id;

    private String[] prdctId;

    private String updtdTm;

    private String userId;

    private ProdctList[] prdctList;

    private String status;

    @Override
    public String toString() {
        return "ClassPojo [tmstmp = " + tmstmp + ", orderId = " + orderId + ", crTm = " + crTm + ", id = " + id + ", prdctId = " + prdctId + ", updtdTm = " + updtdTm + ", userId = " + userId + ", prdctList = " + prdctList + ", status = " + status + "]";
    }
}
