/*
 * Checkout screen that takes a payable amount from the launching intent, lets the user apply
 * available credits, and completes payment either through Razorpay Checkout or through the
 * checksum activity. onCreate copies amounts, taxes, promo data and labels from the extras into
 * fields that every later handler reuses. The credit checkbox rebinds the pay button to one of
 * three click handlers, depending on how far the credits cover the total. The online handler asks
 * the server to create an order, and createOrderResponse picks the gateway from the returned
 * payment source. After a gateway reports success, a Success request built from the stored fields
 * goes out through payPromo for a direct service request, or through acceptBid when fromBidding is
 * set; the replies drive analytics logging and a dialog that leads back to HomeActivity.
 */
package com.app.nebby_user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.category.SummaryResponse;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.home.payment.lbl;
import com.app.nebby_user.modal.Credit;
import com.app.nebby_user.modal.RazorPayModal;
import com.app.nebby_user.modal.RazorPaySuccesModalModal;
import com.app.nebby_user.modal.RazorVrfy;
import com.app.nebby_user.modal.SrvcOrder;
import com.app.nebby_user.modal.SrvcOrderRequest;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.tabs.wallet.MyCreditPresenter;
import com.app.nebby_user.tabs.wallet.MyCreditView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.oceana.bm.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import app.callbacks.PaymentConfirmListener;
import app.callbacks.RazorVerifyPresenter;
import app.callbacks.RazorVerifyView;
import app.callbacks.ServiceOrderClickListener;
import app.api.callback.OrderCallback;
import app.network.callbacks.PaymentOrderPresenter;
import app.cart.AppUtils;
import com.facebook.appevents.AppEventsLogger;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;
import com.flurry.android.FlurryAgent;

/**
 * Serves as the view for several presenters at once: order and bid replies arrive through
 * OrderCallback, credit replies through MyCreditView, verification replies through
 * RazorVerifyView, and Razorpay checkout outcomes through PaymentResultWithDataListener.
 */
