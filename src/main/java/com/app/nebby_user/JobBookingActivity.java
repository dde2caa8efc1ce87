/*
 * Renders a read-only booking summary from a DataLst that Gson parses out of the "bids" extra.
 * onCreate binds views and hides the bid-entry, accepted-bid and location widgets. It then fills
 * the address, date, slot, description, order-summary list and label list, and hides each money
 * row whose value is zero. Taps on the info icon, back arrow and direction link go through
 * onClick, which reads the bookingData stored by onCreate. inspectionDialog and viewSelectedPkg
 * open a dialog and a bottom sheet, while the bid-status and quantity callbacks have empty bodies.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.category.pkg.ViewSelectedPackageBottomSheet;
import com.app.nebby_user.modal.BidModal;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.OrderSummary;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.gst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oceana.bm.R;

import app.callbacks.JobBookingDismissListener;
import app.ui.adapter.OrderSummaryAdapter;
import app.ui.adapter.PackageItemAdapter;
import app.ui.adapter.OrderSummaryLineAdapter;
import app.api.callback.BidStatusCallback;
import app.main.feature.payment.adapter.SubItemAdapter;
import app.support.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

/**
 * Shows the summary of a booking passed as JSON in the "bids" extra.
 */

public class JobBookingActivity extends AppCompatActivity implements View.OnClickListener, BidStatusCallback, OrderSummaryLineAdapter.SummaryActionListener, PackageItemAdapter.PackageActionListener {

    /**
     * JobBookingActivity_ViewBinding assigns the bound views below; each id must exist in the
     * inflated layout, or binding throws.
     */
    @BindView(R.id.lytPrfile)
    public LinearLayout lytPrnsProfile;
    @BindView(R.id.lblSrvcAddrs)
    public TextView prnsAdrsText;
    @BindView(R.id.lblLocation)
    public TextView prnsLocationLabel;
    @BindView(R.id.txtLocadrs)
    public TextView prnsLocationtext;
    /**
     * This directions link is hidden in onCreate; its click opens the stored location in the maps
     * app.
     */
    @BindView(R.id.txtDirection)
    public LinearLayout prnsAdrsDirection;

    @BindView(R.id.txtSrvcTime)
    public TextView bidSrvcTime;
    @BindView(R.id.txtsrvcslot)
    public TextView bidSlots;
    @BindView(R.id.edtsvcdesc)
    public TextView bidDescription;
    @BindView(R.id.txtDescription)
    public TextView bidDescriptionLabel;
    @BindView(R.id.ryttotalAmt)
    public RelativeLayout rytTotalAmnt;
    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;
    @BindView(R.id.tvDiscount)
    public TextView tvDiscount;
    @BindView(R.id.tvPromocode)
    public TextView tvPromocode;
    @BindView(R.id.tvAmountLbl)
    public TextView lbPromocode;
    @BindView(R.id.tvDiscountLabel)
    public TextView tvDiscountLabel;
    @BindView(R.id.recycler_view)
    public RecyclerView smryPopupRcyview;
    @BindView(R.id.ivInformation)
    public ImageView bidInformation;
    @BindView(R.id.bidAmnt)
    public EditText bidAmount;
    @BindView(R.id.txtBidNow)
    public TextView bidNow;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * This view is looked up inside the toolbar, not bound, so onCreate sets it only after binding
     * has filled toolbar.
     */
    public TextView summaryLabel;
    public ImageView backImage;
    /**
     * Set once in onCreate from the "bids" JSON and read again in onClick's directions branch.
     */
    public DataLst bookingData;
    @BindView(R.id.rytBidAmt)
    public RelativeLayout layoutBidAmnt;
    @BindView(R.id.lytAcptbid)
    public RelativeLayout bidUsrLayout;
    @BindView(R.id.header)
    public TextView ctgryHeader;
    @BindView(R.id.rcylbl)
    public RecyclerView lblRecylerview;

