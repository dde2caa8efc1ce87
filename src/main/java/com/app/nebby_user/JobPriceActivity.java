/*
 * Lets the user quote a price on a job that arrives as JSON in the launching intent, either as a
 * fixed bid amount or, for jobs with the repair flag, as a visiting charge for inspection.
 * onCreate parses the Bids data, pre-fills the visiting charge field and shows or hides the
 * inspection controls. onClick routes every tap, validates the input and calls submitBid for both
 * bid paths. submitBid enforces the visiting charge ceiling, stores the charge and inspection
 * choice in fields, logs an analytics event and enqueues the GST calculation request, whose
 * response BidResponseCallback handles through bidRepository. isHindi tracks which language the
 * labels currently show.
 */
package com.app.nebby_user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.api.callback.ImageTagCallback;
import app.network.callbacks.BidHolder;
import app.network.callbacks.BidResponseCallback;
import app.cart.AppUtils;
import app.support.util.CommonUtils;
import com.flurry.android.FlurryAgent;

public class JobPriceActivity extends AppCompatActivity implements View.OnClickListener, ImageTagCallback {

    @BindView(R.id.toolbar)
    public View toolbar;
    @BindView(R.id.txtInsection)
    public Button btnInspection;
    @BindView(R.id.imgInfoInspection)
    public ImageView infoInspection;
    @BindView(R.id.imgInfo)
    public ImageView infoBidNow;
    @BindView(R.id.edtFixPrc)
    public EditText edtFixCharges;
    @BindView(R.id.txtBidNow)
    public Button btnBidNow;
    @BindView(R.id.lblor)
    public TextView labelOr;
    @BindView(R.id.edtvstchrge)
    public EditText edtVstChrge;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.lytTrnslate)
    public FrameLayout layoutTranslate;
    @BindView(R.id.lblprc)
    public TextView lblPrc;
    @BindView(R.id.lblpp)
    public TextView lblVstPrc;
    @BindView(R.id.text1)
    public TextView text1;
    @BindView(com.razorpay.R.id.text2)
    public TextView text2;
    @BindView(R.id.text3)
    public TextView text3;
    @BindView(R.id.lblvstPrc)
    public TextView text4;
    @BindView(R.id.txtTrnslate)
    public TextView text5;
    @BindView(R.id.lblPrc)
    public TextView lblPrice;
    @BindView(R.id.lblPrc1)
    public TextView lblPrice1;
    @BindView(R.id.rytPrc)
    public RelativeLayout top;
    /**
     * Starts false, so the first tap on the translate layout switches to Hindi; it also picks the
     * language of both info dialogs.
     */
    public boolean isHindi = false;
    public ImageView imgBack;
    public TextView tvHeading;
    /**
     * Created in onCreate only after the intent check; its API client issues the GST request in
     * submitBid.
     */
    public BidHolder bidRepository;
    public Bids bids;
    /**
     * Set by submitBid just before the request is sent, recording whether the last submission was
     * an inspection quote.
     */
    public boolean isInspection;
    /**
     * Visiting charge read from the field on the last accepted submission, or 0 when the field was
     * blank.
     */
    public double visitingCharges;

    @Override
    public void onClick(View view) {
        // The fixed price is passed as the total, but submitBid still checks the visiting charge
        // field, so a bid of 500 with a visiting charge of 200 is refused with the ₹150 message.
        if (view == btnBidNow) {
            AppUtils.hideKeyboard(this);
            if (CommonUtils.isTextEmpty(edtFixCharges)) {
                AppUtils.showToast(this, null, "Bid Amount is empty");
            } else {
                // Nothing happens here when the intent carried no parseable bid data.
                if (bids != null) {
                    submitBid(bids.getMnmBdCrDctn(), bids.getBidId(), Integer.valueOf(edtFixCharges.getText().toString()), bids.getComision(), false);
                }
            }
        }
        if (view == imgBack) {
            onBackPressed();
        }
        if (view == infoBidNow) {
            // The dialog text follows the current language toggle, and the Ok button has no
            // listener, so it only dismisses the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
            if (!isHindi) {
                builder.setMessage(
                        "\u2022 To send your bid to the customer, you must have sufficient Bid Credits in your account.\n" +
                                " \u2022 When a customer accepts your bid, some amount will get deducted from your Bid Credits.\n" +
                                " \u2022 Your bid amount is inclusive of the visiting charges, inspection charges, conveyance charges, and service charges. \n" +
                                " \u2022 The Bid Credits deducted will be a certain percentage of the bid amount quoted by you to the customer.\n");
            } else {
                builder.setMessage("\n" + " \u2022 कस्टमर को बिड भेजने के लिए आपके अकाउंट में पर्याप्त Bid Credits होने आवश्यक हैं। \n" +
                        " \u2022 जब कोई कस्टमर आपकी बिड स्वीकार कर लेता है, तब आपके Bid Credits में से कुछ रकम काटी जाएगी।\n" +
                        " \u2022 Bid Credits में से काटे जाने वाली रकम आपके द्वारा कस्टमर को भेजे गए बिड का कुछ प्रतिशत होगा।");
            }
            builder.setPositiveButton("Ok", null);
            CommonUtils.showCancelableDialog(builder, false);
        }
        if (view == infoInspection) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
            if (!isHindi) {
                builder.setMessage("Select this option if you want to tell your charges for services after inspection.");
            } else {
                builder.setMessage("इस विकल्प का चयन तब करें जब आप services का शुल्क निरिक्षण के बाद बताना चाहते हैं।");
            }
            builder.setPositiveButton("Ok", null);
            CommonUtils.showCancelableDialog(builder, false);
        }
        // Inspection quotes send the visiting charge as the total. The field must hold at least
        // 100 here and at most 150 in submitBid: 80 is refused here, 200 is refused in submitBid,
        // and 120 goes through.
        if (view == btnInspection) {
            if (CommonUtils.isTextEmpty(edtVstChrge)) {
                Toast.makeText(this, "Minimum Visiting Price is ₹ 100", Toast.LENGTH_SHORT).show();
                return;
            }
            int minVisit = Integer.parseInt(edtVstChrge.getText().toString().trim());
            if (minVisit < 100) {
                Toast.makeText(this, "Visiting Price cannot be less than ₹ 100", Toast.LENGTH_SHORT).show();
                return;
            }
            // This local shadows the visitingCharges field; the field itself is set later by
            // submitBid.
            int visitingCharges = 0;
            if (!CommonUtils.isTextEmpty(edtVstChrge)) {
                visitingCharges = Integer.valueOf(edtVstChrge.getText().toString());
            }
            submitBid(bids.getMnmBdCrDctn(), bids.getBidId(), visitingCharges, bids.getComision(), true);
        }
        // Flips isHindi and swaps every label to the matching string resource. Switching to Hindi
        // also sets a smaller text size and padding on the fixed price field.
        if (view == layoutTranslate) {
            if (isHindi) {
                isHindi = false;

                text1.setText(getResources().getString(R.string.text1));
                text2.setText(getResources().getString(R.string.text2));
                text3.setText(getResources().getString(R.string.text3));
                text4.setText(getResources().getString(R.string.text4));
                text5.setText(getResources().getString(R.string.text5));
                edtFixCharges.setHint(R.string.hint_fix_rpice);
                lblPrice.setText(getResources().getString(R.string.lbl_price));
                lblPrice1.setText(getResources().getString(R.string.lbl_fxd_price));
                lblPrc.setText(getResources().getString(R.string.lblPrc));
                lblVstPrc.setText(getResources().getString(R.string.lblVstPrc));
            } else {
                isHindi = true;

                text1.setText(getResources().getString(R.string.text1_hi));
                text2.setText(getResources().getString(R.string.text2_hi));
                text3.setText(getResources().getString(R.string.text3_hi));
                text4.setText(getResources().getString(R.string.text4_hi));
                text5.setText(getResources().getString(R.string.text5_hi));
                edtFixCharges.setHint(R.string.fix_hindi);
                edtFixCharges.setTextSize(10);
                edtFixCharges.setPadding(4, 4, 4, 4);
                lblPrice.setText(getResources().getString(R.string.lbl_price_hi));
                lblPrice1.setText(getResources().getString(R.string.lbl_fxd_price_hi));
                lblPrc.setText(getResources().getString(R.string.lblPrc_hi));
                lblVstPrc.setText(getResources().getString(R.string.lblVstPrc_hi));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_details);
        // Binding must come before the toolbar lookups below, because toolbar is a bound field.
        ButterKnife.bind(this, getWindow().getDecorView());

        imgBack = toolbar.findViewById(R.id.imgBack);
        tvHeading = toolbar.findViewById(R.id.tvHeading);

        Intent intent = getIntent();
        // Returning here, or after a failed parse below, leaves every click listener unset, so
        // none of the buttons respond.
        if (intent == null) return;

        bidRepository = new BidHolder(this);
        Gson gson = new Gson();
        // The extra named data holds a JSON-serialised Bids object.
        bids = gson.fromJson(intent.getExtras().getString("data"), Bids.class);
        if (bids == null) return;

        tvHeading.setText("Price Details");

        btnInspection.setOnClickListener(this);
        btnBidNow.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        layoutTranslate.setOnClickListener(this);
        infoBidNow.setOnClickListener(this);
        infoInspection.setOnClickListener(this);
        if (bids.getVstPrc() != null) {
            // Decimals are cut at the first dot, so 250.50 becomes 250 and the field holds the
            // integer that the inspection path parses.
            if (bids.getVstPrc().contains(".")) {
                edtVstChrge.setText(bids.getVstPrc().split("\\.", 2)[0]);
            } else
                //checking visiting price of workman
                if (!bids.getVstPrc().isEmpty()) {
                    edtVstChrge.setText(bids.getVstPrc());
                }
            // a zero visiting price leaves the field empty
            if (bids.getVstPrc().equalsIgnoreCase("0.0")) {
                // This runs after the split, so 0.0 first becomes 0 and is then cleared.
                edtVstChrge.setText("");
            }
        }
        // the inspection option is only shown when the job has the repair flag
        if (bids.getRepairflg()) {
            btnInspection.setVisibility(View.VISIBLE);
            infoInspection.setVisibility(View.VISIBLE);
            labelOr.setVisibility(View.VISIBLE);
            top.setVisibility(View.VISIBLE);
        } else {
            btnInspection.setVisibility(View.GONE);
            infoInspection.setVisibility(View.GONE);
            labelOr.setVisibility(View.GONE);
            top.setVisibility(View.GONE);

        }
    }

    /**
     * Both click paths call this method. The visiting charge field must be blank or at most 150 on
     * either path; otherwise only a toast is shown and no request is sent.
     */
    public final void submitBid(double mnmBdCrDctn, String bid_id, int total, int commission, boolean isInspection) {
        if (CommonUtils.isTextBlank(edtVstChrge) || Double.valueOf(edtVstChrge.getText().toString().trim()) <= 150) {
            if (CommonUtils.isTextBlank(edtVstChrge)) {
                visitingCharges = 0;
            } else {
                visitingCharges = Double.valueOf(edtVstChrge.getText().toString());
            }
            this.isInspection = isInspection;
            layoutLoading.setVisibility(View.VISIBLE);

            Bundle bundle;
            BmApplication application = BmApplication.getInstance();
            // Builds the analytics bundle with a version entry of 70 and a type of Services, then
            // logs the same event name to three trackers.
            bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
            application.eventTracker.logEvent("LeadGetBidsGstShow");
            application.firebaseAnalytics.logEvent("LeadGetBidsGstShow", bundle);
            FlurryAgent.logEvent("LeadGetBidsGstShow", true);
            // The request needs the signed-in user's token and id from User.getUser(), and the
            // total is widened to double for the GST calculation.
            String token = User.getUser().token;
            String id = User.getUser().id;
            // The call is asynchronous. Its result goes to BidResponseCallback, which receives
            // bidRepository rather than this activity.
            bidRepository.apiClient.getApiService().calculateBidGst(token, id, bid_id, (double) total).enqueue(new BidResponseCallback(bidRepository));
        } else
            Toast.makeText(this, "Maximum visiting charges can be ₹150", Toast.LENGTH_SHORT).show();
    }

}