public class PaymentActivity extends AppCompatActivity
        implements View.OnClickListener, MyCreditView, CompoundButton.OnCheckedChangeListener, OrderCallback,
        PaymentResultWithDataListener, RazorVerifyView {

    /**
     * razorOrderId is filled from the server order in createOrderResponse, passed to Checkout as
     * order_id, and later sent in both the verification model and the success model.
     * razorSignature changes only when onPaymentSuccess receives a non-empty signature.
     */
    public String razorOrderId, razorSignature;

    @BindView(R.id.btnPay)
    public Button btnPay;

    /**
     * Tax values read once from the cgst and igst extras and copied unchanged into every payment
     * request.
     */
    public double cgst, igst;

    @BindView(R.id.imgBack)
    public ImageView imgBack;

    /**
     * totalAmount is parsed from the bidAmt extra in onCreate and never changed afterwards.
     * bmCreditsAvailable comes from the BMCredits extra. bmCreditsUsed is set only when credits
     * partly cover the total, and it is reset to 0 when the box is cleared.
     */
    public double totalAmount, bmCreditsUsed, bmCreditBalance, bmCreditsAvailable, pendingPayAmount, pendingAmount;

    @BindView(R.id.chkBmCredit)
    public CheckBox chkBmCredit;

    /**
     * discount and rfrlCredits are parsed with Double.parseDouble only when a payment request is
     * built, so both extras must hold numeric text by then or request building throws
     * NumberFormatException.
     */
    public String bidAmountText, discount, rfrlCredits;

    @BindView(R.id.payPendingAmount)
    public TextView payPendingAmount;
    @BindView(R.id.payAmount)
    public TextView payAmount;

    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;

    /**
     * Used for the select_content and begin_checkout events in onCreate; purchase events go
     * through firebaseAnalytics instead.
     */
    public FirebaseAnalytics contentAnalytics;
    public AppEventsLogger facebookLogger;

    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;

    @BindView(R.id.bmCreditAmount)
    public TextView bmCreditAmount;

    /**
     * Taken from the parentCatNm extra only when that key exists; otherwise it stays null and is
     * passed as null to the application log calls.
     */
    public String parentCatName;
    public PaymentOrderPresenter paymentPresenter;

    /**
     * Null means a direct service request paid through payPromo with srvcReqId; any non-null value
     * switches every payment path to acceptBid with bidId and adds fromAcceptNoti to the thank-you
     * navigation.
     */
    public String fromBidding;

    /**
     * Handles the reply to a paid service request. The isFinishing guard keeps dialogs from being
     * attached to an activity that is closing. With code 200, a non-empty popUpMsg wins and shows
     * the HTML message dialog without logging a purchase. Otherwise purchase events are logged and
     * the thank-you dialog opens. A null body or any other code ends in a toast.
     */
    @Override
    public void onSuccessOnlinePaymentPromo(Response<Success> response) {
        if (isFinishing()) return;

        layoutLoading.setVisibility(View.GONE);
        String error = "Something went wrong !! please try again";

        if (response.body() != null) {

            if (response.body().responseCode == 200) {

                // A missing popUpTtl becomes an empty header rather than null, so the dialog title
                // view is simply blank.
                if (response.body().popUpMsg != null && !response.body().popUpMsg.isEmpty()) {
                    if (response.body().popUpTtl != null)
                        showMsg(response.body().popUpMsg, response.body().popUpTtl);
                    else
                        showMsg(response.body().popUpMsg, "");
                } else {

                    // The same purchase, with amount paidAmount and the conveyance charge, is
                    // reported to Firebase, to Flurry as string values, and then through the
                    // application object's own counters.
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
                    bundle.putDouble(FirebaseAnalytics.Param.VALUE, paidAmount);
                    bundle.putDouble("conveyance_charges", conveyanceCharges);
                    bundle.putString("medium", "Online");
                    bundle.putString("version", String.valueOf(70));
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);

                    HashMap<String, String> flurryParams = new HashMap<>();
                    flurryParams.put(FirebaseAnalytics.Param.CURRENCY, "INR");
                    flurryParams.put(FirebaseAnalytics.Param.VALUE, String.valueOf(paidAmount));
                    flurryParams.put("conveyance_charges", String.valueOf(conveyanceCharges));
                    flurryParams.put("Medium", "online");
                    flurryParams.put("version", String.valueOf(70));
                    FlurryAgent.logEvent(FirebaseAnalytics.Event.PURCHASE, flurryParams, true);

                    BmApplication.getInstance().logPaymentInfo(true);
                    BmApplication.getInstance().logPurchase(String.valueOf(paidAmount), "Online");
                    BmApplication.getInstance().logPurchaseTracked(parentCatName, "buy");
                    BmApplication.getInstance().logPayOnlineTracked(parentCatName, "buy");

                    BmApplication.getInstance().logPurchaseEvent(parentCatName);
                    BmApplication.getInstance().logPayOnline(parentCatName);
                    BmApplication.getInstance().logTotalPurchase();
                    BmApplication.getInstance().logTotalPayOnline();

                    BmApplication.getInstance().logAllEvent("purchase", "_buy");
                    BmApplication.getInstance().logAllEvent("payonline", "_buy");

                    // reqId and name from the reply fill the confirmation sentence; msg fills the
                    // second text view.
                    showThankYouDialog(response.body().msg, response.body().reqId, response.body().name);
                }
                // Returning here keeps the error toast below from also firing after a successful
                // payment.
                return;

            } else
                error = response.body().messgae + "";


        }

        // Reached only for a null body, which shows the default text, or for a non-200 code, which
        // shows messgae; a null messgae prints as the text null.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();


    }

    /**
     * Unlike acceptBidError, this does not look at the exception type, so every failure of this
     * call shows the same generic toast.
     */
    @Override
    public void onSuccessFailurePaymentPromo(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        Toast.makeText(this, "Something went wrong !! please try again", Toast.LENGTH_SHORT).show();
    }

    /**
     * Promo removal callbacks required by OrderCallback; this screen takes no action on them.
     */
    @Override
    public void onSuccessRemoveCode(Response<Success> success) {

    }

    @Override
    public void onFailureRemoveCode(Throwable t) {

    }

    public FirebaseAnalytics firebaseAnalytics;
    /**
     * bidId names the bid in acceptBid requests and srvcReqId the service request in orders and
     * promo payments. promoCode is copied into a request only when it is non-empty.
     */
    public String bidId, srvcReqId, promoCode;

    @Override
    public void onSuccessRemoveCodeBidding(Response<Success> success) {

    }

    @Override
    public void onFailureRemoveCodeBidding(Throwable t) {

    }

    /**
     * Always hides the loader, but only the three listed network exception types produce a
     * message; any other throwable leaves the screen silent.
     */
    @Override
    public void acceptBidError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, "Failed to connect server ");
        }
    }

    /**
     * Reply to the createOrder call made by the online pay button. The loader is hidden first, so
     * every branch below leaves the screen interactive again. A 200 reply needs a payment source
     * to continue; a missing source, a non-200 code or a null body each end in a toast.
     */
    @Override
    public void createOrderResponse(Response<SrvcOrder> response) {
        layoutLoading.setVisibility(View.GONE);

        if (response != null && response.body() != null) {

            if (response.body().getResponseCode() == 200) {


                if (response.body().getPaymentSrc() != null) {

                    // Stored in a field because both later payment requests send it back as
                    // paymentSrc.
                    paymentSrc = response.body().getPaymentSrc();

                    // The match ignores case, so rzrPy, RZRPY and similar spellings all open
                    // Razorpay Checkout.
                    if (paymentSrc.equalsIgnoreCase("rzrPy")) {

                        // Preloading with the application context starts checkout setup before
                        // open is called; open itself uses this activity so results come back to
                        // onPaymentSuccess and onPaymentError.
                        Checkout.preload(getApplicationContext());
                        Activity activity = PaymentActivity.this;

                        final Checkout checkout = new Checkout();
                        // The fare is converted through its string form to a float, so any numeric
                        // type the model uses is accepted.
                        float amount = Float.parseFloat(String.valueOf(response.body().getFare()));
                        razorOrderId = response.body().getOrderIdRzr();

                        try {

                            JSONObject options = new JSONObject();
                            options.put("order_id", razorOrderId);
                            // Checkout expects the amount in the smallest currency unit. For a
                            // fare of 499.99, the float product is about 49998.996 and Math.round
                            // gives 49999 paise.
                            options.put("amount", Math.round(amount * 100f));
                            options.put("currency", "INR");
                            options.put("name", "Bidding Mart");
                            options.put("prefill.contact", User.getUser().mobile);
                            options.put("prefill.email", User.getUser().email);

                            // The retry object allows the checkout up to 4 retries of a failed
                            // attempt before it reports an error.
                            JSONObject retryObj = new JSONObject();
                            retryObj.put("enabled", true);
                            retryObj.put("max_count", 4);
                            options.put("retry", retryObj);
                            checkout.open(activity, options);

                        } catch (JSONException e) {
                            // If building the options fails, open is never called; the loader is
                            // already hidden, so the user simply stays on this screen.
                            e.printStackTrace();
                        }
                    } else if (paymentSrc.equalsIgnoreCase("paytm")) {
                        // Any other recognized source shows the server message and then launches
                        // the checksum activity with the whole order serialized as JSON under the
                        // key order; its result arrives in activityResultLauncher. A source
                        // matching neither string does nothing further.
                        AppUtils.showToast(PaymentActivity.this, parentLayout, response.body().getMessage());
                        Intent in = new Intent(PaymentActivity.this, checksum.class);
                        in.putExtra("order", new Gson().toJson(response.body()));
                        activityResultLauncher.launch(in, null);
                    }

                } else {
                    AppUtils.showToast(PaymentActivity.this, parentLayout, "Failed to Generate Order");
                }


            } else {
                AppUtils.showToast(PaymentActivity.this, parentLayout, response.body().getMessage());
            }
        } else {
            AppUtils.showToast(PaymentActivity.this, parentLayout, "Failed to Generate Order");
        }
    }

    @Override
    public void createOrderError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, "Failed to connect server ");
        }
    }

    public RazorVerifyPresenter razorPresenter;

    public double paidAmount, credits, promoCredits, conveyanceCharges;

    public String paymentSrc;
    public List<lbl> labels;

    /**
     * Registered as a field initializer so registration happens while the activity is being
     * constructed, which the Activity Result API requires before the activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK continues; a cancelled or other result leaves the screen as
                    // it was, with the loader already hidden.
                    if (result.getResultCode() == RESULT_OK) {

                        // The loader stays visible until the reply handler for payPromo or
                        // acceptBid hides it.
                        layoutLoading.setVisibility(View.VISIBLE);
                        if (fromBidding == null) {
                            // The service-request branch sends srvcReqId, credits used, labels,
                            // taxes, the discount and paidAmount as the net amount. paidAmount was
                            // fixed when the pay button was pressed.
                            Success request = new Success();
                            request.userId = User.getUser().id;
                            request.setSrvcReqId(srvcReqId);
                            request.setPaySts("Paid");
                            // Throws NumberFormatException if the rfrlCrdts extra was missing or
                            // not numeric.
                            request.setRfrlCrdtsUsable(Double.parseDouble(rfrlCredits));
                            request.bmCredits = bmCreditsUsed;
                            request.setIgst(igst);
                            request.credits = credits;
                            request.promoCredits = promoCredits;
                            request.setCgst(cgst);
                            if (promoCode != null && !promoCode.isEmpty())
                                request.promoCode = promoCode;
                            request.setDiscount(Double.parseDouble(discount));
                            request.setNetAmount(paidAmount);
                            request.promoCredits = promoCredits;
                            request.credits = credits;
                            request.cnvyncChrg = conveyanceCharges;
                            // Labels are sent only on this branch; the bid branch below sends
                            // neither labels nor bmCredits.
                            request.setLbl(labels);
                            request.paymentSrc = paymentSrc;
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
                            bundle.putDouble(FirebaseAnalytics.Param.VALUE, paidAmount);
                            bundle.putDouble("conveyance_charges", conveyanceCharges);
                            bundle.putString("medium", "Online");
                            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);

                            HashMap<String, String> flurryParams = new HashMap<>();
                            flurryParams.put(FirebaseAnalytics.Param.CURRENCY, "INR");
                            flurryParams.put(FirebaseAnalytics.Param.VALUE, String.valueOf(paidAmount));
                            flurryParams.put("conveyance_charges", String.valueOf(conveyanceCharges));
                            flurryParams.put("Medium", "online");
                            FlurryAgent.logEvent(FirebaseAnalytics.Event.PURCHASE, flurryParams, true);

                            BmApplication.getInstance().logPurchase(String.valueOf(paidAmount), "Online");
                            BmApplication.getInstance().logPurchaseTracked(parentCatName, "_buynow");
                            BmApplication.getInstance().logPayOnlineTracked(BmApplication.getInstance().getCategoryParentName(), "_buynow");

                            paymentPresenter.payPromo(User.getUser().token, request);
                        } else {
                            // The bid branch identifies the purchase by bidId instead of
                            // srvcReqId. Apart from that it carries the same taxes, promo code,
                            // discount, credits, conveyance charge and payment source.
                            Success request = new Success();
                            request.userId = User.getUser().id;
                            request.bidId = bidId;
                            request.setPaySts("Paid");
                            request.setCgst(cgst);
                            request.setIgst(igst);
                            if (promoCode != null && !promoCode.isEmpty())
                                request.promoCode = promoCode;
                            request.setDiscount(Double.parseDouble(discount));
                            request.setNetAmount(paidAmount);
                            request.credits = credits;
                            request.promoCredits = promoCredits;
                            request.cnvyncChrg = conveyanceCharges;
                            request.setRfrlCrdtsUsable(Double.parseDouble(rfrlCredits));
                            request.paymentSrc = paymentSrc;

                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
                            bundle.putDouble(FirebaseAnalytics.Param.VALUE, paidAmount);
                            bundle.putDouble("conveyance_charges", conveyanceCharges);
                            bundle.putString("medium", "Online");
                            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);

                            HashMap<String, String> flurryParams = new HashMap<>();
                            flurryParams.put(FirebaseAnalytics.Param.CURRENCY, "INR");
                            flurryParams.put(FirebaseAnalytics.Param.VALUE, String.valueOf(paidAmount));
                            flurryParams.put("conveyance_charges", String.valueOf(conveyanceCharges));
                            flurryParams.put("Medium", "online");
                            FlurryAgent.logEvent(FirebaseAnalytics.Event.PURCHASE, flurryParams, true);

                            BmApplication.getInstance().logPurchase(String.valueOf(paidAmount), "Online");
                            BmApplication.getInstance().logPurchaseTracked(parentCatName, "_bidnow");
                            BmApplication.getInstance().logPayOnlineRecorded(BmApplication.getInstance().getCategoryParentName(), "_bidnow");

                            // Sent with the stored user token; the reply is handled by
                            // acceptBidResponse or acceptBidError.
                            paymentPresenter.acceptBid(User.getUser().token, request);
                        }
                    }
                }
            });

    @Override
    public void summaryError(Throwable t) {
    }

    @Override
    public void summaryResponse(Response<SummaryResponse> response) {
    }

    /**
     * Reads all checkout inputs from the intent, binds views, and sets up the presenters and the
     * default pay handler. It logs content-view and begin-checkout events before the user acts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        facebookLogger = AppEventsLogger.newLogger(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Binding must follow setContentView; before it, every @BindView field is null and the
        // setText calls below would fail.
        ButterKnife.bind(this, getWindow().getDecorView());
        Intent intent = getIntent();
        // With no intent, the method stops before any listener is set, so the pay and back buttons
        // do nothing.
        if (intent == null) return;

        if (intent.getStringExtra("fromBidding") != null)
            fromBidding = intent.getStringExtra("fromBidding");

        if (intent.getStringExtra("bidId") != null)
            bidId = intent.getStringExtra("bidId");

        // getExtras() is used directly here and below, so the activity must be started with a
        // non-null extras bundle.
        if (intent.getExtras().containsKey("parentCatNm")) {
            parentCatName = intent.getStringExtra("parentCatNm");
        }

        if (intent.getStringExtra("promoCode") != null)
            promoCode = intent.getStringExtra("promoCode");

        // credits and promocredits are parsed only when present; when absent, both stay at their
        // default of 0.
        if (intent.getStringExtra("credits") != null)
            credits = Double.parseDouble(intent.getStringExtra("credits"));

        if (intent.getStringExtra("promocredits") != null)
            promoCredits = Double.parseDouble(intent.getStringExtra("promocredits"));

        // A missing cnvyncChrg extra yields 0.00.
        conveyanceCharges = intent.getDoubleExtra("cnvyncChrg", 0.00);

        if (intent.getExtras().getString("lbl") != null) {
            // A TypeToken keeps the element type lbl that erasure would otherwise lose, so Gson
            // builds a List of lbl objects instead of generic maps.
            Type collectionType = new TypeToken<List<lbl>>() {
            }.getType();
            labels = new Gson().fromJson(intent.getExtras().getString("lbl"), collectionType);
        }

        discount = intent.getStringExtra("discount");
        rfrlCredits = intent.getStringExtra("rfrlCrdts");

        contentAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle contentParams = new Bundle();
        contentParams.putString(FirebaseAnalytics.Param.ITEM_NAME, "payment");
        contentAnalytics.logEvent("select_content", contentParams);

        HashMap<String, String> flurryParams = new HashMap<>();
        flurryParams.put(FirebaseAnalytics.Param.ITEM_NAME, "payment");
        FlurryAgent.logEvent("select_content", flurryParams, true);

        facebookLogger = AppEventsLogger.newLogger(this);

        srvcReqId = intent.getStringExtra("srvcReqId");
        bidAmountText = intent.getExtras().getString("bidAmt");
        bmCreditsAvailable = intent.getExtras().getDouble("BMCredits");

        cgst = intent.getExtras().getDouble("cgst");
        igst = intent.getExtras().getDouble("igst");
        // bidAmt is required and must be numeric; for example, the text 500 becomes 500.0, and a
        // missing extra throws here.
        totalAmount = Double.parseDouble(bidAmountText);

        // With a zero total, both amount views keep their layout text.
        if (totalAmount != 0) {
            payAmount.setText(getResources().getString(R.string.rs) + " " + totalAmount);
            payPendingAmount.setText(String.format(getResources().getString(R.string.tvcredit), totalAmount));
        }

        TextView tvDis = findViewById(R.id.tvDis);

        // This listener is replaced on the very next line, so pressing pay starts the online
        // order; onClick itself only reacts to the back arrow.
        btnPay.setOnClickListener(this);
        setPayOnlineClick(totalAmount);

        // Concatenating the double prints it in Java's default form, for example 150.0.
        bmCreditAmount.setText(getResources().getString(R.string.rs) + bmCreditsAvailable);
        new MyCreditPresenter(this);
        // Each presenter receives this activity as its view, which is why this class implements
        // all of their callback interfaces.
        paymentPresenter = new PaymentOrderPresenter(this);
        razorPresenter = new RazorVerifyPresenter(this);
        imgBack.setOnClickListener(this);
        chkBmCredit.setOnCheckedChangeListener(this);
        // pendingAmount starts equal to the full total and is the value reported by the three
        // checkout events below.
        pendingAmount = totalAmount;

        // Log the initiated-checkout app event.
        Bundle pppBundle = new Bundle();
        pppBundle.putString("fb_content_id", "1");
        pppBundle.putString("fb_content_type", "Checkout");
        pppBundle.putInt("fb_payment_info_available", 1);
        pppBundle.putString("fb_currency", "INR");
        facebookLogger.logEvent("fb_mobile_initiated_checkout", pendingAmount, pppBundle);

        // The begin-checkout event goes to Firebase with a fixed currency of INR and medium
        // Online, and the same values go to Flurry as strings.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, pendingAmount);
        bundle.putString("medium", "Online");
        bundle.putString("version", String.valueOf(70));
        contentAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle);

        HashMap<String, String> checkoutParams = new HashMap<>();
        checkoutParams.put(FirebaseAnalytics.Param.CURRENCY, "INR");
        checkoutParams.put(FirebaseAnalytics.Param.VALUE, String.valueOf(pendingAmount));
        checkoutParams.put("Medium", "online");
        checkoutParams.put("version", String.valueOf(70));
        FlurryAgent.logEvent("checkout", checkoutParams, true);
    }


    /**
     * Chooses the pay handler from how far credits cover the total. With a total of 500 and 200
     * credits, 300 is due, bmCreditsUsed becomes 200 and the credit-order handler gets 300. With a
     * total of 150 and 200 credits, nothing is due and the confirm listener gets the full 150.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            double amountDue = 0;
            // With no credits, the amount due equals the total and the plain online-order handler
            // is kept.
            if (bmCreditsAvailable == 0) {
                amountDue = totalAmount - bmCreditsAvailable;
                btnPay.setText("PAY");
                payPendingAmount.setText("\u20B9 " + String.format(getResources().getString(R.string.tvcredit), amountDue));
                setPayOnlineClick(amountDue);
            } else {
                if (totalAmount <= bmCreditsAvailable) {
                    btnPay.setText("PAY");
                    // Concatenating the literal 0.00 displays 0.0 after the currency symbol.
                    payPendingAmount.setText(getResources().getString(R.string.rs) + 0.00);
                    btnPay.setOnClickListener(new PaymentConfirmListener(this, totalAmount));
                } else if (totalAmount > bmCreditsAvailable) {
                    // The else-if test always holds here, because the first test already excluded
                    // totalAmount <= bmCreditsAvailable.
                    amountDue = totalAmount - bmCreditsAvailable;
                    btnPay.setText("PAY");
                    payPendingAmount.setText("\u20B9 " + String.format(getResources().getString(R.string.tvcredit), amountDue));
                    bmCreditsUsed = bmCreditsAvailable;
                    setPayCreditClick(amountDue);
                }
            }
        } else {
            // Unchecking reads the box again; in this case the online handler is restored with the
            // full total, and bmCreditsUsed drops back to 0, so later requests report no credits
            // used.
            if (!chkBmCredit.isChecked()) {
                bmCreditsUsed = 0;
                pendingPayAmount = totalAmount - 0;
                payPendingAmount.setText("\u20B9 " + String.format(getResources().getString(R.string.tvcredit), pendingPayAmount));
                setPayOnlineClick(pendingPayAmount);
            }
        }
    }

    @Override
    public void onCreditResponse(Response<Credit> response) {
    }

    /**
     * Only a 200 reply changes the screen: the returned balance is stored, pendingAmount is reset
     * to the total, the balance is shown, and the checkbox is enabled. Other replies leave
     * everything unchanged.
     */
    @Override
    public void onSubmitResponse(Response<Success> response) {
        if (response != null && response.body() != null && response.body().responseCode == 200) {
            bmCreditBalance = response.body().bmCredits;

            if (bmCreditBalance == 0) {
                payPendingAmount.setText(getResources().getString(R.string.rs) + totalAmount);
            }

            pendingAmount = totalAmount;
            // Shows the bare number without the currency prefix, for example 500.0.
            payPendingAmount.setText(new StringBuilder("").append(pendingAmount).toString());
            bmCreditAmount.setText(String.format(getResources().getString(R.string.tvcredit), response.body().bmCredits));
            chkBmCredit.setEnabled(true);
        }
    }

    @Override
    public void onSubmitError(Throwable t) {

    }

    /**
     * Reply to acceptBid. The loader is hidden first. A 200 reply logs the purchase under the bid
     * labels before branching on msg. A null body or another code ends in a toast.
     */
    @Override
    public void acceptBidResponse(Response<Success> response) {
        layoutLoading.setVisibility(View.GONE);
        String error = "Something went wrong !! please try again";

        if (response.body() != null) {

            if (response.body().responseCode == 200) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, paidAmount);
                bundle.putString("medium", "Online");
                bundle.putString("version", String.valueOf(70));
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);

                HashMap<String, String> flurryParams = new HashMap<>();
                flurryParams.put(FirebaseAnalytics.Param.CURRENCY, "INR");
                flurryParams.put(FirebaseAnalytics.Param.VALUE, String.valueOf(paidAmount));
                flurryParams.put("Medium", "online");
                flurryParams.put("version", String.valueOf(70));
                FlurryAgent.logEvent(FirebaseAnalytics.Event.PURCHASE, flurryParams, true);

                BmApplication.getInstance().logPaymentInfo(true);
                BmApplication.getInstance().logPurchase(String.valueOf(paidAmount), "Online");
                BmApplication.getInstance().logPurchaseTracked(parentCatName, "bid");
                BmApplication.getInstance().logPayOnlineRecorded(parentCatName, "bid");
                BmApplication.getInstance().logTotalPurchase();
                BmApplication.getInstance().logTotalPayOnline();

                BmApplication.getInstance().logPurchaseEvent(parentCatName);
                BmApplication.getInstance().logPayOnline(parentCatName);

                BmApplication.getInstance().logAllEvent("purchase", "_bid");
                BmApplication.getInstance().logAllEvent("payonline", "_bid");

                // A non-empty msg opens the thank-you dialog, which later navigates home by
                // itself.
                if (response.body().msg != null && !response.body().msg.isEmpty()) {

                    if (response.body().msg != null && !response.body().msg.isEmpty()) {
                        showThankYouDialog(response.body().msg, response.body().reqId, response.body().name);
                        return;
                    }

                    error = response.body().messgae + "";

                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(PaymentActivity.this, HomeActivity.class);
                    intent.setAction("getsrvcBids");
                    intent.putExtra("fromService", "service");
                    startActivity(intent);

                    return;
                }

                // With an empty or null msg, the bid is still treated as paid: messgae is toasted
                // and HomeActivity opens with action getsrvcBids and the fromService extra.
                error = response.body().messgae + "";

                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(PaymentActivity.this, HomeActivity.class);
                intent.setAction("getsrvcBids");
                intent.putExtra("fromService", "service");
                startActivity(intent);

                return;
            }

            // Non-200 codes fall through to the single toast below with the server's messgae text.
            error = response.body().messgae + "";
        }

        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Binds the pay button to a fresh order request for the captured amount. The request always
     * sends bmCredits as 0.00, so the fare is the whole amount given here.
     */
    public final void setPayOnlineClick(final double amount) {
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SrvcOrderRequest orderRequest = new SrvcOrderRequest();
                orderRequest.srvcReqId = srvcReqId;
                // paidAmount is fixed at click time; every later payment request and purchase
                // event reads it as the net amount.
                paidAmount = amount;
                orderRequest.fare = amount;
                orderRequest.bmCredits = 0.00;
                // The loader shown here is hidden by createOrderResponse or createOrderError.
                layoutLoading.setVisibility(View.VISIBLE);
                orderRequest.userId = User.getUser().id;
                paymentPresenter.createOrder(User.getUser().token, orderRequest);
            }
        });
    }

    /**
     * The amount passed is what remains after credits; what the listener does with it is decided
     * inside ServiceOrderClickListener.
     */
    public final void setPayCreditClick(double amount) {
        btnPay.setOnClickListener(new ServiceOrderClickListener(this, amount));
    }

    /**
     * Shows a confirmation that cannot be dismissed by the user, then navigates home from a
     * background thread after a delay.
     */
    public final void showThankYouDialog(String fbMsg, int reqId, String name) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.thankyou_dialog);
        dialog.setCancelable(false);
        TextView fbText = (TextView) dialog.findViewById(R.id.msg2);
        TextView msg1 = (TextView) dialog.findViewById(R.id.Message1);
        fbText.setText(fbMsg);
        // With reqId 42, the text reads Dear followed by the name, then your order with OrderId
        // :42 is placed successfully.
        msg1.setText("Dear " + name + " , your order with OrderId :" + reqId + " is placed successfully.");
        dialog.show();

        BmApplication app = BmApplication.getInstance();
        app.logButtonEvent("thankYou");
        app.logFirebaseAllEvent("thankYou");
        FlurryAgent.logEvent("thankYou", true);

        // The thread sleeps 3000 ms so the dialog stays visible. It then clears the data Razorpay
        // Checkout stored for the user and opens HomeActivity. If the sleep is interrupted,
        // navigation never happens.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(3000);
                    Checkout.clearUserData(PaymentActivity.this);
                    final Intent intent = new Intent(PaymentActivity.this, HomeActivity.class);
                    // CLEAR_TASK together with NEW_TASK clears the existing task, so back
                    // navigation cannot return to this payment screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("getsrvcBids");
                    intent.putExtra("review", "review");
                    // Only the bid path adds fromAcceptNoti; both paths carry the review extra and
                    // the getsrvcBids action.
                    if (fromBidding != null)
                        intent.putExtra("fromAcceptNoti", "true");
                    dialog.dismiss();

                    startActivity(intent);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }


    /**
     * Only the back arrow is handled; the pay button uses its own listeners set elsewhere.
     */
    @Override
    public void onClick(View view) {
        if (view == imgBack)
            finish();
    }


    @Override
    public void onCreditError(Throwable t) {

    }

    /**
     * Shows a server-supplied HTML message in a non-cancelable dialog whose one button leads to
     * HomeActivity. The isFinishing guard stops the dialog from being attached to a closing
     * activity.
     */
    public final void showMsg(String fbMsg, String header) {
        if (isFinishing()) return;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_403);
        TextView okButton = (TextView) dialog.findViewById(R.id.lbladdsrvc);
        Button btUpdate = (Button) dialog.findViewById(R.id.btUpdateApp);
        WebView webView = (WebView) dialog.findViewById(R.id.webView);
        okButton.setText(header);
        // fbMsg is rendered as HTML markup in the WebView, not as plain text.
        webView.loadData(fbMsg, "text/html", "utf-8");
        dialog.show();

        // The button is the dialog's only way out, because setCancelable(false) ignores the back
        // key and outside touches.
        btUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentActivity.this, HomeActivity.class);
                intent.setAction("getsrvcBids");
                intent.putExtra("fromService", "service");
                startActivity(intent);

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Called by Razorpay Checkout after a completed payment. It assembles the payment id, the
     * stored order id and the signature, and sends them to the server for verification. The
     * success toast appears before the verification reply arrives.
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {

        try {
            RazorPayModal model = new RazorPayModal();
            // An empty or null signature leaves razorSignature as it was, which is null if no
            // earlier payment set it.
            if (paymentData.getSignature() != null && !paymentData.getSignature().isEmpty())
                razorSignature = paymentData.getSignature();

            if (paymentData.getPaymentId() != null)
                model.razorpay_payment_id = paymentData.getPaymentId();

            model.razorpay_order_id = razorOrderId;
            model.razorpay_signature = razorSignature;

            razorPresenter.verifyPayment(User.getUser().token, model);

            Toast.makeText(this, "Payment is successful", Toast.LENGTH_LONG).show();

        } catch (Exception e) {
        }

    }

    /**
     * The error payload is expected to be JSON with an error object holding description and
     * reason. If parsing fails, both strings stay a single space.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        String errorMsg = " ", description = " ";
        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONObject error = jsonObject.getJSONObject("error");
            description = error.getString("description");
            errorMsg = error.getString("reason");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only codes 0, 2, 3 and 6 show a toast, all with the same reason and description text;
        // any other code shows nothing.
        if (i == 2) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, errorMsg + "\n" + description);
        } else if (i == 0) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, errorMsg + "\n" + description);
        } else if (i == 3) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, errorMsg + "\n" + description);
        } else if (i == 6) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, errorMsg + "\n" + description);
        }

    }

    /**
     * On a 200 reply with isVerified true, a success record is sent holding the Razorpay order id,
     * totalAmount, srvcReqId, the fixed text Txn Success, an empty orderType, orderId 0 and
     * transType BMCredits. An unverified payment shows Payment Failed, and a null body is ignored.
     */
    @Override
    public void showVerifyResponse(Response<RazorVrfy> response) {
        if (response.body() != null) {

            if (response.body().getResponseCode() == 200) {


                if (response.body().isVerified()) {

                    RazorPaySuccesModalModal razorPay = new RazorPaySuccesModalModal();
                    razorPay.userId = User.getUser().id;
                    razorPay.orderIdRzr = razorOrderId;
                    razorPay.amount = totalAmount;
                    razorPay.respMsg = "Txn Success";
                    razorPay.orderType = "";
                    razorPay.orderId = 0;
                    razorPay.srvcReqId = srvcReqId;
                    razorPay.transType = "BMCredits";
                    razorPresenter.printRazorSuccess(User.getUser().token, razorPay);



                } else {
                    AppUtils.showToast(PaymentActivity.this, parentLayout, "Payment Failed");
                }


            } else {
                AppUtils.showToast(PaymentActivity.this, parentLayout, response.body().getMessage());
            }
        }
    }

    /**
     * Maps the three known network exceptions to messages; any other throwable is ignored.
     */
    @Override
    public void showVerifyFailure(Throwable t) {
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void showPaymentError(Throwable t) {
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(PaymentActivity.this, parentLayout, "Failed to connect server ");
        }
    }

    /**
     * On a 200 reply, this sends the same request the checksum result path builds, without the
     * analytics events. fromBidding again chooses between payPromo and acceptBid. The loader is
     * shown just before sending, and the reply handler hides it again.
     */
    @Override
    public void handleVerifyResponse(Response<RazorVrfy> response) {
        if (response.body() != null) {

            if (response.body().getResponseCode() == 200) {
                if (fromBidding == null) {
                    Success request = new Success();
                    request.userId = User.getUser().id;
                    request.setSrvcReqId(srvcReqId);
                    request.setPaySts("Paid");
                    request.setRfrlCrdtsUsable(Double.parseDouble(rfrlCredits));
                    request.bmCredits = bmCreditsUsed;
                    request.setIgst(igst);
                    request.credits = credits;
                    request.promoCredits = promoCredits;
                    request.setCgst(cgst);
                    if (promoCode != null && !promoCode.isEmpty())
                        request.promoCode = promoCode;
                    request.setDiscount(Double.parseDouble(discount));
                    request.setNetAmount(paidAmount);
                    request.promoCredits = promoCredits;
                    request.credits = credits;
                    request.cnvyncChrg = conveyanceCharges;
                    request.setLbl(labels);
                    request.paymentSrc = paymentSrc;
                    String.valueOf(request);
                    layoutLoading.setVisibility(View.VISIBLE);
                    paymentPresenter.payPromo(User.getUser().token, request);
                } else {
                    Success request = new Success();
                    request.userId = User.getUser().id;
                    request.bidId = bidId;
                    request.setPaySts("Paid");
                    request.setCgst(cgst);
                    request.setIgst(igst);
                    if (promoCode != null && !promoCode.isEmpty())
                        request.promoCode = promoCode;
                    request.setDiscount(Double.parseDouble(discount));
                    request.setNetAmount(paidAmount);
                    request.credits = credits;
                    request.promoCredits = promoCredits;
                    request.cnvyncChrg = conveyanceCharges;
                    request.setRfrlCrdtsUsable(Double.parseDouble(rfrlCredits));
                    request.paymentSrc = paymentSrc;
                    String.valueOf(request);
                    layoutLoading.setVisibility(View.VISIBLE);
                    paymentPresenter.acceptBid(User.getUser().token, request);
                }
            } else {
                AppUtils.showToast(PaymentActivity.this, parentLayout, response.body().getMessage());
            }
        }
    }

}
