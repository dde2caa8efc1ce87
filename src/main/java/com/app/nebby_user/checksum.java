/*
 * Takes a service order passed in as JSON, starts a Paytm production transaction for it, and turns
 * a successful SDK result into a request to the app's backend through PaymentPresenter. onCreate
 * builds the parameter map and starts the transaction. onTransactionResponse receives the SDK
 * outcome and either submits the payment or, when the bidCredits extra was given, adds bid
 * credits. The backend answer and network errors arrive through the callback methods below, which
 * hide the loading layout and either finish with RESULT_OK on code 200 or show a message. The
 * order parsed in onCreate is read again when the request is built.
 */
package com.app.nebby_user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.api.callback.RazorVerifyCallback;
import app.cart.AppUtils;
import app.network.callbacks.PaymentPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.PaymentRequest;
import com.app.nebby_user.modal.RazorVrfy;
import com.app.nebby_user.modal.SrvcOrder;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.oceana.bm.R;

import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Response;

public class checksum extends AppCompatActivity implements PaytmPaymentTransactionCallback , RazorVerifyCallback {

    /**
     * Used as the anchor view for every AppUtils.showToast message in this activity.
     */
    @BindView(R.id.parentLayout)
    public android.widget.LinearLayout parentLayout;   // activity_paytm (shared with razor) holds it as a LinearLayout

    /**
     * Made visible just before the backend request and hidden again by onPaymentDone,
     * onPaymentError2, onVerifyError and onPaymentVerified.
     */
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;

