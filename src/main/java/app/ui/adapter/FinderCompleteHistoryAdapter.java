/*
 * Renders a list of booking requests as cards, each built from the item's DataLst, and switches
 * the card between two shapes. A request with no accepted bid shows a bid count and a nested list
 * of bids driven by a fresh BidsAdapter. That list shares one view pool and is expanded or
 * collapsed by the item's selected flag. A request with an accepted bid shows that bid's provider
 * or merchant, job code, price and status instead. Clicks go to small listener objects that
 * receive this adapter and the row's data, and every position gets its own view type.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;
import app.cart.AppUtils;

import com.app.nebby_user.category.MarginItemDecoration;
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

public class FinderCompleteHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed unchanged to each nested BidsAdapter created in onBindViewHolder, so every bid row in
     * every card reports to the same listener.
     */
    public BidsAdapter.BidsActionListener bidListener;
    public Context context;
    /**
     * Read by adapter position in onBindViewHolder and getItemCount. The adapter itself only ever
     * creates it empty.
     */
    public ArrayList<SrvcSeekDataModal> items;
    /**
     * Rewritten from the current item's selected flag during a bind and read at the end of that
     * same bind. The final check also requires that no bid is accepted, so a value left over from
     * an earlier row never expands an accepted-bid card.
     */
    public boolean showBids;
    public SnapHelper snapHelper;
    /**
     * Created once per adapter and given to every nested bid list, so bid item views recycled from
     * one card can be reused by another card.
     */
    public RecyclerView.RecycledViewPool viewPool;

    /**
     * Caches the card's views by id once per holder, so onBindViewHolder only sets text,
     * visibility and listeners.
     */
    public class BookingViewHolder extends RecyclerView.ViewHolder {
        public TextView acceptText;
        public RelativeLayout acceptedBidLayout;
        public TextView addressText;
        public ImageView bidDropdownIcon;
        public TextView bidRequestText;
        public RelativeLayout bidLayout;
        public TextView cancelButton;
        public TextView bidCountText;
        public RecyclerView bidsRecycler;
        public TextView categoryNameText;
        public ImageView categoryIcon;
        public TextView codeText;
        public TextView dateText;
        public TextView discountAmountText;
        public RelativeLayout discountLayout;
        public ImageView logoImage;
        public TextView inclusiveText;
        public TextView jobCodeText;
        public LinearLayout jobCodeLayout;
        public ImageView bidStatusImage;
        public TextView merchantNameText;
        public LinearLayout moreInfoLayout;
        public TextView payModeText1;
        public TextView payModeText;
        public TextView personNameText;
        public TextView priceLabelText;
        public TextView priceText;
        public RatingBar ratingBar;
        public TextView bookingStatusText;
        public TextView bookingIdText;
        public TextView discountText;
        public TextView netAmountText;
        public TextView slotText;
        public TextView timeText;
        public LinearLayout successBidLayout;
        public TextView summaryText;
        public TextView trackButton;
        public TextView requestTypeText;
        public ColorStateList requestTypeColors;
        public TextView viewProfileText;

        public BookingViewHolder(View view) {
            super(view);
            discountText = view.findViewById(R.id.tvDiscount);
            netAmountText = view.findViewById(R.id.tvNetAmount);
            categoryIcon = view.findViewById(R.id.ctgryicon);
            discountLayout = view.findViewById(R.id.rytDiscnt);
            codeText = view.findViewById(R.id.tvCode);
            bookingIdText = view.findViewById(R.id.txtBookingId);
            bookingStatusText = view.findViewById(R.id.txtBookingSts);
            timeText = view.findViewById(R.id.lableTime);
            slotText = view.findViewById(R.id.lblslot);
            ProgressBar progressBar = view.findViewById(R.id.progress1);
            moreInfoLayout = view.findViewById(R.id.lytMoreinfo);
            requestTypeText = view.findViewById(R.id.tvRequestType);
            // Keeps the text colours the layout gave the request-type label before any bind
            // changes them. A BuyNow row can then restore them on a holder that an earlier Bidding
            // row recoloured.
            requestTypeColors = requestTypeText.getTextColors();
            merchantNameText = view.findViewById(R.id.bidmrchntNm);
            bidStatusImage = view.findViewById(R.id.bidImgSts);
            discountAmountText = view.findViewById(R.id.txtDisount);
            jobCodeLayout = view.findViewById(R.id.lytJobCode);
            dateText = view.findViewById(R.id.lblDate);
            summaryText = view.findViewById(R.id.bidSmry);
            viewProfileText = view.findViewById(R.id.tvViewProfile);
            logoImage = view.findViewById(R.id.imgLogo);
            categoryNameText = view.findViewById(R.id.lblctgrynm);
            bidsRecycler = view.findViewById(R.id.recycler_view_list);
            addressText = view.findViewById(R.id.lblSrvcAddrs);
            ImageView editIcon = view.findViewById(R.id.imgEdit);
            bidCountText = view.findViewById(R.id.txtbidcount);
            bidLayout = view.findViewById(R.id.rytBid);
            acceptedBidLayout = view.findViewById(R.id.lytAcptbid);
            successBidLayout = view.findViewById(R.id.lytSucessBid);
            bidDropdownIcon = view.findViewById(R.id.biddropdown);
            cancelButton = view.findViewById(R.id.cancelRqst);
            TextView callView = view.findViewById(R.id.callRqst);
            TextView chatView = view.findViewById(R.id.chatRqst);
            trackButton = view.findViewById(R.id.trackRqst);
            payModeText1 = view.findViewById(R.id.biPayMode1);
            ratingBar = view.findViewById(R.id.imgRating1);
            personNameText = view.findViewById(R.id.bidPrsNm);
            inclusiveText = view.findViewById(R.id.tvInclusive);
            bidRequestText = view.findViewById(R.id.bidRqst);
            categoryNameText = view.findViewById(R.id.lblctgrynm);
            addressText = view.findViewById(R.id.lblSrvcAddrs);
            acceptText = view.findViewById(R.id.bidAccept);
            priceText = view.findViewById(R.id.bidPrice);
            priceLabelText = view.findViewById(R.id.bidPrice1);
            payModeText = view.findViewById(R.id.biPayMode);
            jobCodeText = view.findViewById(R.id.biJObcode);
        }
    }

    /**
     * Starts with an empty item list and a single shared pool for the nested bid lists.
     */
    public FinderCompleteHistoryAdapter(Context context, BidsAdapter.BidsActionListener listener) {
        new Handler();
        this.items = new ArrayList<>();
        this.context = context;
        this.bidListener = listener;
        this.viewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * Fills one card from items.get(position).dataLst. Each branch sets visibility both ways where
     * the card can flip, because holders are reused. The order is: common fields, then the
     * no-accepted-bid or accepted-bid branch, then address, date, slot, and finally the nested
     * list's visibility.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof BookingViewHolder) {
            BookingViewHolder bookingHolder = (BookingViewHolder) holder;
            // The success-bid section is hidden on every bind of this card.
            bookingHolder.successBidLayout.setVisibility(View.GONE);
            DataLst dataLst = items.get(position).dataLst;
            // Despite the variable name, this adds the discount and the usable referral credits
            // and shows the sum in the discount field. For example, 50.0 plus 20.0 gives "₹ 70.0".
            double netAmount = dataLst.getDiscount() + dataLst.getRfrlCrdtsUsable();
            bookingHolder.discountText.setText("₹ " + netAmount);
            bookingHolder.netAmountText.setText("₹ " + dataLst.getNetAmount());
            // BuyNow requests hide the inclusive note and the more-info section. Bidding requests
            // show both.
            if (dataLst.getBuyNow()) {
                bookingHolder.inclusiveText.setVisibility(View.GONE);
                bookingHolder.moreInfoLayout.setVisibility(View.GONE);
            } else {
                bookingHolder.inclusiveText.setVisibility(View.VISIBLE);
                bookingHolder.moreInfoLayout.setVisibility(View.VISIBLE);
            }
            // BuyNow restores the label's original colours from the holder, while Bidding paints
            // it in the primary colour. Both are set every time so a reused label never keeps the
            // other type's colour.
            if (dataLst.getBuyNow()) {
                bookingHolder.requestTypeText.setTextColor(bookingHolder.requestTypeColors);
                bookingHolder.requestTypeText.setText("BuyNow");
            } else {
                bookingHolder.requestTypeText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                bookingHolder.requestTypeText.setText("Bidding");
            }
            bookingHolder.summaryText.setOnClickListener(new DataLstRemoveClickListener(this, dataLst));
            bookingHolder.payModeText.setText("Paid");
            bookingHolder.payModeText1.setVisibility(View.VISIBLE);
            bookingHolder.bookingIdText.setText(String.valueOf(dataLst.getSrvcReqId()));
            // A null status leaves whatever text the view already had.
            if (dataLst.getReqSts() != null) {
                bookingHolder.bookingStatusText.setText(dataLst.getReqSts());
            }
            // The category icon is only requested when a path exists. fit and centerCrop scale the
            // image to the ImageView's measured bounds.
            if (dataLst.getCtgryIconUrl() != null) {
                RequestCreator request = Picasso.get().load("https://storage.example/" + dataLst.getCtgryIconUrl());
                request.fit();
                request.centerCrop();
                request.into(bookingHolder.categoryIcon, new BlankImageCallback(this));
            }
            bookingHolder.bidStatusImage.setImageResource(R.drawable.bid_acptd);
            // Only a positive category discount shows the discount row, with the float and a
            // percent sign appended, so 10.0f reads "10.0 %".
            if (dataLst.getCtgryDis() > 0.0f) {
                bookingHolder.discountLayout.setVisibility(View.VISIBLE);
                bookingHolder.discountAmountText.setText(dataLst.getCtgryDis() + " %");
            }
            // No accepted bid: the card shows the bid count and the nested bid list instead of the
            // accepted-bid section.
            if (dataLst.acptdBid == null) {
                bookingHolder.acceptedBidLayout.setVisibility(View.GONE);
                bookingHolder.bidLayout.setVisibility(View.VISIBLE);
                bookingHolder.bidsRecycler.setVisibility(View.VISIBLE);
                ArrayList<List> allItemInSection = items.get(position).getAllItemInSection();
                showBids = items.get(position).isSelected();
                // When the item has no bid list, the count text and dropdown keep their previous
                // state and no nested adapter is set.
                if (allItemInSection != null) {
                    // The count is the size of the list, so three bids read "Bids Received: 3".
                    bookingHolder.bidCountText.setText("Bids Received: " + allItemInSection.size());
                    bookingHolder.bidDropdownIcon.setVisibility(View.VISIBLE);
                    // A new BidsAdapter is built on every bind from the item's current bids, so
                    // the nested list always reflects the latest list.
                    BidsAdapter bidsAdapter = new BidsAdapter(allItemInSection, context, bidListener);
                    bookingHolder.bidsRecycler.setHasFixedSize(true);
                    CommonUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, bookingHolder.bidsRecycler);
                    // The holder is reused across binds, so the margin decoration is added only
                    // while none is present. Otherwise the spacing would grow with every rebind.
                    if (bookingHolder.bidsRecycler.getItemDecorationCount() == 0) {
                        bookingHolder.bidsRecycler.addItemDecoration(new MarginItemDecoration(10, true));
                    }
                    bookingHolder.bidsRecycler.setAdapter(bidsAdapter);
                    bookingHolder.bidsRecycler.setRecycledViewPool(viewPool);
                    // Attaching a snap helper sets the RecyclerView's fling listener, and a second
                    // attach to a list that already has one throws. The null check attaches it
                    // only on the holder's first bind.
                    if (bookingHolder.bidsRecycler.getOnFlingListener() == null) {
                        new GravitySnapHelper(GravityCompat.START).attachToRecyclerView(bookingHolder.bidsRecycler);
                    }
                }
            } else {
                // Accepted bid: the bid list and its dropdown are hidden and the accepted-bid
                // section is shown.
                bookingHolder.bidDropdownIcon.setVisibility(View.GONE);
                bookingHolder.acceptedBidLayout.setVisibility(View.VISIBLE);
                bookingHolder.bidLayout.setVisibility(View.GONE);
                bookingHolder.bidsRecycler.setVisibility(View.GONE);
                // The track button is hidden unless the request is Completed, and cancel is hidden
                // once the request has reached START.
                if (!"Completed".equalsIgnoreCase(dataLst.getReqSts())) {
                    bookingHolder.trackButton.setVisibility(View.GONE);
                }
                if ("START".equalsIgnoreCase(dataLst.getReqSts())) {
                    bookingHolder.cancelButton.setVisibility(View.GONE);
                }
                BidsCount bidsCount = dataLst.acptdBid;
                bookingHolder.jobCodeText.setVisibility(View.VISIBLE);
                // Job code rules: a null bid status hides the code, and any status other than
                // START hides it. START with a non-zero code shows it. START with a zero code
                // leaves the views as they were.
                if (bidsCount.getBidSts() != null) {
                    if (!bidsCount.getBidSts().equalsIgnoreCase("START")) {
                        bookingHolder.codeText.setVisibility(View.GONE);
                        bookingHolder.jobCodeLayout.setVisibility(View.GONE);
                    } else if (bidsCount.getJbCd() != 0) {
                        bookingHolder.jobCodeLayout.setVisibility(View.VISIBLE);
                        bookingHolder.codeText.setVisibility(View.VISIBLE);
                        bookingHolder.jobCodeText.setText(String.valueOf(bidsCount.getJbCd()));
                    }
                } else {
                    bookingHolder.jobCodeLayout.setVisibility(View.GONE);
                    bookingHolder.codeText.setVisibility(View.GONE);
                }
                // With the merchant flag set, the merchant name and merchant image are used.
                // Otherwise the provider's image is used. Both paths fall back to the sample
                // drawable when the image path is null.
                if (bidsCount.getMrchntprvdrFlag()) {
                    bookingHolder.merchantNameText.setText(bidsCount.getMrchntNm());
                    bookingHolder.personNameText.setText(bidsCount.getPrvdrNm());
                    if (bidsCount.getMrchntImg() == null) {
                        bookingHolder.logoImage.setImageResource(R.drawable.sample);
                    } else {
                        RequestCreator request = Picasso.get().load("https://storage.example/" + bidsCount.getMrchntImg());
                        request.fit();
                        request.centerCrop();
                        request.into(bookingHolder.logoImage, new EmptyImageCallback2(this));
                    }
                } else {
                    bookingHolder.personNameText.setText(bidsCount.getPrvdrNm());
                    if (bidsCount.getPrvdrImgUrl() == null) {
                        bookingHolder.logoImage.setImageResource(R.drawable.sample);
                    } else {
                        RequestCreator request = Picasso.get().load("https://storage.example/" + bidsCount.getPrvdrImgUrl());
                        request.fit();
                        request.centerCrop();
                        request.into(bookingHolder.logoImage, new NoOpImageListener(this));
                    }
                }
                // The logo and the view-profile text each get a listener holding this adapter, the
                // accepted bid and the row's data.
                bookingHolder.logoImage.setOnClickListener(new BookingDetailClickListener(this, bidsCount, dataLst));
                bookingHolder.viewProfileText.setOnClickListener(new BidSlotClickListener(this, bidsCount, dataLst));
                // BuyNow shows the request's total amount. Inspection-charge bids change only the
                // label and leave the price text as it was. Other bids show the bid amount after
                // the currency string.
                if (dataLst.getBuyNow()) {
                    bookingHolder.priceLabelText.setText("Total Amount : ");
                    bookingHolder.priceText.setText(context.getResources().getString(R.string.rupee_symbol) + dataLst.getAmount());
                } else if (bidsCount.getInspctnChrgs()) {
                    bookingHolder.priceLabelText.setText("Inspection Charges");
                } else {
                    bookingHolder.priceLabelText.setText("Bid Amount : ");
                    bookingHolder.priceText.setText(context.getResources().getString(R.string.rs) + " " + bidsCount.getBidAmt());
                }
                bookingHolder.personNameText.setText(bidsCount.getPrvdrNm());
                bookingHolder.ratingBar.setRating(bidsCount.getRating());
                // An accepted bid status hides the track button, even when the Completed request
                // status let it stay.
                if ("Accepted".equalsIgnoreCase(bidsCount.getBidSts())) {
                    bookingHolder.trackButton.setVisibility(View.GONE);
                }
                // An accepted time of 0 is treated as unset, and the previous text is kept.
                if (bidsCount.getAcptdTm() != 0) {
                    bookingHolder.bidRequestText.setText(AppUtils.formatTime(bidsCount.getAcptdTm()));
                }
                // The bid's Completed status takes priority. Otherwise the request status picks
                // Accepted or Start, and any other status leaves the text unchanged.
                if ("Completed".equalsIgnoreCase(bidsCount.getBidSts())) {
                    bookingHolder.acceptText.setText("Completed");
                } else {
                    if ("Accepted".equalsIgnoreCase(dataLst.getReqSts())) {
                        bookingHolder.acceptText.setText("Accepted");
                    } else if ("START".equalsIgnoreCase(dataLst.getReqSts())) {
                        bookingHolder.acceptText.setText("Start");
                    }
                }
                bookingHolder.moreInfoLayout.setOnClickListener(new HistoryChargesInfoClickListener(this, bidsCount));
            }
            bookingHolder.addressText.setText(dataLst.getAdrs());
            if (dataLst.getDteTm() != null) {
                bookingHolder.dateText.setText(dataLst.getDteTm());
            }
            // With a slot, both slot views are shown and the slot text is prefixed, e.g. "Service
            // Time: " followed by the slot. Without one, both views are hidden.
            if (dataLst.getTmSlot() != null) {
                bookingHolder.slotText.setVisibility(View.VISIBLE);
                bookingHolder.timeText.setVisibility(View.VISIBLE);
                bookingHolder.slotText.setText("Service Time: " + dataLst.getTmSlot());
            } else {
                bookingHolder.slotText.setVisibility(View.GONE);
                bookingHolder.timeText.setVisibility(View.GONE);
            }
            bookingHolder.categoryNameText.setText(dataLst.getCtgryPrntNm());
            // This final visibility check overrides the VISIBLE set earlier in the no-accepted-bid
            // branch, so the nested list stays open only while the item is selected.
            if (dataLst.acptdBid == null && showBids) {
                bookingHolder.bidsRecycler.setVisibility(View.VISIBLE);
            } else {
                bookingHolder.bidsRecycler.setVisibility(View.GONE);
            }
            // The bound position is captured in the listener. The suppression on the parameter
            // silences lint's warning about keeping that value past the bind.
            bookingHolder.bidLayout.setOnClickListener(new SeekItemClickListener(this, position, dataLst));
        }
    }

    /**
     * Every view type inflates the same booking card.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateLayout = CommonUtils.inflateLayout(parent, R.layout.booking_accepted_layout, null);
        RecyclerView.ViewHolder viewHolder = new BookingViewHolder(inflateLayout);
        snapHelper = new GravitySnapHelper(GravityCompat.START);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null item list reports zero rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Each position is its own view type. RecyclerView pools holders by type, so a recycled holder
     * is only bound again to the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
