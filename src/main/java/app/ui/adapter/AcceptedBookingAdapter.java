/*
 * Shows a list of service bookings as cards in a RecyclerView. Each card turns a booking's status,
 * pricing, payment mode and accepted bid into view visibility, texts, images and click listeners.
 * onCreateViewHolder inflates a card, and BookingViewHolder looks up its views once.
 * onBindViewHolder then reads the booking's DataLst. When no bid is accepted, it fills a nested
 * vertical list of bids through BidsCountHost; when one is, it fills the accepted-bid panel from
 * acptdBid. All nested bid lists share one RecycledViewPool and the same BidActionListener, and
 * each click is handed to a listener object built at bind time.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppUtils;
import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.SrvcSeekDataModal;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.recyclerview.widget.SnapHelper;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

public class AcceptedBookingAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself is held, not a copy, so changes to it only show after the caller
     * notifies this adapter.
     */
    public ArrayList<SrvcSeekDataModal> items;
    public Context context;
    /**
     * Not used by the cards themselves; it is handed to every nested BidsCountHost so bid actions
     * reach the screen that owns this adapter.
     */
    public BidsCountHost.BidActionListener listener;
    /**
     * Shared across all binds; each bind overwrites it from the current booking's isSelected()
     * before it decides whether the nested bid list is visible.
     */
    public boolean showBidList;
    public SnapHelper snapHelper;
    /**
     * One pool for every card's nested bid list, so bid rows scrolled out of one card can be
     * reused by another instead of inflated again.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * Builds the shared pool once here, so every nested list bound later receives the same
     * instance.
     */
    public AcceptedBookingAdapter(ArrayList<SrvcSeekDataModal> items1, Context context, BidsCountHost.BidActionListener listener) {
        this.items = items1;
        this.context = context;
        this.listener = listener;
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_accepted_layout, parent, false);
        BookingViewHolder viewHolder = new BookingViewHolder(view);
        // snapHelper is replaced every time a holder is created. Bind attaches a helper of its
        // own to each nested list that has none yet.
        snapHelper = new GravitySnapHelper(Gravity.START);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, @SuppressLint("RecyclerView") int position) {
        BookingViewHolder holder = (BookingViewHolder) holder1;
        if (holder instanceof BookingViewHolder) {
            // Every field shown on the card comes from this DataLst, except the bid list, which
            // comes from the wrapping SrvcSeekDataModal.
            DataLst item = items.get(position).dataLst;
            double disAmt = item.getDiscount();

            // Gross price is the amount plus its discount. For example, amount 450.0 and discount
            // 50.0 show "₹ 500.0", while the net amount below is shown as its own field.
            double amt = item.getAmount() + disAmt;

            double actualamt = amt;
            holder.discountText.setText("₹ " + actualamt);


            holder.netAmountText.setText(new StringBuilder("₹ ").append(item.getNetAmount()).toString());

            holder.discountView.setOnClickListener(new ActionClickListener(this));

            // The direct-booking tag is set both ways, so a reused card never keeps the previous
            // booking's tag.
            if (item.getDrctBook()) {
                holder.directBookingText.setVisibility(View.VISIBLE);
            } else {
                holder.directBookingText.setVisibility(View.GONE);
            }

            // Buy-now bookings restore the text colours the layout started with, captured in the
            // holder. Bidding bookings switch to the primary colour, so each bind sets the colour
            // either way.
            if (item.getBuyNow()) {
                holder.requestTypeText.setTextColor(holder.requestTypeColors);
                holder.requestTypeText.setText(R.string.buynow_txt);
            } else {
                holder.requestTypeText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.requestTypeText.setText(R.string.bidding_txt);
            }
            holder.bidSummaryText.setOnClickListener(new RescheduleSheetClickListener(this, item));

            holder.bookingIdText.setText(new StringBuilder(" ").append(item.getSrvcReqId()).toString());
            // The status text is only replaced when a status exists; otherwise the card keeps
            // whatever text it already shows.
            if (item.getReqSts() != null)
                holder.bookingStatusText.setText(new StringBuilder(" ").append(item.getReqSts()).toString());
            holder.bidStatusImage.setVisibility(View.GONE);

            // Pending approval marks a rescheduled booking: the reschedule list link replaces the
            // reschedule button and the contact buttons are wired here. If an accepted bid exists,
            // these cancel, chat and call listeners are replaced further down by ones built from
            // that bid.
            if (item.getReqSts().equalsIgnoreCase("Pending Approval")) {
                holder.rescheduleListLayout.setVisibility(View.VISIBLE);
                holder.rescheduleLayout.setVisibility(View.GONE);
                holder.successBidLayout.setVisibility(View.VISIBLE);
                holder.bidsRecycler.setVisibility(View.VISIBLE);
                holder.acceptText.setText("Rescheduled");
                holder.trackRequestButton.setVisibility(View.GONE);
                holder.rescheduleListLayout.setOnClickListener(new DataLstActionClickListener(this, item));
                BidsCount pendingBid = item.acptdBid;
                holder.cancelRequestButton.setOnClickListener(new CancelOptionsClickListener(this, pendingBid, position));
                holder.chatRequestButton.setOnClickListener(new AcceptedChatClickListener(this, pendingBid));
                holder.callRequestButton.setOnClickListener(new DialClickListener(this, pendingBid));

            } else {
                holder.rescheduleLayout.setVisibility(View.VISIBLE);
                holder.rescheduleListLayout.setVisibility(View.GONE);
            }

            // The icon path is relative and is joined to the media host. fit() waits until the
            // ImageView has its size and scales to it, and centerCrop() fills that box.
            if (item.getCtgryIconUrl() != null) {
                RequestCreator imageRequest = Picasso.get().load("https://media.example/" + item.getCtgryIconUrl());
                imageRequest.fit();
                imageRequest.centerCrop();
                imageRequest.into(holder.categoryIcon, new EmptyLoadCallback(this));
            }


            // The discount badge is only switched on here. The accepted-bid branch and the
            // reschedule block later hide it again for accepted, started and pending-approval
            // bookings.
            if ((item.getCtgryDis() > 0)) {
                holder.discountLabel.setVisibility(View.VISIBLE);
                holder.discountPercentText.setText(new StringBuilder("").append(item.getCtgryDis()).append(" %").toString());
            }


            // No accepted bid yet: the card shows the nested list of received bids and hides both
            // accepted-bid panels.
            if (item.acptdBid == null) {
                holder.successBidLayout.setVisibility(View.GONE);
                holder.acceptedBidLayout.setVisibility(View.GONE);
                holder.bidsRecycler.setVisibility(View.VISIBLE);
                // Each entry of this section list is one bid, so its size is the count, e.g. three
                // entries give "Bids Received: 3".
                ArrayList<List> bids = items.get(position).getAllItemInSection();



                showBidList = items.get(position).isSelected();
                if (bids != null) {

                    holder.bidCountText.setText(new StringBuilder("Bids Received: ").append(bids.size()).toString());
                    holder.bidDropdownIcon.setVisibility(View.VISIBLE);
                    // A fresh BidsCountHost is built on every bind, so the nested list always
                    // reflects the current booking's bids.
                    BidsCountHost sectionAdapter = new BidsCountHost(bids, context, listener);
                    holder.bidsRecycler.setHasFixedSize(true);
                    holder.bidsRecycler.setLayoutManager(new LinearLayoutManager(holder.bidsRecycler.getContext(), RecyclerView.VERTICAL, false));
                    holder.bidsRecycler.setAdapter(sectionAdapter);
                    holder.bidsRecycler.setRecycledViewPool(recycledViewPool);
                    // Attaching a SnapHelper installs a fling listener, and attaching one to a
                    // RecyclerView that already has a fling listener throws. This check makes
                    // snapping get attached only once per nested list across rebinds.
                    if (holder.bidsRecycler.getOnFlingListener() == null) {
                        new GravitySnapHelper(Gravity.START).attachToRecyclerView(holder.bidsRecycler);
                    }
                }
            } else {
                // An accepted bid exists: the bid dropdown and nested list are replaced by the
                // accepted-bid panel built from acptdBid.
                holder.bidDropdownIcon.setVisibility(View.GONE);
                holder.successBidLayout.setVisibility(View.VISIBLE);
                holder.acceptedBidLayout.setVisibility(View.VISIBLE);
                holder.bidsRecycler.setVisibility(View.GONE);
                showBidList = items.get(position).isSelected();

                // A completed booking keeps its action row only until feedback is sent. Before
                // that, only the track button shows; after it, the whole row and every button are
                // hidden.
                if (item.getReqSts().equalsIgnoreCase("Completed")) {
                    if (!item.getFeedBckSent()) {
                        holder.successBidLayout.setVisibility(View.VISIBLE);
                        holder.callRequestButton.setVisibility(View.GONE);
                        holder.chatRequestButton.setVisibility(View.GONE);
                        holder.cancelRequestButton.setVisibility(View.GONE);
                        holder.trackRequestButton.setVisibility(View.VISIBLE);

                    } else {
                        holder.successBidLayout.setVisibility(View.GONE);
                        holder.callRequestButton.setVisibility(View.GONE);
                        holder.chatRequestButton.setVisibility(View.GONE);
                        holder.cancelRequestButton.setVisibility(View.GONE);
                        holder.trackRequestButton.setVisibility(View.GONE);
                    }
                } else {
                    holder.trackRequestButton.setVisibility(View.GONE);
                }

                // Once work has started, neither the request nor the provider can be cancelled
                // from the card.
                if (item.getReqSts().equalsIgnoreCase("START")) {
                    holder.successBidLayout.setVisibility(View.VISIBLE);
                    holder.cancelRequestButton.setVisibility(View.GONE);
                    holder.cancelBidButton.setVisibility(View.GONE);
                }
                // A pending-approval buy-now booking shows the job-code block here. The code text
                // itself is filled only by the bid-status checks below.
                if (item.getReqSts().equalsIgnoreCase("Pending Approval")) {
                    holder.cancelBidButton.setVisibility(View.GONE);
                    holder.acceptText.setText("Rescheduled");
                    holder.acceptText.setBackgroundResource(R.drawable.border_green_fill);
                    if (item.getBuyNow()) {
                        holder.jobCodeLayout.setVisibility(View.VISIBLE);
                        holder.codeText.setVisibility(View.VISIBLE);

                    }
                }


                // Not null in this branch, because the branch is taken only when acptdBid is set.
                BidsCount bidItem = item.acptdBid;

                // Payment mode: "Cash" shows "Pay Cash" and "Paid" shows "Paid Online", ignoring
                // case. Any other non-null value leaves the layout as it was; null hides it.
                if (bidItem.getPaySts() != null) {
                    if (bidItem.getPaySts().equalsIgnoreCase("Cash")) {
                        holder.payModeLayout.setVisibility(View.VISIBLE);
                        holder.payModeText.setText("Pay Cash");
                    }
                    if (bidItem.getPaySts().equalsIgnoreCase("Paid")) {
                        holder.payModeLayout.setVisibility(View.VISIBLE);
                        holder.payModeText.setText("Paid Online");
                    }
                } else {
                    holder.payModeLayout.setVisibility(View.GONE);
                }

                if (bidItem.getBidSts() != null) {

                    // A started bid shows its job code only when the code is non-zero. An accepted
                    // bid shows it even when it is 0, and any other status hides the block.
                    if (bidItem.getBidSts().equalsIgnoreCase("START")) {
                        if (bidItem.getJbCd() != 0) {
                            holder.jobCodeLayout.setVisibility(View.VISIBLE);
                            holder.codeText.setVisibility(View.VISIBLE);
                            // Concatenating with an empty string turns the int into its decimal
                            // text, e.g. 4821 becomes "4821".
                            holder.jobCodeText.setText("" + bidItem.getJbCd());
                        }
                    } else if (bidItem.getBidSts().equalsIgnoreCase("Accepted")) {

                        holder.jobCodeLayout.setVisibility(View.VISIBLE);
                        holder.codeText.setVisibility(View.VISIBLE);
                        holder.jobCodeText.setText("" + bidItem.getJbCd());
                    } else {
                        holder.jobCodeLayout.setVisibility(View.GONE);
                        holder.codeText.setVisibility(View.GONE);

                    }
                } else {
                    holder.jobCodeLayout.setVisibility(View.GONE);
                    holder.codeText.setVisibility(View.GONE);
                }
                // Bidding bookings show either an inspection-charges label with no price set, or
                // the bid amount with the inclusive note. Buy-now bookings show the booking's
                // total amount.
                if (!item.getBuyNow()) {
                    if (bidItem.getInspctnChrgs()) {
                        holder.bidAmountLabel.setText("Inspection Charges");
                        holder.inclusiveText.setVisibility(View.GONE);
                    } else {
                        holder.bidAmountLabel.setText("Bid Amount : ");
                        holder.priceText.setText(context.getResources().getString(R.string.rs) + " " + bidItem.getBidAmt());
                        holder.inclusiveText.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.bidAmountLabel.setText("Total Amount : ");
                    holder.priceText.setText(context.getResources().getString(R.string.rs) + " " + item.getTotalAmt());
                }


                // With the merchant flag set, the card shows the merchant's name and the
                // merchant's image above the provider's name. Without it, the merchant name is
                // hidden and the provider's own image is used. A null image path falls back to a
                // bundled placeholder in both cases.
                if (bidItem.getMrchntprvdrFlag()) {
                    holder.merchantName.setVisibility(View.VISIBLE);
                    holder.merchantName.setText(bidItem.getMrchntNm());
                    holder.personNameText.setText(bidItem.getPrvdrNm());

                    if (bidItem.getBidTxt() != null) {
                        // The bid-type image URL is loaded as given, without the media host prefix
                        // that the other images get.
                        Picasso.get().load(bidItem.getBidTxt()).into(holder.bidTypeImage, new EmptyImageCallback3(this));
                    }

                    if (bidItem.getMrchntImg() == null) {
                        holder.logoImage.setImageResource(R.drawable.sample);

                    } else {
                        RequestCreator imageRequest = Picasso.get().load("https://media.example/" + bidItem.getMrchntImg());
                        imageRequest.fit();
                        imageRequest.centerCrop();
                        imageRequest.into(holder.logoImage, new EmptyImageCallback4(this));
                    }

                } else {

                    if ( bidItem.getBidTxt() != null)
                        Picasso.get().load(bidItem.getBidTxt()).into(holder.bidTypeImage, new SilentLoadCallback(this));

                    holder.merchantName.setVisibility(View.GONE);
                    holder.personNameText.setText(bidItem.getPrvdrNm());

                    if (bidItem.getPrvdrImgUrl() == null) {
                        holder.logoImage.setImageResource(R.drawable.sample);

                    } else {
                        RequestCreator imageRequest = Picasso.get().load("https://media.example/" + bidItem.getPrvdrImgUrl());
                        imageRequest.fit();
                        imageRequest.centerCrop();
                        imageRequest.into(holder.logoImage, new EmptyImageCallback(this));
                    }

                }
                // Set on every bind, so a reused card never shows the previous provider's rating.
                holder.ratingBar.setRating(bidItem.getRating());

                // The logo and the view-profile link get separate listener objects, both built
                // from the same bid and booking.
                holder.logoImage.setOnClickListener(new BidCountParseTapListener(this, bidItem, item));
                holder.viewProfileText.setOnClickListener(new DataLstClickListener(this, bidItem, item));
                holder.moreInfoLayout.setOnClickListener(new AcceptedChargesInfoClickListener(this, bidItem));
                // A zero accepted time leaves the previous text in place rather than formatting
                // it.
                if (bidItem.getAcptdTm() != 0)
                    holder.bidRequestText.setText(AppUtils.formatTime(bidItem.getAcptdTm()));

                // The bid's own completed status takes precedence. Otherwise the booking status
                // picks the badge: accepted, start or pending approval, each with its own panel
                // visibility.
                if (bidItem.getBidSts() != null && bidItem.getBidSts().equalsIgnoreCase("Completed")) {
                    holder.acceptText.setText("Completed");
                } else if (item.getReqSts().equalsIgnoreCase("Accepted")) {
                    if (!item.getBuyNow()) {
                        holder.anotherBidLayout.setVisibility(View.VISIBLE);
                        holder.inclusiveText.setVisibility(View.VISIBLE);
                        holder.moreInfoLayout.setVisibility(View.VISIBLE);

                    } else {
                        holder.anotherBidLayout.setVisibility(View.GONE);
                        holder.moreInfoLayout.setVisibility(View.GONE);
                    }
                    holder.cancelBidButton.setVisibility(View.GONE);
                    holder.acceptText.setText("Accepted");
                    holder.acceptText.setBackgroundResource(R.drawable.border_green_fill);
                } else if (item.getReqSts().equalsIgnoreCase("START")) {
                    holder.acceptText.setText("Start");
                    holder.discountLabel.setVisibility(View.GONE);
                    holder.anotherBidLayout.setVisibility(View.GONE);
                } else if (item.getReqSts().equalsIgnoreCase("Pending Approval")) {

                    if (!item.getBuyNow()) {
                        holder.anotherBidLayout.setVisibility(View.VISIBLE);
                        holder.inclusiveText.setVisibility(View.VISIBLE);
                        holder.moreInfoLayout.setVisibility(View.VISIBLE);

                    } else {
                        holder.anotherBidLayout.setVisibility(View.GONE);
                        holder.moreInfoLayout.setVisibility(View.GONE);
                        holder.jobCodeLayout.setVisibility(View.VISIBLE);
                        holder.codeText.setVisibility(View.VISIBLE);
                    }
                    holder.discountLabel.setVisibility(View.GONE);
                }

                // These listeners are attached whether or not their views are visible, and each
                // captures this bind's bid and position, so the row must be rebound after the list
                // changes.
                holder.anotherBidLayout.setOnClickListener(new BidDetailClickListener(this, bidItem, item));
                holder.cancelRequestButton.setOnClickListener(new BidClickListener(this, bidItem, position));
                holder.chatRequestButton.setOnClickListener(new BidsCountActionClickListener(this, bidItem));
                holder.cancelBidButton.setOnClickListener(new CancelProviderClickListener(this, bidItem));
                holder.callRequestButton.setOnClickListener(new DialCallClickListener(this, bidItem));
                holder.trackRequestButton.setOnClickListener(new BidsCountSelectListener(this, bidItem));
            }

            // Address, date, time slot and category are filled for every booking, with or without
            // an accepted bid.
            holder.serviceAddressText.setText(item.getAdrs());

            if (item.getDate() != null) {
                holder.dateLabel.setText(item.getDate());
            }
            // The slot and its label are shown or hidden together, depending on whether the
            // booking has a time slot.
            if (item.getTmSlot() != null) {
                holder.slotLabel.setVisibility(View.VISIBLE);
                holder.timeLabel.setVisibility(View.VISIBLE);
                holder.slotLabel.setText(item.getTmSlot());
            } else {
                holder.timeLabel.setVisibility(View.GONE);
                holder.slotLabel.setVisibility(View.GONE);
            }
            holder.categoryNameText.setText(item.getCtgryPrntNm());

            // Runs after both branches, so the booking's selected flag has the final say over
            // whether the nested bid list is visible.
            if (showBidList)
                holder.bidsRecycler.setVisibility(View.VISIBLE);
            else
                holder.bidsRecycler.setVisibility(View.GONE);

            // Gets the bind-time position so the reschedule action knows which booking in items it
            // belongs to.
            holder.rescheduleLayout.setOnClickListener(new BannerClickListener(this, position));


            // Only accepted bookings can be rescheduled. If a reschedule is already recorded, the
            // reschedule-list link replaces the button; any other status hides the reschedule
            // button.
            if (item.getReqSts().equalsIgnoreCase("Accepted")) {
                if (!item.getRchdlSts()) {
                    holder.rescheduleLayout.setVisibility(View.VISIBLE);
                    holder.discountLabel.setVisibility(View.GONE);
                    holder.rescheduleListLayout.setVisibility(View.GONE);

                } else {
                    holder.rescheduleListLayout.setVisibility(View.VISIBLE);
                    holder.discountLabel.setVisibility(View.GONE);
                    holder.rescheduleListLayout.setOnClickListener(new DataItemClickListener(this, item));

                    holder.rescheduleLayout.setVisibility(View.GONE);

                }
            } else {

                holder.rescheduleLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        int serviceCnt = 0;
        if (items != null)
            serviceCnt = items.size();
        return serviceCnt;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a card for the same
        // position and never passes it to a different booking.
        int viewType = position;
        return viewType;
    }

    /**
     * Holds every view of one booking card, found once when the card is inflated so binds do not
     * search the view tree again.
     */
    public class BookingViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout successBidLayout;
        public ImageView bidStatusImage;
        public TextView bookingIdText;
        public TextView bookingStatusText;
        public TextView serviceAddressText;
        public ImageView categoryIcon;
        public ImageView bidTypeImage;
        public TextView dateLabel;
        public TextView timeLabel;
        public TextView slotLabel;
        public TextView discountLabel;
        public TextView bidSummaryText;
        public TextView cancelRequestButton;
        public TextView chatRequestButton;
        public TextView callRequestButton;
        public TextView trackRequestButton;
        public RecyclerView bidsRecycler;
        public TextView bidCountText;
        public RelativeLayout acceptedBidLayout;
        public ImageView bidDropdownIcon;
        public TextView requestTypeText;
        public ColorStateList requestTypeColors;
        public TextView categoryNameText;
        public TextView merchantName;
        public TextView personNameText;
        public ImageView logoImage;
        public RatingBar ratingBar;
        public TextView bidRequestText;
        public TextView viewProfileText;
        public TextView priceText;
        public TextView cancelBidButton;
        public TextView acceptText;
        public TextView discountPercentText;
        public TextView inclusiveText;
        public RelativeLayout anotherBidLayout;
        public TextView discountView;
        public LinearLayout moreInfoLayout;
        public TextView discountText;
        public TextView netAmountText;
        public TextView rescheduleLayout;
        public TextView rescheduleListLayout;
        public TextView payModeLayout;
        public TextView payModeText;
        public TextView jobCodeText;
        public LinearLayout jobCodeLayout;
        public TextView codeText;
        public TextView bidAmountLabel;
        public TextView directBookingText;

        public BookingViewHolder(View itemView) {
            super(itemView);
            timeLabel = itemView.findViewById(R.id.lableTime);
            slotLabel = itemView.findViewById(R.id.lblslot);

            merchantName = itemView.findViewById(R.id.bidmrchntNm);
            cancelBidButton = itemView.findViewById(R.id.bidCancel);
            bidStatusImage = itemView.findViewById(R.id.bidImgSts);
            bookingIdText = itemView.findViewById(R.id.txtBookingId);
            inclusiveText = itemView.findViewById(R.id.tvInclusive);
            discountText = itemView.findViewById(R.id.tvDiscount);
            requestTypeText = itemView.findViewById(R.id.tvRequestType);
            // Captured before any bind changes it, so buy-now bookings can restore the layout's
            // own text colours after a bidding booking has set the primary colour.
            requestTypeColors = requestTypeText.getTextColors();
            bookingStatusText = itemView.findViewById(R.id.txtBookingSts);
            categoryIcon = itemView.findViewById(R.id.ctgryicon);
            netAmountText = itemView.findViewById(R.id.tvNetAmount);
            discountPercentText = itemView.findViewById(R.id.txtDisount);
            codeText = itemView.findViewById(R.id.tvCode);
            anotherBidLayout = itemView.findViewById(R.id.rlAnotherBid);
            viewProfileText = itemView.findViewById(R.id.tvViewProfile);
            discountLabel = itemView.findViewById(R.id.txtDisLbl);
            jobCodeLayout = itemView.findViewById(R.id.lytJobCode);
            dateLabel = itemView.findViewById(R.id.lblDate);
            bidSummaryText = itemView.findViewById(R.id.bidSmry);
            categoryNameText = itemView.findViewById(R.id.lblctgrynm);
            // The nested bid list that bind fills with a BidsCountHost adapter and the shared view
            // pool.
            bidsRecycler = itemView.findViewById(R.id.recycler_view_list);
            serviceAddressText = itemView.findViewById(R.id.lblSrvcAddrs);
            ImageView itemEdit = itemView.findViewById(R.id.imgEdit);
            bidCountText = itemView.findViewById(R.id.txtbidcount);
            RelativeLayout bidLayout = itemView.findViewById(R.id.rytBid);
            acceptedBidLayout = itemView.findViewById(R.id.lytAcptbid);
            successBidLayout = itemView.findViewById(R.id.lytSucessBid);
            bidDropdownIcon = itemView.findViewById(R.id.biddropdown);
            cancelRequestButton = itemView.findViewById(R.id.cancelRqst);
            callRequestButton = itemView.findViewById(R.id.callRqst);
            chatRequestButton = itemView.findViewById(R.id.chatRqst);
            trackRequestButton = itemView.findViewById(R.id.trackRqst);
            rescheduleLayout = itemView.findViewById(R.id.llReschedule);
            rescheduleListLayout = itemView.findViewById(R.id.llReList);
            ratingBar = itemView.findViewById(R.id.imgRating1);
            personNameText = itemView.findViewById(R.id.bidPrsNm);
            logoImage = itemView.findViewById(R.id.imgLogo);
            bidRequestText = itemView.findViewById(R.id.bidRqst);
            TextView categoryName = itemView.findViewById(R.id.lblctgrynm);
            TextView serviceAddress = itemView.findViewById(R.id.lblSrvcAddrs);
            acceptText = itemView.findViewById(R.id.bidAccept);
            priceText = itemView.findViewById(R.id.bidPrice);
            bidAmountLabel = itemView.findViewById(R.id.bidPrice1);
            TextView jobOtp = itemView.findViewById(R.id.lbljobotp);
            payModeText = itemView.findViewById(R.id.biPayMode);
            jobCodeText = itemView.findViewById(R.id.biJObcode);
            // Despite the suffix, this is the container whose visibility bind toggles, while
            // payModeText next to it carries the payment label.
            payModeLayout = itemView.findViewById(R.id.biPayMode1);
            moreInfoLayout = itemView.findViewById(R.id.lytMoreinfo);
            discountView = itemView.findViewById(R.id.lblDiscount);
            bidTypeImage = itemView.findViewById(R.id.tvBidtype);
            directBookingText = itemView.findViewById(R.id.txtDrctBooking);
        }
    }

}
