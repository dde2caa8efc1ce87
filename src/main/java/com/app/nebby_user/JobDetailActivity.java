/*
 * Shows the details of one job bid, read from the "bids" intent extra: provider name, rating and
 * photo, service date and slot, address and location, description, order summary, discount,
 * convenience charge and total. The user can open the provider's profile, open the location in a
 * maps app, read a bid information dialog, or press the action button. Without a "buynow" extra
 * that button passes the bid to JobPriceActivity. With "buynow" equal to "true" it asks the server
 * for GST figures, shows a confirmation dialog with the commission, and on Yes sends an accept
 * request. The response to that request ends in a toast, an add-credit dialog, or leaving the
 * screen. The bids, presenter, catName, gstDialog and progressBar fields carry state from the
 * click handlers into these later network callbacks.
 */
package com.app.nebby_user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.category.pkg.ViewSelectedPackageBottomSheet;
import com.app.nebby_user.modal.BidModal;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.OrderSummary;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.ctgryOption;
import com.app.nebby_user.modal.gst;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.callbacks.JobDetailCreditListener;
import app.callbacks.JobDetailDismissListener;
import app.callbacks.JobDetailProgressListener;
import app.ui.adapter.OrderSummaryAdapter;
import app.ui.adapter.PackageItemAdapter;
import app.ui.adapter.OrderSummaryLineAdapter;
import app.api.callback.BidStatusCallback;
import app.cart.AppUtils;
import app.main.feature.payment.adapter.SubItemAdapter;
import app.main.core.network.AcceptBidCallback;
import app.network.callbacks.BidSubmitPresenter;
import app.main.core.network.GstDetailsCallback;
import app.support.util.CommonUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.List;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Response;
import com.flurry.android.FlurryAgent;

/**
 * Acts as the callback target for the bid network calls and as the listener for the order summary
 * and package adapters; most of those callback methods are left empty here.
 */
public class JobDetailActivity extends AppCompatActivity implements View.OnClickListener, BidStatusCallback, OrderSummaryLineAdapter.SummaryActionListener, PackageItemAdapter.PackageActionListener {

