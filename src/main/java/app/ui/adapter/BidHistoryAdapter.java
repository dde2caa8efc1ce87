/*
 * Fills RecyclerView rows from a list of Bids records, one history card per bid, and passes taps
 * back to a HistoryActionListener supplied by the host. The adapter starts with an empty list that
 * callers fill through the public bids field, after which the RecyclerView must be told the data
 * changed. onCreateViewHolder inflates a card and wraps it in HistoryViewHolder, which looks up
 * the card's views once. onBindViewHolder then resets, fills, shows or hides those views for each
 * bid, starts a Picasso image load, and attaches click handlers that hand the bound bid to the
 * listener.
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

import androidx.annotation.NonNull;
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

public class BidHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list read by getItemCount and onBindViewHolder; nothing in this class adds to it, so
     * outside code fills or replaces it.
     */
    public List<Bids> bids;
    public Context context;
    /**
     * Receives the summary and profile taps of every row, and is called without a null check.
     */
    public HistoryActionListener listener;

    /**
     * The list starts empty, so getItemCount returns 0 until bids is filled.
     */
    public BidHistoryAdapter(Context context, HistoryActionListener listener) {
        this.context = context;
        bids = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Unlike LeadCompleteAdapter there is no null check here, so bids must stay non-null.
        return bids.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same history item layout, whatever viewType is.
        View v = CommonUtils.inflateLayoutAttach(parent,R.layout.service_finder_item_history,parent,false);
        return new HistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only returns HistoryViewHolder, so this check and the size check
        // below hold for any position the RecyclerView asks for.
        if (holder instanceof HistoryViewHolder) {
            if (bids != null && bids.size() != 0) {
                final Bids bid = bids.get(position);

                // A null entry returns early and leaves the holder's views untouched.
                if (bid == null) {
                    return;
                }
                final HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
                // Holders are recycled, so these views are reset on each bind. The success and
                // bid-amount sections are hidden for every row, and submittedAmount stays visible
                // unless the net amount check below hides it.
                viewHolder.successBidLayout.setVisibility(View.GONE);
                viewHolder.bidAmountLayout.setVisibility(View.GONE);
                viewHolder.submittedAmount.setVisibility(View.VISIBLE);

                // Buy-now requests and bidding requests get different label text and different
                // colour resources.
                if (bid.getBuyNow()) {
                    viewHolder.requestTypeLabel.setText("BuyNow");
                    viewHolder.requestTypeLabel.setTextColor(context.getResources().getColor(R.color.green_req));
                } else {
                    viewHolder.requestTypeLabel.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    viewHolder.requestTypeLabel.setText("Bidding");
                }

                if (bid.getSrvcReqId() != null) {
                    viewHolder.jobIdLabel.setText(String.valueOf(bid.getSrvcReqId()));
                }

                // A positive net amount shows the R.string.rs text, a space and the number; for
                // example, 450 is shown as that text followed by " 450". A zero or negative amount
                // hides both the total and the submitted-amount views.
                if (bid.getNetAmount() > 0) {
                    viewHolder.submittedAmount.setVisibility(View.VISIBLE);
                    viewHolder.totalAmount.setVisibility(View.VISIBLE);
                    String totalAmountText = context.getResources().getString(R.string.rs) + " " + bid.getNetAmount();
                    viewHolder.totalAmount.setText(totalAmountText);
                } else {
                    viewHolder.totalAmount.setVisibility(View.GONE);
                    viewHolder.submittedAmount.setVisibility(View.GONE);
                }

                if (bid.getVstPrc() != null) {
                    // The newline puts the currency and price on a second line below the caption.
                    String visitChargeText = "Visiting Charges: \n " + context.getResources().getString(R.string.rs) + " " + bid.getVstPrc();
                    viewHolder.visitingCharges.setText(visitChargeText);
                }

                // Matching is case-insensitive and the shown label is normalised, so "CASH"
                // displays as Cash. Any other status hides both the payment mode and its label,
                // while a null status leaves their visibility as the last bind set it.
                if (bid.getPaySts() != null) {
                    viewHolder.paymentModeValue.setVisibility(View.VISIBLE);
                    viewHolder.payModeLabel.setVisibility(View.VISIBLE);
                    if (bid.getPaySts().equalsIgnoreCase("Cash")) {
                        viewHolder.paymentModeValue.setText("Cash");
                    } else if (bid.getPaySts().equalsIgnoreCase("Paid")) {
                        viewHolder.paymentModeValue.setText("Paid");
                    } else {
                        viewHolder.paymentModeValue.setVisibility(View.GONE);
                        viewHolder.payModeLabel.setVisibility(View.GONE);
                    }
                }

                // Closed and Submitted, in any letter case, each get their own icon, text and
                // colour. Every other status shows its raw text with the open icon. The icon goes
                // in the right-hand drawable slot of the TextView.
                if (bid.getBidSts() != null) {
                    if (bid.getBidSts().equalsIgnoreCase("Closed")) {
                        viewHolder.bidStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.closed, 0);
                        viewHolder.bidStatus.setText("Closed");
                        viewHolder.bidStatus.setTextColor(Color.parseColor("#C4B4B4"));
                    } else if (bid.getBidSts().equalsIgnoreCase("Submitted")) {
                        viewHolder.bidStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bid_submtd, 0);
                        viewHolder.bidStatus.setText("Submitted");
                        viewHolder.bidStatus.setTextColor(Color.parseColor("#5CB85C"));
                    } else {
                        viewHolder.bidStatus.setText(bid.getBidSts());
                        viewHolder.bidStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bid_open, 0);
                        viewHolder.bidStatus.setTextColor(Color.parseColor("#5CB85C"));
                    }
                }

                if (bid.getLoc() != null) {
                    viewHolder.locationLabel.setText(bid.getLoc().getPlace());
                }

                // Only the first category name is shown; an empty array is skipped, so index 0 is
                // never read out of range.
                if (bid.getCatNms() != null && bid.getCatNms().length != 0) {
                    viewHolder.categoryName.setText(bid.getCatNms()[0]);
                }

                if (bid.getDteTm() != null) {
                    viewHolder.bidRequestLabel.setText(String.valueOf(bid.getDteTm()));
                }

                // A missing time slot hides both the slot value and its caption.
                if (bid.getTmSlot() != null) {
                    viewHolder.slotLabel.setVisibility(View.VISIBLE);
                    viewHolder.timeLabel.setVisibility(View.VISIBLE);
                    viewHolder.slotLabel.setText(String.valueOf(bid.getTmSlot()));
                } else {
                    viewHolder.slotLabel.setVisibility(View.GONE);
                    viewHolder.timeLabel.setVisibility(View.GONE);
                }

                if (bid.getName() != null) {
                    viewHolder.bidPersonName.setText(bid.getName());
                }

                // The rating is set on every bind, so a recycled row never carries over an earlier
                // rating.
                viewHolder.ratingBar.setRating(bid.getRating());

                if (bid.getImgUrl() != null) {
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    // The stored image path is relative and is appended to a fixed base address.
                    String imageUrl = "https://assets.example/" + bid.getImgUrl();
                    RequestCreator request = Picasso.get().load(imageUrl);
                    // fit and centerCrop scale the image to the ImageView's measured size and crop
                    // whatever overflows.
                    request.fit();
                    request.centerCrop();

                    // The spinner shown above is hidden whether the load succeeds or fails, so it
                    // never stays up after the request ends.
                    request.into(viewHolder.logoImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            viewHolder.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception error) {
                            viewHolder.progressBar.setVisibility(View.GONE);
                        }
                    });

                } else {
                    // Cancelling stops an earlier load started for this recycled ImageView from
                    // replacing the placeholder later.
                    Picasso.get().cancelRequest(viewHolder.logoImage);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.logoImage.setImageResource(R.mipmap.place_holder);
                }

                // Each bind sets new listeners that capture this row's bid, replacing the
                // listeners from the previous bind.
                viewHolder.bidSummary.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        listener.onBidSummaryClick(bid);
                    }
                });

                // The logo and the profile area both open the bid through the same callback.
                viewHolder.logoImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        listener.onBidOpen(bid);
                    }
                });

                viewHolder.profileLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        listener.onBidOpen(bid);
                    }
                });
            }
        }
    }

    /**
     * Holds the row's views, looked up once when the row is created, so that binding does not
     * search the view tree again.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView slotLabel, timeLabel, categoryName, bidStatus, jobIdLabel,requestTypeLabel,
                locationLabel, bidRequestLabel, payModeLabel,
                 visitingCharges,
                totalAmount, paymentModeValue,
                bidSummary, submittedAmount,
                bidPersonName;
        public LinearLayout successBidLayout, profileLayout;

        public ProgressBar progressBar;
        public ImageView logoImage;
        public RatingBar ratingBar;
        public RelativeLayout bidAmountLayout;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            slotLabel = itemView.findViewById(R.id.lblslot);
            timeLabel = itemView.findViewById(R.id.lableTime);
            totalAmount = itemView.findViewById(R.id.tvTotatAmt);
            payModeLabel = itemView.findViewById(R.id.tvPayMode);
            requestTypeLabel = itemView.findViewById(R.id.tvRequestType);
            bidStatus = itemView.findViewById(R.id.bidStatus);
            bidRequestLabel = itemView.findViewById(R.id.bidRqst);
            categoryName = itemView.findViewById(R.id.lblctgrynm);
            TextView srvcAddrs = itemView.findViewById(R.id.lblSrvcAddrs);
            locationLabel = itemView.findViewById(R.id.lblLocation);
            EditText bidAmountInput = itemView.findViewById(R.id.bidAmnt);
            jobIdLabel = itemView.findViewById(R.id.tvJobId);
            logoImage = itemView.findViewById(R.id.imgLogo);
            profileLayout = itemView.findViewById(R.id.lytPrfile);
            bidPersonName = itemView.findViewById(R.id.bidPrsNm);
            ImageView information = itemView.findViewById(R.id.ivInformation);
            bidAmountLayout = itemView.findViewById(R.id.rytBidAmt);
            submittedAmount = itemView.findViewById(R.id.bidSbmtdAmnt1);
            CardView parentCard = itemView.findViewById(R.id.parentLayout);
            successBidLayout = itemView.findViewById(R.id.lytSucessBid);
            LinearLayout feedbackLayout = itemView.findViewById(R.id.lytFeedback);
            TextView cancelRequest = itemView.findViewById(R.id.cancelRqst);
            TextView startJob = itemView.findViewById(R.id.startJob);
            TextView chatRequest = itemView.findViewById(R.id.chatRqst);
            TextView callRequest = itemView.findViewById(R.id.callRqst);
            bidSummary = itemView.findViewById(R.id.bidSmry);
            paymentModeValue = itemView.findViewById(R.id.biPayMode);
            visitingCharges = itemView.findViewById(R.id.bidVstPrc);
            ratingBar = itemView.findViewById(R.id.imgRating1);
            progressBar = itemView.findViewById(R.id.progress1);
            TextView viewProfile = itemView.findViewById(R.id.tvViewProfile);
        }
    }

    /**
     * Implemented by the host to react to row taps; each method receives the Bids object bound to
     * the tapped row.
     */
    public interface HistoryActionListener
    {
        void onBidSummaryClick(Bids bid);
        void onBidOpen(Bids bid);
    }
}
