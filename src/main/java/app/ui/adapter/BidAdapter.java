/*
 * Shows a list of bids as cards in a RecyclerView, with a load-more footer row wherever the list
 * holds a null entry. getItemViewType picks the row kind from each entry, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the card from the Bids object. Each
 * bind first resets view visibility and then turns parts back on from the bid's amounts, payment
 * status, slot and bid status. Taps on the summary, logo, profile and feedback areas go to the
 * BidActionListener given at construction, which gets the bound bid.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.Bids;
import com.oceana.bm.R;

import app.support.util.CommonUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.List;

public class BidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list; getItemCount also accepts null. A null element stands for the
     * load-more footer, not for a bid.
     */
    public List<Bids> bids;

    /**
     * Receives every click raised from a card. It is called without a null check, so it must be
     * set before a card is tapped.
     */
    public BidActionListener listener;

    /**
     * Used to read the rupee string resource when building the minimum bid and visiting charge
     * texts.
     */
    public Context context;


    public BidAdapter(Context context, BidActionListener bidActionListener) {
        this.context = context;
        this.bids = new ArrayList<>();
        this.listener = bidActionListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the RecyclerView asks for no positions.
        return bids == null ? 0 : bids.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a null entry, the footer, and type 0 marks a real bid; onCreateViewHolder
        // and onBindViewHolder rely on these two values.
        Bids myObject = bids.get(position);
        if (myObject == null)
            return 1;
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        // Any type other than 0 gets the load-more layout, so only the value 0 produces a bid
        // card.
        if (viewType == 0) {
            View v = CommonUtils.inflateLayoutAttach(parent, R.layout.service_finder_item, parent, false);
            vh = new BidViewHolder(v);

        } else {
            View v = CommonUtils.inflateLayoutAttach(parent, R.layout.load_more_layout, parent, false);
            vh = new LoadMoreViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder class stands in for the view type here; a LoadMoreViewHolder needs no data
        // and the branch for it binds nothing.
        if (holder instanceof BidViewHolder) {
            final Bids bid = (Bids) bids.get(position);
            BidViewHolder viewHolder = (BidViewHolder) holder;

            // Holders are recycled, so these lines put every toggled view back to a default before
            // this bid turns parts on again; skipping them would leave views shown from the bid
            // bound earlier.
            viewHolder.bidAmountLayout.setVisibility(View.GONE);
            viewHolder.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.closed, 0);
            viewHolder.statusText.setTextColor(Color.parseColor("#C4B4B4"));

            viewHolder.bidAmountLayout.setVisibility(View.GONE);

            viewHolder.successLayout.setVisibility(View.GONE);
            viewHolder.submittedAmount.setVisibility(View.VISIBLE);
            viewHolder.totalAmount.setVisibility(View.VISIBLE);
            viewHolder.feedbackLayout.setVisibility(View.GONE);
            viewHolder.netAmountLabel.setVisibility(View.GONE);
            viewHolder.netAmountText.setVisibility(View.GONE);

            // The auto-bid block is shown or hidden on every bind, so it never carries over from a
            // recycled card.
            if (bid.getAutoBid()) {
                viewHolder.evteRiaLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.evteRiaLayout.setVisibility(View.GONE);
            }


            // Only a positive amount is written. With zero or less the text is cleared.
            if (bid.getBidAmt() > 0) {
                viewHolder.totalAmount.setText("₹ " + bid.getBidAmt());
            } else {
                viewHolder.totalAmount.setText("");
            }


            // The minimum bid is read into a local only for the sign test; the text itself reads
            // the getter again.
            double minbidd = bid.getMinBid();

            // The minimum bid views are hidden on every bind. Only a positive minimum bid fills
            // the text and shows it.
            viewHolder.minBidLabel.setVisibility(View.GONE);
            viewHolder.minBidText.setVisibility(View.GONE);

            if (minbidd > 0) {
                viewHolder.minBidText.setText("Minimum Bid : " + context.getResources().getString(R.string.rs) + " "
                        + bid.getMinBid());
                viewHolder.minBidText.setVisibility(View.VISIBLE);

            }
            // With no visiting price the text view is left as it is.
            if (bid.getVstPrc() != null) {
                viewHolder.visitingPriceText.setText("Visiting Charges:\n" + context.getResources().getString(R.string.rs)
                        + " " + bid.getVstPrc());
            }
            // The request id is shown as a plain number string, for example 4512 becomes "4512".
            if (bid.getSrvcReqId() != null) {
                viewHolder.jobIdText.setText(String.valueOf(bid.getSrvcReqId()));
            }
            // Discount, net amount and payment mode are shown only when a payment status is
            // present.
            if (bid.getPaySts() != null) {
                // The shown discount is the sum of the discount and the usable referral credits;
                // with 50 and 20 the text is "₹ 70.0", since both values are doubles. Only when
                // both are zero is the row hidden.
                if (bid.getDiscount() == 0 && bid.getRfrlCrdtsUsable() == 0) {
                    viewHolder.discountLabel.setVisibility(View.GONE);
                    viewHolder.discountText.setVisibility(View.GONE);
                } else {
                    viewHolder.discountLabel.setVisibility(View.VISIBLE);
                    viewHolder.discountText.setVisibility(View.VISIBLE);
                    double dis = bid.getDiscount();
                    double crdits = bid.getRfrlCrdtsUsable();
                    double discount = dis + crdits;
                    viewHolder.discountText.setText("₹ " + discount);
                }

                // A zero net amount keeps the net amount views hidden by the reset at the top of
                // the bind.
                if (bid.getNetAmount() != 0 && bid.getNetAmount() != 0) {
                    viewHolder.netAmountLabel.setVisibility(View.VISIBLE);
                    viewHolder.netAmountText.setVisibility(View.VISIBLE);
                    viewHolder.netAmountText.setText("₹ " + bid.getNetAmount());
                }


                // Matching ignores case, so "cash" and "CASH" both select the cash text. Any
                // status other than Cash or Paid hides both payment mode views.
                if (bid.getPaySts().equalsIgnoreCase("Cash")) {
                    viewHolder.payModeText.setVisibility(View.VISIBLE);
                    viewHolder.paymentModeText.setVisibility(View.VISIBLE);
                    viewHolder.paymentModeText.setText(R.string.payment_via_cash);
                } else if (bid.getPaySts().equalsIgnoreCase("Paid")) {
                    viewHolder.payModeText.setVisibility(View.VISIBLE);
                    viewHolder.paymentModeText.setVisibility(View.VISIBLE);
                    viewHolder.paymentModeText.setText("Paid Online");
                } else {
                    viewHolder.paymentModeText.setVisibility(View.GONE);
                    viewHolder.payModeText.setVisibility(View.GONE);
                }
            } else {
                viewHolder.discountLabel.setVisibility(View.GONE);
                viewHolder.discountText.setVisibility(View.GONE);
                viewHolder.paymentModeText.setVisibility(View.GONE);
                viewHolder.payModeText.setVisibility(View.GONE);
            }


            // The status text is always overwritten, unlike most optional fields above.
            viewHolder.statusText.setText(bid.getBidSts());

            if (bid.getLoc() != null) {
                // Only the place of the location is shown.
                viewHolder.locationText.setText(bid.getLoc().getPlace());
            }

            // Only the first category name is shown; a null or empty array leaves the text
            // unchanged.
            if (bid.getCatNms() != null&&bid.getCatNms().length != 0) {
                viewHolder.categoryText.setText(bid.getCatNms()[0]);
            }

            // The date-time is written through String.valueOf, so the text comes from the value's
            // string form.
            viewHolder.requestButton.setText(String.valueOf(bid.getDteTm()));
            if (bid.getTmSlot() != null) {
                viewHolder.slotLabel.setVisibility(View.VISIBLE);
                viewHolder.timeLabel.setVisibility(View.VISIBLE);
                // The slot label and its caption are shown together and hidden together.
                viewHolder.slotLabel.setText(String.valueOf(bid.getTmSlot()));
            } else {
                viewHolder.slotLabel.setVisibility(View.GONE);
                viewHolder.timeLabel.setVisibility(View.GONE);
            }

            viewHolder.personName.setText(bid.getName());
            // The rating bar takes the bid's rating as its star value.
            viewHolder.ratingBar.setRating(bid.getRating());
            // Every bind replaces the listener, and the closure holds this bid, so a recycled card
            // reports the bid it currently shows.
            viewHolder.feedbackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onFeedbackClick(bid);
                }
            });

            // Picasso loads the image path appended to a fixed base URL, scaled to fit the view
            // and cropped from the center. The progress bar is shown first and hidden by the
            // callback whether the load succeeds or fails.
            if (bid.getImgUrl() != null) {

                viewHolder.progressBar.setVisibility(View.VISIBLE);
                RequestCreator request = Picasso.get()
                        .load("https://storage.example/" + bid.getImgUrl());
                request.fit();
                request.centerCrop();
                request.into(viewHolder.logoImage,
                        new Callback() {

                            @Override
                            public void onSuccess() {
                                viewHolder.progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                viewHolder.progressBar
                                        .setVisibility(View.GONE);
                            }
                        });
            } else {
                // Without an image path any pending load is cancelled, the progress bar is hidden
                // and the placeholder is shown.
                Picasso.get().cancelRequest(viewHolder.logoImage);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.logoImage.setImageResource(R.mipmap.place_holder);
            }

            // Summary taps pass the bid for this position to the listener.
            viewHolder.summaryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSummaryClick(bid);
                }
            });

            viewHolder.logoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onImageClick(bid);
                }
            });

            // The profile area and the logo both call onImageClick, so either tap behaves the
            // same.
            viewHolder.profileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onImageClick(bid);
                }
            });


            // For status "open" or "close", in any case, the price view is hidden and the amount
            // views keep the visibility set at the top of the bind. For other statuses the
            // inspection charges flag decides: when true the price view replaces the submitted and
            // total amounts, otherwise the amounts are shown and the price is hidden.
            if (bid.getBidSts().equalsIgnoreCase("open") ||
                    bid.getBidSts().equalsIgnoreCase("close")) {
                viewHolder.priceText.setVisibility(View.GONE);
            } else {
                if (bid.getInspctnChrgs()) {
                    viewHolder.priceText.setVisibility(View.VISIBLE);
                    viewHolder.submittedAmount.setVisibility(View.GONE);
                    viewHolder.totalAmount.setVisibility(View.GONE);
                } else {
                    viewHolder.priceText.setVisibility(View.GONE);
                    viewHolder.submittedAmount.setVisibility(View.VISIBLE);
                    viewHolder.totalAmount.setVisibility(View.VISIBLE);
                }
            }
        } else if (holder instanceof LoadMoreViewHolder) {

        }
    }

    /**
     * Looks up each card view once at creation, so a bind only sets values and needs no searches
     * through the layout.
     */
    public static class BidViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryText;
        public TextView locationText;
        public TextView totalAmount, netAmountLabel, netAmountText;
        public TextView statusText, priceText, payModeText;
        public TextView requestButton, slotLabel, paymentModeText;
        public TextView personName, timeLabel, summaryText;
        public TextView discountLabel, discountText;
        public TextView submittedAmount, minBidText;
        public TextView minBidLabel;
        public TextView jobIdText;
        public LinearLayout profileLayout, evteRiaLayout;
        public ImageView logoImage;
        public RatingBar ratingBar;
        public ProgressBar progressBar;
        public LinearLayout feedbackLayout;
        public RelativeLayout bidAmountLayout;
        public LinearLayout successLayout;
        public TextView visitingPriceText;


        public BidViewHolder(View itemView) {
            super(itemView);
            slotLabel = (TextView) itemView.findViewById(R.id.lblslot);
            timeLabel = (TextView) itemView.findViewById(R.id.lableTime);
            evteRiaLayout = (LinearLayout) itemView.findViewById(R.id.lytEvteRia);
            discountText = (TextView) itemView.findViewById(R.id.tvDiscount);
            statusText = (TextView) itemView.findViewById(R.id.bidStatus);
            requestButton = (TextView) itemView.findViewById(R.id.bidRqst);
            discountLabel = (TextView) itemView.findViewById(R.id.lblDiscount);
            categoryText = (TextView) itemView.findViewById(R.id.lblctgrynm);
            TextView locationLabel = (TextView) itemView.findViewById(R.id.lblSrvcAddrs);
            locationText = (TextView) itemView.findViewById(R.id.lblLocation);
            LinearLayout textNow = (LinearLayout) itemView.findViewById(R.id.txtBidNow);
            payModeText = (TextView) itemView.findViewById(R.id.tvPayMode);
            jobIdText = (TextView) itemView.findViewById(R.id.tvJobId);
            profileLayout = (LinearLayout) itemView.findViewById(R.id.lytPrfile);
            EditText bidAmount = (EditText) itemView.findViewById(R.id.bidAmnt);
            logoImage = (ImageView) itemView.findViewById(R.id.imgLogo);
            personName = (TextView) itemView.findViewById(R.id.bidPrsNm);
            ImageView information = (ImageView) itemView.findViewById(R.id.ivInformation);
            bidAmountLayout = (RelativeLayout) itemView.findViewById(R.id.rytBidAmt);
            submittedAmount = (TextView) itemView.findViewById(R.id.bidSbmtdAmnt1);
            totalAmount = (TextView) itemView.findViewById(R.id.tvTotatAmt);
            CardView cardView = (CardView) itemView.findViewById(R.id.parentLayout);
            successLayout = (LinearLayout) itemView.findViewById(R.id.lytSucessBid);
            feedbackLayout = (LinearLayout) itemView.findViewById(R.id.lytFeedback);
            TextView cancelTextView = (TextView) itemView.findViewById(R.id.cancelRqst);
            TextView StartJobTextView = (TextView) itemView.findViewById(R.id.startJob);
            TextView chatText = (TextView) itemView.findViewById(R.id.chatRqst);
            TextView callText = (TextView) itemView.findViewById(R.id.callRqst);
            summaryText = (TextView) itemView.findViewById(R.id.bidSmry);
            paymentModeText = (TextView) itemView.findViewById(R.id.biPayMode);
            visitingPriceText = (TextView) itemView.findViewById(R.id.bidVstPrc);
            ratingBar = (RatingBar) itemView.findViewById(R.id.imgRating1);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress1);
            TextView viewProfile = (TextView) itemView.findViewById(R.id.tvViewProfile);
            minBidText = (TextView) itemView.findViewById(R.id.txtMinBid);
            minBidLabel = (TextView) itemView.findViewById(R.id.lbminBid);
            netAmountLabel = (TextView) itemView.findViewById(R.id.lblNetAmount);
            netAmountText = (TextView) itemView.findViewById(R.id.tvNetAmount);
            priceText = (TextView) itemView.findViewById(R.id.bidPrice);

        }
    }

    /**
     * Holds the footer row; the adapter binds no data into it.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ProgressBar progress = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }
    }


    /**
     * Callbacks for taps on a bid card; each receives the Bids object bound to the tapped row.
     */
    public interface BidActionListener {

        void onSummaryClick(Bids bid);

        void onImageClick(Bids bid);

        void onFeedbackClick(Bids bid);
    }


}
