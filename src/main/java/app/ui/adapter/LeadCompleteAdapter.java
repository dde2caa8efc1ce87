/*
 * Shows a list of bids in a RecyclerView with two row kinds: a bid card, and a load-more row for
 * each null entry in the list. getItemViewType picks the kind from the entry, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the card's text and visibility from the
 * bid's status, amounts, payment state, slot and image. Each click is passed back through the
 * BidActionListener given to the constructor, and every row shares that listener and context. The
 * public bids list starts empty and has no setter here, so callers change the field itself and
 * then tell RecyclerView to redraw.
 */
package app.ui.adapter;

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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppUtils;
import app.support.util.CommonUtils;
import com.app.nebby_user.modal.Bids;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Callback;

public class LeadCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Adapter positions index straight into this list, and a null entry is drawn as the load-more
     * row rather than a bid.
     */
    public List<Bids> bids;
    public Context context;
    public BidActionListener listener;

    /**
     * The list starts empty, so getItemCount returns 0 and no row binds until a caller fills bids.
     */
    public LeadCompleteAdapter(Context context, BidActionListener listener)
    {
        this.context = context;
        bids = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        // If a caller sets bids to null the count is 0, so RecyclerView never asks for a view type
        // or a bind that would read the null list.
        return bids == null ? 0 : bids.size();
    }

    // a null entry stands for the load-more row
    @Override
    public int getItemViewType(int pos)
    {
        // For example, a list of [bidA, null] gives view types 0 and 1, which draw a bid card and
        // then the load-more row.
        return bids.get(pos) == null ? 1:0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // These values must match getItemViewType; any type other than 0 builds a load-more
        // holder.
        if (viewType == 0)
        {
            View v = CommonUtils.inflateLayoutAttach(parent,R.layout.service_finder_item,parent,false);
            return new BidViewHolder(v);
        }
        else
        {
            View v = CommonUtils.inflateLayoutAttach(parent,R.layout.load_more_layout,parent,false);
            return new LoadMoreViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos)
    {
        // A reused holder keeps the text and visibility from its previous bind for any view that a
        // path through this method does not set.
        if (holder instanceof BidViewHolder)
        {
            final Bids bid = bids.get(pos);
            final BidViewHolder viewHolder = (BidViewHolder) holder;

            String status = bid.getBidSts();

            // Only the exact, case-sensitive status "Completed" changes the layout here; every
            // other status skips the switch and leaves those views as they were.
            switch (status)
            {
                case "Completed": {
                    viewHolder.successBidLayout.setVisibility(View.GONE);
                    viewHolder.bidAmountLayout.setVisibility(View.GONE);
                    viewHolder.submittedAmount.setVisibility(View.VISIBLE);
                    viewHolder.totalAmount.setVisibility(View.VISIBLE);

                    // The feedback entry stays visible only while no feedback has been sent for
                    // the bid.
                    if (bid.getFeedBckSent()) {
                        viewHolder.feedbackLayout.setVisibility(View.GONE);
                    } else {
                        viewHolder.feedbackLayout.setVisibility(View.VISIBLE);
                    }

                    if (bid.getAutoBid())
                    {
                        viewHolder.evteRiaLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        viewHolder.evteRiaLayout.setVisibility(View.GONE);
                    }

                    break;
                }
            }

            // This check runs after the switch, so its result wins. A "Completed" bid with
            // inspection charges has submittedAmount and totalAmount hidden again and
            // bidPriceLabel shown. For "open" or "close", in any case, only the price label is
            // hidden and the amount views keep their earlier state.
            if (bid.getBidSts().equalsIgnoreCase("open") || bid.getBidSts().equalsIgnoreCase("close"))
            {
                viewHolder.bidPriceLabel.setVisibility(View.GONE);
            }
            else {
                if (!bid.getInspctnChrgs()) {
                    viewHolder.bidPriceLabel.setVisibility(View.GONE);
                    viewHolder.submittedAmount.setVisibility(View.VISIBLE);
                    viewHolder.totalAmount.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.bidPriceLabel.setVisibility(View.VISIBLE);
                    viewHolder.submittedAmount.setVisibility(View.GONE);
                    viewHolder.totalAmount.setVisibility(View.GONE);
                }
            }

            // With no request id, the job id view keeps whatever text it already had.
            if(bid.getSrvcReqId() != null)
            {
                viewHolder.jobIdLabel.setText(String.valueOf(bid.getSrvcReqId()));
            }

            // A total of zero or less clears the total text.
            if(bid.getBidAmt() > 0)
            {
                // Writes the rupee sign, a space and the bid amount.
                viewHolder.totalAmount.setText("\u20B9 " + bid.getBidAmt());
            }
            else {
                viewHolder.totalAmount.setText("");
            }

            double minBid = bid.getMinBid();

            // Both views are hidden first so that a zero or negative minimum leaves nothing
            // showing. minBidLabel stays hidden on every path, and only minBidValue is revealed
            // below.
            viewHolder.minBidLabel.setVisibility(View.GONE);
            viewHolder.minBidValue.setVisibility(View.GONE);

            // Only a positive minimum writes the text and shows it: "Minimum Bid : ", then the
            // currency string resource, a space and the value.
            if (minBid > 0.0)
            {
                String minBidString = "Minimum Bid : " + context.getResources().getString(R.string.rs) + " " + bid.getMinBid();
                viewHolder.minBidValue.setText(minBidString);
                viewHolder.minBidValue.setVisibility(View.VISIBLE);
            }

            if(bid.getVstPrc() != null)
            {
                // The label and amount sit on two lines; a null price leaves the view's earlier
                // text in place.
                String vstChargesString = "Visiting Charges:\n" + context.getResources().getString(R.string.rs) + " " + bid.getVstPrc();
                viewHolder.visitingCharges.setText(vstChargesString);
            }


            // The discount, net amount and payment mode views are updated only when a payment
            // status exists; otherwise they keep their state from an earlier bind.
            if(bid.getPaySts() != null)
            {
                // Both parts must be exactly zero to hide the discount. If either is non-zero, the
                // two are added and shown as one figure.
                if (bid.getDiscount() == 0.0 && bid.getRfrlCrdtsUsable() == 0.0)
                {
                    viewHolder.discountLabel.setVisibility(View.GONE);
                    viewHolder.discountValue.setVisibility(View.GONE);
                }
                else {
                    viewHolder.discountLabel.setVisibility(View.VISIBLE);
                    viewHolder.discountValue.setVisibility(View.VISIBLE);
                    double totalDiscoun = bid.getDiscount();
                    double totalRC = bid.getRfrlCrdtsUsable();
                    // For example, a discount of 50.0 plus 20.0 of referral credit gives a double
                    // of 70.0, which is shown as "₹ 70.0".
                    double totalDisRC = totalDiscoun + totalRC;
                    String discountString = "\u20B9 " + totalDisRC;
                    viewHolder.discountValue.setText(discountString);
                }

                // A zero net amount hides both net-amount views.
                if(bid.getNetAmount() != 0.0 && bid.getNetAmount() != 0.0)
                {
                    viewHolder.netAmountLabel.setVisibility(View.VISIBLE);
                    viewHolder.netAmountValue.setVisibility(View.VISIBLE);
                    String netAmountString = "\u20B9 " + bid.getNetAmount();
                    viewHolder.netAmountValue.setText(netAmountString);
                }
                else {
                    viewHolder.netAmountLabel.setVisibility(View.GONE);
                    viewHolder.netAmountValue.setVisibility(View.GONE);
                }

                // The match ignores case. "Cash" and "Paid" show fixed wording. Any other status
                // hides both the value and its label. The first two branches show both.
                if(bid.getPaySts().equalsIgnoreCase("Cash")) {
                    viewHolder.payModeLabel.setVisibility(View.VISIBLE);
                    viewHolder.paymentModeValue.setVisibility(View.VISIBLE);
                    // This overload resolves the string resource at display time, while the "Paid"
                    // branch below sets literal text.
                    viewHolder.paymentModeValue.setText(R.string.payment_via_cash);
                }
                else if(bid.getPaySts().equalsIgnoreCase("Paid")) {
                    viewHolder.payModeLabel.setVisibility(View.VISIBLE);
                    viewHolder.paymentModeValue.setVisibility(View.VISIBLE);
                    viewHolder.paymentModeValue.setText("Paid Online");
                }
                else {
                    viewHolder.paymentModeValue.setVisibility(View.GONE);
                    viewHolder.payModeLabel.setVisibility(View.GONE);
                }
            }

            // The raw status string is shown as received, whatever its case.
            viewHolder.bidStatus.setText(bid.getBidSts());

            if(bid.getLoc() != null)
            {
                viewHolder.locationLabel.setText(bid.getLoc().getPlace());
            }

            if (bid.getCtgryPrntNm() != null)
            {
                viewHolder.categoryName.setText(bid.getCtgryPrntNm());
            }

            viewHolder.bidRequestLabel.setText(String.valueOf(bid.getDteTm()));

            // The slot value and its time label are shown or hidden together.
            if (bid.getTmSlot() != null)
            {
                viewHolder.slotLabel.setVisibility(View.VISIBLE);
                viewHolder.timeLabel.setVisibility(View.VISIBLE);
                viewHolder.slotLabel.setText(String.valueOf(bid.getTmSlot()));
            }
            else {
                viewHolder.slotLabel.setVisibility(View.GONE);
                viewHolder.timeLabel.setVisibility(View.GONE);
            }

            viewHolder.bidPersonName.setText(bid.getName());

            viewHolder.ratingBar.setRating(bid.getRating());

            // Each bind replaces any listener from an earlier bind, so a click reports the bid
            // captured by the latest bind of this holder.
            viewHolder.feedbackLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onFeedbackClick(bid);
                }
            });

            // The input is read when the button is clicked, not when the row is bound.
            viewHolder.bidNowButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Empty input gets its own message before any parse, so it never reaches the
                    // invalid-number toast.
                    if (CommonUtils.isTextEmpty(viewHolder.bidAmountInput))
                    {
                        AppUtils.showToast(context,viewHolder.parentCard,"Bid Amount is empty");
                        return;
                    }

                    // Integer.valueOf throws NumberFormatException for text that is not a whole
                    // number in int range, such as "12.5" or "3000000000". Such text is stopped
                    // with a toast.
                    int amount;
                    try {
                        amount = Integer.valueOf(viewHolder.bidAmountInput.getText().toString());
                    } catch (NumberFormatException e) {
                        AppUtils.showToast(context,viewHolder.parentCard,"Bid Amount is invalid");
                        return;
                    }
                    // The listener is called only after both checks pass, with the parsed whole
                    // number.
                    listener.submitBid(bid,amount);
                }
            });

            if (bid.getImgUrl() != null)
            {
                // The spinner stays visible until Picasso calls back with success or failure.
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                String imageString = "https://assets.example/" + bid.getImgUrl();
                // The image address is built by adding the bid's image path to a fixed base.
                RequestCreator request = Picasso.get().load(imageString);
                // With fit(), Picasso waits until the ImageView has been measured and then resizes
                // to it. centerCrop() then fills the view and crops the overflow, which Picasso
                // allows only after a resize or fit.
                request.fit();
                request.centerCrop();

                // Both callbacks hide the spinner, so a failed load does not leave it spinning.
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
            }
            else {
                // Cancelling stops a load started by an earlier bind of this recycled holder, so
                // that load cannot later replace the placeholder with another bid's image.
                Picasso.get().cancelRequest(viewHolder.logoImage);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.logoImage.setImageResource(R.mipmap.place_holder);
            }

            viewHolder.bidSummary.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onBidSummaryClick(bid);
                }
            });

            // Tapping the logo image or the profile area both lead to onBidOpen with the same bid.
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

        else if (holder instanceof LoadMoreViewHolder)
        {

        }
    }

    /**
     * Holds the card's views, looked up once when the layout is inflated so that each bind reuses
     * the references instead of searching the hierarchy.
     */
    public static class BidViewHolder extends RecyclerView.ViewHolder
    {
        public TextView slotLabel,timeLabel,categoryName,bidStatus,
        locationLabel,bidRequestLabel,payModeLabel,
        discountValue,discountLabel,visitingCharges,
        totalAmount,netAmountLabel,netAmountValue,paymentModeValue,
        minBidValue,minBidLabel, bidSummary,bidPriceLabel,submittedAmount,
        jobIdLabel,bidPersonName;
        public LinearLayout bidNowButton,successBidLayout,profileLayout,feedbackLayout,evteRiaLayout;
        public EditText bidAmountInput;
        public ImageView logoImage;
        public RatingBar ratingBar;
        public CardView parentCard;
        public RelativeLayout bidAmountLayout;

        public ProgressBar progressBar;


        /**
         * Every id must exist in service_finder_item. findViewById returns null for a missing id,
         * and the bind would then throw on first use of that field.
         */
        public BidViewHolder(@NonNull View itemView) {
            super(itemView);

            slotLabel = itemView.findViewById(R.id.lblslot);
            timeLabel = itemView.findViewById(R.id.lableTime);
            payModeLabel = itemView.findViewById(R.id.tvPayMode);
            bidStatus = itemView.findViewById(R.id.bidStatus);
            profileLayout = itemView.findViewById(R.id.lytPrfile);
            evteRiaLayout = itemView.findViewById(R.id.lytEvteRia);
            discountValue = itemView.findViewById(R.id.tvDiscount);
            discountLabel = itemView.findViewById(R.id.lblDiscount);
            bidRequestLabel = itemView.findViewById(R.id.bidRqst);
            categoryName = itemView.findViewById(R.id.lblctgrynm);
            TextView srvcAddrs = itemView.findViewById(R.id.lblSrvcAddrs);
            bidNowButton = itemView.findViewById(R.id.txtBidNow);
            locationLabel = itemView.findViewById(R.id.lblLocation);
            bidAmountInput = itemView.findViewById(R.id.bidAmnt);
            netAmountLabel = itemView.findViewById(R.id.lblNetAmount);
            netAmountValue = itemView.findViewById(R.id.tvNetAmount);
            logoImage = itemView.findViewById(R.id.imgLogo);
            totalAmount = itemView.findViewById(R.id.tvTotatAmt);
            bidPersonName = itemView.findViewById(R.id.bidPrsNm);
            ImageView information = itemView.findViewById(R.id.ivInformation);
            bidAmountLayout = itemView.findViewById(R.id.rytBidAmt);
            submittedAmount = itemView.findViewById(R.id.bidSbmtdAmnt1);
            jobIdLabel = itemView.findViewById(R.id.tvJobId);
            parentCard = itemView.findViewById(R.id.parentLayout);
            successBidLayout = itemView.findViewById(R.id.lytSucessBid);
            feedbackLayout = itemView.findViewById(R.id.lytFeedback);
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

            minBidValue = itemView.findViewById(R.id.txtMinBid);
            minBidLabel = itemView.findViewById(R.id.lbminBid);
            bidPriceLabel = itemView.findViewById(R.id.bidPrice);
        }
    }

    /**
     * Holder for the load-more row. onBindViewHolder sets nothing on it, so the row shows its
     * layout as inflated.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder
    {
        public LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);

            ProgressBar progressBar = itemView.findViewById(R.id.progressbar);
        }
    }

    /**
     * Callbacks for the bid card. Each receives the Bids object bound to the row, and submitBid
     * also receives the amount, which is parsed only after the empty and number checks pass.
     */
    public interface BidActionListener
    {
        void onBidSummaryClick(Bids bid);
        void onBidOpen(Bids bid);
        void onFeedbackClick(Bids bid);
        void submitBid(Bids bid,int amount);
    }
}
