/*
 * Shows the details of one bid for a job and lets the user open the provider's profile, get map
 * directions, or start a bid with a visiting charge. onCreate reads the bid as JSON from the
 * "bids" intent extra into the shared bids field, fills the views from it, and only then registers
 * this activity as the click listener, so onClick relies on bids having been parsed. onClick sends
 * each tapped view to its own action, and the bid-now branch opens a visiting-charge dialog whose
 * button is handled by FareCalcClickListener. The BidStatusCallback and quantity callbacks do
 * nothing here, while viewSelectedPkg and inspectionDialog open a bottom sheet or a dialog.
 */
package com.app.nebby_user;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.category.pkg.ViewSelectedPackageBottomSheet;
import com.app.nebby_user.modal.BidModal;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.OrderSummary;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.ctgryOption;
import com.app.nebby_user.modal.gst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oceana.bm.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.callbacks.FareCalcClickListener;
import app.callbacks.JobSummaryCloseListener;
import app.callbacks.JobSummaryConfirmListener;
import app.callbacks.JobSummaryDismissListener;
import app.callbacks.JobSummaryProgressListener;
import app.ui.adapter.OrderSummaryAdapter;
import app.ui.adapter.OrderSummaryLineAdapter;
import app.ui.adapter.PackageItemAdapter;
import app.api.callback.BidStatusCallback;
import app.cart.AppUtils;
import app.main.feature.payment.adapter.SubItemAdapter;
import app.support.util.CommonUtils;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Response;

/**
 * Serves as the click listener for its own views and as the listener for the summary and package
 * adapters, so those adapters call back into the methods below.
 */
public class JobSummaryActivity extends AppCompatActivity implements View.OnClickListener, BidStatusCallback, OrderSummaryLineAdapter.SummaryActionListener, PackageItemAdapter.PackageActionListener {

    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Not bound by ButterKnife; onCreate looks it up inside the toolbar.
     */
    public ImageView backButton;
    @BindView(R.id.ivInformation)
    public ImageView bidInformation;
    @BindView(R.id.imgLogo)
    public ImageView prsnImg;
    @BindView(R.id.imgRating1)
    public AppCompatRatingBar prnsRating;
    @BindView(R.id.lytPrfile)
    public LinearLayout lytPrnsProfile;
    @BindView(R.id.lblSrvcAddrs)
    public TextView prnsAdrsText;
    @BindView(R.id.txtDirection)
    public LinearLayout prnsAdrsDirection;
    @BindView(R.id.bidAmnt)
    public EditText bidAmount;
    @BindView(R.id.txtBidNow)
    public TextView bidNow;
    @BindView(R.id.bidPrsNm)
    public TextView prnsName;
    @BindView(R.id.txtSrvcTime)
    public TextView bidSrvcTime;
    @BindView(R.id.txtsrvcslot)
    public TextView bidSlots;
    @BindView(R.id.txtLocadrs)
    public TextView prnsLocationtext;
    @BindView(R.id.edtsvcdesc)
    public TextView bidDescription;
    @BindView(R.id.rytBidAmt)
    public RelativeLayout layoutBidAmnt;
    @BindView(R.id.progress1)
    public ProgressBar imgProgressbar;
    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;
    @BindView(R.id.rcylbl)
    public RecyclerView lblRecylerview;
    @BindView(R.id.tvcnvcamnt)
    public TextView lblamntcnvcChrge;
    @BindView(R.id.recycler_view)
    public RecyclerView smryPopupRcyview;
    @BindView(R.id.header)
    public TextView ctgryHeader;
    @BindView(R.id.tvCnvcChrg)
    public TextView lblCnvcChrge;
    @BindView(R.id.prntKey)
    public TextView parentKey;
    @BindView(R.id.prntVlue)
    public TextView parentValue;
    @BindView(R.id.ryttotalAmt)
    public RelativeLayout rytTotalAmnt;

    /**
     * Parsed once in onCreate from the "bids" extra and read by onClick; it stays null if the
     * extra is missing or parses to null.
     */
    public Bids bids;
    /**
     * The visiting-charge dialog is kept in a field rather than a local once the bid-now branch
     * creates it.
     */
    public Dialog visitDialog;
    /**
     * Starts at 0.0; this class only reads it, in showCreditsDialog, where it is shown twice in
     * the message.
     */
    public double bidCredits = 0.0;
    public double serviceFee;

    @Override
    public void onClick(View view) {
        // These are separate ifs, not else-ifs, but each action compares against a different view,
        // so only one runs per tap, apart from the photo and the profile row, which share the
        // profile action.
        if (view == bidInformation) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
            builder.setMessage(R.string.bid_text);

            builder.setPositiveButton("Ok", new JobSummaryCloseListener(this));

            CommonUtils.showCancelableDialog(builder, false);
        }