    public SrvcOrder order;
    public PaymentPresenter paymentRepository;
    /**
     * Only whether this is non-null matters: when set, a successful transaction goes to
     * addBidCredits instead of submitPayment.
     */
    public String bidCredits;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm);
        // Binding must happen before any callback touches parentLayout or layoutLoading.
        ButterKnife.bind(this, getWindow().getDecorView());
        paymentRepository = new PaymentPresenter(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Intent intent = getIntent();
        // Without an intent no transaction is started and order stays null.
        if (intent == null)
            return;
        if (intent.getStringExtra("addBidCredits") != null)
            bidCredits = intent.getStringExtra("addBidCredits");
        Gson gson = new Gson();
        // The launcher must supply an "order" extra holding a SrvcOrder as JSON; its id, fare and
        // checksum feed the parameters below.
        Bundle bundle = getIntent().getExtras();
        String str_bid = bundle.getString("order");
        order = gson.fromJson(str_bid, SrvcOrder.class);
        PaytmPGService paytm = PaytmPGService.getProductionService();
        Map <String, String> paramMap = new HashMap<String, String>();
        // CHECKSUMHASH below is not computed here; it is taken as given from the order, next to
        // the merchant id from the launch config.
        paramMap.put("MID", Launch.loadLaunch().getPaytmReleaseKey());
        paramMap.put("ORDER_ID", String.valueOf(order.getOrderId()));
        paramMap.put("CUST_ID", User.getUser().id);
        paramMap.put("CHANNEL_ID","WAP");
        paramMap.put("TXN_AMOUNT", AppUtils.formatPrice(order.getFare()));
        paramMap.put("WEBSITE", "DEFAULT");
        paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID="+order.getOrderId());
        paramMap.put("CHECKSUMHASH", order.getChecksumHash());
        paramMap.put("INDUSTRY_TYPE_ID", "Retail105");

        // The cast holds because paramMap was created as a HashMap.
        PaytmOrder orderPaytm = new PaytmOrder((HashMap<String, String>) paramMap);
        paytm.initialize(orderPaytm, null);
        // The outcome comes back to this activity through onTransactionResponse.
        paytm.startPaymentTransaction(checksum.this, true, true, this);
    }

    /**
     * No-op override.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onPaymentDone(Response<Success> response) {
        // Skips all UI work once the activity is finishing.
        if (isFinishing())
            return;
        layoutLoading.setVisibility(View.GONE);
        // A body code of 200 closes with RESULT_OK; any other code shows the server's message; a
        // missing response or body shows a fixed failure text.
        if (response != null && response.body() != null)
            if (response.body().responseCode == 200) {
                setResult(RESULT_OK, new Intent());
                finish();
            } else
                AppUtils.showToast(this, parentLayout, response.body().messgae);
        else
            AppUtils.showToast(this, parentLayout, "Failed to submit payment ");
    }

    @Override
    public void onPaymentError2(Throwable throwable) {
        if (isFinishing())
            return;
        layoutLoading.setVisibility(View.GONE);
        // Exceptions of any other type only hide the loading layout and show nothing.
        if (throwable instanceof UnknownHostException)
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        else if (throwable instanceof SocketTimeoutException)
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        else if (throwable instanceof ConnectException)
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
    }

    // Result of the payment transaction as delivered by the payment SDK
    @Override
    public void onTransactionResponse(Bundle inResponse2) {
        // Three outcomes: TXN_SUCCESS goes to the backend, TXN_FAILURE and every other status log
        // a failed transaction and finish without setResult, so the caller gets RESULT_CANCELED.
        if (inResponse2.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {
            // Copies the SDK's response fields one by one; a key missing from the Bundle leaves
            // that field null.
            final PaymentRequest paymentRequest = new PaymentRequest();
            paymentRequest.setChecksumHash(inResponse2.getString("CHECKSUMHASH"));
            paymentRequest.setBankName(inResponse2.getString("BANKNAME"));
            paymentRequest.setOrderIdUpper(inResponse2.getString("ORDERID"));
            paymentRequest.setTxnAmount(inResponse2.getString("TXNAMOUNT"));
            paymentRequest.setTxnDate(inResponse2.getString("TXNDATE"));
            paymentRequest.setMid(inResponse2.getString("MID"));
            paymentRequest.setTxnId(inResponse2.getString("TXNID"));
            paymentRequest.setRespCode(inResponse2.getString("RESPCODE"));
            paymentRequest.setPaymentMode(inResponse2.getString("PAYMENTMODE"));
            paymentRequest.setBankTxnId(inResponse2.getString("BANKTXNID"));
            paymentRequest.setCurrency(inResponse2.getString("CURRENCY"));
            paymentRequest.setGatewayName(inResponse2.getString("GATEWAYNAME"));
            paymentRequest.setRespMsg(inResponse2.getString("RESPMSG"));
            // User id and the lower-case orderid come from local state, while setOrderIdUpper
            // holds the ORDERID reported by the SDK.
            paymentRequest.setUserId(User.getUser().id);
            paymentRequest.setOrderid(String.valueOf(order.getOrderId()));

            // Stays visible until one of the result or error callbacks hides it.
            layoutLoading.setVisibility(View.VISIBLE);
            if (bidCredits != null) {
                paymentRepository.addBidCredits(User.getUser().token, paymentRequest);
            } else
                paymentRepository.submitPayment(User.getUser().token, paymentRequest);

        } else if (inResponse2.getString("STATUS").equalsIgnoreCase("TXN_FAILURE")) {
            Toast.makeText(this, "Transaction Failed", Toast.LENGTH_SHORT).show();
            BmApplication.getInstance().logTransactionFailed();
            finish();
        } else {
            BmApplication.getInstance().logTransactionFailed();
            Toast.makeText(this, "Payment Error, Please try again", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    public void onVerifyError(Throwable throwable) {
        // Same exception-to-message mapping as onPaymentError2.
        layoutLoading.setVisibility(View.GONE);
        if (throwable instanceof UnknownHostException)
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        else if (throwable instanceof SocketTimeoutException)
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        else if (throwable instanceof ConnectException)
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
    }
    @Override
    public void onPaymentVerified(Response<Success> response) {
        // Handled the same way as onPaymentDone.
        layoutLoading.setVisibility(View.GONE);
        if (response != null && response.body() != null)
            if (response.body().responseCode == 200) {
                setResult(RESULT_OK, new Intent());
                finish();
            } else
                AppUtils.showToast(this, parentLayout, response.body().messgae);
        else
            AppUtils.showToast(this, parentLayout, "Failed to submit payment ");
    }
    /**
     * No-op override.
     */
    @Override
    public void onRazorVerified(Response<RazorVrfy> response) {

    }
    /**
     * Default back handling finishes without a result, so the caller gets RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
