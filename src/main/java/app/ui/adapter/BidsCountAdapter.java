/*
 * Renders each booking as a card that shows either the bids still coming in or the one accepted
 * bid and how its job is going. Each bind reads the row's DataLst and picks the card's state from
 * whether an accepted bid exists. Without one, the row's bid groups feed a nested vertical list:
 * its adapter is rebuilt on each bind and its item views come from one pool that all rows share.
 * With one, status strings on the request and on the bid decide which actions, codes, charges and
 * payment icons are visible. Taps go to small listener objects that receive this adapter plus the
 * row's data, bid or position. The expanded field is scratch state, set and then read within a
 * single bind.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppUtils;
import app.support.util.CommonUtils;
import com.app.nebby_user.category.MarginItemDecoration;
import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.SrvcSeekDataModal;
import com.oceana.bm.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.recyclerview.widget.SnapHelper;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

/**
 * Every row uses one layout. The bidding card and the accepted card differ only in which views are
 * made visible or hidden at bind time.
 */
public class BidsCountAdapter extends RecyclerView.Adapter{

    /**
     * Row models, each holding the booking's DataLst, a selected flag and the bid groups. A null
     * list is treated as empty by getItemCount.
     */
    public ArrayList<SrvcSeekDataModal> bookings;
    public Context context;
    /**
     * Passed unchanged to every nested BidsCountHost, so taps on bids in any row reach the same
     * handler.
     */
    public BidsCountHost.BidActionListener listener;
    /**
     * One pool for all nested bid lists, so a bid item view that scrolls out of one row can be
     * reused inside another.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Written near the top of each bind and read at its end to choose the dropdown arrow and
     * whether the nested list is shown. It carries nothing useful from one row to the next.
     */
    public boolean expanded;
    public SnapHelper snapHelper ;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the shared card layout. Which parts of it appear is decided later, in
        // onBindViewHolder.
        View v = CommonUtils.inflateLayout(parent, R.layout.booking_ongoing_layout, null);
        BookingViewHolder holder = new BookingViewHolder(v);
        // A new snap helper is stored in the shared field for every holder created. Binds
        // attach a helper of their own to each nested list that has none yet.
        snapHelper=new GravitySnapHelper(Gravity.START);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. RecyclerView therefore reuses
        // a holder only for the same position and never moves it to another row, and
        // onCreateViewHolder runs once for each new position.
        return position;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof BookingViewHolder) {
            // Almost all of the bind reads from this booking record. The row model around it adds
            // only the selected flag and the bid groups.
            DataLst data = bookings.get(position).dataLst;
            ((BookingViewHolder) holder).priceText.setText(" " + context.getResources().getString(R.string.rs) + data.getAmount());
            ((BookingViewHolder) holder).convertProceedText.setOnClickListener(new ConvertToBuyNowClickListener(this, data));
            // The direct-booking tag is visible exactly when the request is a direct booking.
            if (data.getDrctBook()) {
                ((BookingViewHolder) holder).directBookingText.setVisibility(View.VISIBLE);
            } else {
                ((BookingViewHolder) holder).directBookingText.setVisibility(View.GONE);
            }
            // Buy-now requests hide the convert card and put the type label back in the layout's
            // own colours, which were saved in the holder. Bidding requests colour the label with
            // colorPrimary and show the convert card only when buy-now is applicable.
            if (data.getBuyNow()) {
                ((BookingViewHolder) holder).convertCard.setVisibility(View.GONE);
                ((BookingViewHolder) holder).requestTypeText.setTextColor(((BookingViewHolder) holder).requestTypeColors);
                ((BookingViewHolder) holder).requestTypeText.setText(R.string.buynow_txt);
            } else {
                if (data.getBuyNowApplicable()) {
                    ((BookingViewHolder) holder).convertCard.setVisibility(View.VISIBLE);

                } else {
                    ((BookingViewHolder) holder).convertCard.setVisibility(View.GONE);
                }
                ((BookingViewHolder) holder).requestTypeText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ((BookingViewHolder) holder).requestTypeText.setText(R.string.bidding_txt);

            }
            ((BookingViewHolder) holder).keepCalmText.setText(R.string.keep_calm);
            ((BookingViewHolder) holder).serviceProviderText.setText(data.acptdBid != null ? data.acptdBid.getPrvdrNm() : null);
            ((BookingViewHolder) holder).bidSummaryText.setOnClickListener(new OngoingBookingDetailsClickListener(this, data));
            ((BookingViewHolder) holder).bookingIdText.setText(String.valueOf(data.getSrvcReqId()));
            // A null status leaves the status view's existing text in place.
            if (data.getReqSts() != null) {
                ((BookingViewHolder) holder).bookingStatusText.setText(data.getReqSts());
            }
            // The cancel action appears only for requests whose status is New, ignoring case.
            // Buy-now requests get the explicit "Cancel Request" text and a
            // CancelNewRequestClickListener. Bidding requests keep the label text as it is and get
            // a DataClickListener. Both listeners receive the row position.
            if ("New".equalsIgnoreCase(data.getReqSts())) {

                if (data.getBuyNow()) {
                    ((BookingViewHolder) holder).cancelNewRequestText.setVisibility(View.VISIBLE);
                    ((BookingViewHolder) holder).cancelNewRequestText.setText("Cancel Request");
                    ((BookingViewHolder) holder).cancelNewRequestText.setOnClickListener(new CancelNewRequestClickListener(this, data, position));
                } else {
                    ((BookingViewHolder) holder).cancelNewRequestText.setVisibility(View.VISIBLE);
                    ((BookingViewHolder) holder).cancelNewRequestText.setOnClickListener(new DataClickListener(this, data, position));
                }
            } else {
                ((BookingViewHolder) holder).cancelNewRequestText.setVisibility(View.GONE);
            }
            // The icon path is appended to a fixed media base URL, and fit with centerCrop scales
            // the image to the view's bounds. A null path loads nothing, so the view keeps
            // whatever it already showed.
            if (data.getCtgryIconUrl() != null) {
                RequestCreator imageRequest = Picasso.get().load("https://media.example/" + data.getCtgryIconUrl());
                imageRequest.fit();
                imageRequest.centerCrop();
                imageRequest.into(((BookingViewHolder) holder).categoryIcon, new IgnoringLoadCallback(this));
            }
            // The discount is shown only when it is positive and the request is not buy-now. A
            // value of 10 reads "10 %".
            if (data.getCtgryDis() > 0 && !data.getBuyNow()) {
                ((BookingViewHolder) holder).discountLayout.setVisibility(View.VISIBLE);
                ((BookingViewHolder) holder).discountLabel.setVisibility(View.VISIBLE);
                ((BookingViewHolder) holder).discountText.setText(data.getCtgryDis() + " %");
            } else {
                ((BookingViewHolder) holder).discountLayout.setVisibility(View.GONE);
                ((BookingViewHolder) holder).discountLabel.setVisibility(View.GONE);
            }
            // Without an accepted bid the card is in its bidding state, so both accepted-bid
            // layouts are hidden. The bid header is hidden for buy-now requests.
            if (data.acptdBid == null) {
                ((BookingViewHolder) holder).successBidLayout.setVisibility(View.GONE);
                ((BookingViewHolder) holder).acceptedBidLayout.setVisibility(View.GONE);
                if(data.getBuyNow())
                    ((BookingViewHolder) holder).bidLayout.setVisibility(View.GONE);
                else
                    ((BookingViewHolder) holder).bidLayout.setVisibility(View.VISIBLE);
                ((BookingViewHolder)holder).bidsRecyclerView.setVisibility(View.VISIBLE);
                // The bid groups for this booking. Null leaves the wait view and the header
                // untouched, and expanded keeps the row's own selected flag.
                ArrayList<List> options =bookings.get(position).getAllItemInSection( );
                expanded=bookings.get(position).isSelected();
                // When groups exist, the wait view is hidden and the count is the number of
                // groups. For example, three groups read "Bids Received: 3".
                if(options!=null){
                    ((BookingViewHolder) holder).waitLayout.setVisibility(View.GONE);

                    ((BookingViewHolder) holder).bidCountText.setText("Bids Received: " + options.size());
                    ((BookingViewHolder) holder).bidDropdown.setVisibility(View.VISIBLE);
                    // A fresh nested adapter is built on every bind, so it always wraps the
                    // current options list. It then gets the shared pool assigned just below.
                    BidsCountHost itemListDataAdapter = new BidsCountHost(options,context,listener);
                    ((BookingViewHolder) holder).bidsRecyclerView.setHasFixedSize(true);

                    // The nested bids are stacked vertically, top to bottom, because the layout is
                    // not reversed.
                    CommonUtils.setLinearLayoutManager(RecyclerView.VERTICAL,false, ((BookingViewHolder) holder).bidsRecyclerView);
                    // The guard adds the margin decoration only once. Without it, each rebind of
                    // this holder would add another decoration and the margins would keep growing.
                    if(((BookingViewHolder)holder).bidsRecyclerView.getItemDecorationCount( )==0){
                        ((BookingViewHolder)holder).bidsRecyclerView.addItemDecoration(new MarginItemDecoration(10,true));
                    }
                    ((BookingViewHolder)holder).bidsRecyclerView.setAdapter(itemListDataAdapter);
                    ((BookingViewHolder)holder).bidsRecyclerView.setRecycledViewPool(recycledViewPool);
                    // SnapHelper.attachToRecyclerView throws if the list already has an
                    // OnFlingListener. This check therefore attaches a snap helper only on the
                    // first bind of each nested list.
                    if(((BookingViewHolder)holder).bidsRecyclerView.getOnFlingListener()==null){
                        new GravitySnapHelper(Gravity.START).attachToRecyclerView(((BookingViewHolder)holder).bidsRecyclerView);
                    }
                    // Whenever bid groups exist, expanded is forced to true, overriding the
                    // selected flag read above. Such rows therefore always bind with their nested
                    // list open.
                    expanded=true;
                }
            }else{
                // An accepted bid exists, so the dropdown and the bid list are collapsed and the
                // accepted-bid layouts are shown. The rest of this branch sets visibility from the
                // status strings, and its last lines attach the cancel, chat, call and track
                // listeners for this bid.
                expanded=false;
                ((BookingViewHolder) holder).bidDropdown.setVisibility(View.GONE);
                ((BookingViewHolder) holder).successBidLayout.setVisibility(View.VISIBLE);
                ((BookingViewHolder) holder).acceptedBidLayout.setVisibility(View.VISIBLE);
                ((BookingViewHolder) holder).bidLayout.setVisibility(View.GONE);
                ((BookingViewHolder)holder).bidsRecyclerView.setVisibility(View.GONE);

                // This call and the START check below read the request status without a null
                // check.
                if (data.getReqSts().equalsIgnoreCase("Completed")) {
                    // A completed job whose feedback has not been sent keeps the action strip with
                    // only the track action showing. Once feedback is sent, the whole strip and
                    // every action are hidden.
                    if (!data.getFeedBckSent()) {
                        ((BookingViewHolder) holder).successBidLayout.setVisibility(View.VISIBLE);
                        ((BookingViewHolder) holder).callRequestText.setVisibility(View.GONE);
                        ((BookingViewHolder) holder).chatRequestText.setVisibility(View.GONE);
                        ((BookingViewHolder) holder).cancelRequestText.setVisibility(View.GONE);
                        ((BookingViewHolder) holder).trackRequestText.setVisibility(View.VISIBLE);

                    } else {
                        ((BookingViewHolder) holder).successBidLayout.setVisibility(View.GONE);
                        ((BookingViewHolder) holder).callRequestText.setVisibility(View.GONE);
                        ((BookingViewHolder) holder).chatRequestText.setVisibility(View.GONE);
                        ((BookingViewHolder) holder).cancelRequestText.setVisibility(View.GONE);
                        ((BookingViewHolder) holder).trackRequestText.setVisibility(View.GONE);

                    }
                } else {
                    ((BookingViewHolder) holder).trackRequestText.setVisibility(View.GONE);
                }
                // A started job keeps the action strip visible but hides cancel. Call and chat
                // visibility are left as earlier steps set them.
                if (data.getReqSts().equalsIgnoreCase("START")) {
                    ((BookingViewHolder) holder).successBidLayout.setVisibility(View.VISIBLE);
                    ((BookingViewHolder) holder).cancelRequestText.setVisibility(View.GONE);

                }
                // This branch runs only when acptdBid is set, so bid is not null here.
                final BidsCount bid = data.acptdBid;
                // "Cash" and "Paid", ignoring case, each set the text, the label and their own
                // icon above the text. Any other non-null value leaves the pay views as they were,
                // and a null value hides the label.
                if (bid.getPaySts() != null) {
                    if (bid.getPaySts().equalsIgnoreCase("Cash")) {
                        ((BookingViewHolder) holder).payModeLabel.setVisibility(View.VISIBLE);
                        ((BookingViewHolder) holder).payModeText.setText(bid.getPaySts());
                        ((BookingViewHolder) holder).payModeText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_cash, 0, 0);
                    }
                    if (bid.getPaySts().equalsIgnoreCase("Paid")) {
                        ((BookingViewHolder) holder).payModeText.setText(bid.getPaySts());
                        ((BookingViewHolder) holder).payModeLabel.setVisibility(View.VISIBLE);
                        ((BookingViewHolder) holder).payModeText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_paid, 0, 0);

                    }
                } else {
                    ((BookingViewHolder) holder).payModeLabel.setVisibility(View.GONE);
                }
                // For a bid in START the job code comes from getJbCd. For an Accepted bid it comes
                // from getStrtJbCd. Any other status, or a null status, hides the code views.
                if (bid.getBidSts() != null) {
                    if (bid.getBidSts().equalsIgnoreCase("START")) {
                        // A zero job code is skipped, and the code views keep their previous
                        // visibility and text.
                        if (bid.getJbCd() != 0) {

                            ((BookingViewHolder) holder).jobCodeLayout.setVisibility(View.VISIBLE);
                            ((BookingViewHolder) holder).codeText.setVisibility(View.VISIBLE);
                                ((BookingViewHolder) holder).jobCodeText.setText(String.valueOf(bid.getJbCd()));
                        }
                    } else if (bid.getBidSts().equalsIgnoreCase("Accepted")) {

                        ((BookingViewHolder) holder).jobCodeLayout.setVisibility(View.VISIBLE);
                        ((BookingViewHolder) holder).codeText.setVisibility(View.VISIBLE);
                        ((BookingViewHolder) holder).jobCodeText.setText(String.valueOf(bid.getStrtJbCd()));
                    }else {
                        ((BookingViewHolder) holder).jobCodeLayout.setVisibility(View.GONE);
                        ((BookingViewHolder) holder).codeText.setVisibility(View.GONE);
                    }
                }else {
                    ((BookingViewHolder) holder).jobCodeLayout.setVisibility(View.GONE);
                    ((BookingViewHolder) holder).codeText.setVisibility(View.GONE);
                }
                ((BookingViewHolder) holder).bidPriceText.setText(context.getResources().getString(R.string.rs)+ " "+bid.getBidAmt());
                ((BookingViewHolder) holder).providerNameText.setText(bid.getPrvdrNm());
                ((BookingViewHolder) holder).ratingBar.setRating(bid.getRating());
                // Runs after the Completed branch above and hides track again for bids whose
                // status is Accepted.
                if ("Accepted".equalsIgnoreCase(bid.getBidSts())) {
                    ((BookingViewHolder) holder).trackRequestText.setVisibility(View.GONE);
                }
                // The progress bar is shown before the provider image starts loading. Without an
                // image URL the sample drawable is used, and the progress bar is not touched.
                if (bid.getPrvdrImgUrl() != null) {
                    ((BookingViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    // The provider image path is appended to the same fixed media base URL that
                    // the category icon uses.
                    RequestCreator imageRequest =
                            Picasso.get()
                                    .load("https://media.example/" + bid.getPrvdrImgUrl());
                    imageRequest.fit();
                    imageRequest.centerCrop();
                    // The callback is given this holder so it can reach this row's views when the
                    // load ends.
                    imageRequest.into(
                            ((BookingViewHolder) holder).providerLogo,
                            new ImageHideCallback(this, (BookingViewHolder) holder)
                    );
                } else
                    ((BookingViewHolder) holder).providerLogo.setImageResource(R.drawable.sample);
                ((BookingViewHolder) holder).providerLogo.setOnClickListener(new BidCountValueTapListener(this, bid, data));
                // A zero acceptance time is skipped. Otherwise AppUtils.formatTime turns the
                // stored value into display text.
                if(bid.getAcptdTm()!=0) {
                    ((BookingViewHolder) holder).bidRequestText.setText(AppUtils.formatTime(bid.getAcptdTm()));
                }
            if (bid.getPrvdrCatNms() != null) {

                // Every category, the last one included, is followed by ", ". For example,
                // ["Plumbing","Repair"] gives "Plumbing, Repair, ".
                StringBuilder name = new StringBuilder();
                for (int i = 0; i < bid.getPrvdrCatNms().size(); i++) {
                    name.append(bid.getPrvdrCatNms().get(i) + ", ");
                }
                ((BookingViewHolder) holder).providerCategoriesText.setText(name);
            }
                // The label is chosen in priority order: the bid's Completed status, then the
                // request's Accepted status, then the request's START status. The START case makes
                // the visit-charge label visible but leaves the charge text's own visibility
                // unchanged.
                if ("Completed".equalsIgnoreCase(bid.getBidSts())) {
                    ((BookingViewHolder) holder).bidAcceptText.setText("Completed");
                    ((BookingViewHolder) holder).visitChargeText.setText(context.getResources().getString(R.string.rs) + bid.getVstPrc());
                    ((BookingViewHolder) holder).visitChargeLabel.setVisibility(View.VISIBLE);
                    ((BookingViewHolder) holder).visitChargeText.setVisibility(View.VISIBLE);
                } else if (data.getReqSts().equalsIgnoreCase("Accepted")) {
                    ((BookingViewHolder) holder).bidAcceptText.setText("Accepted");
                    ((BookingViewHolder) holder).visitChargeText.setText(context.getResources().getString(R.string.rs) + bid.getVstPrc());
                    ((BookingViewHolder) holder).visitChargeLabel.setVisibility(View.VISIBLE);
                    ((BookingViewHolder) holder).visitChargeText.setVisibility(View.VISIBLE);
                } else if (data.getReqSts().equalsIgnoreCase("START")) {
                    ((BookingViewHolder) holder).bidAcceptText.setText("Start");
                    ((BookingViewHolder) holder).visitChargeText.setText(context.getResources().getString(R.string.rs) + bid.getVstPrc());
                    ((BookingViewHolder) holder).visitChargeLabel.setVisibility(View.VISIBLE);
                } else {
                    ((BookingViewHolder) holder).visitChargeLabel.setVisibility(View.GONE);
                    ((BookingViewHolder) holder).visitChargeText.setVisibility(View.GONE);
                }
                ((BookingViewHolder) holder).bidAcceptText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bid_acptd, 0, 0);

                ((BookingViewHolder) holder).cancelRequestText.setOnClickListener(new BidsCountDataClickListener(this, bid, position));
                ((BookingViewHolder) holder).chatRequestText.setOnClickListener(new OngoingChatClickListener(this, bid));
                ((BookingViewHolder) holder).callRequestText.setOnClickListener(new DialCountClickListener(this, bid));
                ((BookingViewHolder) holder).trackRequestText.setOnClickListener(new BidAcceptPopupClickListener(this,bid));
            }
            ((BookingViewHolder) holder).serviceAddressText.setText(data.getAdrs());

            // A null date leaves the date view's existing text.
            if(data.getDteTm()!=null) {
                ((BookingViewHolder) holder).dateText.setText(data.getDteTm());
            }
            // The slot and its label are shown or hidden together, depending on whether a time
            // slot exists.
            if (data.getTmSlot() != null) {
                ((BookingViewHolder) holder).slotText.setVisibility(View.VISIBLE);
                ((BookingViewHolder) holder).timeLabel.setVisibility(View.VISIBLE);
                ((BookingViewHolder) holder).slotText.setText(data.getTmSlot());

            } else {
                ((BookingViewHolder) holder).timeLabel.setVisibility(View.GONE);
                ((BookingViewHolder) holder).slotText.setVisibility(View.GONE);
            }
            ((BookingViewHolder) holder).categoryNameText.setText(data.getCtgryPrntNm());
			// The final expanded value sets both the nested list's visibility and the arrow. Open
			// rows show arrow_down and closed rows show row_right. This overrides the visibility
			// set earlier in the bind.
			if(expanded){
				((BookingViewHolder) holder).bidsRecyclerView.setVisibility(View.VISIBLE);
				((BookingViewHolder) holder).bidDropdown.setImageResource(R.mipmap.arrow_down);
			}else{
				((BookingViewHolder) holder).bidsRecyclerView.setVisibility(View.GONE);
				((BookingViewHolder) holder).bidDropdown.setImageResource(R.mipmap.row_right);
			}
            ((BookingViewHolder) holder).bidLayout.setOnClickListener(new SeekSelectListener(this, position,data));


        }
    }
    /**
     * The recycled pool is created once here and shared by every nested list this adapter sets up.
     */
    public BidsCountAdapter(ArrayList<SrvcSeekDataModal> bookings, Context context, BidsCountHost.BidActionListener listener) {
        this.bookings = bookings;
        this.context = context;
        this.listener =listener;
        recycledViewPool =
                new RecyclerView.RecycledViewPool();
    }
    @Override
    public int getItemCount() {
        // A null bookings list yields zero rows instead of failing.
        if (bookings != null) {
            return bookings.size();
        } else
            return 0;
    }
    /**
     * Looks up each view once per holder, so binds can set the views directly. Several lookups are
     * only local and are not kept.
     */
    public class BookingViewHolder extends RecyclerView.ViewHolder{
        public TextView slotText;
        public TextView timeLabel;
        public TextView bookingIdText;
        public TextView keepCalmText;
        public TextView bookingStatusText;
        public TextView convertProceedText;
        public CardView convertCard;
        public ImageView categoryIcon;
        public RelativeLayout discountLayout;
        public TextView priceText;
        public TextView requestTypeText;
        public ColorStateList requestTypeColors;
        public TextView serviceProviderText;
        public TextView discountText;
        public TextView discountLabel;
        public LinearLayout jobCodeLayout;
        public TextView dateText;
        public TextView bidSummaryText;
        public FrameLayout waitLayout;
        public TextView categoryNameText;
        public RecyclerView bidsRecyclerView;
        public TextView serviceAddressText;
        public TextView bidCountText;
        public RelativeLayout bidLayout;
        public RelativeLayout acceptedBidLayout;
        public LinearLayout successBidLayout;
        public ImageView bidDropdown;
        public TextView cancelRequestText;
        public TextView callRequestText;
        public TextView chatRequestText;
        public TextView cancelNewRequestText;
        public TextView trackRequestText;
        public TextView codeText;
        public RatingBar ratingBar;
        public TextView providerNameText;
        public CircleImageView providerLogo;
        public TextView bidRequestText;
        public TextView bidAcceptText;
        public TextView bidPriceText;
        public TextView providerCategoriesText;
        public TextView visitChargeText;
        public TextView visitChargeLabel;
        public TextView payModeText;
        public TextView payModeLabel;
        public TextView jobCodeText;
        public ProgressBar progressBar;
        public TextView directBookingText;

        public BookingViewHolder(View itemView) {
            super(itemView);

            slotText = (TextView) itemView.findViewById(R.id.lblslot);
            timeLabel = (TextView) itemView.findViewById(R.id.lableTime);
            bookingIdText = (TextView) itemView.findViewById(R.id.txtBookingId);
            keepCalmText = (TextView) itemView.findViewById(R.id.tvKeepCalm);
            bookingStatusText = (TextView) itemView.findViewById(R.id.txtBookingSts);
            convertProceedText = (TextView) itemView.findViewById(R.id.tvConvertProceed);
            convertCard = (CardView) itemView.findViewById(R.id.cardViewConvert);
            categoryIcon = (ImageView) itemView.findViewById(R.id.ctgryicon);
            discountLayout = (RelativeLayout) itemView.findViewById(R.id.rytDiscnt);
            priceText = (TextView) itemView.findViewById(R.id.tvBiddingMartPrice);
            requestTypeText = (TextView) itemView.findViewById(R.id.tvRequestType);
            // Saves the layout's original label colours before any bind changes them, so buy-now
            // rows can restore them after colorPrimary has been applied.
            requestTypeColors = requestTypeText.getTextColors();
            serviceProviderText = (TextView) itemView.findViewById(R.id.tvServiceProviderText);
            discountText = (TextView) itemView.findViewById(R.id.txtDisount);
            discountLabel = (TextView) itemView.findViewById(R.id.txtDisLbl);
            jobCodeLayout = (LinearLayout) itemView.findViewById(R.id.lytJobCode);
            dateText = (TextView) itemView.findViewById(R.id.lblDate);
            bidSummaryText = (TextView) itemView.findViewById(R.id.bidSmry);
            waitLayout = (FrameLayout) itemView.findViewById(R.id.flWait);
            categoryNameText = (TextView) itemView.findViewById(R.id.lblctgrynm);
            // The nested list for bid groups. Its adapter, layout manager, decoration and snap
            // helper are all set during the bind, not here.
            bidsRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_list);
            serviceAddressText = (TextView) itemView.findViewById(R.id.lblSrvcAddrs);
            ImageView editImage = (ImageView) itemView.findViewById(R.id.imgEdit);
            bidCountText = (TextView) itemView.findViewById(R.id.txtbidcount);
            bidLayout = (RelativeLayout) itemView.findViewById(R.id.rytBid);
            acceptedBidLayout = (RelativeLayout) itemView.findViewById(R.id.lytAcptbid);
            successBidLayout = (LinearLayout) itemView.findViewById(R.id.lytSucessBid);
            bidDropdown = (ImageView) itemView.findViewById(R.id.biddropdown);
            cancelRequestText = (TextView) itemView.findViewById(R.id.cancelRqst);
            callRequestText = (TextView) itemView.findViewById(R.id.callRqst);
            chatRequestText = (TextView) itemView.findViewById(R.id.chatRqst);
            cancelNewRequestText = (TextView) itemView.findViewById(R.id.cancelNewRqst);
            trackRequestText = (TextView) itemView.findViewById(R.id.trackRqst);
            TextView rescheduleText = (TextView) itemView.findViewById(R.id.llReschedule);
            codeText = (TextView) itemView.findViewById(R.id.tvCode);
            ratingBar = (RatingBar) itemView.findViewById(R.id.imgRating1);
            providerNameText = (TextView) itemView.findViewById(R.id.bidPrsNm);
            providerLogo = (CircleImageView) itemView.findViewById(R.id.imgLogo);
            bidRequestText = (TextView) itemView.findViewById(R.id.bidRqst);
            TextView categoryNameView = (TextView) itemView.findViewById(R.id.lblctgrynm);
            TextView serviceAddressView = (TextView) itemView.findViewById(R.id.lblSrvcAddrs);
            bidAcceptText = (TextView) itemView.findViewById(R.id.bidAccept);
            bidPriceText = (TextView) itemView.findViewById(R.id.bidPrice);
            providerCategoriesText = (TextView) itemView.findViewById(R.id.lblctgrynmB);
            visitChargeText = (TextView) itemView.findViewById(R.id.txtVstChrge);
            visitChargeLabel = (TextView) itemView.findViewById(R.id.lblvstchrge);
            TextView jobOtpLabel = (TextView) itemView.findViewById(R.id.lbljobotp);
            payModeText = (TextView) itemView.findViewById(R.id.biPayMode);
            payModeLabel = (TextView) itemView.findViewById(R.id.biPayMode1);
            jobCodeText = (TextView) itemView.findViewById(R.id.biJObcode);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress1);
            LinearLayout moreInfoLayout = (LinearLayout) itemView.findViewById(R.id.lytMoreinfo);
            directBookingText = (TextView) itemView.findViewById(R.id.txtDrctBooking);
        }
    }
}
