/*
 * Renders a list of bids as RecyclerView rows, with a footer row wherever an entry is null. For
 * each bid row, onBindViewHolder uses the bid's status string to pick the visible sections, text
 * colour and icons. It then fills in the job details, loads the logo image and attaches click
 * handlers. Most handlers pass the bound Bids, or its Loc, to the BidActionListener given at
 * construction; the call button opens the dialer itself. Callers fill the public bids list and
 * notify the adapter, and each view holder looks up its child views once so a bind only
 * reconfigures them.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.Loc;
import com.oceana.bm.R;

import app.support.util.CommonUtils;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * There are two view types: 0 for a bid row built as BidViewHolder and 1 for the footer built as
 * LoadMoreViewHolder. onBindViewHolder tells them apart by holder class, not by view type.
 */
public class LeadOngoingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing data read directly by every adapter method, where a null entry becomes the footer
     * row. Callers change it and must notify the adapter themselves, since no method here does.
     */
    public List<Bids> bids;
    /**
     * Used for string resources, for starting the dialer activity and for the missing-location
     * toast.
     */
    public Context context;
    public BidActionListener listener;

    /**
     * Starts with an empty list, so no rows appear until the caller adds bids.
     */
    public LeadOngoingAdapter(Context context, BidActionListener bidFragment) {
        this.context = context;
        bids = new ArrayList<>();
        this.listener = bidFragment;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return bids == null ? 0 : bids.size();
    }

    // A null entry stands for the load-more footer row.
    @Override
    public int getItemViewType(int position) {
        return bids.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 gets the bid layout; any other type value gets the footer layout.
        if (viewType == 0) {
            View itemView = CommonUtils.inflateLayoutAttach(parent, R.layout.service_finder_item, parent, false);
            return new BidViewHolder(itemView);
        } else {
            View itemView = CommonUtils.inflateLayoutAttach(parent, R.layout.load_more_layout, parent, false);
            return new LoadMoreViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no data, so only bid rows are filled in.
        if (holder instanceof BidViewHolder) {
            final Bids bid = bids.get(position);
            final BidViewHolder viewHolder = (BidViewHolder) holder;
            // Both pay-mode views are hidden on every bind, and no status below shows them.
            viewHolder.payModeText.setVisibility(View.GONE);
            viewHolder.payModeBid.setVisibility(View.GONE);
            // Matching uses String.equals, so it is case-sensitive: "START" must be upper case
            // while the other statuses are capitalised. A null status throws NullPointerException
            // here. A status that matches none of the five cases leaves the status-driven views as
            // a reused holder last set them.
            switch (bid.getBidSts()) {
                case "Accepted": {
                    viewHolder.bidStatus.setTextColor(Color.parseColor("#1E8E04"));
                    viewHolder.bidStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bid_acptd, 0);
                    viewHolder.bidAmountLayout.setVisibility(View.GONE);
                    viewHolder.successBidLayout.setVisibility(View.VISIBLE);
                    viewHolder.cancelRequest.setVisibility(View.VISIBLE);
                    viewHolder.feedbackLayout.setVisibility(View.GONE);
                    viewHolder.bidStatus.setText(bid.getBidSts());
                    // The startJobButton click handler reads this label to choose startJob; the
                    // START case sets "Close Job", which selects closeJob instead.
                    viewHolder.startJobButton.setText("Start Job");
                    viewHolder.startJobButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.start_job, 0);
                    // With inspection charges the bid-price text replaces the amount views.
                    // Otherwise the amount is shown as "₹ " followed by whatever getBidAmt
                    // returns, converted by string concatenation.
                    if (bid.getInspctnChrgs()== true){
                        viewHolder.bidPriceText.setVisibility(View.VISIBLE);
                        viewHolder.submittedAmount.setVisibility(View.GONE);
                        viewHolder.totalAmount.setVisibility(View.GONE);
                    }else {
                        viewHolder.bidPriceText.setVisibility(View.GONE);
                        viewHolder.submittedAmount.setVisibility(View.VISIBLE);
                        viewHolder.totalAmount.setVisibility(View.VISIBLE);
                        viewHolder.totalAmount.setText("₹ "+bid.getBidAmt());
                    }

                    // The evteRiaLayout section shows only for auto bids.
                    if (bid.getAutoBid() == true) {
                        viewHolder.evteRiaLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.evteRiaLayout.setVisibility(View.GONE);
                    }
                    break;
                }

                case "Submitted": {
                    viewHolder.bidStatus.setTextColor(Color.parseColor("#5CB85C"));
                    viewHolder.bidStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bid_submtd, 0);
                    viewHolder.bidAmountLayout.setVisibility(View.GONE);
                    viewHolder.successBidLayout.setVisibility(View.GONE);
                    viewHolder.feedbackLayout.setVisibility(View.GONE);
                    viewHolder.bidStatus.setText(bid.getBidSts());
                    if (bid.getInspctnChrgs()== true){
                        viewHolder.bidPriceText.setVisibility(View.VISIBLE);
                        viewHolder.submittedAmount.setVisibility(View.GONE);
                        viewHolder.totalAmount.setVisibility(View.GONE);
                    }else {
                        viewHolder.bidPriceText.setVisibility(View.GONE);
                        viewHolder.submittedAmount.setVisibility(View.VISIBLE);
                        viewHolder.totalAmount.setVisibility(View.VISIBLE);
                        viewHolder.totalAmount.setText("₹ "+bid.getBidAmt());
                        viewHolder.submittedAmount.setVisibility(View.VISIBLE);
                    }

                    if (bid.getAutoBid()== true){
                        viewHolder.evteRiaLayout.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.evteRiaLayout.setVisibility(View.GONE);
                    }
                    break;
                }

                // Open is the only status that shows the bid-amount layout, and it hides every
                // price view whatever the inspection-charge flag is.
                case "Open": {
                    viewHolder.bidStatus.setTextColor(Color.parseColor("#1E8E04"));
                    viewHolder.bidStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bid_open, 0);
                    viewHolder.bidAmountLayout.setVisibility(View.VISIBLE);
                    viewHolder.successBidLayout.setVisibility(View.GONE);
                    viewHolder.bidStatus.setText(bid.getBidSts());
                    viewHolder.bidPriceText.setVisibility(View.GONE);
                    viewHolder.submittedAmount.setVisibility(View.GONE);
                    viewHolder.totalAmount.setVisibility(View.GONE);
                    break;
                }

                // Like Accepted, START shows the success section, but it hides the cancel action.
                // It also relabels the job button so the next tap closes the job.
                case "START": {
                    viewHolder.startJobButton.setText("Close Job");
                    viewHolder.bidStatus.setTextColor(Color.parseColor("#1E8E04"));
                    viewHolder.bidStatus.setText(bid.getBidSts());
                    viewHolder.startJobButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_job, 0);
                    viewHolder.bidStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bid_inprogress, 0);
                    viewHolder.bidAmountLayout.setVisibility(View.GONE);
                    viewHolder.successBidLayout.setVisibility(View.VISIBLE);
                    viewHolder.cancelRequest.setVisibility(View.GONE);
                    viewHolder.feedbackLayout.setVisibility(View.GONE);
                    if (bid.getInspctnChrgs()== true){
                        viewHolder.bidPriceText.setVisibility(View.VISIBLE);
                        viewHolder.submittedAmount.setVisibility(View.GONE);
                        viewHolder.totalAmount.setVisibility(View.GONE);
                    }else {
                        viewHolder.bidPriceText.setVisibility(View.GONE);
                        viewHolder.submittedAmount.setVisibility(View.VISIBLE);
                        viewHolder.totalAmount.setVisibility(View.VISIBLE);
                        viewHolder.totalAmount.setText("₹ "+bid.getBidAmt());
                        viewHolder.submittedAmount.setVisibility(View.VISIBLE);
                    }
                    if (bid.getAutoBid() == true) {
                        viewHolder.evteRiaLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.evteRiaLayout.setVisibility(View.GONE);
                    }
                    break;
                }

                // Closed hides the success section and all price views, so only the status text
                // and icon remain from this switch.
                case "Closed": {
                    viewHolder.bidStatus.setTextColor(Color.parseColor("#C4B4B4"));
                    viewHolder.bidStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.closed, 0);
                    viewHolder.bidAmountLayout.setVisibility(View.GONE);
                    viewHolder.successBidLayout.setVisibility(View.GONE);
                    viewHolder.submittedAmount.setVisibility(View.GONE);
                    viewHolder.totalAmount.setVisibility(View.GONE);
                    viewHolder.feedbackLayout.setVisibility(View.GONE);
                    viewHolder.bidStatus.setText(bid.getBidSts());
                    viewHolder.bidPriceText.setVisibility(View.GONE);
                    break;
                }
            }

            // The empty-string prefix turns the id into text. With a null id the view is not
            // written, so it keeps what it showed before.
            if (bid.getUsrReqId() != null) {
                viewHolder.jobIdText.setText("" + bid.getUsrReqId());
            }

            double minBidAmt = bid.getMinBid();
            // Both minimum-bid views are hidden on every bind. Only a positive minimum fills the
            // text and shows it.
            viewHolder.minBidLabel.setVisibility(View.GONE);
            viewHolder.minBidText.setVisibility(View.GONE);
            if (minBidAmt > 0) {
                // The text is "Minimum Bid : ", then the R.string.rs resource, a space and the
                // value from getMinBid(). minBidLabel is not made visible anywhere in this bind.
                viewHolder.minBidText.setText("Minimum Bid : " + context.getResources().getString(R.string.rs) + " " + bid.getMinBid());
                viewHolder.minBidText.setVisibility(View.VISIBLE);
            }

            if (bid.getVstPrc() != null) {
                // The label and the amount go on two lines: "Visiting Charges:" on the first line,
                // and the rs resource, a space and the price on the second.
                viewHolder.visitingChargesText.setText("Visiting Charges:" + "\n"+ (context.getResources().getString(R.string.rs) + " " + bid.getVstPrc()));
            }

            if (bid.getLoc() != null) {
                // Only the place is shown here; the same Loc goes to showLocation from the track
                // button.
                viewHolder.locationText.setText(bid.getLoc().getPlace());
            }

            if (bid.getCtgryPrntNm() != null) {
                viewHolder.categoryName.setText(bid.getCtgryPrntNm());
            }

            // This value is not null-guarded, and string concatenation renders a null date as the
            // text "null".
            viewHolder.bidRequestText.setText("" + bid.getDteTm());

            // The slot value and its time label appear together, and both are hidden when there is
            // no slot.
            if (bid.getTmSlot() != null) {
                viewHolder.slotLabel.setVisibility(View.VISIBLE);
                viewHolder.timeLabel.setVisibility(View.VISIBLE);
                viewHolder.slotLabel.setText("" + bid.getTmSlot());
            } else {
                viewHolder.slotLabel.setVisibility(View.GONE);
                viewHolder.timeLabel.setVisibility(View.GONE);
            }

            viewHolder.bidderName.setText(bid.getName());
            viewHolder.ratingBar.setRating(bid.getRating());

            // Listeners are replaced on each bind, and each one captures this row's final bid. A
            // tap on a reused holder therefore reports the item currently bound to it.
            viewHolder.feedbackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.showFeedback(bid);
                }
            });

            viewHolder.bidNowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBidNow(bid);
                }
            });

            // Picasso skips both the disk and memory caches here, so each bind requests the image
            // again. fit() waits until the ImageView has been measured. The progress bar stays
            // visible until Picasso reports success or error.
            if (bid.getImgUrl() != null) {
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                Picasso.get()
                        .load("https://media-bucket.example/" + bid.getImgUrl())
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .fit()
                        .centerCrop()
                        .into(viewHolder.logoImage, new Callback() {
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
                // Without an image path the placeholder is set directly and the progress bar is
                // not touched.
                viewHolder.logoImage.setImageResource(R.mipmap.place_holder);
            }

            viewHolder.cancelRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.cancelRequest(bid);
                }
            });

            viewHolder.chatRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.openChat(bid);
                }
            });

            viewHolder.callRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call. A null mobile makes the tap do nothing.
                    if (bid.getMobile() != null) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.fromParts("tel", bid.getMobile(), null));
                        context.startActivity(intent);
                    }
                }
            });

            viewHolder.startJobButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action is chosen from the label set during bind, compared ignoring case;
                    // any other label makes the tap do nothing.
                    if (viewHolder.startJobButton.getText().toString().equalsIgnoreCase("Close Job")) {
                        listener.closeJob(bid);
                    } else if (viewHolder.startJobButton.getText().toString().equalsIgnoreCase("Start Job")) {
                        listener.startJob(bid);
                    }
                }
            });

            viewHolder.bidSummary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.showSummary(bid);
                }
            });

            // The logo and the profile layout both lead to showProfile with the same bid.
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
                    // showLocation is only ever called with a non-null Loc. Without one, a short
                    // toast is shown, provided a context is present.
                    if (bid.getLoc() != null) {
                        listener.showLocation(bid.getLoc());
                    } else {
                        if (context != null) {
                            Toast.makeText(context, "Location not found", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder viewHolder = (LoadMoreViewHolder) holder;
        }
    }

    /**
     * Child views are looked up once, when the holder is created. onBindViewHolder then only
     * changes their text, visibility, images and listeners.
     */
    public static class BidViewHolder extends RecyclerView.ViewHolder {
        public TextView timeLabel, slotLabel, bidderName, bidStatus, jobIdText, startJobButton, bidRequestText, categoryName, locationText, minBidLabel;
        public ImageView logoImage;
        public RelativeLayout bidAmountLayout;
        public LinearLayout bidNowLayout;
        public LinearLayout evteRiaLayout;
        public LinearLayout profileLayout;
        public LinearLayout successBidLayout, feedbackLayout;
        public TextView minBidText;
        public TextView payModeBid;
        public TextView payModeText;
        public TextView visitingChargesText;
        public TextView bidPriceText;

        public TextView cancelRequest, chatRequest, callRequest, bidSummary, trackButton, submittedAmount, totalAmount;
        public RatingBar ratingBar;
        public ProgressBar progressBar;

        public BidViewHolder(View itemView) {
            super(itemView);
            slotLabel = (TextView) itemView.findViewById(R.id.lblslot);
            timeLabel = (TextView) itemView.findViewById(R.id.lableTime);
            profileLayout = (LinearLayout) itemView.findViewById(R.id.lytPrfile);
            payModeText = (TextView) itemView.findViewById(R.id.tvPayMode);
            evteRiaLayout = (LinearLayout) itemView.findViewById(R.id.lytEvteRia);
            bidStatus = (TextView) itemView.findViewById(R.id.bidStatus);
            bidRequestText = (TextView) itemView.findViewById(R.id.bidRqst);
            categoryName = (TextView) itemView.findViewById(R.id.lblctgrynm);
            jobIdText = (TextView) itemView.findViewById(R.id.tvJobId);
            TextView serviceAddressText = (TextView) itemView.findViewById(R.id.lblSrvcAddrs);
            locationText = (TextView) itemView.findViewById(R.id.lblLocation);
            bidNowLayout = (LinearLayout) itemView.findViewById(R.id.txtBidNow);
            logoImage = (ImageView) itemView.findViewById(R.id.imgLogo);
            bidderName = (TextView) itemView.findViewById(R.id.bidPrsNm);
            bidAmountLayout = (RelativeLayout) itemView.findViewById(R.id.rytBidAmt);
            submittedAmount = (TextView) itemView.findViewById(R.id.bidSbmtdAmnt1);
            totalAmount = (TextView) itemView.findViewById(R.id.tvTotatAmt);
            CardView parentLayout = (CardView) itemView.findViewById(R.id.parentLayout);
            successBidLayout = (LinearLayout) itemView.findViewById(R.id.lytSucessBid);
            feedbackLayout = (LinearLayout) itemView.findViewById(R.id.lytFeedback);
            TextView discountLabel = (TextView) itemView.findViewById(R.id.lblDiscount);
            cancelRequest = (TextView) itemView.findViewById(R.id.cancelRqst);
            startJobButton = (TextView) itemView.findViewById(R.id.startJob);
            chatRequest = (TextView) itemView.findViewById(R.id.chatRqst);
            TextView discountText = (TextView) itemView.findViewById(R.id.tvDiscount);
            callRequest = (TextView) itemView.findViewById(R.id.callRqst);
            bidSummary = (TextView) itemView.findViewById(R.id.bidSmry);
            payModeBid = (TextView) itemView.findViewById(R.id.biPayMode);
            visitingChargesText = (TextView) itemView.findViewById(R.id.bidVstPrc);
            ratingBar = (RatingBar) itemView.findViewById(R.id.imgRating1);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress1);
            trackButton = (TextView) itemView.findViewById(R.id.ivTrack);
            TextView viewProfileTextView = (TextView) itemView.findViewById(R.id.tvViewProfile);
            minBidText = (TextView) itemView.findViewById(R.id.txtMinBid);
            TextView netAmountLabel = (TextView) itemView.findViewById(R.id.lblNetAmount);
            TextView netAmountText = (TextView) itemView.findViewById(R.id.tvNetAmount);
            minBidLabel = (TextView) itemView.findViewById(R.id.lbminBid);
            bidPriceText = (TextView) itemView.findViewById(R.id.bidPrice);

        }
    }

    /**
     * Holder for the footer row; onBindViewHolder sets nothing on it.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }
    }

    /**
     * Row actions handed to whoever owns the adapter. Every method receives the Bids bound to the
     * tapped row, except showLocation, which receives that bid's Loc.
     */
    public interface BidActionListener {
        void cancelRequest(Bids bids);

        void closeJob(Bids bids);

        void startJob(Bids bids);

        void onBidNow(Bids bids);

        void showSummary(Bids bids);

        void showFeedback(Bids bids);

        void showProfile(Bids bids);

        void showLocation(Loc loc);

        void openChat(Bids bids);
    }
}
