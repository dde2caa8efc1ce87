/*
 * Recycler adapter that shows one bid card per entry in bidGroups. It fills the price, bidder,
 * logo, promo, rating and status views from a BidsCount, and wires the tappable views to small
 * listener objects that each receive this adapter. The merchant-provider flag decides which image
 * and name fields are shown, and the bid status decides the action button's text, icon and enabled
 * state. Images load asynchronously through Picasso into the holder's views, with callbacks that
 * get this adapter and, for the logo, the holder.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.DataLst;
import com.oceana.bm.R;

import app.support.util.CommonUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class BidsCountHost extends RecyclerView.Adapter {

    public BidActionListener listener;
    /**
     * Used to read the rs string resource for the price label.
     */
    public Context context;

    /**
     * Contract for the hosting screen, grouping actions on a DataLst booking, actions on a single
     * BidsCount bid, and info or list-level events such as removals and dropdown toggles.
     */
    public interface BidActionListener {
        void onDataLstSelected(DataLst data);
        void onConvertToBuyNowClicked(DataLst dataLst);
        void onInfoRequested(DataLst dataLst);
        void onCancelNewRequestClicked(DataLst dataLst, int i);

        void onBidChargesInfoClicked(String priceType, String userType);

        void onBidCountViewed(BidsCount bidCount);
        void onChatClicked(BidsCount bidCount);
        void onFeedbackRequested(BidsCount bidCount);
        void onProviderProfileClicked(BidsCount bidCount, int expYear, int expMonth);
        void onBidCountClicked(BidsCount bidCount);
        void onChooseAnotherProviderClicked(BidsCount bidCount, DataLst dataLst);
        void onPaymentSheetRequested(BidsCount bidCount);
        void onCancelRequestClicked(BidsCount bidCount, DataLst dataLst);
        void onBookingDetailsRequested(DataLst dataLst);
        void onItemRemoved(int i);
        void onChargesInfoClicked(String priceType, String userType);

        void onDiscountInfoClicked();
        void onBidsDropdownClicked(int position);
    }

    /**
     * A null bidGroups counts as empty, so the list shows no rows instead of failing.
     */
    @Override
    public int getItemCount() {
        return this.bidGroups != null ? this.bidGroups.size() : 0;
    }

    /**
     * Each element is one group, a raw List whose entries are cast to BidsCount when bound. The
     * constructor replaces this default with the caller's list by reference, without copying it.
     */
    public ArrayList<List> bidGroups = new ArrayList<>();

    public BidsCountHost(ArrayList<List> bidGroups, Context context, BidActionListener listener) {
        this.listener = listener;
        this.bidGroups = bidGroups;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates R.layout.bidchildgroup and viewType is ignored, so all rows share one
        // holder type.
        return new BidViewHolder(CommonUtils.inflateLayout(parent, R.layout.bidchildgroup, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        BidViewHolder bidViewHolder = (BidViewHolder) holder;
        // A null group skips all view filling but still gets the four click listeners set at the
        // end.
        List bidGroup = this.bidGroups.get(position);

        if (bidGroup != null) {
            BidsCount bidsCount = (BidsCount) bidGroup.get(position);

            // A null bid returns here, before any click listener is set on this holder.
            if (bidsCount == null) {
                return;
            }

            // Reset first so a recycled row does not keep the closed-status image; only the
            // Cancelled branch below shows it again.
            bidViewHolder.statusImage.setVisibility(View.GONE);

            bidViewHolder.moreInfoLayout.setOnClickListener(new InspectionBidClickListener(this, bidsCount));

            // On this branch priceLabel is cleared, and the inclusive note is hidden.
            if (bidsCount.getInspctnChrgs()) {
                bidViewHolder.priceTitle.setText("Inspection Charges");
                bidViewHolder.priceLabel.setText("");
                bidViewHolder.inclusiveLabel.setVisibility(View.GONE);
            } else {
                bidViewHolder.priceTitle.setText("Bid Amount : ");
                // The label is the rs string resource, a space, then the amount, so a bid amount
                // of 250 ends in " 250".
                bidViewHolder.priceLabel.setText(context.getResources().getString(R.string.rs) + " " + bidsCount.getBidAmt());
                bidViewHolder.inclusiveLabel.setVisibility(View.VISIBLE);
            }

            // Merchant bids show the merchant logo and both names; other bids use the provider
            // image and hide the merchant name.
            if (bidsCount.getMrchntprvdrFlag()) {
                if (bidsCount.getBidTxt() != null) {
                    Picasso.get().load(bidsCount.getBidTxt()).into(bidViewHolder.bidTypeImage, new HideNothingLoadCallback(this));
                }
                if (bidsCount.getMrchntImg() != null) {
                    bidViewHolder.progressBar.setVisibility(View.VISIBLE);
                    // The stored image path is relative and gets a fixed bucket URL prepended.
                    // fit() waits for the ImageView to be measured, and centerCrop then fills it,
                    // cropping the overflow.
                    RequestCreator request = Picasso.get().load("https://bucket.example/" + bidsCount.getMrchntImg());
                    request.fit();
                    request.centerCrop();
                    request
                            .into(bidViewHolder.logoImage, new HideLoaderCallback(this, bidViewHolder));
                } else {
                    // With no image path, the sample drawable is shown and no load is started.
                    bidViewHolder.logoImage.setImageResource(R.drawable.sample);
                }
                if (bidsCount.getMrchntNm() != null) {
                    bidViewHolder.merchantName.setText(bidsCount.getMrchntNm());
                    bidViewHolder.merchantName.setVisibility(View.VISIBLE);
                }
                if (bidsCount.getPrvdrNm() != null) {
                    bidViewHolder.bidderName.setText(bidsCount.getPrvdrNm());
                    bidViewHolder.bidderName.setVisibility(View.VISIBLE);
                }
            } else {
                if (bidsCount.getBidTxt() != null) {
                    Picasso.get().load(bidsCount.getBidTxt()).into(bidViewHolder.bidTypeImage, new HideOnLoadCallback(this, bidViewHolder));
                }
                if (bidsCount.getPrvdrImgUrl() != null) {
                    bidViewHolder.progressBar.setVisibility(View.VISIBLE);
                    RequestCreator request = Picasso.get().load("https://bucket.example/" + bidsCount.getPrvdrImgUrl());
                    request.fit();
                    request.centerCrop();
                    request
                            .into(bidViewHolder.logoImage, new HideProgressCallback(this, bidViewHolder));
                } else {
                    bidViewHolder.logoImage.setImageResource(R.drawable.sample);
                }
                // Hidden on this branch because the merchant branch may have made it visible on a
                // recycled row.
                bidViewHolder.merchantName.setVisibility(View.GONE);
                if (bidsCount.getPrvdrNm() != null) {
                    bidViewHolder.bidderName.setText(bidsCount.getPrvdrNm());
                }
            }
            if (bidsCount.getPromoLbl() != null && !bidsCount.getPromoLbl().isEmpty()) {
                bidViewHolder.promoLabel.setText(bidsCount.getPromoLbl());
            }
            if (bidsCount.getPromoLbl2() != null && !bidsCount.getPromoLbl2().isEmpty()) {
                // The second promo label gets a rupee sign prepended, so a value of 50 reads ₹50.
                bidViewHolder.promoLabel2.setText("₹" + bidsCount.getPromoLbl2());
            }
            if (bidsCount.getPromoLbl3() == null) {
                bidViewHolder.offerLayout.setVisibility(View.GONE);
            }
            if (bidsCount.getCrTm() != null) {
                bidViewHolder.requestLabel.setText("Service Time: " + bidsCount.getDteTm());
            }

            bidViewHolder.ratingBar.setRating(bidsCount.getRating());


            // Status checks ignore case, so "cancelled" also matches. Only Cancelled disables the
            // button; any other status re-enables it here.
            if (bidsCount.getBidSts() != null && bidsCount.getBidSts().equalsIgnoreCase("Cancelled")) {
                bidViewHolder.statusImage.setVisibility(View.VISIBLE);
                bidViewHolder.statusImage.setImageResource(R.drawable.bid_closed);
                bidViewHolder.acceptButton.setText("Cancelled");
                bidViewHolder.acceptButton.setEnabled(false);
            } else {
                bidViewHolder.acceptButton.setEnabled(true);
            }

            // These checks are separate ifs, but one status string can equal at most one of them,
            // so at most one label and icon is applied.
            if (bidsCount.getBidSts() != null && bidsCount.getBidSts().equalsIgnoreCase("START")) {
                bidViewHolder.acceptButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bid_inprogress, 0, 0);
                bidViewHolder.acceptButton.setText("InProgress");
            }

            if (bidsCount.getBidSts() != null && bidsCount.getBidSts().equalsIgnoreCase("Completed")) {
                bidViewHolder.acceptButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bid_submtd, 0, 0);
                bidViewHolder.acceptButton.setText("Completed");
            }

            if (bidsCount.getBidSts() != null && bidsCount.getBidSts().equalsIgnoreCase("Rescheduled")) {
                bidViewHolder.acceptButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bid_accept, 0, 0);
                bidViewHolder.acceptButton.setText("Rescheduled");
            }
        }

        // Listeners are rebuilt on every bind so they capture this group and position, not those
        // of the row the holder showed before.
        bidViewHolder.acceptButton.setOnClickListener(new BidAcceptButtonClickListener(this, bidGroup, position));
        bidViewHolder.logoImage.setOnClickListener(new BidProfileClickListener(this, bidGroup, position));
        bidViewHolder.viewProfileLabel.setOnClickListener(new BidCountDetailListener(this, bidGroup, position));
        bidViewHolder.clickHereLabel.setOnClickListener(new BidsCountDetailClickListener(this, bidGroup, position));
    }

    /**
     * Holds the views of one bid card, looked up once when the holder is created so that binding
     * needs no further findViewById calls.
     */
    public class BidViewHolder extends RecyclerView.ViewHolder {

        public TextView acceptButton;
        public TextView bidderName;
        public ImageView bidTypeImage;
        public TextView clickHereLabel;
        public ImageView logoImage;
        public LinearLayout moreInfoLayout;
        public LinearLayout offerLayout;
        public TextView priceLabel;
        public TextView priceTitle;
        public TextView promoLabel;
        public TextView promoLabel2;
        public TextView requestLabel;
        public RatingBar ratingBar;
        public TextView viewProfileLabel;
        public TextView inclusiveLabel;

        public ImageView statusImage;

        public TextView merchantName;

        public ProgressBar progressBar;

        public BidViewHolder(View view) {
            super(view);

            merchantName = view.findViewById(R.id.bidmrchntNm);
            inclusiveLabel = view.findViewById(R.id.tvInclusive);
            bidderName = view.findViewById(R.id.bidPrsNm);
            logoImage = view.findViewById(R.id.imgLogo);
            requestLabel = view.findViewById(R.id.bidRqst);
            TextView locationLabel = view.findViewById(R.id.lblctgrynm);
            promoLabel = view.findViewById(R.id.promolbl);
            promoLabel2 = view.findViewById(R.id.promolbl2);
            clickHereLabel = view.findViewById(R.id.tvClickHere);
            moreInfoLayout = view.findViewById(R.id.lytMoreinfo);
            offerLayout = view.findViewById(R.id.offerlyt);
            acceptButton = view.findViewById(R.id.bidAccept);
            statusImage = view.findViewById(R.id.imgSts);
            priceLabel = view.findViewById(R.id.bidPrice);
            priceTitle = view.findViewById(R.id.bidPrice1);
            bidTypeImage = view.findViewById(R.id.tvBidtype);
            ratingBar = view.findViewById(R.id.imgRating1);
            progressBar = view.findViewById(R.id.progress1);
            viewProfileLabel = view.findViewById(R.id.tvViewProfile);
        }
    }
}
