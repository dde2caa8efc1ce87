/*
 * Binds a list of Bids into a RecyclerView, drawing each non-null entry as a closed lead card and
 * each null entry as a load-more spinner row. getItemViewType maps null to type 1 and anything
 * else to type 0, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only
 * BidViewHolder rows from the bid at that position. Every bind forces the card into one fixed
 * closed look, then fills it from the bid's fields. Each optional field gets either a value or a
 * cleared state, so a recycled card does not show an earlier bid's values for it. Taps on the
 * summary, logo, profile, feedback and discount views go to the BidActionListener given at
 * construction.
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

import app.support.util.CommonUtils;

import com.app.nebby_user.modal.Bids;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Callback;

/**
 * The bids list starts empty and is public. No method here changes it, so callers fill or replace
 * it directly and notify the adapter themselves.
 */
public class BuyNowLeadCancelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * May hold null entries, and each null becomes a load-more row. If the field itself is set to
     * null, getItemCount reports zero instead of failing.
     */
    public List<Bids> bids;
    /**
     * Used in the click handlers without a null check, so a non-null listener is a precondition
     * for any row tap.
     */
    public BidActionListener listener;

    public BuyNowLeadCancelAdapter(Context context, BidActionListener listener) {
        this.context =  context;
        bids = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so nothing is bound in either case.
        return bids == null ? 0 : bids.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a null placeholder entry and type 0 a real bid. onCreateViewHolder relies
        // on exactly these two values.
        return bids.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 falls through to the load-more layout, so only type 0 produces a
        // bid card.
        if (viewType == 0) {
            View v = CommonUtils.inflateLayoutAttach(parent, R.layout.lead_buy_now_item, parent, false);
            return new BidViewHolder(v);
        }
        View v1 = CommonUtils.inflateLayoutAttach(parent, R.layout.load_more_layout, parent, false);
        return new LoadMoreViewHolder(v1);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Load-more rows carry no data, so only bid cards are bound. The bid is held in a final
        // local so the click listeners below act on this row's bid.
        if (holder instanceof BidViewHolder) {
            final Bids bid = bids.get(position);
            final BidViewHolder bidHolder = (BidViewHolder) holder;

            //visibility state
            bidHolder.bidAmountLayout.setVisibility(View.GONE);
            // Every card gets the same closed status icon and text colour, and hidden bid-entry,
            // bid-now, success and feedback areas, whatever the bid's status. Only the status text
            // itself comes from the bid.
            bidHolder.bidNowButton.setVisibility(View.GONE);

            //text state
            bidHolder.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.closed, 0);
            bidHolder.statusText.setTextColor(Color.parseColor("#C4B4B4"));
            bidHolder.bidAmountLayout.setVisibility(View.GONE);
            bidHolder.successLayout.setVisibility(View.GONE);
            bidHolder.submittedAmountText.setVisibility(View.VISIBLE);
            bidHolder.creditDeductText.setVisibility(View.VISIBLE);
            bidHolder.feedbackLayout.setVisibility(View.GONE);

            // Credit deduction text is only written for a positive commission. For zero or less,
            // the layout's text is put back.
            if (bid.getCmsn() > 0) {
                // The commission is written in String.valueOf's plain number form, with no
                // currency prefix.
                bidHolder.creditDeductText.setText(String.valueOf(bid.getCmsn()));
            } else {
                bidHolder.creditDeductText.setText(bidHolder.defaultCreditDeductText);
            }

            if (bid.getVstPrc() != null) {
                // Visit price is prefixed with the rs string resource and a space. A null price
                // clears the text so a recycled card shows none.
                bidHolder.visitPriceText.setText(context.getResources().getString(R.string.rs) + " " + bid.getVstPrc());
            } else {
                bidHolder.visitPriceText.setText("");
            }

            if (bid.getSrvcReqId() != null) {
                bidHolder.jobIdText.setText(String.valueOf(bid.getSrvcReqId()));
            } else {
                bidHolder.jobIdText.setText("");
            }

            // A non-null payment status turns on the discount and net-amount rows. A null status
            // hides them together with both payment-mode views.
            if (bid.getPaySts() != null) {

                bidHolder.discountLabel.setVisibility(View.VISIBLE);
                bidHolder.discountText.setVisibility(View.VISIBLE);

                // The total discount is the plain discount plus usable referral credits, held as a
                // double. For example, 40 and 10 give 50.0, so the displayed text keeps a decimal
                // part.
                double totalDiscount = bid.getDiscount() + bid.getRfrlCrdtsUsable();
                bidHolder.discountText.setText("\u20B9 " + totalDiscount);
                bidHolder.netAmountLabel.setVisibility(View.VISIBLE);
                // The net label is reset to the text captured in the holder first, because the
                // Paid branch below overwrites it and a recycled card would otherwise keep that
                // text.
                bidHolder.netAmountLabel.setText(bidHolder.defaultNetAmountLabel);
                bidHolder.netAmountText.setVisibility(View.VISIBLE);
                bidHolder.netAmountText.setText("\u20B9 " + bid.getNetAmount());
                // The listener is attached only while the label is visible, and its callback
                // carries no bid.
                bidHolder.discountLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDiscountInfoClick();
                    }
                });

                // Status is matched ignoring case, so "cash" and "CASH" both count. Any other
                // non-null value hides the payment-mode views while the discount and net rows stay
                // shown.
                if (bid.getPaySts().equalsIgnoreCase("Cash")) {
                    bidHolder.payModeText.setVisibility(View.VISIBLE);
                    bidHolder.paymentModeText.setVisibility(View.VISIBLE);
                    bidHolder.paymentModeText.setText(R.string.payment_via_cash);
                }else if (bid.getPaySts().equalsIgnoreCase("Paid")){
                    bidHolder.payModeText.setVisibility(View.VISIBLE);
                    bidHolder.paymentModeText.setVisibility(View.VISIBLE);
                    bidHolder.paymentModeText.setText("Paid Online");
                    bidHolder.netAmountLabel.setText("Paid Online");
                }else{
                    bidHolder.paymentModeText.setVisibility(View.GONE);
                    bidHolder.payModeText.setVisibility(View.GONE);
                }
            } else {
                bidHolder.discountLabel.setVisibility(View.GONE);
                bidHolder.discountText.setVisibility(View.GONE);
                bidHolder.netAmountLabel.setVisibility(View.GONE);
                bidHolder.netAmountText.setVisibility(View.GONE);
                bidHolder.paymentModeText.setVisibility(View.GONE);
                bidHolder.payModeText.setVisibility(View.GONE);
            }
            // The status text comes from the bid even though the icon and colour above are fixed.
            bidHolder.statusText.setText(bid.getBidSts());

            if (bid.getLoc() != null) {
                // Only the place of the location is shown, and a null location clears the text.
                bidHolder.locationText.setText(bid.getLoc().getPlace());
            } else {
                bidHolder.locationText.setText("");
            }

            if (bid.getCtgryPrntNm() != null) {
                bidHolder.categoryText.setText("(" + bid.getCtgryPrntNm() + ")");
            } else {
                bidHolder.categoryText.setText("");
            }

            // Date-time and time slot are joined with a comma and a space. A null part appears as
            // the text null, because string concatenation does not skip it.
            bidHolder.requestText.setText(bid.getDteTm() + ", " + bid.getTmSlot());
            bidHolder.personNameText.setText(bid.getName());
            bidHolder.ratingBar.setRating(bid.getRating());
            // Listeners are set anew on every bind, so each one closes over this row's bid rather
            // than the one a recycled holder showed before.
            bidHolder.feedbackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFeedbackClick(bid);
                }
            });

            // The image path is appended to a fixed base address. fit and centerCrop scale the
            // image to the logo view's measured size and crop the overflow.
            if (bid.getImgUrl() != null) {
                bidHolder.progressBar.setVisibility(View.VISIBLE);
                RequestCreator request = Picasso.get()
                        .load("https://images.example/" + bid.getImgUrl());
                request.fit();
                request.centerCrop();
                // The callback hides the spinner on both success and error, so a failed load does
                // not leave it spinning.
                request.into(bidHolder.logoImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        bidHolder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        bidHolder.progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                // With no image URL any pending load is cancelled, the spinner is hidden and the
                // placeholder is shown.
                Picasso.get().cancelRequest(bidHolder.logoImage);
                bidHolder.progressBar.setVisibility(View.GONE);
                bidHolder.logoImage.setImageResource(R.mipmap.place_holder);
            }

            bidHolder.summaryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSummaryClick(bid);
                }
            });

            // The logo and the profile button both call onImageClick, so tapping either gives the
            // same result.
            bidHolder.logoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageClick(bid);
                }
            });

            bidHolder.profileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageClick(bid);
                }
            });

            // The booking amount is written last and unconditionally, prefixed with the rupee
            // sign.
            bidHolder.bookingAmountText.setText("\u20B9 " + bid.getAmount());
        }
    }


    /**
     * Callbacks the host implements. Summary, image and feedback taps receive the tapped row's
     * bid, while discount info receives nothing.
     */
    public interface BidActionListener {

        void onSummaryClick(Bids bid);

        void onImageClick(Bids bid);

        void onFeedbackClick(Bids bid);
        void onDiscountInfoClick();
    }

    /**
     * Spinner row for a null entry. It holds no data, and onBindViewHolder never fills it.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ProgressBar bar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }
    }

    /**
     * Looks up every view once per inflated card, so each bind reuses the stored references.
     */
    public static class BidViewHolder extends RecyclerView.ViewHolder {
        public TextView statusText;
        public TextView requestText;
        public TextView categoryText;
        public TextView locationText;
        public TextView jobIdText;
        public TextView personNameText;
        public TextView submittedAmountText;
        public TextView creditDeductText;
        public TextView paymentModeText;
        public TextView payModeText;
        public TextView discountText;
        public TextView visitPriceText;
        public RelativeLayout bidAmountLayout;
        public TextView summaryText;
        public LinearLayout bidNowButton;
        public LinearLayout profileButton;
        public LinearLayout feedbackLayout;
        public LinearLayout successLayout;
        public ImageView logoImage;
        public RatingBar ratingBar;
        public ProgressBar progressBar;
        public TextView bookingAmountText;
        public TextView netAmountText;
        public TextView netAmountLabel;
        public TextView discountLabel;
        /**
         * The layout's own texts, captured in the constructor before any bind changes them, so
         * onBindViewHolder can restore them on recycled cards.
         */
        public CharSequence defaultCreditDeductText;
        public CharSequence defaultNetAmountLabel;

        public BidViewHolder(View itemView) {
            super(itemView);
            statusText = (TextView) itemView.findViewById(R.id.bidStatus);
            requestText = (TextView) itemView.findViewById(R.id.bidRqst);
            categoryText = (TextView) itemView.findViewById(R.id.lblctgrynm);
            TextView serviceAddressText = (TextView) itemView.findViewById(R.id.lblSrvcAddrs);
            locationText = (TextView) itemView.findViewById(R.id.lblLocation);
            bidNowButton = (LinearLayout) itemView.findViewById(R.id.txtBidNow);
            payModeText = (TextView) itemView.findViewById(R.id.tvPayMode);
            jobIdText = (TextView) itemView.findViewById(R.id.tvJobId);
            profileButton = (LinearLayout) itemView.findViewById(R.id.lytPrfile);
            EditText bidAmountEdit = (EditText) itemView.findViewById(R.id.bidAmnt);
            logoImage = (ImageView) itemView.findViewById(R.id.imgLogo);
            personNameText = (TextView) itemView.findViewById(R.id.bidPrsNm);
            ImageView infoIconImage = (ImageView) itemView.findViewById(R.id.ivInformation);
            bidAmountLayout = (RelativeLayout) itemView.findViewById(R.id.rytBidAmt);
            submittedAmountText = (TextView) itemView.findViewById(R.id.bidSbmtdAmnt1);
            creditDeductText = (TextView) itemView.findViewById(R.id.tvBidCrDeduct);
            defaultCreditDeductText = creditDeductText.getText();
            discountText = (TextView) itemView.findViewById(R.id.tvDiscount);
            CardView parentLayout = (CardView) itemView.findViewById(R.id.parentLayout);
            successLayout = (LinearLayout) itemView.findViewById(R.id.lytSucessBid);
            feedbackLayout = (LinearLayout) itemView.findViewById(R.id.lytFeedback);
            TextView cancelButton = (TextView) itemView.findViewById(R.id.cancelRqst);
            TextView startJobButton = (TextView) itemView.findViewById(R.id.startJob);
            TextView chatButton = (TextView) itemView.findViewById(R.id.chatRqst);
            TextView callButton = (TextView) itemView.findViewById(R.id.callRqst);
            summaryText = (TextView) itemView.findViewById(R.id.bidSmry);
            paymentModeText = (TextView) itemView.findViewById(R.id.biPayMode);

            visitPriceText = (TextView) itemView.findViewById(R.id.bidVstPrc);
            ratingBar = (RatingBar) itemView.findViewById(R.id.imgRating1);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress1);
            TextView viewProfileButton = (TextView) itemView.findViewById(R.id.tvViewProfile);
            netAmountText = (TextView) itemView.findViewById(R.id.tvNetAmount);
            netAmountLabel = (TextView) itemView.findViewById(R.id.lblNetAmount);
            defaultNetAmountLabel = netAmountLabel.getText();
            discountLabel = (TextView) itemView.findViewById(R.id.lblDiscount);
            bookingAmountText = (TextView) itemView.findViewById(R.id.tvbookingAmount);
        }
    }
}
