/*
 * Opens Razorpay Checkout for an order id and fare taken from the intent, then verifies the
 * payment and records it with the backend. onCreate builds the checkout options and opens the
 * checkout. onPaymentSuccess sends the payment id, order id and signature to RazorVerifyPresenter.
 * When showVerifyResponse gets a verified 200 answer, it sends a success record to
 * PaymentPresenter.submitRazorPayment. orderId, amount and transType are set in onCreate and read
 * again at those later steps, and signature carries from the success callback into the verify
 * request. onRazorVerified closes the screen with RESULT_OK on a 200 answer.
 */
package com.app.nebby_user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.callbacks.RazorVerifyPresenter;
import app.callbacks.RazorVerifyView;
import app.api.callback.RazorVerifyCallback;
import app.cart.AppUtils;
import app.network.callbacks.PaymentPresenter;

import butterknife.BindView;

import com.app.nebby_user.modal.RazorPayModal;
import com.app.nebby_user.modal.RazorPaySuccesModalModal;
import com.app.nebby_user.modal.RazorVrfy;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class razor extends AppCompatActivity implements PaymentResultWithDataListener,
        RazorVerifyView,
        RazorVerifyCallback {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.parentLayout)
    public LinearLayout parentLayout;
    /**
     * Read from the "fare" double extra; 0 when the extra is absent.
     */
    public double fare = 0L;
    /**
     * Stays null without an order_id extra, and org.json's put then drops the order_id key from
     * the options.
     */
    public String orderId = null;
    /**
     * Set only when the payment data carries a non-empty signature; otherwise null goes into the
     * verify request.
     */
    public String signature = null;
    public RazorVerifyPresenter presenter;
    public PaymentPresenter paymentRepository;
    /**
     * Holds the addBidCredits extra's value as given and is passed on unchanged in the success
     * record; null when absent.
     */
    public String transType;
    public double amount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same activity_paytm layout as checksum.
        setContentView(R.layout.activity_paytm);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // One presenter verifies the payment, the other records it once verified.
        presenter = new RazorVerifyPresenter(this);
        paymentRepository = new PaymentPresenter(this);
        Intent intent = getIntent();
        if (intent == null)
            return;
        if (intent.getStringExtra("addBidCredits") != null)
            transType = intent.getStringExtra("addBidCredits");
        if (intent.getStringExtra("order_id") != null)
            orderId = intent.getStringExtra("order_id");
        fare = intent.getDoubleExtra("fare", 0);

        // Preloads Checkout resources before the Checkout instance is created and opened.
        Checkout.preload(getApplicationContext());
        // Keeps the fare as given, including any fractional part, for the x100 below.
        amount = fare;
        Checkout checkout = new Checkout();

        try {
            JSONObject options = new JSONObject();
            options.put("order_id", orderId);
            // With amount 149.6 this sends 14960.
            options.put("amount", Math.round(amount * 100));//pass amount in currency subunits
            // With currency INR, the x100 amount above is in paise.
            options.put("currency", "INR");
            options.put("name", "Bidding Mart");
            // With no stored user, requireNonNull throws a NullPointerException, which the
            // JSONException catch does not handle.
            options.put("prefill.contact", Objects.requireNonNull(User.getUser()).mobile);
            options.put("prefill.email", User.getUser().email);

            // Nested retry options: enabled, with max_count 4.
            JSONObject retryObj = new JSONObject();
            retryObj.put("enabled", true);
            retryObj.put("max_count", 4);
            options.put("retry", retryObj);
            // Razorpay reports the result to this activity through onPaymentSuccess or
            // onPaymentError.
            checkout.open(this, options);
            options.toString();
        } catch (JSONException e) {
            // If any put fails, the exception is only printed, and the checkout is not opened when
            // the failure comes before this point.
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        // Any exception while building or sending the verify request is swallowed, and nothing is
        // shown to the user.
        try {
            RazorPayModal razorPayModal = new RazorPayModal();
            if (paymentData.getSignature() != null && !paymentData.getSignature().isEmpty())
                signature = paymentData.getSignature();
            if (paymentData.getPaymentId() != null)
                razorPayModal.razorpay_payment_id = paymentData.getPaymentId();
            // The order id comes from the intent, not from paymentData.
            razorPayModal.razorpay_order_id = orderId;
            razorPayModal.razorpay_signature = signature;
            presenter.verifyPayment(User.getUser().token, razorPayModal);

        } catch (Exception e) {
            String.valueOf(e);
        }


    }


    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // These single-space defaults remain when s is not JSON with an error object, so the
        // message is then just blank lines.
        String description = " ";
        String reason = " ";
        try {
            // If only the reason key is missing, description keeps its parsed value and reason
            // stays " ".
            JSONObject jsonObject = new JSONObject(s);
            JSONObject jsonob = jsonObject.getJSONObject("error");
            description = jsonob.getString("description");
            reason = jsonob.getString("reason");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // only codes 0, 2, 3 and 6 show a message; code 0 also closes the screen
        if (i == 0) {
            AppUtils.showToast(razor.this, parentLayout, reason + "\n" + description);
            finish();
        } else if (i == 2) {
            AppUtils.showToast(razor.this, parentLayout, reason + "\n" + description);
        } else if (i == 3) {
            AppUtils.showToast(razor.this, parentLayout, reason + "\n" + description);
        } else if (i == 6) {
            AppUtils.showToast(razor.this, parentLayout, reason + "\n" + description);
        }
    }


    /**
     * No-op override, like the other empty callbacks below.
     */
    @Override
    public void onPaymentDone(Response<Success> response) {

    }

    @Override
    public void onPaymentVerified(Response<Success> response) {

    }

    @Override
    public void onPaymentError2(Throwable throwable) {

    }

    @Override
    public void onRazorVerified(Response<RazorVrfy> response) {
        if (isFinishing())
            return;
        // On 200, the success toast has no anchor view because the screen finishes right after,
        // and Checkout's stored user data is cleared first.
        if (response.body() != null) {
            if (response.body().getResponseCode() == 200) {
                AppUtils.showToast(razor.this, null, "Payment Successful.");
                Checkout.clearUserData(razor.this);
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                AppUtils.showToast(razor.this, parentLayout, response.body().getMessage());
            }
        } else {
            AppUtils.showToast(razor.this, parentLayout, "Failed to submit payment ");
        }
    }

    @Override
    public void showVerifyResponse(Response<RazorVrfy> response) {
        // A null body shows nothing.
        if (response.body() != null) {
            String message;
            // Three outcomes: verified 200 submits the record, unverified 200 shows a fixed
            // failure text, and any other code shows the server's message.
            if (response.body().getResponseCode() == 200) {
                if (response.body().isVerified()) {
                    RazorPaySuccesModalModal razorPaySuccesModalModal = new RazorPaySuccesModalModal();
                    // orderIdRzr carries the Razorpay order id; the numeric orderId, orderType and
                    // srvcReqId are fixed placeholders of 0 and empty strings.
                    razorPaySuccesModalModal.orderIdRzr = orderId;

                    if (User.getUser() != null)
                        razorPaySuccesModalModal.userId = User.getUser().id;

                    // The fare in currency units, not the subunit value given to Checkout.
                    razorPaySuccesModalModal.amount = amount;

                    razorPaySuccesModalModal.respMsg = "Txn Success";
                    razorPaySuccesModalModal.orderType = "";
                    razorPaySuccesModalModal.orderId = 0;
                    razorPaySuccesModalModal.srvcReqId = "";
                    razorPaySuccesModalModal.transType = transType;
                    // The return skips the toast below, so the success path shows no message here.
                    paymentRepository.submitRazorPayment(User.getUser().token, razorPaySuccesModalModal);
                    return;

                } else
                    message = "Payment Failed";
            } else
                message = response.body().getMessage();
            // Shared by both failure cases; shown with no anchor view.
            AppUtils.showToast(razor.this, null, message);
        }

    }
    /**
     * No-op override.
     */
    @Override
    public void showVerifyFailure(Throwable throwable) {
    }


    @Override
    public void onVerifyError(Throwable throwable) {

    }

    @Override
    public void showPaymentError(Throwable throwable) {
        String message;
        // Exceptions of any other type return without a message.
        if (throwable instanceof UnknownHostException)
            message = "No Internet Connection";
        else if (throwable instanceof SocketTimeoutException)
            message = "Server is not responding. Please try again";
        else if (throwable instanceof ConnectException)
            message = "Failed to connect server ";
        else
            return;
        AppUtils.showToast(razor.this, null, message);
    }

    /**
     * No-op override.
     */
    @Override
    public void handleVerifyResponse(Response<RazorVrfy> response) {

    }

}
