/*
 * Shows a provider's bids as cards, with a null list entry standing for a load-more row. Each bid
 * card adapts to the bid's status. A rescheduled bid shows a confirmation prompt, a started job
 * offers Close Job instead of Start Job, and payment details appear only once a pay status exists.
 * Every button forwards the bound Bids object, or its location, to one BidActionListener. Dialling
 * and the missing-location message are the only actions handled here.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.Loc;
import com.oceana.bm.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class LeadAcceptedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used to read string resources, start the dialer and show the missing-location toast.
     */
    public Context context;
    public List<Bids> bids;
    public BidActionListener listener;

    public LeadAcceptedAdapter(Context context, BidActionListener listener) {
        this.context = context;
        this.bids = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return bids == null ? 0 : bids.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in the list becomes view type 1, the load-more row. Any real bid is type 0.
        return bids.get(position) == null ? 1 : 0;
    }

    /**
     * Type 0 inflates the bid card. Every other type inflates the load-more layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        if (viewType == 0)
        {
            view = CommonUtils.inflateLayoutAttach(parent, R.layout.service_finder_item, parent, false);
            return new BidViewHolder(view);
        }
        else
        {
            view = CommonUtils.inflateLayoutAttach(parent, R.layout.load_more_layout, parent, false);
            return new LoadMoreViewHolder(view);
        }


    }

    /**
     * Only bid cards are bound. The bid status is dereferenced without a null check, so each bid
     * must carry a status. Views that can flip are set both ways or reset first, because holders
     * are reused.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof BidViewHolder) {

            final Bids bid = bids.get(pos);
            BidViewHolder viewHolder = ((BidViewHolder) holder);

            // Only bids whose status is neither open nor close and that carry inspection charges
            // show the single price text. For example, a START bid with inspection charges shows
            // the price only, while an open bid shows the submitted and total amounts.
            if (!bid.getBidSts().equalsIgnoreCase("open") && !bid.getBidSts().equalsIgnoreCase("close") && bid.getInspctnChrgs())
            {
                viewHolder.priceText.setVisibility(View.VISIBLE);
                viewHolder.submittedAmount.setVisibility(View.GONE);
                viewHolder.totalAmount.setVisibility(View.GONE);
            }
            else
            {
                viewHolder.priceText.setVisibility(View.GONE);
                viewHolder.submittedAmount.setVisibility(View.VISIBLE);
                viewHolder.totalAmount.setVisibility(View.VISIBLE);
            }

            if (bid.getAutoBid())
                viewHolder.evteRiaLayout.setVisibility(View.VISIBLE);
            else
                viewHolder.evteRiaLayout.setVisibility(View.GONE);


            // A Rescheduled bid shows a prompt with the new date and slot and hides cancel and
            // start. Any other status hides the prompt and shows both buttons, which later steps
            // may hide again.
            if (bid.getBidSts().equalsIgnoreCase("Rescheduled")) {
                viewHolder.rescheduleLayout.setVisibility(View.VISIBLE);
                viewHolder.rescheduleTimeText.setText("Are you available at this time and agreed to provide sevice at rescheduled date " + bid.getDteTm() + " on " + bid.getTmSlot() + " ?");

                viewHolder.successLayout.setVisibility(View.VISIBLE);
                viewHolder.cancelButton.setVisibility(View.GONE);
                viewHolder.startJobButton.setVisibility(View.GONE);
            } else {
                viewHolder.rescheduleLayout.setVisibility(View.GONE);


                viewHolder.successLayout.setVisibility(View.VISIBLE);

                viewHolder.cancelButton.setVisibility(View.VISIBLE);
                viewHolder.startJobButton.setVisibility(View.VISIBLE);
            }

            if (bid.getSrvcReqId() != null) {

                viewHolder.jobId.setText("" + bid.getSrvcReqId());
            }

            // The status text is always drawn in the same green with the accepted-bid icon on its
            // right, whatever the status string says.
            viewHolder.statusText.setTextColor(Color.parseColor("#1E8E04"));
            viewHolder.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lead_bid_acptd, 0);

            viewHolder.bidAmountLayout.setVisibility(View.GONE);
            viewHolder.feedbackLayout.setVisibility(View.GONE);


            viewHolder.statusText.setText(bid.getBidSts());


            // The label set here also routes the click. The start-job handler compares this text
            // with Close Job and Start Job, so both places must use the same strings.
            if (bid.getBidSts().equalsIgnoreCase("START")) {
                viewHolder.startJobButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.close_job, 0, 0);
                viewHolder.startJobButton.setText("Close Job");
                viewHolder.cancelButton.setVisibility(View.GONE);
            } else {
                viewHolder.startJobButton.setText("Start Job");
                viewHolder.startJobButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.start_job, 0, 0);

            }

            // A non-positive bid amount clears the text so a reused card does not show the
            // previous bid's amount.
            if (bid.getBidAmt() > 0.0) {
                viewHolder.totalAmount.setText("₹ " + bid.getBidAmt());
            } else {
                viewHolder.totalAmount.setText("");
            }


            double minBid = bid.getMinBid();

            // Both min-bid views are hidden on every bind. A positive minimum fills the text and
            // shows it again.
            viewHolder.minBidLabel.setVisibility(View.GONE);
            viewHolder.minBidText.setVisibility(View.GONE);

            if (minBid > 0.00) {
                viewHolder.minBidText.setText("Minimum " +
                        "Bid" + " : " + context.getResources().getString((R.string.rs)) + " " + bid.getMinBid());
                viewHolder.minBidText.setVisibility(View.VISIBLE);
            }

            // A null visiting price leaves the text from the previous bind.
            if (bid.getVstPrc() != null) {
                viewHolder.visitingChargesText.setText("Visiting Charges:\n" + context.getResources().getString((R.string.rs)) + " " + bid.getVstPrc());
            }

            // Discount and net-amount views are hidden first and only shown again when a pay
            // status exists.
            viewHolder.discountLabel.setVisibility(View.GONE);
            viewHolder.discountValue.setVisibility(View.GONE);
            viewHolder.netAmountLabel.setVisibility(View.GONE);
            viewHolder.netAmountValue.setVisibility(View.GONE);
            if (bid.getPaySts() != null) {
                // The discount row appears when either part is non-zero, and shows their sum. A
                // discount of 30 with 20 usable credits shows "₹ 50.0".
                if (bid.getDiscount() == 0 && bid.getRfrlCrdtsUsable() == 0.00){
                    viewHolder.discountLabel.setVisibility(View.GONE);
                    viewHolder.discountValue.setVisibility(View.GONE);
                } else {
                    viewHolder.discountLabel.setVisibility(View.VISIBLE);
                    viewHolder.discountValue.setVisibility(View.VISIBLE);
                    double dicountamt = bid.getDiscount();
                    double crdtsusable = bid.getRfrlCrdtsUsable();

                    double discounttot = dicountamt + crdtsusable;
                    viewHolder.discountValue.setText("₹ " + discounttot);
                }
                if (bid.getNetAmount() != 0.00 && bid.getNetAmount() != 0.0){
                    viewHolder.netAmountLabel.setVisibility(View.VISIBLE);
                    viewHolder.netAmountValue.setVisibility(View.VISIBLE);

                    viewHolder.netAmountValue.setText("₹ " + bid.getNetAmount());
                }
                viewHolder.payModeText.setVisibility(View.VISIBLE);
                viewHolder.payModeValue.setVisibility(View.VISIBLE);
                // Cash and Paid, compared case-insensitively, pick the pay-mode text. Any other
                // pay status hides both pay-mode views.
                if (bid.getPaySts().equalsIgnoreCase("Cash")) {
                    viewHolder.payModeText.setText(R.string.payment_via_cash);
                } else if (bid.getPaySts().equalsIgnoreCase("Paid")) {
                    viewHolder.payModeText.setText("Paid Online");
                } else {
                    viewHolder.payModeText.setVisibility(View.GONE);
                    viewHolder.payModeValue.setVisibility(View.GONE);
                }
            }

            if (bid.getLoc() != null) {
                viewHolder.locationText.setText(bid.getLoc().getPlace());
            }

            if (bid.getCtgryPrntNm() != null) {
                viewHolder.categoryName.setText(bid.getCtgryPrntNm());
            }

            viewHolder.requestText.setText("" + bid.getDteTm());

            // The time-slot value and its label are shown or hidden together.
            if (bid.getTmSlot() != null) {
                viewHolder.slotLabel.setVisibility(View.VISIBLE);
                viewHolder.timeLabel.setVisibility(View.VISIBLE);
                viewHolder.slotLabel.setText("" + bid.getTmSlot());
            } else {
                viewHolder.slotLabel.setVisibility(View.GONE);
                viewHolder.timeLabel.setVisibility(View.GONE);
            }

            viewHolder.personName.setText(bid.getName());


            viewHolder.ratingBar.setRating(bid.getRating());
            viewHolder.feedbackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.giveFeedback(bid);
                }
            });
            // The progress bar is shown while the logo loads and hidden by the callback on either
            // success or failure.
            if (bid.getImgUrl() != null) {
                viewHolder.progressBar.setVisibility(View.VISIBLE);

                String imgUrl = "https://images.example/" + bid.getImgUrl();
                RequestCreator
                        request =
                        Picasso.get().load(imgUrl).fit().centerCrop();


                request.into(viewHolder.logoImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        viewHolder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        viewHolder.progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                // With no image path, any pending load is cancelled, the placeholder is set and
                // the progress bar is hidden.
                Picasso.get().cancelRequest(viewHolder.logoImage);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.logoImage.setImageResource(R.mipmap.place_holder);
            }


            viewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    listener.cancelRequest(bid);

                }
            });

            viewHolder.chatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    listener.chatWithCustomer(bid);

                }
            });

            viewHolder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call. Without a mobile number, the tap does nothing.
                    if (bid.getMobile() != null) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);

                        callIntent.setData(Uri.fromParts("tel", bid.getMobile(), null));
                        context.startActivity(callIntent);

                    }
                }
            });

            viewHolder.startJobButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Chooses the action from the button's current label set during bind, so the
                    // same button closes a started job and starts any other. Any other label does
                    // nothing.
                    if (viewHolder.startJobButton.getText().toString().equalsIgnoreCase("Close Job"))
                        listener.closeJob(bid);
                    else if (viewHolder.startJobButton.getText().toString().equalsIgnoreCase("Start Job"))
                        listener.startJob(bid);
                }
            });

            viewHolder.summaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.showSummary(bid);
                }
            });

            // The logo and the profile section both open the same profile action.
            viewHolder.logoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.viewProfile(bid);
                }
            });

            viewHolder.profileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.viewProfile(bid);
                }
            });



            viewHolder.trackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A bid without a location gets a short toast instead of the tracking action,
                    // and only while a context is available.
                    if (bid.getLoc() != null) {
                        listener.trackLocation(bid.getLoc());
                    } else {

                        if (context != null)
                            Toast.makeText(context, "Location not found", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            viewHolder.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.acceptBid(bid);

                }
            });
            viewHolder.rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.rejectBid(bid);

                }
            });

        } else if (holder instanceof LoadMoreViewHolder) {

        }
    }


    /**
     * Caches a bid card's views by id once per holder, so binding only sets values, visibility and
     * listeners.
     */
    public static class BidViewHolder extends RecyclerView.ViewHolder {
        public TextView requestText, statusText, categoryName, personName, locationText, discountLabel, discountValue, jobId;
        public TextView payModeText, netAmountLabel, netAmountValue;

        public LinearLayout feedbackLayout, profileLayout, rescheduleLayout, evteRiaLayout, successLayout;
        public RatingBar ratingBar;
        public TextView rescheduleTimeText;
        public ProgressBar progressBar;
        public ImageView logoImage;
        public TextView totalAmount, submittedAmount, priceText, minBidText, visitingChargesText;
        public Button acceptButton;
        public Button rejectButton;
        public RelativeLayout bidAmountLayout;

        public TextView cancelButton;
        public TextView startJobButton;
        public TextView chatButton;
        public TextView callButton, minBidLabel;
        public TextView trackButton, payModeValue, summaryButton, slotLabel, timeLabel;


        public BidViewHolder(View view) {
            super(view);
            slotLabel = view.findViewById(R.id.lblslot);
            timeLabel = view.findViewById(R.id.lableTime);

            discountValue = view.findViewById(R.id.tvDiscount);
            discountLabel = view.findViewById(R.id.lblDiscount);
            statusText = view.findViewById(R.id.bidStatus);
            requestText = view.findViewById(R.id.bidRqst);
            categoryName = view.findViewById(R.id.lblctgrynm);
            payModeValue = view.findViewById(R.id.tvPayMode);

            netAmountLabel = view.findViewById(R.id.lblNetAmount);
            netAmountValue = view.findViewById(R.id.tvNetAmount);


            profileLayout = view.findViewById(R.id.lytPrfile);


            TextView serviceAddress = view.findViewById(R.id.lblSrvcAddrs);
            locationText = view.findViewById(R.id.lblLocation);
            totalAmount = view.findViewById(R.id.tvTotatAmt);


            LinearLayout bidLayout = view.findViewById(R.id.txtBidNow);
            EditText bidAmount = view.findViewById(R.id.bidAmnt);
            jobId = view.findViewById(R.id.tvJobId);
            logoImage = view.findViewById(R.id.imgLogo);

            rescheduleLayout = view.findViewById(R.id.llReschedule);


            personName = view.findViewById(R.id.bidPrsNm);

            ImageView information = view.findViewById(R.id.ivInformation);

            bidAmountLayout = view.findViewById(R.id.rytBidAmt);

            submittedAmount = view.findViewById(R.id.bidSbmtdAmnt1);

            CardView parentLayout = view.findViewById(R.id.parentLayout);
            successLayout = view.findViewById(R.id.lytSucessBid);

            acceptButton = view.findViewById(R.id.btAccept);

            rejectButton = view.findViewById(R.id.btReject);

            feedbackLayout = view.findViewById(R.id.lytFeedback);

            cancelButton = view.findViewById(R.id.cancelRqst);
            startJobButton = view.findViewById(R.id.startJob);
            TextView viewProfile = view.findViewById(R.id.tvViewProfile);
            chatButton = view.findViewById(R.id.chatRqst);
            callButton = view.findViewById(R.id.callRqst);

            evteRiaLayout = view.findViewById(R.id.lytEvteRia);
            summaryButton = view.findViewById(R.id.bidSmry);
            payModeText= view.findViewById(R.id.biPayMode);
            visitingChargesText = view.findViewById(R.id.bidVstPrc);

            ratingBar = view.findViewById(R.id.imgRating1);
            rescheduleTimeText = view.findViewById(R.id.tvReschdleTime);
            progressBar = view.findViewById(R.id.progress1);

            trackButton = view.findViewById(R.id.ivTrack);
            minBidText= view.findViewById(R.id.txtMinBid);
            minBidLabel =view.findViewById(R.id.lbminBid);

            priceText = view.findViewById(R.id.bidPrice);
        }
    }


    /**
     * The load-more row needs no binding. Its layout's progress bar is only looked up here.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View view) {
            super(view);
            ProgressBar bar = view.findViewById(R.id.progressbar);

        }

    }


    /**
     * Each callback receives the Bids object bound to the tapped card, or that bid's location for
     * tracking.
     */
    public interface BidActionListener {
        void acceptBid(Bids bid);

        void rejectBid(Bids bid);

        void trackLocation(Loc loc);

        void cancelRequest(Bids bid);

        void startJob(Bids bid);

        void chatWithCustomer(Bids bid);


        void closeJob(Bids bid);

        void giveFeedback(Bids bid);

        void viewProfile(Bids bid);

        void showSummary(Bids bid);

    }


}
