/*
 * Shows a RecyclerView list of Bids records, where a null entry in the list stands for a load-more
 * row rather than a bid. getItemViewType maps each position to type 0 for a bid or 1 for null, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then fills a BidViewHolder
 * from the Bids getters: status, amounts, payment mode, location, rating and logo image. The
 * constructor starts bids as an empty list, so rows appear only once entries are put into that
 * public field. Click handlers cast the listener to BuyNowLeadCompleteFragment and pass it the
 * bound bid.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.content.Context;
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

import app.cart.AppUtils;
import app.leads.BuyNowCompleteDismissButtonListener;
import app.support.util.CommonUtils;
import com.app.nebby_user.fragment.BuyNowLeadCompleteFragment;
import com.app.nebby_user.modal.Bids;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Callback;

public class BidListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Entries may be null; a null entry is drawn as a load-more row, not a bid card.
     */
    public List<Bids> bids;
    /**
     * Must be a BuyNowLeadCompleteFragment in practice: the discount, feedback, summary, logo and
     * profile handlers all cast it to that type, so any other implementation throws
     * ClassCastException on the first such click.
     */
    public BidActionListener listener;


    /**
     * Holds the views that onBindViewHolder changes, looked up once per inflated row so each
     * rebind reuses the same references.
     */
    public static class BidViewHolder extends RecyclerView.ViewHolder {
        public TextView bidStatusText,locationText,categoryText,summaryText;
        public TextView bidRequestText,bidderNameText,bidCreditDeductText;
        public EditText bidAmountInput;
        public LinearLayout bidNowLayout,profileLayout,feedbackLayout,successLayout;
        public ProgressBar progressBar;
        public RatingBar ratingBar;
        public RelativeLayout bidAmountLayout;
        public ImageView logoImage;
        public CardView parentCard;
        public TextView discountLabel,discountText,submittedAmountText,jobIdText,payModeText,directBookingText,payModeDetailText;
        public TextView bookingAmountText,visitPriceText,netAmountText,netAmountLabel;

        public BidViewHolder(View itemView) {
            super(itemView);
            payModeText=itemView.findViewById(R.id.tvPayMode);
            bidStatusText=itemView.findViewById(R.id.bidStatus);
            profileLayout=itemView.findViewById(R.id.lytPrfile);
            bidRequestText=itemView.findViewById(R.id.bidRqst);
            netAmountText=itemView.findViewById(R.id.tvNetAmount);
            netAmountLabel=itemView.findViewById(R.id.lblNetAmount);
            categoryText=itemView.findViewById(R.id.lblctgrynm);
            discountLabel=itemView.findViewById(R.id.lblDiscount);
            TextView lblSrvcAddrs=itemView.findViewById(R.id.lblSrvcAddrs);
            bidNowLayout=itemView.findViewById(R.id.txtBidNow);
            locationText=itemView.findViewById(R.id.lblLocation);
            bidAmountInput=itemView.findViewById(R.id.bidAmnt);
            logoImage=itemView.findViewById(R.id.imgLogo);
            bidCreditDeductText=itemView.findViewById(R.id.tvBidCrDeduct);
            bidderNameText=itemView.findViewById(R.id.bidPrsNm);
            ImageView infoButton=itemView.findViewById(R.id.ivInformation);
            bidAmountLayout=itemView.findViewById(R.id.rytBidAmt);
            submittedAmountText=itemView.findViewById(R.id.bidSbmtdAmnt1);
            jobIdText=itemView.findViewById(R.id.tvJobId);
            parentCard=itemView.findViewById(R.id.parentLayout);
            successLayout=itemView.findViewById(R.id.lytSucessBid);
            feedbackLayout=itemView.findViewById(R.id.lytFeedback);
            TextView cancelRequestButton=itemView.findViewById(R.id.cancelRqst);
            TextView startJob=itemView.findViewById(R.id.startJob);
            TextView chatRequestButton=itemView.findViewById(R.id.chatRqst);
            TextView callRequestButton=itemView.findViewById(R.id.callRqst);
            summaryText=itemView.findViewById(R.id.bidSmry);
            payModeDetailText=itemView.findViewById(R.id.biPayMode);
            visitPriceText=itemView.findViewById(R.id.bidVstPrc);
            ratingBar=itemView.findViewById(R.id.imgRating1);
            progressBar=itemView.findViewById(R.id.progress1);
            TextView viewProfile=itemView.findViewById(R.id.tvViewProfile);
            directBookingText=itemView.findViewById(R.id.txtDrctBooking);
            discountText=itemView.findViewById(R.id.tvDiscount);
            bookingAmountText=itemView.findViewById(R.id.tvbookingAmount);
        }
    }

    /**
     * Row used for a null list entry; it is never bound, because onBindViewHolder acts only on
     * BidViewHolder.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ProgressBar progressBar=itemView.findViewById(R.id.progressbar);
        }
    }

    /**
     * getItemCount is 0 until entries are added; context is kept for the empty-amount toast.
     */
    public BidListAdapter(Context context, BidActionListener listener) {
        this.context = context;
        this.bids = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 if the public bids field has been set to null.
        return bids == null ? 0 : bids.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gives type 1 and anything else type 0, the same two values
        // onCreateViewHolder checks. With bids [b1, b2, null], positions 0 and 1 give 0 and
        // position 2 gives 1.
        return bids.get(position)==null ?1:0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 gets a bid card; every other type gets the load-more layout.
        if (viewType==0) {

            View view=CommonUtils.inflateLayoutAttach(parent,R.layout.lead_buy_now_item,parent,false);
            return new BidViewHolder(view);

        } else {

            View view=CommonUtils.inflateLayoutAttach(parent,R.layout.load_more_layout,parent,false);
            return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Load-more rows have nothing to bind and fall straight through.
        if (holder instanceof BidViewHolder) {

            final Bids bid = bids.get(position);

            final BidViewHolder viewHolder = (BidViewHolder) holder;

            // The status must be non-null, since a switch on a null String throws
            // NullPointerException. Only "Completed" changes visibility here; any other status
            // keeps whatever visibility these views already have.
            switch (bid.getBidSts()){

                case "Completed":

                    // A completed bid hides the success and amount-entry parts and shows the
                    // submitted amount and the credit deduction.
                    viewHolder.successLayout.setVisibility(View.GONE);
                    viewHolder.bidAmountLayout.setVisibility(View.GONE);
                    viewHolder.submittedAmountText.setVisibility(View.VISIBLE);
                    viewHolder.bidCreditDeductText.setVisibility(View.VISIBLE);

                    // The feedback prompt stays visible only while no feedback has been sent.
                    if (bid.getFeedBckSent()) {
                        viewHolder.feedbackLayout.setVisibility(View.GONE);
                    } else {
                        viewHolder.feedbackLayout.setVisibility(View.VISIBLE);
                    }

                    break;

            }

            viewHolder.bookingAmountText.setText("₹ " + bid.getAmount());

            if (bid.getDrctBook()){

                viewHolder.directBookingText.setVisibility(View.VISIBLE);
            }else {
                viewHolder.directBookingText.setVisibility(View.GONE);

            }

            // A null id leaves the job id text unchanged; otherwise the value is written through
            // String.valueOf.
            if (bid.getSrvcReqId()!=null){
                viewHolder.jobIdText.setText(String.valueOf(bid.getSrvcReqId()));
            }

            // Commission is written only when above zero; at zero or below, the text keeps its
            // current value.
            if (bid.getCmsn() > 0){
                viewHolder.bidCreditDeductText.setText(String.valueOf(bid.getCmsn()));
            }

            if (bid.getVstPrc()!=null){
                viewHolder.visitPriceText.setText("₹ " + bid.getVstPrc());
            }

            // The discount, net amount and payment-mode parts are set only when a payment status
            // exists; with a null status they keep their current state.
            if (bid.getPaySts()!=null){

                viewHolder.discountLabel.setVisibility(View.VISIBLE);
                viewHolder.discountText.setVisibility(View.VISIBLE);

                // The local names do not match the getters: the figure shown is getDiscount() plus
                // getRfrlCrdtsUsable(). For example, 50 and 20 show "₹ 70.0", because a double
                // concatenates with ".0".
                double discount = bid.getDiscount();
                double visitPrice = bid.getRfrlCrdtsUsable();
                double bookingAmount = discount + visitPrice;
                viewHolder.discountText.setText("₹ " + bookingAmount);


                viewHolder.netAmountLabel.setVisibility(View.VISIBLE);
                viewHolder.netAmountText.setVisibility(View.VISIBLE);
                viewHolder.netAmountText.setText("₹ " + bid.getNetAmount());

                // Tapping the discount caption opens a dialog with the discount_info text. Its OK
                // button gets a BuyNowCompleteDismissButtonListener built from the fragment and
                // this dialog.
                viewHolder.discountLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the discount info dialog
                        BuyNowLeadCompleteFragment fragment = (BuyNowLeadCompleteFragment) listener;
                        Dialog dialog = new Dialog(fragment.getActivity());
                        TextView messageText = (TextView) CommonUtils.setupDialogView(dialog, R.layout.discoun_info,
                                android.R.color.transparent, false, R.id.tvFirst);
                        TextView okButton = dialog.findViewById(R.id.tvOk);
                        TextView headingText = dialog.findViewById(R.id.tvHeading1);
                        messageText.setText(R.string.discount_info);
                        okButton.setOnClickListener(new BuyNowCompleteDismissButtonListener(fragment, dialog));
                        dialog.show();
                    }
                });

                // The net amount caption is put back here, since the Paid branch below replaces it.
                viewHolder.netAmountLabel.setText(R.string.label_net_amount);
                // Matching ignores case, so "cash" or "CASH" take this branch. Cash and Paid show
                // the payment-mode texts; any other status hides both.
                if (bid.getPaySts().equalsIgnoreCase("Cash")){
                    viewHolder.payModeDetailText.setVisibility(View.VISIBLE);
                    viewHolder.payModeText.setVisibility(View.VISIBLE);
                    viewHolder.payModeDetailText.setText(R.string.payment_via_cash);
                }else if (bid.getPaySts().equalsIgnoreCase("Paid")){
                    viewHolder.payModeDetailText.setVisibility(View.VISIBLE);
                    viewHolder.payModeText.setVisibility(View.VISIBLE);
                    viewHolder.payModeDetailText.setText("Paid Online");
                    viewHolder.netAmountLabel.setText("Paid Online");
                }else {
                    viewHolder.payModeDetailText.setVisibility(View.GONE);
                    viewHolder.payModeText.setVisibility(View.GONE);
                }
            }

            // The raw status string is shown as it stands, whatever the switch above did with it.
            viewHolder.bidStatusText.setText(bid.getBidSts());

            // Place is shown only when a location object exists.
            if (bid.getLoc() !=null) {
                viewHolder.locationText.setText(bid.getLoc().getPlace());
            }

            if (bid.getCtgryPrntNm()!=null) {
                // The parent category is wrapped in parentheses, so "Cleaning" shows "(Cleaning)".
                viewHolder.categoryText.setText("(" + bid.getCtgryPrntNm() + ")");
            }
            // Date and time slot are joined with a comma; string concatenation prints a null part
            // as "null".
            viewHolder.bidRequestText.setText(bid.getDteTm() + ", " + bid.getTmSlot());
            viewHolder.bidderNameText.setText(bid.getName());

            viewHolder.ratingBar.setRating(bid.getRating());

            // Each bind makes a new handler that holds this bind's bid, so a recycled row reports
            // the bid it now shows.
            viewHolder.feedbackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        ((BuyNowLeadCompleteFragment)listener).onFeedbackClick(bid);
                }
            });

            viewHolder.bidNowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (CommonUtils.isTextEmpty(viewHolder.bidAmountInput)) {
                        AppUtils.showToast(context,viewHolder.parentCard,"Bid Amount is empty");
                    }
                }
            });

            viewHolder.bidNowLayout.setVisibility(View.GONE);


            // With an image path, a spinner shows while Picasso loads the image. Both callbacks
            // hide it, so it clears on success and on failure.
            if (bid.getImgUrl() !=null) {

                viewHolder.progressBar.setVisibility(View.VISIBLE);

                // The stored path is appended to a fixed base address.
                RequestCreator request = Picasso.get()
                        .load( "https://media.example/"+bid.getImgUrl());
                // centerCrop needs a target size, which fit supplies from the ImageView's measured
                // bounds. The image is then scaled to fill the view and cropped to it.
                request.fit();
                request.centerCrop();
                request.into(viewHolder.logoImage, new Callback() {
                    @Override
                    public void onError(Exception e) {
                        viewHolder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess() {
                        viewHolder.progressBar.setVisibility(View.GONE);
                    }
                });
            }else {
                // Without a path the placeholder is shown and the spinner is left as it is.
                viewHolder.logoImage.setImageResource(R.mipmap.place_holder);
            }

            // Tapping the summary passes the bid to onBidSummaryClick.
            viewHolder.summaryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((BuyNowLeadCompleteFragment)listener).onBidSummaryClick(bid);
                }
            });

            // Logo and profile taps both open the same bid through onBidOpen.
            viewHolder.logoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BuyNowLeadCompleteFragment)listener).onBidOpen(bid);
                }
            });

            viewHolder.profileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BuyNowLeadCompleteFragment)listener).onBidOpen(bid);
                }
            });

        }
    }

    /**
     * Has no methods; the adapter reaches the callbacks it uses by casting to
     * BuyNowLeadCompleteFragment.
     */
    public interface BidActionListener {
    }
}