    @BindView(R.id.tvCnvcChrg)
    public TextView lblCnvcChrge;
    @BindView(R.id.tvcnvcamnt)
    public TextView lblamntcnvcChrge;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobdetail_booking);

        // Binding has to come after setContentView so the decor view holds the layout's views.
        ButterKnife.bind(this, getWindow().getDecorView());

        // These lookups depend on toolbar, which stays null until the bind above has run.
        backImage = toolbar.findViewById(R.id.imgBack);
        summaryLabel = toolbar.findViewById(R.id.lbladdsrvc);
        summaryLabel.setText("Summary");

        // gone views
        layoutBidAmnt.setVisibility(View.GONE);
        bidUsrLayout.setVisibility(View.GONE);

        // The location label, text and direction link start hidden, and nothing in this class
        // shows them again.
        prnsLocationLabel.setVisibility(View.GONE);
        prnsLocationtext.setVisibility(View.GONE);
        prnsAdrsDirection.setVisibility(View.GONE);

        // handle intent ...start
        Intent bundle = getIntent();
        if (bundle == null) {
            return;
        }
        Bundle arg = bundle.getExtras();
        // Gson.fromJson returns null for a null string, so a missing "bids" key ends in the null
        // check below.
        bookingData = new Gson().fromJson(arg.getString("bids"), DataLst.class);

        // Returning early also skips every listener registration further down, so onClick can't
        // run against a null bookingData.
        if (bookingData == null) {
            return;
        }

        if (bookingData.getAdrs() != null) {
            prnsAdrsText.setText(bookingData.getAdrs());
        }


        if (bookingData.getDteTm() != null) {
            // The label prefix is joined with the value; a null date leaves the view with its
            // layout text.
            bidSrvcTime.setText(CommonUtils.startBuilder("Service Date : ").append(bookingData.getDteTm()).toString());
        }
        // The slot row is visible only when a slot value exists.
        if (bookingData.getTmSlot() != null) {

            bidSlots.setVisibility(View.VISIBLE);
            bidSlots.setText(CommonUtils.startBuilder("Service Time : ").append(bookingData.getTmSlot()).toString());
        } else {
            bidSlots.setVisibility(View.GONE);
        }
        // A null or empty description hides the value and changes its label to "No Description"
        // instead.
        if (bookingData.getDscrptn() != null && !bookingData.getDscrptn().isEmpty()) {
            bidDescription.setVisibility(View.VISIBLE);
            bidDescription.setText(bookingData.getDscrptn());
        } else {
            bidDescriptionLabel.setText("No Description");
            bidDescription.setVisibility(View.GONE);
        }

        // Without an order summary the recycler view gets no adapter, and the category header
        // keeps its layout text.
        if (bookingData.getOrderSummary() != null) {

            if (bookingData.getOrderSummary().catNm != null)
                ctgryHeader.setText(bookingData.getOrderSummary().catNm);

            OrderSummaryAdapter adapter = new OrderSummaryAdapter(this, this, this, true);
            // summaries and showPackages are set directly on the adapter before it is attached to
            // the list.
            adapter.summaries = bookingData.getOrderSummary().childSummary;
            adapter.showPackages = bookingData.getBuyNow();

            CommonUtils.setLinearLayoutManager(LinearLayoutManager.VERTICAL, false, smryPopupRcyview);
            smryPopupRcyview.setAdapter(adapter);

        }

        // Each money row uses one rule: exactly 0 hides the row and any other value shows
        // R.string.rs followed by the number. For example, a net amount of 0 hides the total row,
        // while 0.5 shows it.
        double netAmnt = bookingData.getNetAmount();
        if (netAmnt == 0) {
            rytTotalAmnt.setVisibility(View.GONE);
        } else {
            rytTotalAmnt.setVisibility(View.VISIBLE);
            tvTotalAmount.setText(getResources().getString(R.string.rs) + bookingData.getNetAmount());
        }

        // The row labelled by lbPromocode shows getRfrlCrdtsUsable and is hidden when that value
        // is zero.
        double promocode = bookingData.getRfrlCrdtsUsable();
        if (promocode == 0) {
            lbPromocode.setVisibility(View.GONE);
            tvPromocode.setVisibility(View.GONE);
        } else {
            lbPromocode.setVisibility(View.VISIBLE);
            tvPromocode.setVisibility(View.VISIBLE);
            tvPromocode.setText(getResources().getString(R.string.rs) + bookingData.getRfrlCrdtsUsable());
        }

        double discnt = bookingData.getDiscount();
        if (discnt == 0) {
            tvDiscountLabel.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvDiscountLabel.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(getResources().getString(R.string.rs) + bookingData.getDiscount());
        }


        // The label list gets an adapter only when getLbl is non-null.
        if (bookingData.getLbl() != null) {
            SubItemAdapter subItemAdapter = new SubItemAdapter(bookingData.getLbl(), this);
            CommonUtils.setLinearLayoutManager(LinearLayoutManager.VERTICAL, false, lblRecylerview);
            lblRecylerview.setAdapter(subItemAdapter);

        }

        // The charge label and amount follow the same zero-hides rule as the rows above.
        if (bookingData.getCnvyncChrg() == 0) {
            lblamntcnvcChrge.setVisibility(View.GONE);
            lblCnvcChrge.setVisibility(View.GONE);
        } else {
            lblamntcnvcChrge.setVisibility(View.VISIBLE);
            lblCnvcChrge.setVisibility(View.VISIBLE);
            lblamntcnvcChrge.setText(getResources().getString(R.string.rs) + bookingData.getCnvyncChrg());
        }


        // handle intent ..end

        // Set click listener to perform action
        bidInformation.setOnClickListener(this);
        lytPrnsProfile.setOnClickListener(this);
        prnsAdrsDirection.setOnClickListener(this);
        bidNow.setOnClickListener(this);
        backImage.setOnClickListener(this);

        bidAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // a bid amount may not start with 0
                if (editable.toString().length() == 1 && editable.toString().startsWith("0")) {
                    // Only a lone "0" is cleared: typing "0" empties the field, while "05" pasted
                    // at once stays because its length is 2. The clear fires this watcher again
                    // with empty text, which matches nothing, so it can't loop.
                    editable.clear();
                }

            }
        });

    }

    /**
     * Views are matched by identity against the stored fields; each branch is a separate if that
     * acts only on its own view.
     */
    @Override
    public void onClick(View view) {

        if (view == bidInformation) {

            // The info dialog shows R.string.bid_text, and its Ok button is handled by
            // JobBookingDismissListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
            builder.setMessage(R.string.bid_text);
            builder.setPositiveButton("Ok", new JobBookingDismissListener(this));
            CommonUtils.showCancelableDialog(builder, false);
        }

        if (view == backImage) finish();

        if (view == prnsAdrsDirection) {
            // With no location, the tap does nothing.
            if(bookingData.getLoc()==null)
                return;
            Uri gmmIntentUri = null;
            try {
                // Index 0 goes into lat and index 1 into longt, and the URL writes longt first.
                // Coordinates [10.0, 20.0] give "loc:20.0,10.0 (Point)".
                double lat = bookingData.getLoc().getCoordinates()[0];
                double longt = bookingData.getLoc().getCoordinates()[1];
                String gmap_url = "http://maps.google.com/maps?q=loc:" + longt + "," + lat + " (Point)";
               gmmIntentUri = Uri.parse(gmap_url);

                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // setClassName pins the Maps activity, so if it is absent startActivity throws
                // ActivityNotFoundException. That exception, or a coordinates array shorter than
                // 2, lands in the catch and shows the "Location not found" toast.
                mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(mapIntent);
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(this,"Location not found",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * All BidStatusCallback methods from here down have empty bodies, so any response or error
     * delivered to this screen is dropped.
     */
    @Override
    public void onGstLoaded(Response<gst> gstResponse) {

    }

    @Override
    public void onGstError(Throwable throwable) {

    }




    @Override
    public void onBidStatusX0(Response<Success> response) {

    }

    @Override
    public void onBidStatusX0Error(Throwable t) {

    }

    @Override
    public void onBidModalN1(Response<BidModal> response) {

    }



    @Override
    public void onBidStatusUError(Throwable t) {

    }



    @Override
    public void onBidStatusU0(Response<Success> response) {

    }

    @Override
    public void onBidStatusO1Error(Throwable t) {

    }




    @Override
    public void onBidStatusV0(Response<Success> response) {

    }

    @Override
    public void onBidStatusI0Error(Throwable t) {

    }

    @Override
    public void onBidStatusQ(Response<Success> response) {

    }

    @Override
    public void onBidStatusD0(Response<Success> response) {

    }

    @Override
    public void onBidStatusO0Error(Throwable t) {

    }

    @Override
    public void onBidStatusYError(Throwable t) {

    }

    /**
     * The quantity callbacks from the summary and package adapters do nothing here, so the listed
     * quantities can't change on this screen.
     */
    @Override
    public void summaryaddQtyClick(String name, String id, String status, String price) {

    }

    @Override
    public void summaryMinusQtyClick(String name, String id) {

    }

    @Override
    public void pkgAddQty(double position, String id, String status, String s) {

    }

    @Override
    public void pkgMinusQty(double qty, String id, String pkgName, String name) {

    }

    /**
     * Builds a title-less dialog from dialog_block_order with fixed title texts; touching outside,
     * the submit button or the close icon each dismiss it.
     */
    @Override
    public void inspectionDialog() {

        Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(true);
        // requestWindowFeature must come before setContentView, because Android throws once
        // content has been added to the window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets only the layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_block_order);
        TextView title, title1;
        title = (TextView) dialog.findViewById(R.id.title);
        title1 = (TextView) dialog.findViewById(R.id.title1);
        title.setText("title");
        title1.setText("Inspection message");
        Button submit = (Button) dialog.findViewById(R.id.btnPreview);
        ImageView close = (ImageView) dialog.findViewById(R.id.ivClose);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * A null list opens nothing; otherwise the list and the image URL s are passed to the bottom
     * sheet as "data" and "pkgImgUrl".
     */
    @Override
    public void viewSelectedPkg(List<OrderSummary.pkgLst> pkgLst, String s) {
        if (pkgLst != null) {
            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // drop, so Gson serialises each pkgLst with its own fields.
            Type listType = new TypeToken<List<OrderSummary.pkgLst>>() {
            }.getType();
            Bundle bundle = new Bundle();
            bundle.putString("data", new Gson().toJson(pkgLst, listType));
            bundle.putString("pkgImgUrl", s);
            ViewSelectedPackageBottomSheet viewSelectedPackageBottomSheet = ViewSelectedPackageBottomSheet.newInstance(bundle);
            viewSelectedPackageBottomSheet.show(getSupportFragmentManager(), "pkkk");

        }
    }


}
