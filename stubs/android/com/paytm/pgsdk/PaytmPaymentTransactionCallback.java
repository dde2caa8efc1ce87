// Stand-in for the Paytm PG SDK (com.paytm.pgsdk), which no registry here serves. Written from the
// app's use only (checksum.java): the result of a transaction arrives as a Bundle.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {

    void onTransactionResponse(Bundle inResponse);
}