        if (view == backButton) {
            finish();
        }
        if (view == prnsAdrsDirection) {
            // Without a location there is nothing to show on the map, so the tap is ignored.
            if (bids.getLoc() == null) return;

            try {
                double locationLat = bids.getLoc().getCoordinates()[0];
                // Element 1 of the coordinates array goes first in the maps query and element 0
                // second, so the array is read in longitude-then-latitude order.
                String geoUri = "http://maps.google.com/maps?q=loc:" + bids.getLoc().getCoordinates()[1] + "," + locationLat + " (" + "Point" + ")";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                // Pins the intent to the Google Maps activity; if that app is missing,
                // startActivity throws and the catch shows the "Location not found" toast.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Location not found", Toast.LENGTH_SHORT).show();
            }
        }
        if (view == lytPrnsProfile || view == prsnImg) {
            // The profile screen needs the provider id passed as the "sekrId" extra, so without it
            // the tap does nothing.
            if (bids.getSekrId() == null) return;

            Intent intent = new Intent(this, ProviderProfileActivity.class);
            intent.putExtra("sekrId", bids.getSekrId());

            startActivity(intent);
        }
        if (view == bidNow) {
            AppUtils.hideKeyboard(this);
            if (CommonUtils.isTextEmpty(bidAmount)) {
                AppUtils.showToast(this, null, "Bid Amount is empty");

            } else {
                // A bid goes ahead only when a commission is set; with a commission of 0 the tap
                // does nothing after the empty check.
                if (bids != null && bids.getComision() != 0) {

                    double minBiddingCredits = bids.getMnmBdCrDctn();
                    String bidId = bids.getBidId();
                    // Example: typing "250" gives amount 250, which is passed with the commission
                    // and the minimum bid credit deduction to the fare calculation.
                    int amount = Integer.valueOf(bidAmount.getText().toString());
                    String vstPrc = bids.getVstPrc();
                    int comisn = bids.getComision();
                    visitDialog = new Dialog(this);
                    visitDialog.setContentView(R.layout.dialog_visitingcharge);
                    visitDialog.setCancelable(true);
                    visitDialog.setTitle("Visiting Charge");
                    EditText edtVstCharge = (EditText) visitDialog.findViewById(R.id.etVisitCharge);
                    Button btnVstCharge = (Button) visitDialog.findViewById(R.id.btvisitChart);
                    // Prefills the visiting charge from the bid when one exists, so the user can
                    // accept or edit it.
                    if (vstPrc != null) {
                        edtVstCharge.setText(vstPrc);
                    }

                    btnVstCharge.setOnClickListener(new FareCalcClickListener(this, amount, comisn, minBiddingCredits, edtVstCharge, bidId));
                    visitDialog.show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobdetail);
        // The ButterKnife bind must run before any view field is used, starting with the toolbar
        // lookup below.
        ButterKnife.bind(this, getWindow().getDecorView());

        backButton = (ImageView) toolbar.findViewById(R.id.imgBack);

        TextView tvDiscount = (TextView) findViewById(R.id.tvDiscount);
        TextView lblDiscount = (TextView) findViewById(R.id.lblDiscount);
        // The bid amount row is hidden before the early returns, so it stays hidden even when no
        // bid data arrives.
        layoutBidAmnt.setVisibility(View.GONE);

        Intent intent = getIntent();
        // An early return here or after parsing leaves the screen with its layout defaults and no
        // click listeners, because those are registered at the end.
        if (intent == null) return;

        String data = intent.getExtras().getString("bids");

        bids = new Gson().fromJson(data, Bids.class);

        if (bids == null) return;

        // Both discount views show only when the discount or the usable referral credits are
        // nonzero. Example: a discount of 50.0 plus 20.0 referral credits shows the rs string
        // followed by "70.0".
        if (bids.getDiscount() == 0.0 && bids.getRfrlCrdtsUsable() == 0.0) {

            tvDiscount.setVisibility(View.GONE);
            lblDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setVisibility(View.VISIBLE);
            lblDiscount.setVisibility(View.VISIBLE);
            double discount = bids.getDiscount();
            double disfinaldiscount = bids.getRfrlCrdtsUsable() + discount;
            tvDiscount.setText(getResources().getString(R.string.rs) + disfinaldiscount);

        }

        // A local alias for the parsed bid; every view below is filled from it.
        Bids bids1 = bids;

        if (bids1.getName() != null) {
            prnsName.setText(bids1.getName());
        }

        prnsRating.setRating(bids1.getRating());
        if (bids1.getDteTm() != null) {
            bidSrvcTime.setText(CommonUtils.stringBuilder("Service Date : ").append(bids1.getDteTm()).toString());
        }

        // The service time line is hidden entirely when the bid has no time slot, rather than
        // shown empty.
        if (bids1.getTmSlot() != null) {
            bidSlots.setVisibility(View.VISIBLE);
            bidSlots.setText(CommonUtils.stringBuilder("Service Time : ").append(bids1.getTmSlot()).toString());
        } else {
            bidSlots.setVisibility(View.GONE);
        }

        if (bids1.getAdrs() != null) {
            prnsAdrsText.setText(bids1.getAdrs());
        }

        if (bids1.getLoc() != null && bids1.getLoc().getPlace() != null) {
            prnsLocationtext.setText(bids1.getLoc().getPlace());
        }

        // The description is hidden both when it is null and when it is an empty string.
        if (bids1.getDscrptn() != null && !bids1.getDscrptn().isEmpty()) {
            bidDescription.setVisibility(View.VISIBLE);
            bidDescription.setText(bids1.getDscrptn());
        } else {
            bidDescription.setVisibility(View.GONE);
        }

        // The progress bar is shown before the load starts, and the load's callback goes to
        // JobSummaryProgressListener with this activity.
        if (bids1.getImgUrl() != null) {
            imgProgressbar.setVisibility(View.VISIBLE);
            RequestCreator imgRequest = Picasso.get()
                    .load(CommonUtils.stringBuilder("https://images.cdn.example/")
                            .append(bids1.getImgUrl()).toString());
            // fit() makes Picasso wait until the ImageView has been measured and then resize to
            // it; centerCrop fills that size and crops the overflow.
            imgRequest.fit();
            imgRequest.centerCrop();
            imgRequest.into(prsnImg, new JobSummaryProgressListener(this));
        }

        if (bids1.getOrderSummary() != null) {
            if (bids1.getOrderSummary().catNm != null) {
                ctgryHeader.setText(bids1.getOrderSummary().catNm);
            }

            if (bids1.getOrderSummary().catFlds != null) {
                // catFlds is itself a JSON string, parsed into a key/value pair that is shown as
                // "key - " next to its value.
                ctgryOption option = new Gson().fromJson(bids1.getOrderSummary().catFlds, ctgryOption.class);
                if (option != null) {
                    parentKey.setText(option.key + " - ");
                    parentValue.setText(option.value);
                }
            }

            OrderSummaryAdapter adapter = new OrderSummaryAdapter(this, this, this, true);
            adapter.summaries = bids1.getOrderSummary().childSummary;
            // The adapter shows the child summaries, and whether it also shows packages follows
            // the bid's buy-now flag.
            adapter.showPackages = bids1.getBuyNow();

            CommonUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, smryPopupRcyview);
            smryPopupRcyview.setAdapter(adapter);
        }

        // Whether the total row is shown depends on the gross amount being nonzero, but the text
        // shown is the net amount.
        if (bids1.getAmount() != 0.0) {
            rytTotalAmnt.setVisibility(View.VISIBLE);
            tvTotalAmount.setText(getResources().getString(R.string.rs) + bids1.getNetAmount());
        } else {
            rytTotalAmnt.setVisibility(View.GONE);
        }

        if (bids1.getLbl() != null) {
            SubItemAdapter subItemAdapter = new SubItemAdapter(bids1.getLbl(), this);
            CommonUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, lblRecylerview);
            lblRecylerview.setAdapter(subItemAdapter);
        }

