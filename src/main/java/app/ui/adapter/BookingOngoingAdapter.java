/*
 * Binds each ongoing service request to a card. Bidding requests with no accepted bid show a
 * collapsible nested list of received bids. Requests with an accepted bid show the provider, job
 * code, charges and call, chat, cancel and feedback actions. onBindViewHolder reads the row's
 * DataLst and section list from items, builds a CancelledBookingBidAdapter for each nested list,
 * and shares one RecycledViewPool across all nested lists. The expanded field is written during
 * each bind and read at its end to decide whether the bid list shows, so it carries state only
 * within one bind. Clicks go to small listener classes that receive this adapter and the row's
 * data.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.cart.AppUtils;
import com.app.nebby_user.category.MarginItemDecoration;
import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.SrvcSeekDataModal;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.oceana.bm.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class BookingOngoingAdapter extends RecyclerView.Adapter{
    /**
     * Used for resources during bind and handed to every nested bid adapter.
     */
    public Context context;
    /**
     * Each entry supplies the booking record (dataLst), the received-bid section list, and the
     * selected flag that decides expansion.
     */
    public ArrayList<SrvcSeekDataModal> items;
    /**
     * Passed unchanged to each nested CancelledBookingBidAdapter, so bid-level clicks reach the
     * same handler.
     */
    public CancelledBookingBidAdapter.BidGroupListener listener;
    /**
     * Set by every bind. The accepted-bid branch sets it to false.
     */
    public boolean expanded;
    /**
     * Replaced on every onCreateViewHolder. Binds attach a helper of their own to each nested
     * list that has none yet.
     */
    public SnapHelper snapHelper;
    /**
     * One pool, created in the constructor and set on every nested bid list, so bid item views can
     * be reused between different booking cards.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * Looks up every view of booking_ongoing_layout once per inflation, so binds avoid repeated
     * lookups.
     */
    public class BookingViewHolder extends RecyclerView.ViewHolder{
        public TextView discountLabel;

        public TextView directBookingText;
        public TextView timeLabel;
        public TextView slotLabel;
        public TextView discountTitle;
        public TextView bookingId;
        public TextView bookingStatus;
        public TextView discountAmount;
        public TextView netAmount;
        public CardView convertCard;
        public ImageView categoryIcon;
        public LinearLayout priceLayout;
        public TextView infoText;
        public RelativeLayout discountLayout;
        public TextView payModeText;
        public TextView discountPercent;
        public LinearLayout jobCodeLayout;
        public TextView dateLabel;
        public TextView bidSummary;
        public TextView categoryName;
        public RecyclerView bidsList;
        public TextView addressLabel;
        public TextView bidCount;
        public RelativeLayout bidLayout;
        public RelativeLayout acceptedBidLayout;
        public LinearLayout successLayout;
        public ImageView dropdownIcon;
        public TextView cancelButton;
        public TextView callButton;
        public TextView chatButton;
        public TextView trackButton;
        public FrameLayout waitLayout;

        public TextView bidderName;
        public TextView bidRequestText;
        public TextView bidStatus;
        public TextView priceText;
        public TextView servicesText;
        public TextView visitChargeText;
        public TextView visitChargeLabel;
        public TextView jobOtpLabel;
        public RatingBar ratingBar;
        public TextView requestTypeText;
        /**
         * Taken from the layout's own text colors at creation, before any bind recolors the view,
         * so buy-now rows can restore them after a bidding row set the primary color.
         */
        public ColorStateList requestTypeColors;
        public TextView payModeLabel;
        public TextView jobCodeText;

        public BookingViewHolder(@NonNull View view) {
            super(view);
            timeLabel = view.findViewById(R.id.lableTime);
            slotLabel = view.findViewById(R.id.lblslot);
            discountTitle = view.findViewById(R.id.txtDisLbl);
            bookingId = view.findViewById(R.id.txtBookingId);
            bookingStatus = view.findViewById(R.id.txtBookingSts);
            discountAmount = view.findViewById(R.id.tvDiscount);
            netAmount = view.findViewById(R.id.tvNetAmount);
            convertCard = view.findViewById(R.id.cardViewConvert);
            categoryIcon = view.findViewById(R.id.ctgryicon);
            priceLayout = view.findViewById(R.id.llPrice);
            infoText = view.findViewById(R.id.tvText);
            discountLayout = view.findViewById(R.id.rytDiscnt);
            payModeText = view.findViewById(R.id.biPayMode);
            discountPercent = view.findViewById(R.id.txtDisount);
            jobCodeLayout = view.findViewById(R.id.lytJobCode);
            dateLabel = view.findViewById(R.id.lblDate);
            bidSummary = view.findViewById(R.id.bidSmry);
            categoryName = view.findViewById(R.id.lblctgrynm);
            bidsList = view.findViewById(R.id.recycler_view_list);
            addressLabel = view.findViewById(R.id.lblSrvcAddrs);
            ImageView editIcon = view.findViewById(R.id.imgEdit);
            bidCount = view.findViewById(R.id.txtbidcount);
            bidLayout = view.findViewById(R.id.rytBid);
            acceptedBidLayout = view.findViewById(R.id.lytAcptbid);
            successLayout = view.findViewById(R.id.lytSucessBid);
            dropdownIcon = view.findViewById(R.id.biddropdown);
            cancelButton = view.findViewById(R.id.cancelRqst);
            callButton = view.findViewById(R.id.callRqst);
            chatButton = view.findViewById(R.id.chatRqst);
            trackButton = view.findViewById(R.id.trackRqst);
            waitLayout = view.findViewById(R.id.flWait);
            ratingBar = view.findViewById(R.id.imgRating1);
            bidderName = view.findViewById(R.id.bidPrsNm);
            bidRequestText = view.findViewById(R.id.bidRqst);
            TextView categoryNameView = view.findViewById(R.id.lblctgrynm);
            TextView addressView = view.findViewById(R.id.lblSrvcAddrs);
            bidStatus = view.findViewById(R.id.bidAccept);
            priceText = view.findViewById(R.id.bidPrice);
            servicesText = view.findViewById(R.id.lblctgrynmB);
            visitChargeText = view.findViewById(R.id.txtVstChrge);
            visitChargeLabel = view.findViewById(R.id.lblvstchrge);
            jobOtpLabel = view.findViewById(R.id.lbljobotp);
            requestTypeText = view.findViewById(R.id.tvRequestType);
            requestTypeColors = requestTypeText.getTextColors();
            // Uses the same R.id.biPayMode as payModeText, so both fields point at one view and a
            // change through either shows on both.
            payModeLabel = view.findViewById(R.id.biPayMode);
            jobCodeText = view.findViewById(R.id.biJObcode);
            ProgressBar progressBar = view.findViewById(R.id.progress1);

            discountLabel = view.findViewById(R.id.lblDiscount);
            directBookingText = view.findViewById(R.id.txtDrctBooking);
        }
    }

    /**
     * Keeps the given list itself, so later changes to it appear once the caller notifies the
     * adapter.
     */
    public BookingOngoingAdapter(ArrayList<SrvcSeekDataModal> items, Context context, CancelledBookingBidAdapter.BidGroupListener listener) {
        new Handler();
        this.items = items;
        this.context = context;
        this.listener = listener;

        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * Returning the position as the view type means a holder is reused only for the same position,
     * and the pool keeps separate holders per row; onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int pos) {
            // Every type inflates the same layout; the parent is passed for layout params without
            // attaching.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.booking_ongoing_layout, viewGroup, false);
            BookingViewHolder bookingViewHolder = new BookingViewHolder(view);
            snapHelper = new GravitySnapHelper(Gravity.START);

            return bookingViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int pos) {
        if (holder instanceof BookingViewHolder){
            // Fetched once per bind; the section list and selected flag are read from the same
            // entry further down.
            DataLst dataLst = items.get(pos).dataLst;

            BookingViewHolder bookingHolder = (BookingViewHolder) holder;
            // The price block is shown and the convert card hidden on every bind of an ongoing
            // booking.
            bookingHolder.priceLayout.setVisibility(View.VISIBLE);
            bookingHolder.convertCard.setVisibility(View.GONE);

            // The shown discount adds the discount to usable referral credits; 50.0 and 20.0 give
            // "₹ 70.0", since concatenating that double prints 70.0.
            double amount = dataLst.getDiscount();
            double extra = dataLst.getRfrlCrdtsUsable();
            double total = amount+extra;
            bookingHolder.discountAmount.setText("₹ "+total);
            bookingHolder.netAmount.setText("₹ "+ dataLst.getNetAmount());
            // Each bind attaches a fresh listener holding this adapter.
            bookingHolder.discountLabel.setOnClickListener(new DiscountInfoClickListener(this));
            if (dataLst.getDrctBook()){
                bookingHolder.directBookingText.setVisibility(View.VISIBLE);
            } else {
                bookingHolder.directBookingText.setVisibility(View.GONE);
            }

            // Buy-now rows restore the layout's original colors saved in the holder; bidding rows
            // switch to the primary color, and the restore undoes that on a recycled holder.
            if (dataLst.getBuyNow()){
                bookingHolder.requestTypeText.setTextColor(bookingHolder.requestTypeColors);
                bookingHolder.requestTypeText.setText(R.string.buynow_txt);
            } else {
                bookingHolder.requestTypeText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                bookingHolder.requestTypeText.setText(R.string.bidding_txt);
            }

            // These three views are hidden on every bind, whatever the booking state.
            bookingHolder.infoText.setVisibility(View.INVISIBLE);
            bookingHolder.payModeText.setVisibility(View.GONE);
            bookingHolder.waitLayout.setVisibility(View.GONE);

            // Tapping the bid summary hands this booking's record to a launch listener built for
            // this bind.
            bookingHolder.bidSummary.setOnClickListener(new JobBookingLaunchListener(this, dataLst));

            bookingHolder.payModeLabel.setText("Paid");
            bookingHolder.payModeLabel.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.bm_paid, 0, 0);

            bookingHolder.bookingId.setText(String.valueOf((dataLst.getSrvcReqId())));

            // A null status leaves the previous text on a recycled holder.
            if(dataLst.getReqSts()!=null) {
                bookingHolder.bookingStatus.setText((dataLst.getReqSts()));
            }

            // The icon is loaded from the storage base URL plus the stored path, resized to the
            // view and center-cropped; with a null path the previous image stays.
            if (dataLst.getCtgryIconUrl() != null) {
                RequestCreator requestCreator = Picasso.get().load("https://storage.example/" + dataLst.getCtgryIconUrl());
                requestCreator.fit();
                requestCreator.centerCrop();
                requestCreator.into(bookingHolder.categoryIcon, new IdleImageCallback(this));
            }

            // The category discount badge shows only for bidding requests with a positive
            // percentage; buy-now requests hide it.
            if(dataLst.getCtgryDis()>0 && !dataLst.getBuyNow()){
                bookingHolder.discountLayout.setVisibility(View.VISIBLE);
                bookingHolder.discountTitle.setVisibility(View.VISIBLE);
                bookingHolder.discountPercent.setText("" + dataLst.getCtgryDis() + " %");
            } else {
                bookingHolder.discountLayout.setVisibility(View.GONE);
                bookingHolder.discountTitle.setVisibility(View.GONE);
            }

            // No accepted bid yet, so the card shows the received-bid section instead of provider
            // details.
            if (dataLst.acptdBid ==null){

                bookingHolder.successLayout.setVisibility(View.GONE);
                bookingHolder.acceptedBidLayout.setVisibility(View.GONE);

                // Buy-now requests hide the bid header, which also removes the tap target for the
                // expand toggle.
                if (dataLst.getBuyNow())
                    bookingHolder.bidLayout.setVisibility(View.GONE);
                else
                    bookingHolder.bidLayout.setVisibility(View.VISIBLE);

                // This visibility is provisional; the expanded check near the end of the bind
                // decides the final state.
                bookingHolder.bidsList.setVisibility(View.VISIBLE);

                ArrayList<List> list = items.get(pos).getAllItemInSection();
                // Expansion is stored per section in items, not in the holder, so it survives
                // recycling.
                expanded = items.get(pos).isSelected();

                // With a null list, the count, dropdown and nested adapter keep whatever a
                // previous bind set.
                if (list != null) {

                    bookingHolder.bidCount.setText("Bids Received: " + list.size());
                    bookingHolder.dropdownIcon.setVisibility(View.VISIBLE);

                    // A new nested adapter is made on each bind; it shares this adapter's context
                    // and bid listener.
                    CancelledBookingBidAdapter bidAdapter = new CancelledBookingBidAdapter(list, this.context, this.listener);

                    bookingHolder.bidsList.setHasFixedSize(true);
                    bookingHolder.bidsList.setLayoutManager(new LinearLayoutManager(bookingHolder.bidsList.getContext(), LinearLayoutManager.VERTICAL, false));

                    // The guard stops each rebind of the same holder from stacking another margin
                    // decoration.
                    if (bookingHolder.bidsList.getItemDecorationCount() == 0)
                        bookingHolder.bidsList.addItemDecoration(new MarginItemDecoration(10, true));

                    bookingHolder.bidsList.setAdapter(bidAdapter);
                    bookingHolder.bidsList.setRecycledViewPool(recycledViewPool);

                    // A SnapHelper refuses to attach to a list that already has a fling listener,
                    // so a helper is attached only on the first bind of this list.
                    if (bookingHolder.bidsList.getOnFlingListener() == null) {
                        new GravitySnapHelper(Gravity.START).attachToRecyclerView(bookingHolder.bidsList);
                    }

                }

            } else {

                // Accepted bookings never expand; the final expanded check then hides the bid
                // list.
                expanded = false;
                bookingHolder.dropdownIcon.setVisibility(View.GONE);
                bookingHolder.bidLayout.setVisibility(View.GONE);
                bookingHolder.bidsList.setVisibility(View.GONE);

                // Completed requests with feedback sent hide every action. Without feedback they
                // show the success layout and only the track button, which gets a
                // FeedbackClickListener below.
                if (dataLst.getReqSts().equalsIgnoreCase("Completed")) {
                    if (dataLst.getFeedBckSent()){
                        bookingHolder.successLayout.setVisibility(View.GONE);
                        bookingHolder.callButton.setVisibility(View.GONE);
                        bookingHolder.chatButton.setVisibility(View.GONE);
                        bookingHolder.cancelButton.setVisibility(View.GONE);
                        bookingHolder.trackButton.setVisibility(View.GONE);
                    } else {
                        bookingHolder.successLayout.setVisibility(View.VISIBLE);
                        bookingHolder.callButton.setVisibility(View.GONE);
                        bookingHolder.chatButton.setVisibility(View.GONE);
                        bookingHolder.cancelButton.setVisibility(View.GONE);

                        bookingHolder.trackButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    bookingHolder.trackButton.setVisibility(View.GONE);
                }

                // START is checked after Completed and shows the success layout with cancel
                // hidden; call and chat keep their previous visibility.
                if (dataLst.getReqSts().equalsIgnoreCase("START")){
                    bookingHolder.successLayout.setVisibility(View.VISIBLE);
                    bookingHolder.cancelButton.setVisibility(View.GONE);
                }

                BidsCount acceptedBid = dataLst.acptdBid;

                bookingHolder.jobCodeText.setVisibility(View.VISIBLE);

                // The job code block appears only when the bid status is START and the code is
                // non-zero; any status other than START hides it.
                if(acceptedBid.getBidSts()!=null && acceptedBid.getBidSts().equalsIgnoreCase("START")){
                    if (acceptedBid.getJbCd() != 0) {
                        bookingHolder.jobCodeLayout.setVisibility(View.VISIBLE);
                        bookingHolder.jobCodeText.setText("" + acceptedBid.getJbCd());
                    }
                } else {
                    bookingHolder.jobCodeLayout.setVisibility(View.GONE);
                }

                // The price line shows the bid amount after the rs string resource and a space.
                bookingHolder.priceText.setText("Inclusive Visiting Charges : "
                        + context.getResources().getString(R.string.rs) + " " + acceptedBid.getBidAmt());

                bookingHolder.bidderName.setText(acceptedBid.getPrvdrNm());
                bookingHolder.ratingBar.setRating(acceptedBid.getRating());

                // An accepted bid hides the track button even if the status checks above showed
                // it.
                if (acceptedBid.getBidSts().equalsIgnoreCase("Accepted")) {
                    bookingHolder.trackButton.setVisibility(View.GONE);
                }

                // A zero accepted time leaves the previous text in place.
                if (acceptedBid.getAcptdTm() != 0) {
                    bookingHolder.bidRequestText.setText(AppUtils.formatTime(acceptedBid.getAcptdTm()));
                }

                // A separator follows every element. For example,
                // ["AC", "Fan"] becomes "AC, Fan, ".
                if (acceptedBid.getPrvdrCatNms() != null) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < acceptedBid.getPrvdrCatNms().size(); i++){
                        sb.append(acceptedBid.getPrvdrCatNms().get(i)+", ");
                    }
                    bookingHolder.servicesText.setText(sb);
                }

                // A zero code leaves the label unchanged.
                if (acceptedBid.getJbCd() != 0) {
                    bookingHolder.jobOtpLabel.setText("Job Code: " + acceptedBid.getJbCd());
                }

                // The bid's own Completed status is checked first; only then is the request status
                // checked for Accepted or START. A bid Completed on a request Accepted reads
                // "Completed". Any other combination hides the visit charge and leaves the label
                // text as it was.
                if(acceptedBid.getBidSts().equalsIgnoreCase("Completed")){
                    bookingHolder.bidStatus.setText("Completed");
                    bookingHolder.visitChargeText.setText(context.getResources().getString(R.string.rs) + acceptedBid.getVstPrc());
                    bookingHolder.visitChargeLabel.setVisibility(View.VISIBLE);
                    bookingHolder.visitChargeText.setVisibility(View.VISIBLE);
                } else if(dataLst.getReqSts().equalsIgnoreCase("Accepted")) {
                    bookingHolder.bidStatus.setText("Accepted");
                    bookingHolder.visitChargeText.setText(context.getResources().getString(R.string.rs) + acceptedBid.getVstPrc());
                    bookingHolder.visitChargeLabel.setVisibility(View.VISIBLE);
                    bookingHolder.visitChargeText.setVisibility(View.VISIBLE);
                } else if(dataLst.getReqSts().equalsIgnoreCase("START")){
                    bookingHolder.bidStatus.setText("Start");
                    bookingHolder.visitChargeText.setText(context.getResources().getString(R.string.rs) + acceptedBid.getVstPrc());
                    bookingHolder.visitChargeLabel.setVisibility(View.VISIBLE);
                    bookingHolder.visitChargeText.setVisibility(View.VISIBLE);
                } else {
                    bookingHolder.visitChargeLabel.setVisibility(View.GONE);
                    bookingHolder.visitChargeText.setVisibility(View.GONE);
                }

                // Every accepted card shows the accepted icon, whatever the status text.
                bookingHolder.bidStatus.setCompoundDrawablesWithIntrinsicBounds
                        (0, R.drawable.bid_acptd, 0,0);
                // Each action listener captures this adapter and the accepted bid as they were at
                // this bind.
                bookingHolder.cancelButton.setOnClickListener(new CancelledBookingClickListener(this, acceptedBid));
                bookingHolder.chatButton.setOnClickListener(new ChatClickListener(this, acceptedBid));
                bookingHolder.callButton.setOnClickListener(new CallClickListener(this, acceptedBid));
                bookingHolder.trackButton.setOnClickListener(new FeedbackClickListener(this, acceptedBid));
            }
            // Address, date, slot and category name are bound for both branches.
            bookingHolder.addressLabel.setText(dataLst.getAdrs());
            // A null date leaves the previous date text on a recycled holder.
            if (dataLst.getDate() != null) {
                bookingHolder.dateLabel.setText(dataLst.getDate());
            }

            // The time label and slot value show or hide together, depending on whether a slot
            // exists.
            if (dataLst.getTmSlot() != null){
                bookingHolder.slotLabel.setVisibility(View.VISIBLE);
                bookingHolder.timeLabel.setVisibility(View.VISIBLE);
                bookingHolder.slotLabel.setText(dataLst.getTmSlot());
            } else {
                bookingHolder.timeLabel.setVisibility(View.GONE);
                bookingHolder.slotLabel.setVisibility(View.GONE);
            }

            bookingHolder.categoryName.setText(dataLst.getCtgryPrntNm());

            // This sets the final state of the bid list: when this bind's expanded value is true
            // it is shown with the right-arrow icon, otherwise hidden with the down arrow.
            if (expanded) {
                bookingHolder.bidsList.setVisibility(View.VISIBLE);
                bookingHolder.dropdownIcon.setImageResource(R.mipmap.row_right);
            } else {
                bookingHolder.bidsList.setVisibility(View.GONE);
                bookingHolder.dropdownIcon.setImageResource(R.mipmap.arrow_down);
            }

            // The toggle captures the bind-time position and record; if the row moves without a
            // rebind, it still points at the old position.
            bookingHolder.bidLayout.setOnClickListener(new SelectToggleClickListener(this, pos, dataLst));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

}
