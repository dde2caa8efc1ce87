// Stand-in for the Paytm PG SDK (com.paytm.pgsdk), which no registry here serves. Written from the
// app's calls only (checksum.java). No payment can be made here: every transaction is answered
// as not paid (STATUS "TXN_FAILURE"), delivered on the main thread as the SDK would.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {

    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        final PaytmPaymentTransactionCallback callback) {
        final Bundle response = new Bundle();
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "Payment not available");
        if (order != null && order.getRequestParamMap() != null) {
            response.putString("ORDERID", order.getRequestParamMap().get("ORDER_ID"));
            response.putString("MID", order.getRequestParamMap().get("MID"));
            response.putString("TXNAMOUNT", order.getRequestParamMap().get("TXN_AMOUNT"));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTransactionResponse(response);
            }
        });
    }
}