    @BindView(R.id.imgLogo)
    public ImageView prsnImg;
    @BindView(R.id.lytPrfile)
    public LinearLayout lytPrnsProfile;
    @BindView(R.id.bidPrsNm)
    public TextView prnsName;
    @BindView(R.id.imgRating1)
    public AppCompatRatingBar prnsRating;
    @BindView(R.id.lblSrvcAddrs)
    public TextView prnsAdrsText;
    @BindView(R.id.txtLocadrs)
    public TextView prnsLocationtext;
    @BindView(R.id.txtDirection)
    public LinearLayout prnsAdrsDirection;
    @BindView(R.id.txtSrvcTime)
    public TextView bidSrvcTime;
    @BindView(R.id.txtsrvcslot)
    public TextView bidSrvcSlot;
    @BindView(R.id.edtsvcdesc)
    public TextView bidDescription;
    @BindView(R.id.ivInformation)
    public ImageView bidInformation;
    @BindView(R.id.bidAmnt)
    public EditText bidAmount;
    @BindView(R.id.txtBidNow)
    public TextView bidNow;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;
    @BindView(R.id.progress1)
    public ProgressBar imgProgressbar;
    @BindView(R.id.recycler_view)
    public RecyclerView smryPopupRcyview;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.ryttotalAmt)
    public RelativeLayout rytTotalAmnt;
    @BindView(R.id.rcylbl)
    public RecyclerView lblRecylerview;
    @BindView(R.id.header)
    public TextView ctgryHeader;

    @BindView(R.id.prntKey)
    public TextView parentKey;
    @BindView(R.id.prntVlue)
    public TextView parentValue;
    @BindView(R.id.tvCnvcChrg)
    public TextView lblCnvcChrge;
    @BindView(R.id.tvcnvcamnt)
    public TextView lblamntcnvcChrge;


    /**
     * Not a bound view; onCreate takes it from inside the bound toolbar, so it is null until
     * binding has run.
     */
    public ImageView backButton;
    /**
     * Parsed once in onCreate and then read by every click handler and network callback; those
     * paths assume the parse succeeded.
     */
    public Bids bids;
    public BidSubmitPresenter presenter;
    /**
     * Stays null unless the intent carries "buynow". When null, the action button opens
     * JobPriceActivity; when "true" (any case), it starts the GST request; any other value makes
     * the button do nothing.
     */
    public String buyNowFlag;
    public ProgressBar progressBar;
    /**
     * Set just before the GST request from the order summary's catNm and read later when the Yes
     * button logs its category event.
     */
    public String catName;
    /**
     * Kept so that onBidStatusQ can dismiss the confirmation dialog after a successful accept.
     */
    private Dialog gstDialog;

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * activity result API requires. Only a result of RESULT_OK broadcasts "refreshBidLead" and
     * closes this screen; any other result leaves it open.
     */
    public ActivityResultLauncher<Intent> resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(Object obj) {
            if (((ActivityResult) obj).getResultCode() == RESULT_OK) {
                CommonUtils.sendBroadcastAction("refreshBidLead", LocalBroadcastManager.getInstance(JobDetailActivity.this));
                JobDetailActivity.this.finish();
            }
        }
    });

    @Override
    public void inspectionDialog() {
        // A generic notice dialog: both the preview button and the close icon only dismiss it, and
        // touching outside it cancels it too.
        final Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_block_order);
        // The title view is looked up with an id from the com.razorpay R class, not from the app's
        // own R.
        TextView title = (TextView) dialog.findViewById(com.razorpay.R.id.title);
        TextView title1 = (TextView) dialog.findViewById(R.id.title1);
        title.setText("title");
        title1.setText("Inspection message");
        Button btnPreview = (Button) dialog.findViewById(R.id.btnPreview);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);
        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_jobdetail);
        // Binding has to run before the next line, because toolbar is one of the bound fields.
        ButterKnife.bind(this, getWindow().getDecorView());
        backButton = (ImageView) toolbar.findViewById(R.id.imgBack);

        TextView discountValue = (TextView) findViewById(R.id.tvDiscount);
        TextView discountLabel = (TextView) findViewById(R.id.lblDiscount);
        presenter = new BidSubmitPresenter(this);
        // Installed before the intent checks, so keyboard hiding works even when the method
        // returns early below.
        setHideKeyboardOnTouch(this, findViewById(R.id.parentLayout));
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The "bids" extra holds the bid as JSON. If no bid is parsed, onCreate returns here, and
        // no click listener or text watcher below is ever attached.
        bids = new Gson().fromJson(intent.getExtras().getString("bids"), Bids.class);
        if (bids == null) {
            return;
        }
        // The discount row shows when either the discount or the usable referral credits is
        // non-zero, and it displays their sum. For example, a discount of 50.0 and credits of 20.0
        // show the rs string followed by "70.0".
        if (bids.getDiscount() == 0.0d && bids.getRfrlCrdtsUsable() == 0.0d) {
            discountValue.setVisibility(View.GONE);
            discountLabel.setVisibility(View.GONE);
        } else {
            discountValue.setVisibility(View.VISIBLE);
            discountLabel.setVisibility(View.VISIBLE);
            discountValue.setText(getResources().getString(R.string.rs) + (bids.getRfrlCrdtsUsable() + bids.getDiscount()));
        }
        // Only the key's presence is checked here; what the flag's value does is decided later in
        // onClick.
        if (intent.getExtras().containsKey("buynow")) {
            buyNowFlag = intent.getExtras().getString("buynow");
            bidNow.setText("Accept");
            bidNow.setVisibility(View.VISIBLE);
        }
        Bids bids2 = bids;
        if (bids2.getName() != null) {
            prnsName.setText(bids2.getName());
        }
        // Set with no null check, unlike the text fields around it.
        prnsRating.setRating(bids2.getRating());
        if (bids2.getDteTm() != null) {
            bidSrvcTime.setText(new StringBuilder("Service Date : ").append(bids2.getDteTm()).toString());
        }
        if (bids2.getTmSlot() != null) {
            bidSrvcSlot.setVisibility(View.VISIBLE);
            bidSrvcSlot.setText(new StringBuilder("Service Time : ").append(bids2.getTmSlot()).toString());
        } else {
            bidSrvcSlot.setVisibility(View.GONE);
        }
        if (bids2.getAdrs() != null) {
            prnsAdrsText.setText(bids2.getAdrs());
        }
        if (!(bids2.getLoc() == null || bids2.getLoc().getPlace() == null)) {
            prnsLocationtext.setText(bids2.getLoc().getPlace());
        }
        if (bids2.getDscrptn() == null || bids2.getDscrptn().isEmpty()) {
            bidDescription.setVisibility(View.GONE);
        } else {
            bidDescription.setVisibility(View.VISIBLE);
            bidDescription.setText(bids2.getDscrptn());
        }
        if (bids2.getImgUrl() != null) {
            imgProgressbar.setVisibility(View.VISIBLE);
            // The stored image path is appended to a fixed media base URL. fit() and centerCrop()
            // scale it to fill prsnImg, and JobDetailProgressListener receives the load outcome
            // for the spinner shown just above.
            RequestCreator request = Picasso.get().load("https://media.example/" + bids2.getImgUrl());
            request.fit();
            request.centerCrop();
            request.into(prsnImg, new JobDetailProgressListener(this));
        }

        // Without an order summary, the header, the key/value line and the summary list keep their
        // layout defaults.
        if ((bids.getOrderSummary() != null)) {
            if ((bids.getOrderSummary().catNm !=null)){
                ctgryHeader.setText(bids.getOrderSummary().catNm);
            }

            if ((bids.getOrderSummary().catFlds !=null)){
                // catFlds is itself a JSON string holding one key/value pair. For example, key
                // "Size" and value "Large" show as "Size - " and "Large".
                ctgryOption option= new Gson().fromJson(bids.getOrderSummary().catFlds, ctgryOption.class);
                if (option !=null){
                    parentKey.setText(option.key + " - ");
                    parentValue.setText(option.value);
                }
            }

            // The activity is passed three times, standing in for the context and for the listener
            // interfaces it implements; the last argument is passed as true.
            OrderSummaryAdapter adapter = new OrderSummaryAdapter(this, this, this, true);
            // Whether package rows are shown in the summary follows the bid's buy-now value.
            adapter.showPackages = bids.getBuyNow();
            adapter.summaries = bids.getOrderSummary().childSummary;
            CommonUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, smryPopupRcyview);
            smryPopupRcyview.setAdapter(adapter);
        }

        // Visibility depends on the gross amount, but the row shows the net amount. For example,
        // an amount of 500.0 with a net amount of 450.0 shows the rs string followed by "450.0";
        // an amount of 0.0 hides the row whatever the net amount is.
        if (bids.getAmount() != 0.0d) {
            rytTotalAmnt.setVisibility(View.VISIBLE);
            tvTotalAmount.setText(getResources().getString(R.string.rs) + bids.getNetAmount());
        } else {
            rytTotalAmnt.setVisibility(View.GONE);
        }

            if (bids.getLbl() != null) {
                SubItemAdapter subItemAdapter = new SubItemAdapter(bids.getLbl(),this);
                CommonUtils.setLinearLayoutManager(LinearLayoutManager.VERTICAL, false, lblRecylerview);
                lblRecylerview.setAdapter(subItemAdapter);
            }

            // The convenience charge label and value are hidden together when the charge is
            // exactly 0.0 and shown with its value otherwise.
            if (bids.getCnvyncChrg() == 0.0d){
                lblamntcnvcChrge.setVisibility(View.GONE);
                lblCnvcChrge.setVisibility(View.GONE);
            }else {
                lblamntcnvcChrge.setVisibility(View.VISIBLE);
                lblCnvcChrge.setVisibility(View.VISIBLE);
                lblamntcnvcChrge.setText(getResources().getString(R.string.rs)+bids.getCnvyncChrg());
            }
            bidInformation.setOnClickListener(this);
            prsnImg.setOnClickListener(this);
            lytPrnsProfile.setOnClickListener(this);
            prnsAdrsDirection.setOnClickListener(this);
            bidNow.setOnClickListener(this);
            backButton.setOnClickListener(this);
            bidAmount.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // A leading zero typed as the first character is discarded
                @Override
                public void afterTextChanged(Editable editable) {
                    // Only a one-character "0" is cleared. "10" stays, and so does a longer value
                    // such as "05" pasted in one step. Clearing calls this watcher again with
                    // empty text, which matches neither condition.
                    if (editable.toString().length() == 1 && editable.toString().startsWith("0")) {
                        editable.clear();
                    }
                }
            });

        }

    @Override
    public void onClick(View view) {
        // The checks below are separate ifs, not else-ifs, but each one compares against a
        // different view, so one click matches at most one branch.
        if (view == bidInformation && !isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
            builder.setMessage(R.string.bid_text);
            JobDetailDismissListener dismissListener = new JobDetailDismissListener(this);
            builder.setPositiveButton("Ok", dismissListener);
            CommonUtils.showCancelableDialog(builder, false);
        }
        if (view == backButton) {
            finish();
        }
        if (view == prnsAdrsDirection) {
            // Returns without any message when the bid has no location.
            if (bids.getLoc() == null) {
                return;
            }
            try {
                // Index 0 of the coordinates is held as the longitude and placed second in the
                // query, and index 1 goes first. For example, [77.5, 12.9] builds a query of 12.9
                // then 77.5.
                double longitude = bids.getLoc().getCoordinates()[0];
                String mapsUrl = "http://maps.google.com/maps?q=loc:" + bids.getLoc().getCoordinates()[1] + "," + longitude + " (Point)";
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mapsUrl));
                // Pinning the intent to one maps app means startActivity throws when that app is
                // missing. The catch below turns that, or a coordinates array too short to read,
                // into a "Location not found" toast.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Location not found", Toast.LENGTH_SHORT).show();
            }
        }
        if (view == lytPrnsProfile || view == prsnImg) {
            // Without a provider id, neither the profile image nor the profile row opens anything.
            if (bids.getSekrId() == null) {
                return;
            }
            Intent profileIntent = new Intent(this, ProviderProfileActivity.class);
            profileIntent.putExtra("sekrId", bids.getSekrId());
            startActivity(profileIntent);
        }
        if (view == bidNow) {
            if (buyNowFlag == null) {
                // Ordinary bids go to JobPriceActivity through resultLauncher, whose RESULT_OK
                // result closes this screen.
                Intent priceIntent = new Intent(this, JobPriceActivity.class);
                priceIntent.putExtra("data", new Gson().toJson(bids));
                resultLauncher.launch(priceIntent, null);
            } else if (buyNowFlag != null && buyNowFlag.equalsIgnoreCase("true")) {
                // Reads the order summary without a null check, so this path relies on buy-now
                // bids always carrying one.
                catName = bids.getOrderSummary().catNm;
                // onGstLoaded and onBidStatusO0Error are the methods here that hide this overlay
                // again.
                layoutLoading.setVisibility(View.VISIBLE);
                BidSubmitPresenter presenter2 = presenter;
                // The GST is calculated for the bid's net amount, not its gross amount, and the
                // request is sent with the current user's token and id.
                presenter2.api.getService().calculateBidGst(User.getInstance().token, User.getInstance().id, bids.getBidId(), bids.getNetAmount()).enqueue(new GstDetailsCallback(presenter2));
            }
        }
    }

    @Override
    public void onGstLoaded(Response<gst> response) {
        // The overlay is hidden before the body is checked, so an empty response leaves the screen
        // without any dialog or message.
        layoutLoading.setVisibility(View.GONE);
        if (response.body() != null) {
            BmApplication application = BmApplication.getInstance();
            Bundle eventBundle = new Bundle();
            // Each of the two GST-dialog events goes to three trackers, but only the Firebase call
            // gets this bundle of type and version.
            eventBundle.putString("type", "Services");
            eventBundle.putInt("version", 70);
            application.eventTracker.logEvent("LeadBuyNowGstShow");
            application.firebaseAnalytics.logEvent("LeadBuyNowGstShow", eventBundle);
            FlurryAgent.logEvent("LeadBuyNowGstShow", true);
            final gst body = response.body();
            final Dialog dialog = new Dialog(this);
            gstDialog = dialog;
            dialog.setContentView(R.layout.custom_dialogs);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The dialog cannot be cancelled by back press or outside touch; only the close icon,
            // No, or a successful accept in onBidStatusQ dismisses it.
            dialog.setCancelable(false);
            Button btYes = (Button) dialog.findViewById(R.id.btYes);
            Button btNo = (Button) dialog.findViewById(R.id.btNo);
            TextView title = (TextView) dialog.findViewById(com.razorpay.R.id.title);
            TextView tvGst = (TextView) dialog.findViewById(R.id.tvGST);
            TextView lblGst = (TextView) dialog.findViewById(R.id.lblGst);
            TextView tvAmnt = (TextView) dialog.findViewById(R.id.tvAmntRcvd);
            TextView tvHeading = (TextView) dialog.findViewById(R.id.tvHeading);
            ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);
            // progressBar is only assigned here, yet onBidStatusQ and onBidStatusUError use it.
            // Those callbacks therefore rely on this dialog having been built first.
            progressBar = (ProgressBar) dialog.findViewById(R.id.progress);
            ivClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            tvAmnt.setText(getResources().getString(R.string.rs) + " " + body.amtPrvd);
            // A GST amount of exactly 0.0 hides both the GST label and its value; any other amount
            // shows it after the rs string.
            if (body.gstAmt == 0.0d) {
                lblGst.setVisibility(View.GONE);
                tvGst.setVisibility(View.GONE);
            } else {
                lblGst.setVisibility(View.VISIBLE);
                tvGst.setVisibility(View.VISIBLE);
                tvGst.setText(getResources().getString(R.string.rs) + body.gstAmt);
            }

            String pattern = "##.##";
            tvHeading.setText("Accept");
            // DecimalFormat with "##.##" keeps at most two decimals and drops trailing zeros. For
            // example, a commission of 12.5 shows "12.5", 7.0 shows "7", and 3.456 rounds to
            // "3.46".
            title.setText("After the accept of your job, " + new DecimalFormat(pattern).format(body.cmsn) + " Credits will be deducted from your Bid Credits.");
            btYes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The dialog stays open while the accept request runs; only its spinner is
                    // shown. Pressing Yes again sends another request.
                    progressBar.setVisibility(View.VISIBLE);
                    BmApplication.getInstance().logEvent("LeadacptRqst", "_buy");
                    BmApplication.getInstance().logCategoryEvent(catName, "buyNow");
                    BidSubmitPresenter presenter2 = presenter;
                    // Accepting sends only the bid id with the user's token and id; the amounts
                    // shown in the dialog are not sent back.
                    presenter2.api.getService().acceptLead(User.getInstance().token, User.getInstance().id, bids.getBidId()).enqueue(new AcceptBidCallback(presenter2));
                }
            });

            btNo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onBidStatusQ(Response<Success> response) {
        // A response body with code 200 logs the accept event, shows the server message, closes
        // the GST dialog and leaves the screen. Code 400 offers to add credits instead. Any other
        // code shows the server message, and a missing body shows a generic message.
        progressBar.setVisibility(View.GONE);
        Success body = response.body();
        String message;
        if (body != null) {
            if (body.responseCode == 200) {
                BmApplication application = BmApplication.getInstance();
                Bundle eventBundle = new Bundle();
                eventBundle.putString("type", "Services");
                eventBundle.putInt("version", 70);
                application.eventTracker.logEvent("LeadBuyNowAcptEvnt");
                application.firebaseAnalytics.logEvent("LeadBuyNowAcptEvnt", eventBundle);
                FlurryAgent.logEvent("LeadBuyNowAcptEvnt", true);
                Toast.makeText(this, "" + response.body().messgae, Toast.LENGTH_SHORT).show();
                if (gstDialog != null && gstDialog.isShowing()) {
                    gstDialog.dismiss();
                }
                onBackPressed();
                return;
            }
            if (body.responseCode == 400) {
                String messgae = body.messgae;
                // The credit dialog is skipped while the activity is finishing, so that it is not
                // shown on a closing window.
                if (isFinishing()) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                builder.setTitle("Nova Credit");
                builder.setMessage(messgae);
                // JobDetailCreditListener receives this activity, so the "Add Credit" button acts
                // in its context; "Cancel" has no listener and only closes the dialog.
                JobDetailCreditListener creditListener = new JobDetailCreditListener(this);
                builder.setPositiveButton("Add Credit", creditListener);
                builder.setNegativeButton("Cancel", null);
                CommonUtils.showCancelableDialog(builder, false);
                return;
            }
            message = new StringBuilder("").append(response.body().messgae).toString();
        } else {
            message = "something went wrong !! please try again";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGstError(Throwable t) {
    }

    @Override
    public void onBidStatusU0(Response<Success> response) {
    }

    @Override
    public void onBidStatusUError(Throwable t) {
        // Only unknown host, timeout and connect failures show a toast; any other throwable just
        // hides the spinner and returns with no message.
        progressBar.setVisibility(View.GONE);
        String message;
        if (t instanceof UnknownHostException) {
            message = "No Internet Connection";
        } else if (t instanceof SocketTimeoutException) {
            message = "Server is not responding. Please try again";
        } else {
            if (!(t instanceof ConnectException)) {
                return;
            }
            message = "Failed to connect server ";
        }
        AppUtils.showToast(this, null, message);
    }

    @Override
    public void onBidStatusX0(Response<Success> response) {
    }

    @Override
    public void onBidStatusX0Error(Throwable t) {
    }

    @Override
    public void onBidStatusD0(Response<Success> response) {
    }

    /**
     * Uses the same message mapping as onBidStatusUError, plus a generic message for any other
     * failure, and clears the loading overlay left by the GST request.
     */
    @Override
    public void onBidStatusO0Error(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        String message;
        if (t instanceof UnknownHostException) {
            message = "No Internet Connection";
        } else if (t instanceof SocketTimeoutException) {
            message = "Server is not responding. Please try again";
        } else if (t instanceof ConnectException) {
            message = "Failed to connect server ";
        } else {
            message = "something went wrong !! please try again";
        }
        AppUtils.showToast(this, null, message);
    }

    @Override
    public void onBidStatusYError(Throwable t) {
    }

    @Override
    public void onBidStatusV0(Response<Success> response) {
    }

    @Override
    public void onBidStatusI0Error(Throwable t) {
    }

    @Override
    public void onBidModalN1(Response<BidModal> response) {
    }

    @Override
    public void onBidStatusO1Error(Throwable t) {
    }

    @Override
    public void viewSelectedPkg(List<OrderSummary.pkgLst> saLst, String instruction) {
        // A null list shows nothing. An empty list still opens the bottom sheet.
        if (saLst!=null) {
            // TypeToken keeps the element type of the list, so Gson writes each item as
            // OrderSummary.pkgLst and not as a raw object.
            Type type = new TypeToken<List<OrderSummary.pkgLst>>() {
            }.getType();
            Bundle bundle = new Bundle();
            bundle.putString("data", new Gson().toJson(saLst, type));
            // The instruction text is stored under the "pkgImgUrl" key, the name the bottom sheet
            // reads its bundle by.
            bundle.putString("pkgImgUrl", instruction);
            ViewSelectedPackageBottomSheet.newInstance(bundle).show(getSupportFragmentManager(), "pkkk");
        }
    }

    // Hides the soft keyboard when any view other than an input field or scroll view is touched
    public static void setHideKeyboardOnTouch(final Context context, View parentLayout) {

        try {
            // Walks the view tree depth-first. EditText and ScrollView get no listener themselves,
            // but a ScrollView is still a ViewGroup, so its children are visited and get one.
            if (!(parentLayout instanceof EditText) && !(parentLayout instanceof ScrollView)) {
                parentLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent motionEvent) {
                        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Returning false leaves the touch unconsumed, so the view's own click and
                        // scroll handling still runs after the keyboard hides.
                        return false;
                    }
                });
            }
            if (parentLayout instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) parentLayout).getChildCount(); i++) {
                    View childText = ((ViewGroup) parentLayout).getChildAt(i);
                    setHideKeyboardOnTouch(context, childText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The quantity callbacks from the summary and package adapters have no effect on this screen.
     */
    @Override
    public void summaryaddQtyClick(String catId, String pkgId, String id, String qty) {

    }

    @Override
    public void summaryMinusQtyClick(String catId, String pkgId) {

    }

    @Override
    public void pkgAddQty(double price, String pkgQty, String catId, String pkgId) {

    }

    @Override
    public void pkgMinusQty(double price, String pkgQty, String catId, String pkgId) {

    }
}
