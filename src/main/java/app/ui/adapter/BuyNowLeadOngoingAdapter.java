/*
 * Binds a list of Bids into a RecyclerView as ongoing lead cards, drawing null entries as
 * load-more spinner rows. Each bind uses a switch on the bid's status string to pick the status
 * colour, the icon, and which panels and buttons show. It then fills amounts, payment details,
 * location, category, rating and the logo image. Clicks go to the BidActionListener with the bound
 * bid, with two exceptions: the call button opens the dialer itself through the adapter's context,
 * and the start-job button's current label decides between startJob and closeJob. The bids list is
 * public and starts empty, so callers fill it and notify the adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;

import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.Loc;
import com.oceana.bm.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.List;

public class BuyNowLeadOngoingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May contain null entries, each shown as a load-more row. A null list makes getItemCount
     * return zero.
     */
    public List<Bids> bids;
    /**
     * Used by the call button to start the dial activity and by the track button to show its
     * toast.
     */
    public Context context;
    /**
     * Called from every forwarding click handler without a null check, so it must be non-null for
     * taps to work.
     */
    public BidActionListener listener;


    public BuyNowLeadOngoingAdapter(Context context, BidActionListener listener) {
        this.context = context;
        this.bids = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        return bids == null ? 0 : bids.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Type 1 is for a null entry and 0 for a bid. onCreateViewHolder inflates the spinner
        // layout for any type other than 0.
        return bids.get(position) == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        if (viewType == 0) {
            View v = CommonUtils.inflateLayoutAttach(parent, R.layout.lead_buy_now_item, parent, false);
            return new BidViewHolder(v);
        } else {
            View view = CommonUtils.inflateLayoutAttach(parent, R.layout.load_more_layout, parent, false);
            return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Only bid cards are bound, and the load-more branch at the end does nothing.
        if(holder instanceof BidViewHolder) {
            final Bids bid = bids.get(position);
            final BidViewHolder viewHolder = (BidViewHolder) holder;

            // The status must be non-null, because a switch on a null String throws
            // NullPointerException. Matching is exact and case-sensitive: "Submitted", "Open",
            // "Closed" and "Accepted" are capitalised while "START" is all caps. Any other status
            // matches no case, so none of the views in the switch are changed for it.
            switch (bid.getBidSts()) {
                case "Submitted":
                    ((BidViewHolder) holder).statusText.setTextColor(Color.parseColor("#5CB85C"));

                 ((BidViewHolder) holder).statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bid_submtd, 0);
                    viewHolder.bidAmountLayout.setVisibility(View.GONE);
                    viewHolder.successLayout.setVisibility(View.GONE);
                    viewHolder.feedbackLayout.setVisibility(View.GONE);
                    viewHolder.statusText.setText(bid.getBidSts());
                    // With inspection charges the price is shown instead of the submitted amount
                    // and credit deduction. Without them, the reverse applies.
                    if (bid.getInspctnChrgs()) {
                        viewHolder.priceText.setVisibility(View.VISIBLE);
                        viewHolder.submittedAmountText.setVisibility(View.GONE);
                        viewHolder.creditDeductText.setVisibility(View.GONE);
                    } else {
                        viewHolder.priceText.setVisibility(View.GONE);
                        viewHolder.submittedAmountText.setVisibility(View.VISIBLE);
                        viewHolder.creditDeductText.setVisibility(View.VISIBLE);
                    }

                    break;

                // Open is the only status that shows the bid-entry area. It also shows price,
                // submitted amount and credit deduction together.
                case "Open":
                    ((BidViewHolder) holder).statusText.setTextColor(Color.parseColor("#1E8E04"));

                  ((BidViewHolder) holder).statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bid_open, 0);
                    viewHolder.bidAmountLayout.setVisibility(View.VISIBLE);
                    viewHolder.successLayout.setVisibility(View.GONE);
                    viewHolder.statusText.setText(bid.getBidSts());

                    viewHolder.priceText.setVisibility(View.VISIBLE);
                    viewHolder.submittedAmountText.setVisibility(View.VISIBLE);
                    viewHolder.creditDeductText.setVisibility(View.VISIBLE);
                    break;
                // Closed hides the bid-entry, success and feedback areas and shows the price. It
                // does not set the submitted-amount or credit views.
                case "Closed":

                    ((BidViewHolder) holder).statusText.setTextColor(Color.parseColor("#C4B4B4"));

                   ((BidViewHolder) holder).statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.closed, 0);
                    viewHolder.bidAmountLayout.setVisibility(View.GONE);
                    viewHolder.successLayout.setVisibility(View.GONE);
                    viewHolder.feedbackLayout.setVisibility(View.GONE);
                    viewHolder.statusText.setText(bid.getBidSts());
                    viewHolder.priceText.setVisibility(View.VISIBLE);
                    break;
                // Accepted shows the success panel with its cancel button and labels the job
                // button Start Job. The job button's click handler later reads that label to
                // decide to call startJob.
                case "Accepted":

                    ((BidViewHolder) holder).statusText.setTextColor(Color.parseColor("#1E8E04"));

                  ((BidViewHolder) holder).statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bid_acptd, 0);
                    viewHolder.bidAmountLayout.setVisibility(View.GONE);
                    viewHolder.successLayout.setVisibility(View.VISIBLE);
                    viewHolder.cancelButton.setVisibility(View.VISIBLE);
                    viewHolder.feedbackLayout.setVisibility(View.GONE);
                    viewHolder.statusText.setText(bid.getBidSts());
                    viewHolder.startJobButton.setText("Start Job");

                    viewHolder.startJobButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.start_job, 0);
                    // Here inspection charges only hide the submitted amount. Price and credit
                    // deduction show in both branches.
                    if (bid.getInspctnChrgs()) {
                        viewHolder.priceText.setVisibility(View.VISIBLE);
                        viewHolder.submittedAmountText.setVisibility(View.GONE);

                        viewHolder.creditDeductText.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.priceText.setVisibility(View.VISIBLE);
                        viewHolder.submittedAmountText.setVisibility(View.VISIBLE);
                        viewHolder.creditDeductText.setVisibility(View.VISIBLE);
                    }

                    break;
                 // START keeps the success panel but hides cancel and relabels the job button
                 // Close Job, so the same button then calls closeJob. Unlike the other cases, it
                 // sets no status text colour.
                 case "START":
                     viewHolder.startJobButton.setText("Close Job");
                     viewHolder.statusText.setText(bid.getBidSts());
                     viewHolder.startJobButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_job, 0);
                  ((BidViewHolder) holder).statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bid_inprogress, 0);
                    viewHolder.bidAmountLayout.setVisibility(View.GONE);
                    viewHolder.successLayout.setVisibility(View.VISIBLE);
                    viewHolder.cancelButton.setVisibility(View.GONE);
                    viewHolder.feedbackLayout.setVisibility(View.GONE);
                    // With inspection charges the credit deduction is hidden. Otherwise all three
                    // amounts show.
                    if (bid.getInspctnChrgs()) {
                        viewHolder.priceText.setVisibility(View.VISIBLE);
                        viewHolder.submittedAmountText.setVisibility(View.VISIBLE);

                        viewHolder.creditDeductText.setVisibility(View.GONE);
                    } else {
                        viewHolder.priceText.setVisibility(View.VISIBLE);
                        viewHolder.submittedAmountText.setVisibility(View.VISIBLE);
                        viewHolder.creditDeductText.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            viewHolder.bookingAmountText.setText("\u20b9 " + bid.getAmount());

            // The direct-booking badge follows the bid's boolean flag on every bind.
            if (bid.getDrctBook()) {
                viewHolder.directBookingText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.directBookingText.setVisibility(View.GONE);
            }

            if (bid.getSrvcReqId() != null){
                // String.valueOf turns the id into its string form.
                viewHolder.jobIdText.setText(String.valueOf(bid.getSrvcReqId()));
            }


            // Credit text is written only for a positive commission. For zero or less, the view
            // keeps the text it already had.
            if (bid.getCmsn() > 0) {
                viewHolder.creditDeductText.setText(String.valueOf(bid.getCmsn()));
            }

            // The visit price view is always made visible, but its text is written, with the rupee
            // sign, only when the price is non-null.
            viewHolder.visitPriceText.setVisibility(View.VISIBLE);
            if (bid.getVstPrc() != null) viewHolder.visitPriceText.setText("\u20b9 " + bid.getVstPrc());

            // A non-null payment status shows the discount and net-amount rows, and a null status
            // hides those four views.
            if (bid.getPaySts() != null) {
                viewHolder.discountLabel.setVisibility(View.VISIBLE);
                viewHolder.discountText.setVisibility(View.VISIBLE);

                // Discount plus usable referral credits, held as a double. For example, 30 and 20
                // display as 50.0 after the rupee sign.
                double dis = (bid.getDiscount() + bid.getRfrlCrdtsUsable());
                viewHolder.discountText.setText("\u20b9 " + dis);

                viewHolder.netAmountLabel.setVisibility(View.VISIBLE);
                // The holder constructor stored the label's original text as its tag. Restoring it
                // here undoes any Paid Online text a previous bind set.
                viewHolder.netAmountLabel.setText((CharSequence) viewHolder.netAmountLabel.getTag());
                viewHolder.netAmountText.setVisibility(View.VISIBLE);
                viewHolder.netAmountText.setText("\u20b9 " + bid.getNetAmount());

                viewHolder.discountLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.showDiscount();
                    }
                });

                // Case is ignored, so "paid" matches too. Cash and Paid show both payment-mode
                // views, and any other value hides them.
                if (bid.getPaySts().equalsIgnoreCase("Cash")) {
                    viewHolder.payModeText.setVisibility(View.VISIBLE);
                    viewHolder.payModeLabel.setVisibility(View.VISIBLE);
                    viewHolder.payModeLabel.setText(R.string.payment_via_cash);
                } else if (bid.getPaySts().equalsIgnoreCase("Paid")) {
                    viewHolder.payModeText.setVisibility(View.VISIBLE);
                    viewHolder.payModeLabel.setVisibility(View.VISIBLE);
                    viewHolder.payModeLabel.setText("Paid Online");
                    viewHolder.netAmountLabel.setText("Paid Online");
                } else {
                    viewHolder.payModeLabel.setVisibility(View.GONE);
                    viewHolder.payModeText.setVisibility(View.GONE);
                }

            } else {
                viewHolder.discountLabel.setVisibility(View.GONE);
                viewHolder.discountText.setVisibility(View.GONE);
                viewHolder.netAmountLabel.setVisibility(View.GONE);
                viewHolder.netAmountText.setVisibility(View.GONE);
            }


            // With no location the text is not written, and the same holds for a null category
            // below.
            if (bid.getLoc() != null)
                viewHolder.locationText.setText(bid.getLoc().getPlace());

            if (bid.getCtgryPrntNm() != null) viewHolder.categoryText.setText("(" + bid.getCtgryPrntNm() + ")");

            viewHolder.requestText.setText(bid.getDteTm() + ", " + bid.getTmSlot());
            viewHolder.personNameText.setText(bid.getName());

            viewHolder.ratingBar.setRating(bid.getRating());

            viewHolder.feedbackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.showFeedback(bid);
                }
            });

            viewHolder.bidNowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Accept and reject pass the adapter position captured at bind time along with the
            // bid.
            viewHolder.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.acceptBid(bid,position);
                }
            });

            viewHolder.rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.rejectBid(bid,position);
                }
            });

            // The progress bar shows while the image loads and is hidden on either success or
            // error. With no image path, any pending load is cancelled, the bar is hidden and the
            // placeholder is set directly.
            if (bid.getImgUrl() != null){

                viewHolder.progressBar.setVisibility(View.VISIBLE);
                // The no-cache network and memory policies make Picasso skip its stored copies and
                // fetch on every bind, so a changed image at the same path is shown.
                RequestCreator request = Picasso.get().load("https://media.example/" + bid.getImgUrl());
                request.networkPolicy(NetworkPolicy.NO_CACHE);
                request.memoryPolicy(MemoryPolicy.NO_CACHE);
                request.fit();
                request.centerCrop();
                request.into(viewHolder.logoImage, new Callback() {
                    @Override
                    public void onSuccess() {viewHolder.progressBar.setVisibility(View.GONE);}

                    @Override
                    public void onError(Exception e) {viewHolder.progressBar.setVisibility(View.GONE);}
                });
            }
            else{
                Picasso.get().cancelRequest(viewHolder.logoImage);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.logoImage.setImageResource(R.mipmap.place_holder);
            }

            // Cancel, chat, summary and feedback only forward the bound bid to the listener.
            viewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.cancelRequest(bid);
                }
            });

            viewHolder.chatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.openChat(bid);
                }
            });

            viewHolder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A null mobile number makes the tap do nothing. Otherwise ACTION_DIAL opens
                    // the dialer with the number filled in, and this needs no call permission.
                    if(bid.getMobile() != null) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.fromParts("tel", bid.getMobile(), null));
                        context.startActivity(intent);
                    }
                }
            });

            viewHolder.startJobButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's visible text decides the action, compared ignoring case. Any
                    // label other than these two does nothing, so the texts set in the switch must
                    // match these checks.
                    if(viewHolder.startJobButton.getText().toString().equalsIgnoreCase("Close Job")){
                        listener.closeJob(bid);
                    } else if(viewHolder.startJobButton.getText().toString().equalsIgnoreCase("Start Job")){
                        listener.startJob(bid);
                    }
                }
            });
            viewHolder.summaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.showSummary(bid);
                }
            });

            // The logo and the profile layout both call showProfile with the bound bid.
            viewHolder.logoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.showProfile(bid);
                }
            });

            viewHolder.profileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.showProfile(bid);
                }
            });

            viewHolder.trackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a location the user gets a short toast and the listener is not
                    // called. The context check means no toast is made when there is no context.
                    if (bid.getLoc() != null) {
                         listener.showLocation(bid.getLoc());
                    }  else{
                        if (context != null) Toast.makeText(context, "Location not found", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else if (holder instanceof LoadMoreViewHolder) {

        }
    }


    /**
     * Spinner row for a null entry, and nothing is bound to it.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }
    }


    /**
     * Holds every view reference the bind uses, found once per inflated card.
     */
    public static class BidViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoImage;
        public TextView requestText,visitPriceText, categoryText, personNameText, discountLabel, discountText, netAmountLabel, netAmountText;
        public RelativeLayout bidAmountLayout;
        public TextView bookingAmountText, jobIdText, submittedAmountText, creditDeductText,priceText, acceptButton, rejectButton;
        public TextView cancelButton, startJobButton, chatButton, callButton, summaryButton, trackButton, payModeText, payModeLabel,directBookingText;
        public RatingBar ratingBar;
        public LinearLayout successLayout,feedbackLayout, profileLayout, bidNowLayout;
        public TextView statusText, locationText;
        public ProgressBar progressBar;

        public BidViewHolder(@NonNull View itemView) {
            super(itemView);

            discountLabel = itemView.findViewById(R.id.lblDiscount);
            discountText = itemView.findViewById(R.id.tvDiscount);
            netAmountLabel = itemView.findViewById(R.id.lblNetAmount);
            // The layout's own net-label text is saved as the view's tag before any bind, so
            // onBindViewHolder can restore it later.
            netAmountLabel.setTag(netAmountLabel.getText());
            netAmountText = itemView.findViewById(R.id.tvNetAmount);
            payModeText = itemView.findViewById(R.id.tvPayMode);

            profileLayout = itemView.findViewById(R.id.lytPrfile);
            statusText = itemView.findViewById(R.id.bidStatus);
            requestText = itemView.findViewById(R.id.bidRqst);
            bookingAmountText = itemView.findViewById(R.id.tvbookingAmount);
            categoryText = itemView.findViewById(R.id.lblctgrynm);
            jobIdText = itemView.findViewById(R.id.tvJobId);
            TextView serviceAddress = itemView.findViewById(R.id.lblSrvcAddrs);
            locationText = itemView.findViewById(R.id.lblLocation);
            bidNowLayout = itemView.findViewById(R.id.txtBidNow);
            acceptButton = itemView.findViewById(R.id.tvAccept);
            rejectButton = itemView.findViewById(R.id.tvReject);
            logoImage = itemView.findViewById(R.id.imgLogo);
            personNameText = itemView.findViewById(R.id.bidPrsNm);
            bidAmountLayout = itemView.findViewById(R.id.rytBidAmt);
            submittedAmountText = itemView.findViewById(R.id.bidSbmtdAmnt1);
            creditDeductText = itemView.findViewById(R.id.tvBidCrDeduct);
            CardView cardView = itemView.findViewById(R.id.parentLayout);
            successLayout = itemView.findViewById(R.id.lytSucessBid);
            feedbackLayout = itemView.findViewById(R.id.lytFeedback);
            cancelButton = itemView.findViewById(R.id.cancelRqst);
            startJobButton = itemView.findViewById(R.id.startJob);
            chatButton = itemView.findViewById(R.id.chatRqst);
            callButton = itemView.findViewById(R.id.callRqst);
            summaryButton = itemView.findViewById(R.id.bidSmry);
            payModeLabel = itemView.findViewById(R.id.biPayMode);
            visitPriceText = itemView.findViewById(R.id.bidVstPrc);
            ratingBar = itemView.findViewById(R.id.imgRating1);
            progressBar = itemView.findViewById(R.id.progress1);
            trackButton = itemView.findViewById(R.id.ivTrack);
            TextView viewProfileText = itemView.findViewById(R.id.tvViewProfile);
            priceText = itemView.findViewById(R.id.bidPrice);
            directBookingText = itemView.findViewById(R.id.txtDrctBooking);

        }
    }

    /**
     * Actions the host implements. Accept and reject also receive the row position, showLocation
     * receives only the location, and showDiscount receives nothing.
     */
    public interface BidActionListener {

        void acceptBid(Bids bid, int position);

        void rejectBid(Bids bid, int position);

        void showSummary(Bids bid);

        void showProfile(Bids bid);

        void showFeedback(Bids bid);

        void showDiscount();

        void cancelRequest(Bids bid);

        void closeJob(Bids bid);

        void showLocation(Loc location);

        void startJob(Bids bid);

        void openChat(Bids bid);

    }
}