        // The convenience charge label and amount are hidden only when the charge is exactly 0.0.
        if (bids1.getCnvyncChrg() == 0.0) {
            lblamntcnvcChrge.setVisibility(View.GONE);
            lblCnvcChrge.setVisibility(View.GONE);
        } else {
            lblamntcnvcChrge.setVisibility(View.VISIBLE);
            lblCnvcChrge.setVisibility(View.VISIBLE);
            lblamntcnvcChrge.setText(getResources().getString(R.string.rs) + bids1.getCnvyncChrg());
        }

        bidInformation.setOnClickListener(this);
        prsnImg.setOnClickListener(this);
        lytPrnsProfile.setOnClickListener(this);
        prnsAdrsDirection.setOnClickListener(this);
        bidNow.setOnClickListener(this);
        backButton.setOnClickListener(this);

        bidAmount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                // Clears the field when its whole text is a single "0", so the amount cannot start
                // with zero. Typing "0" leaves it empty, while "10" is kept.
                if (s.toString().length() == 1 && s.toString().startsWith("0")) {
                    s.clear();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

        });
    }

    /**
     * Builds a confirmation message in English and Hindi that states bidCredits twice. Done goes
     * to JobSummaryConfirmListener and Cancel to JobSummaryDismissListener.
     */
    public final void showCreditsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        // The "##.##" pattern keeps at most two decimals and drops trailing zeros, so 3.0 prints
        // "3" and 12.5 prints "12.5".
        DecimalFormat acurate = new DecimalFormat("##.##");
        StringBuilder creditsString = new StringBuilder();
        creditsString.append(CommonUtils.stringBuilder("• After the completion of your job, ").append(acurate.format(bidCredits)))
                .append(" Credits will be deducted from your Bid Credits.\n " +
                        "• You will get your quoted bid amount after giving your services to the customer.\n " +
                        "• Your bid amount is inclusive of the visiting charges, inspection charges, conveyance charges, and service charges. \n " +
                        "• If you visit a customer and don’t give your services, you will get only your visiting charges.\n\n " +
                        "• जॉब पूरी होने के बाद आपके Bid Credits खाते से ")
                .append(acurate.format(bidCredits))
                .append(" Credits कट जाएंगे। \n " +
                        "• कस्टमर को सेवाएं देने के बाद आपको आपकी बिड की गयी रकम मिलेगी।\n " +
                        "• आपकी बिड की गयी रकम में आपका विजिटिंग शुल्क, निरिक्षण शुल्क, परिवहन शुल्क और सेवाओं का शुल्क सम्मिलित होगा।\n " +
                        "• अगर आप कस्टमर के पास जाते हैं और वे आपकी सेवाएं नहीं लेते हैं, तो आपको आपका विजिटिंग शुल्क दिया जाएगा। ");
        builder.setMessage(creditsString.toString());
        builder.setPositiveButton("Done", new JobSummaryConfirmListener(this));
        builder.setNegativeButton("Cancel", new JobSummaryDismissListener(this));

        CommonUtils.showCancelableDialog(builder, false);
    }

    /**
     * This and the other BidStatusCallback methods below have empty bodies, so any response or
     * error passed to them is ignored here.
     */
    @Override
    public void onBidModalN1(Response<BidModal> response) {
    }

    @Override
    public void onBidStatusQ(Response<Success> response) {

    }

    @Override
    public void onBidStatusI0Error(Throwable t) {

    }

    @Override
    public void onBidStatusU0(Response<Success> response) {

    }

    @Override
    public void onBidStatusUError(Throwable t) {

    }

    @Override
    public void onBidStatusO0Error(Throwable t) {

    }

    @Override
    public void onBidStatusO1Error(Throwable t) {

    }

    @Override
    public void onBidStatusX0(Response<Success> response) {

    }

    @Override
    public void onBidStatusX0Error(Throwable t) {

    }

    @Override
    public void onBidStatusV0(Response<Success> response) {

    }

    @Override
    public void onBidStatusD0(Response<Success> response) {

    }

    @Override
    public void onBidStatusYError(Throwable t) {

    }

    @Override
    public void onGstLoaded(Response<gst> response) {

    }
    @Override
    public void onGstError(Throwable t) {

    }

    @Override
    public void viewSelectedPkg(List<OrderSummary.pkgLst> data, String imgURL) {
        if (data != null) {

            // The anonymous TypeToken subclass keeps the generic element type, so Gson serializes
            // the list as pkgLst objects.
            Type listType = new TypeToken<List<OrderSummary.pkgLst>>() {
            }.getType();

            Bundle args = new Bundle();
            // The bottom sheet gets the packages as a JSON string under "data" and the image URL
            // under "pkgImgUrl"; a null list opens nothing.
            args.putString("data", new Gson().toJson(data, listType));
            args.putString("pkgImgUrl", imgURL);
            ViewSelectedPackageBottomSheet selector = ViewSelectedPackageBottomSheet.newInstance(args);
            selector.show(getSupportFragmentManager(), "pkkk");
        }
    }

    @Override
    public void summaryMinusQtyClick(String itmsd, String childId) {
    }

    @Override
    public void pkgAddQty(double price, String desc, String img, String itmid) {
    }

    @Override
    public void summaryaddQtyClick(String itmsd, String childId, String minQty, String maxQty) {
    }

    @Override
    public void pkgMinusQty(double price, String desc, String img, String itmid) {
    }

    @Override
    public void inspectionDialog() {

        // The dialog is a final local so both click listeners below can capture it and dismiss it.
        final Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_block_order);
        TextView title;
        TextView title1;

        // The title view is looked up with an id from the razorpay R class, not from the app's own
        // R.
        title = (TextView) dialog.findViewById(com.razorpay.R.id.title);
        title1 = (TextView) dialog.findViewById(R.id.title1);
        title.setText("title");
        title1.setText("Inspection message");
        Button btnPreview = (Button) dialog.findViewById(R.id.btnPreview);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);

        // The preview button and the close icon do the same thing: both just dismiss the dialog.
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
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

}
