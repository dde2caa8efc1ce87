// Stand-in for the Paytm PG SDK (com.paytm.pgsdk), which no registry here serves. Written from the
// app's use only (checksum.java): an order is built from the request parameter map.
package com.paytm.pgsdk;

import java.util.HashMap;

public class PaytmOrder {

    private final HashMap<String, String> requestParamMap;

    public PaytmOrder(HashMap<String, String> requestParamMap) {
        this.requestParamMap = requestParamMap;
    }

    public HashMap<String, String> getRequestParamMap() {
        return requestParamMap;
    }
}
