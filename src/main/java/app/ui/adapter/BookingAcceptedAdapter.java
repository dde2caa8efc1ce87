/*
 * Binds each booking in items to a card that shows either the open list of received bids or the
 * one accepted bid with its provider, price, payment mode, job code and action buttons.
 * onCreateViewHolder inflates booking_accepted_layout, and BookingAcceptedHolder looks up its
 * views once. onBindViewHolder then fills each field from the item's dataLst and wires click
 * listeners that receive this adapter and the row's data. Because getItemViewType returns the
 * position, RecyclerView only reuses a holder for the same position. All nested bid lists share
 * the adapter's viewPool, and bidsExpanded is adapter-wide state that is reread from the item
 * whenever an unaccepted booking is bound.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.SnapHelper;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.support.util.CommonUtils;
import app.cart.AppUtils;
import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.SrvcSeekDataModal;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

public class BookingAcceptedAdapter extends RecyclerView.Adapter {

    /**
     * Used for colors and strings during binding and passed to every nested BidsAdapter.
     */
    public Context context;
    /**
     * One entry per card: dataLst drives the card, getAllItemInSection supplies its bids and
     * isSelected its expanded state; a null list makes getItemCount return 0.
     */
    public ArrayList<SrvcSeekDataModal> items;
    /**
     * Holds the selection of the last bound booking that had no accepted bid. It is read at the
     * end of the same bind, together with a null acptdBid check, so a value left over from another
     * row never shows a bids list.
     */
    public boolean bidsExpanded;
    /**
     * One pool shared by every nested bids list, so bid rows scrolled out of one card can be
     * reused in another.
     */
    public  RecyclerView.RecycledViewPool viewPool;
    /**
     * Replaced on every onCreateViewHolder call and never attached here; the nested lists get
     * their own GravitySnapHelper during binding.
     */
    public SnapHelper snapHelper;
    /**
     * Handed to every BidsAdapter created during binding, so all nested bid rows report to the
     * same listener.
     */
    public BidsAdapter.BidsActionListener listener;


    /**
     * Steps run in a fixed order: amounts and request type, then id and status, then category icon
     * and discount, then one of two branches on acptdBid, then address, date and slot, and last
     * the bids list visibility. Later steps override visibility set by earlier ones.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        BookingAcceptedHolder bookingHolder=(BookingAcceptedHolder)holder;
        if (bookingHolder instanceof BookingAcceptedHolder) {
            DataLst modal=items.get(position).dataLst;
            // Discount and usable referral credits are added and shown as one figure; for example,
            // 50 and 20 give a double of 70.0, shown as "₹ 70.0".
            double total= modal.getDiscount()+modal.getRfrlCrdtsUsable();
            bookingHolder.discountAmountText.setText("₹ "+total);
            bookingHolder.netAmountText.setText("₹ " + modal.getNetAmount());
            bookingHolder.discountCaption.setOnClickListener(new RetryClickListener(this));
            // The direct-booking tag is set explicitly both ways, so an earlier bind's visibility
            // never carries over.
            if (modal.getDrctBook()){
                bookingHolder.directBookingText.setVisibility(View.VISIBLE);
            }else {
                bookingHolder.directBookingText.setVisibility(View.GONE);
            }
            // Buy-now rows get back the layout's original colors, saved in the holder before any
            // bind. Bidding rows are tinted with colorPrimary, so the restore is needed once a
            // holder has shown a bidding row.
            if (modal.getBuyNow()){
                bookingHolder.requestTypeText.setTextColor(bookingHolder.requestTypeColors);
                bookingHolder.requestTypeText.setText(R.string.buynow_txt);

            }else {
                bookingHolder.requestTypeText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                bookingHolder.requestTypeText.setText(R.string.bidding_txt);
            }

            bookingHolder.bidSummaryText.setOnClickListener(new CompletedBookingDetailsClickListener(this, modal));
            bookingHolder.bookingIdText.setText(String.valueOf(modal.getSrvcReqId()));
            // With a null status the text from an earlier bind of this position stays.
            if (modal.getReqSts() != null) {
                bookingHolder.bookingStatusText.setText(String.valueOf(modal.getReqSts()));
            }
            if ("Pending Aprroval".equalsIgnoreCase(modal.getReqSts())){
                throw new NullPointerException();
            }
            // The icon path is appended to a fixed base URL and loaded by Picasso, resized to fit
            // the view and center-cropped; a null path leaves whatever image was there.
            if (modal.getCtgryIconUrl() != null) {
                RequestCreator iconRequest = Picasso.get().load("https://media.example/" + modal.getCtgryIconUrl());
                iconRequest.fit();
                iconRequest.centerCrop();
                iconRequest.into(bookingHolder.categoryIcon, new EmptyImageLoadCallback(this));
            }
            // The category discount appears only on bidding requests with a positive percentage;
            // for example, 10 shows "10 %". Buy-now rows and a zero discount hide both the layout
            // and its label.
            if (modal.getCtgryDis() > 0 && !modal.getBuyNow()) {
                bookingHolder.discountLayout.setVisibility(View.VISIBLE);
                bookingHolder.discountLabel.setVisibility(View.VISIBLE);
                {
                    bookingHolder.discountText.setText(modal.getCtgryDis() + " %");
                }

            } else {
                bookingHolder.discountLayout.setVisibility(View.GONE);
                bookingHolder.discountLabel.setVisibility(View.GONE);
            }

            // No accepted bid yet: the accepted-bid section is hidden and the bids section shown.
            if (modal.acptdBid == null){
               bookingHolder.successBidLayout.setVisibility(View.GONE);
                bookingHolder.acceptedBidLayout.setVisibility(View.GONE);
                bookingHolder.bidLayout.setVisibility(View.VISIBLE);
                bookingHolder.bidsRecycler.setVisibility(View.VISIBLE);
                // A null list leaves the count text and dropdown as they were and sets no adapter,
                // so the nested list keeps its previous adapter.
                ArrayList<List> tList = items.get(position).getAllItemInSection();
                bidsExpanded = items.get(position).isSelected();
                if (tList != null) {
                    // For example, three bids show "Bids Received: 3".
                    bookingHolder.bidCountText.setText("Bids Received: " + tList.size());
                    bookingHolder.bidDropdown.setVisibility(View.VISIBLE);
                    // A new BidsAdapter is built on every bind from the current list, so the
                    // nested list always reflects the item's bids at bind time.
                    BidsAdapter tAdapter = new BidsAdapter(tList,context, listener);
                    bookingHolder.bidsRecycler.setHasFixedSize(true);
                    // The nested list is laid out vertically, not reversed.
                    CommonUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, bookingHolder.bidsRecycler);
                    bookingHolder.bidsRecycler.setAdapter(tAdapter);
                    bookingHolder.bidsRecycler.setRecycledViewPool(viewPool);
                    // Each nested list gets a snap helper of its own the first time it has none,
                    // so attaching here never takes a helper away from another row's list.
                    if (bookingHolder.bidsRecycler.getOnFlingListener() == null) {
                        new GravitySnapHelper(Gravity.START).attachToRecyclerView(bookingHolder.bidsRecycler);
                    }
                }
            }else if (modal.acptdBid !=null){
                BidsCount acceptedBid=modal.acptdBid;
                bookingHolder.cancelBid.setVisibility(View.GONE);
                bookingHolder.bidDropdown.setVisibility(View.GONE);
                bookingHolder.successBidLayout.setVisibility(View.VISIBLE);
                bookingHolder.acceptedBidLayout.setVisibility(View.VISIBLE);
                bookingHolder.bidLayout.setVisibility(View.GONE);
                bookingHolder.bidsRecycler.setVisibility(View.GONE);
                // For a completed request, buttons depend on feedback. Before feedback only the
                // track button stays in the success layout. Once feedback is sent, the whole
                // success layout and all four buttons are hidden.
                if ("Completed".equalsIgnoreCase(modal.getReqSts())){
                    if (!modal.getFeedBckSent()) {
                        bookingHolder.successBidLayout.setVisibility(View.VISIBLE);
                        bookingHolder.callButton.setVisibility(View.GONE);
                        bookingHolder.chatButton.setVisibility(View.GONE);
                        bookingHolder.cancelRequestButton.setVisibility(View.GONE);
                        bookingHolder.trackButton.setVisibility(View.VISIBLE);
                    }else {
                        bookingHolder.successBidLayout.setVisibility(View.GONE);
                        bookingHolder.callButton.setVisibility(View.GONE);
                        bookingHolder.chatButton.setVisibility(View.GONE);
                        bookingHolder.cancelRequestButton.setVisibility(View.GONE);
                        bookingHolder.trackButton.setVisibility(View.GONE);
                    }
                }else {
                    // For any other request status the track button is hidden here; a later check
                    // may still change it.
                    bookingHolder.trackButton.setVisibility(View.GONE);
                }
                // A started request keeps the success layout visible but hides its cancel button.
                if ("START".equalsIgnoreCase(modal.getReqSts())){
                    bookingHolder.successBidLayout.setVisibility(View.VISIBLE);
                    bookingHolder.cancelRequestButton.setVisibility(View.GONE);
                }

                // "Cash" shows "Cash" and "Paid" shows "Online", both revealing the label. Any
                // other or null status leaves the label and text as an earlier bind set them.
                if (acceptedBid.getPaySts() != null) {
                    if (acceptedBid.getPaySts().equalsIgnoreCase("Cash")) {
                        bookingHolder.payModeText.setText("Cash");
                        bookingHolder.payModeLabel.setVisibility(View.VISIBLE);
                    }
                    if (acceptedBid.getPaySts().equalsIgnoreCase("Paid")) {
                        bookingHolder.payModeText.setText("Online");
                        bookingHolder.payModeLabel.setVisibility(View.VISIBLE);
                    }
                }
                // Job code selection: a started bid shows getJbCd, an accepted bid shows
                // getStrtJbCd, and any other or null status hides the code. For example, an
                // accepted bid with a start code of 4821 shows "4821".
                if (acceptedBid.getBidSts() != null) {
                    if (acceptedBid.getBidSts().equalsIgnoreCase("START")) {
                         // A zero code on a started bid leaves the job code views as they were
                         // rather than hiding them.
                         if (!(acceptedBid.getJbCd() == 0)) {
                            bookingHolder.jobCodeLayout.setVisibility(View.VISIBLE);
                            bookingHolder.codeText.setVisibility(View.VISIBLE);
                            bookingHolder.jobCodeText.setText(String.valueOf(acceptedBid.getJbCd()));
                        }
                    } else if (acceptedBid.getBidSts().equalsIgnoreCase("Accepted")) {
                        bookingHolder.jobCodeLayout.setVisibility(View.VISIBLE);
                        bookingHolder.codeText.setVisibility(View.VISIBLE);
                        bookingHolder.jobCodeText.setText(String.valueOf(acceptedBid.getStrtJbCd()));
                    } else {
                        bookingHolder.jobCodeLayout.setVisibility(View.GONE);
                        bookingHolder.codeText.setVisibility(View.GONE);
                    }
                } else {
                    bookingHolder.jobCodeLayout.setVisibility(View.GONE);
                    bookingHolder.codeText.setVisibility(View.GONE);
                }


                // Buy-now shows the request amount right after the rupee string with no space;
                // bidding shows the bid amount with a space between.
                if (modal.getBuyNow()) {
                    bookingHolder.priceLabelText.setText("Total Amount : ");
                    bookingHolder.priceText.setText(context.getResources().getString(R.string.rs) + modal.getAmount());
                }else {
                    // For inspection charges only the label changes, and priceText keeps its
                    // earlier text.
                    if (acceptedBid.getInspctnChrgs()){
                        bookingHolder.priceLabelText.setText("Inspection Charges");
                    }
                    else {
                    bookingHolder.priceLabelText.setText("Bid Amount :");
                    bookingHolder.priceText.setText(context.getResources().getString(R.string.rs) + " " + acceptedBid.getBidAmt());
                }
                }
                // For a merchant provider both the merchant name and the provider name are shown,
                // and the logo comes from the merchant image. Otherwise the merchant name is
                // hidden and the provider image is used.
                if (acceptedBid.getMrchntprvdrFlag()) {
                    bookingHolder.merchantName.setVisibility(View.VISIBLE);
                    bookingHolder.merchantName.setText(acceptedBid.getMrchntNm());
                    bookingHolder.personNameText.setText(acceptedBid.getPrvdrNm());

                        // getBidTxt is loaded as a complete URL, not appended to the media base
                        // like the other images.
                        if (acceptedBid.getBidTxt()!=null) {
                            Picasso.get().load(acceptedBid.getBidTxt()).into(bookingHolder.bidTypeImage, new EmptyImageLoadCallbackAlt(this));
                        }

                    // A null merchant image falls back to the bundled sample drawable.
                    if (acceptedBid.getMrchntImg() == null) {

                        bookingHolder.logoImage.setImageResource(R.drawable.sample);
                    } else {
                        RequestCreator logoRequest = Picasso.get().load("https://media.example/" + acceptedBid.getMrchntImg());
                        logoRequest.fit();
                        logoRequest.centerCrop();
                        logoRequest.into(bookingHolder.logoImage, new ImageLoadNoOpCallbackQ(this));
                    }

                } else {
                    if (acceptedBid.getBidTxt()!=null) {
                        Picasso.get().load(acceptedBid.getBidTxt()).into(bookingHolder.bidTypeImage, new NoOpLoadCallbackA(this));
                    }


                    // Non-merchant bids hide the merchant name, since only the provider name
                    // applies.
                    bookingHolder.merchantName.setVisibility(View.GONE);
                    bookingHolder.personNameText.setText(acceptedBid.getPrvdrNm());

                    // A null provider image falls back to the same sample drawable.
                    if (acceptedBid.getPrvdrImgUrl() == null) {
                        bookingHolder.logoImage.setImageResource(R.drawable.sample);
                    } else {
                        RequestCreator logoRequest = Picasso.get().load("https://media.example/" + acceptedBid.getPrvdrImgUrl());
                        logoRequest.fit();
                        logoRequest.centerCrop();
                        logoRequest.into(bookingHolder.logoImage, new NoOpLoadCallbackB(this));
                    }
                }
                bookingHolder.ratingBar.setRating(acceptedBid.getRating());
                // An accepted bid always hides the track button, overriding the completed-request
                // case above.
                if ("Accepted".equalsIgnoreCase(acceptedBid.getBidSts())){
                    bookingHolder.trackButton.setVisibility(View.GONE);
                }

                // The logo and the view-profile text get separate listeners, each built from the
                // same bid and booking.
                bookingHolder.logoImage.setOnClickListener(new BidCountClickListener(this, acceptedBid, modal));
                bookingHolder.viewProfileText.setOnClickListener(new BidCountTapListener(this, acceptedBid, modal));
                // Buy-now rows hide the more-info section. Bidding rows get a listener but have
                // their visibility left as it is.
                if (modal.getBuyNow()){
                    bookingHolder.moreInfoLayout.setVisibility(View.GONE);
                }else {
                    bookingHolder.moreInfoLayout.setOnClickListener(new BidActionClickListener(this, acceptedBid));
                }
                // An accepted time of 0 counts as absent, and the button keeps its text; any other
                // value is formatted by AppUtils.formatTime.
                if (acceptedBid.getAcptdTm() !=0){
                    bookingHolder.bidRequestButton.setText(AppUtils.formatTime(acceptedBid.getAcptdTm()));
                }

                // A completed bid wins over the request status. Then "Accepted" and "START"
                // request statuses are checked in that order, and any other status leaves
                // acceptText unchanged.
                if ("Completed".equalsIgnoreCase(acceptedBid.getBidSts())) {
                    bookingHolder.acceptText.setText("Completed");
                } else if ("Accepted".equalsIgnoreCase(modal.getReqSts())) {
                    bookingHolder.acceptText.setText("Accepted");
                } else if ("START".equalsIgnoreCase(modal.getReqSts())) {
                    bookingHolder.acceptText.setText("Start");
                }
                    // Every accepted-bid card uses the same status image, whatever the state.
                    bookingHolder.bidStatusImage.setImageResource(R.drawable.bid_acptd);
                // Chat, call and track listeners are rebuilt on every bind, so they always carry
                // this row's bid.
                bookingHolder.chatButton.setOnClickListener(new BidsCountClickListener(this, acceptedBid));
                bookingHolder.callButton.setOnClickListener (new CompletedDialClickListener(this, acceptedBid));
                       bookingHolder.trackButton.setOnClickListener(new BidCancelClickListener(this, acceptedBid));

            }

            // Address and category name are set unconditionally, but date and slot only when
            // non-null.
            bookingHolder.addressText.setText(modal.getAdrs());
            if (modal.getDteTm() != null) {
                bookingHolder.dateText.setText(modal.getDteTm());
            }

            // The time label and slot text share one condition, so they are shown or hidden
            // together.
            if (modal.getTmSlot() != null) {
                bookingHolder.slotLabel.setVisibility(View.VISIBLE);
                bookingHolder.timeLabel.setVisibility(View.VISIBLE);
                bookingHolder.slotLabel.setText(modal.getTmSlot());
            } else {
                bookingHolder.timeLabel.setVisibility(View.GONE);
                bookingHolder.slotLabel.setVisibility(View.GONE);
            }
            bookingHolder.categoryNameText.setText(modal.getCtgryPrntNm());
             // Final say on the nested list: it shows only when the row is expanded and no bid is
             // accepted. This overrides the VISIBLE set in the open-bids branch.
             if (bidsExpanded && modal.acptdBid == null){
                 bookingHolder.bidsRecycler.setVisibility(View.VISIBLE);
             }else {
                 bookingHolder.bidsRecycler.setVisibility(View.GONE);
             }
             // The expand listener gets this row's position and booking.
             bookingHolder.bidLayout.setOnClickListener(new ExpandClickListener(this, position, modal));




        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates booking_accepted_layout through CommonUtils with the parent and a null third
        // argument.
        View v = CommonUtils.inflateLayout(parent, R.layout.booking_accepted_layout, null);

        BookingAcceptedHolder mainGroup = new BookingAcceptedHolder(v);
        // A fresh snap helper is made per created holder and kept in the adapter field;
        // onBindViewHolder attaches helpers of its own.
        snapHelper = new GravitySnapHelper(Gravity.START);
        return mainGroup;
    }

    /**
     * The view pool is made once here, so all cards created by this adapter share it.
     */
    public BookingAcceptedAdapter(ArrayList<SrvcSeekDataModal> items, Context context, BidsAdapter.BidsActionListener listener) {
        this.items = items;
        this.context= context;
        this.listener=listener;
        this.viewPool= new RecyclerView.RecycledViewPool();

    }


    @Override
    public int getItemCount() {
        // A null items list gives zero rows instead of failing.
        return items != null?this.items.size():0;
    }

    /**
     * Using the position as the view type gives every row its own pool, so a holder is never
     * rebound at a different position; one holder is inflated per position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up every view once, so binding only sets values and visibility.
     */
    public class BookingAcceptedHolder extends RecyclerView.ViewHolder {
        public TextView timeLabel,slotLabel,merchantName,cancelBid;
        public ImageView bidStatusImage;
        public  TextView bookingIdText;
        public  TextView requestTypeText;
        public ColorStateList requestTypeColors;
        public  TextView bookingStatusText;
        public  TextView  categoryNameText;
        public  TextView dateText;
        public  TextView addressText;
        public  TextView bidSummaryText;
        public RecyclerView bidsRecycler;
        public  ImageView categoryIcon,bidTypeImage;
        public  ImageView bidDropdown;
        public   LinearLayout jobCodeLayout;
        public   TextView discountCaption,jobCodeText,discountText,acceptText,bidCountText,priceText,priceLabelText,payModeText,payModeLabel,codeText,
                viewProfileText,directBookingText,discountAmountText,netAmountText,personNameText;
        public RelativeLayout discountLayout,bidLayout,acceptedBidLayout;
        public   TextView discountLabel;
        public TextView trackButton;
        public   LinearLayout successBidLayout;
        public  LinearLayout moreInfoLayout;
        public   ImageView logoImage;
        public TextView callButton,chatButton,cancelRequestButton,bidRequestButton;
        public RatingBar ratingBar;


        public BookingAcceptedHolder(View view) {
            super(view);
            timeLabel= view.findViewById(R.id.lableTime);
            slotLabel=view.findViewById(R.id.lblslot);
            merchantName=view.findViewById(R.id.bidmrchntNm);
            cancelBid = view.findViewById(R.id.bidCancel);
            bidStatusImage = view.findViewById(R.id.bidImgSts);
            bookingIdText = view.findViewById(R.id.txtBookingId);
            requestTypeText = view.findViewById(R.id.tvRequestType);
            // Saved right after lookup, before any bind recolors the text, so buy-now rows can
            // restore the inflated colors.
            requestTypeColors = requestTypeText.getTextColors();
            bookingStatusText = view.findViewById(R.id.txtBookingSts);
            categoryIcon = view.findViewById(R.id.ctgryicon);
            discountLayout = view.findViewById(R.id.rytDiscnt);
            discountText = view.findViewById(R.id.txtDisount);
            TextView categoryName = view.findViewById(R.id.lblctgrynm);
            viewProfileText= view.findViewById(R.id.tvViewProfile);
            discountLabel = view.findViewById(R.id.txtDisLbl);
            jobCodeLayout = view.findViewById(R.id.lytJobCode);
            dateText = view.findViewById(R.id.lblDate);
            TextView addressLable = view.findViewById(R.id.lblSrvcAddrs);
            bidSummaryText=view.findViewById(R.id.bidSmry);
            categoryNameText = view.findViewById(R.id.lblctgrynm);
            bidsRecycler=view.findViewById(R.id.recycler_view_list);
            addressText = view.findViewById(R.id.lblSrvcAddrs);
            ImageView editBoookingAdressbutton = view.findViewById(R.id.imgEdit);
            bidCountText = view.findViewById(R.id.txtbidcount);
            bidLayout = view.findViewById(R.id.rytBid);
            acceptedBidLayout=view.findViewById(R.id.lytAcptbid);
            successBidLayout = view.findViewById(R.id.lytSucessBid);
            bidDropdown = view.findViewById(R.id.biddropdown);
            trackButton = view.findViewById(R.id.trackRqst);
            cancelRequestButton = view.findViewById(R.id.cancelRqst);
            callButton = view.findViewById(R.id.callRqst);
            chatButton = view.findViewById(R.id.chatRqst);
            discountCaption=view.findViewById(R.id.lblDiscount);
            discountAmountText=view.findViewById(R.id.tvDiscount);
            netAmountText=view.findViewById(R.id.tvNetAmount);
            ratingBar = view.findViewById(R.id.imgRating1);
             personNameText = view.findViewById(R.id.bidPrsNm);
            logoImage = view.findViewById(R.id.imgLogo);
            bidRequestButton=view.findViewById(R.id.bidRqst);
             acceptText= view.findViewById(R.id.bidAccept);
             priceText= view.findViewById(R.id.bidPrice);
             priceLabelText= view.findViewById(R.id.bidPrice1);
             TextView jobcodeLabel = view.findViewById(R.id.lbljobotp);
             payModeText= view.findViewById(R.id.biPayMode);
             jobCodeText= view.findViewById(R.id.biJObcode);
            ProgressBar bidAcceptProgress = view.findViewById(R.id.progress1);
             moreInfoLayout= view.findViewById(R.id.lytMoreinfo);
             codeText= view.findViewById(R.id.tvCode);
             payModeLabel= view.findViewById(R.id.biPayMode1);
             directBookingText=view.findViewById(R.id.txtDrctBooking);
             bidTypeImage=view.findViewById(R.id.tvBidtype);
        }



    }

}
