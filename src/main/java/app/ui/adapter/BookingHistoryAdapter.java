/*
 * Binds a list of SrvcSeekDataModal items to booking-history rows. onCreateViewHolder inflates one
 * row layout, and BookingViewHolder caches the views that binding writes. onBindViewHolder reads
 * each item's DataLst into those views, loads the category icon with Picasso and sends taps on the
 * bid summary to BookingItemClickListener. Callers fill items directly. hasPending is shared
 * adapter state that binding overwrites.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseArray;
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

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.support.util.CommonUtils;

import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.SrvcSeekDataModal;
import com.oceana.bm.R;

import java.util.ArrayList;

public class BookingHistoryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Overwritten during binding by rows with no accepted bid, so it holds the isSelected value of
     * the last such row bound, not a total over the list.
     */
    public boolean hasPending;
    public BidSelectListener listener = null;
    /**
     * Callers fill this list directly. getItemCount counts a null list as zero, but
     * onBindViewHolder reads it without a null check.
     */
    public ArrayList<SrvcSeekDataModal> items = new ArrayList<>();

    public class BookingViewHolder extends RecyclerView.ViewHolder {

        public TextView requestTypeView;
        private ColorStateList requestTypeColors;
        public TextView bookingIdView;
        public TextView statusView;
        public TextView dateView;
        public TextView slotView;
        public TextView slotTimeView;

        public TextView bidSummaryView;
        public ImageView iconView;
        public RelativeLayout discountLayout;
        public TextView discountView;
        public TextView categoryView;
        public TextView addressView;
        public TextView paymentModeView;

        public BookingViewHolder(View view) {
            super(view);

            this.slotView = view.findViewById(R.id.lblslot);
            this.slotTimeView = view.findViewById(R.id.lableTime);
            this.bookingIdView = view.findViewById(R.id.txtBookingId);
            this.statusView = view.findViewById(R.id.txtBookingSts);
            this.iconView = view.findViewById(R.id.ctgryicon);
            this.discountLayout = view.findViewById(R.id.rytDiscnt);
            this.requestTypeView = view.findViewById(R.id.tvRequestType);
            // The layout's own text colours are saved before any bind changes them. A recycled
            // view last bound as "Bidding" (primary colour) can then get its original colours back
            // when it shows a "BuyNow" row.
            this.requestTypeColors = this.requestTypeView.getTextColors();
            this.discountView = view.findViewById(R.id.txtDisount);
            LinearLayout jobCodeLayout = view.findViewById(R.id.lytJobCode);
            this.dateView = view.findViewById(R.id.lblDate);
            this.bidSummaryView = view.findViewById(R.id.bidSmry);
            this.categoryView = view.findViewById(R.id.lblctgrynm);
            this.addressView = view.findViewById(R.id.lblSrvcAddrs);
            ImageView imgEdit = view.findViewById(R.id.imgEdit);
            TextView txtBidCount = view.findViewById(R.id.txtbidcount);
            ImageView imgBidDropdown = view.findViewById(R.id.biddropdown);
            TextView cancelRequest = view.findViewById(R.id.cancelRqst);
            TextView callRequest = view.findViewById(R.id.callRqst);
            TextView chatRequest = view.findViewById(R.id.chatRqst);
            TextView trackRequest = view.findViewById(R.id.trackRqst);
            ImageView imgStatus = view.findViewById(R.id.bidImgSts);
            RatingBar rating = view.findViewById(R.id.imgRating1);
            TextView prsName = view.findViewById(R.id.bidPrsNm);
            TextView bidRequest = view.findViewById(R.id.bidRqst);
            TextView ctgryName = view.findViewById(R.id.lblctgrynm);
            TextView lblSrvAddr = view.findViewById(R.id.lblSrvcAddrs);
            TextView acceptBid = view.findViewById(R.id.bidAccept);
            TextView bidPrice = view.findViewById(R.id.bidPrice);
            TextView bidprsCtgryName = view.findViewById(R.id.lblctgrynmB);
            TextView visitCharge = view.findViewById(R.id.txtVstChrge);
            TextView lblVisitCharge = view.findViewById(R.id.lblvstchrge);
            TextView lableJobOTP = view.findViewById(R.id.lbljobotp);
            this.paymentModeView = view.findViewById(R.id.biPayMode);
            TextView jobCode = view.findViewById(R.id.biJObcode);
            ProgressBar pr = view.findViewById(R.id.progress1);
        }
    }

    public BookingHistoryAdapter(Context context, BidSelectListener callBack) {
        super();
        this.context = context;
        this.listener = callBack;
        new SparseArray<>();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BookingViewHolder) {
            final BookingViewHolder bookingViewHolder = (BookingViewHolder) holder;
            // Each item must carry a non-null dataLst, because every later step dereferences it.
            final DataLst dataLst = ((SrvcSeekDataModal) this.items.get(position)).dataLst;
            // Both branches set the colour and the text, so a recycled view never keeps the
            // previous row's label or tint.
            if (dataLst.getBuyNow()) {
                bookingViewHolder.requestTypeView.setTextColor(bookingViewHolder.requestTypeColors);
                bookingViewHolder.requestTypeView.setText("BuyNow");
            } else {
                bookingViewHolder.requestTypeView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                bookingViewHolder.requestTypeView.setText("Bidding");
            }
            // A new listener is attached on every bind, so a recycled view always reports the
            // DataLst of the row it now shows.
            bookingViewHolder.bidSummaryView.setOnClickListener(new BookingItemClickListener(this, dataLst));

            // Only "Cash" or "Paid" (case-insensitive) is written out. Any other non-empty status
            // leaves whatever text this recycled view already had. A null or empty status shows
            // "Payment Pending".
            if (dataLst.getPaySts() != null && !dataLst.getPaySts().isEmpty())
            {
                if (dataLst.getPaySts().equalsIgnoreCase("Cash"))
                {
                    bookingViewHolder.paymentModeView.setText(dataLst.getPaySts());
                }
                if (dataLst.getPaySts().equalsIgnoreCase("Paid"))
                {
                    bookingViewHolder.paymentModeView.setText(dataLst.getPaySts());
                }
            } else
            {
                bookingViewHolder.paymentModeView.setText("Payment Pending");
            }
            bookingViewHolder.bookingIdView.setText(String.valueOf(dataLst.getSrvcReqId()));
            // With a null status the view keeps its earlier text.
            if (dataLst.getReqSts() != null)
            {
                bookingViewHolder.statusView.setText(dataLst.getReqSts());
            }
            if (dataLst.getCtgryIconUrl() != null)
            {
                // The relative icon path is appended to a fixed host. fit() and centerCrop() scale
                // the image to fill the ImageView's measured size, and the callback ignores both
                // outcomes.
                RequestCreator request = Picasso.get().load("https://images.example/" + dataLst.getCtgryIconUrl());
                request.fit();
                request.centerCrop();
                request.into(bookingViewHolder.iconView, new ImageLoadNoOpCallback(this));
            }

            // The badge shows only for a strictly positive discount. Float concatenation turns
            // 10.0F into "10.0 %". Zero or a negative value hides the whole layout.
            if (dataLst.getCtgryDis() > 0.0F)
            {
                bookingViewHolder.discountLayout.setVisibility(View.VISIBLE);
                bookingViewHolder.discountView.setText(dataLst.getCtgryDis() + " %");
            } else
            {
                bookingViewHolder.discountLayout.setVisibility(View.GONE);
            }
            // Runs only for bookings without an accepted bid. The section lookup's result is not
            // used, and the item's isSelected value replaces hasPending.
            if (dataLst.acptdBid == null)
            {
                items.get(position).getAllItemInSection();
                hasPending = items.get(position).isSelected();
            }
            bookingViewHolder.addressView.setText(dataLst.getAdrs());

            // A null date leaves the recycled view's earlier date text in place.
            if (dataLst.getDteTm() != null)
            {
                bookingViewHolder.dateView.setText(dataLst.getDteTm());
            }
            // The slot label and time view are shown or hidden together. A slot of "10-12"
            // displays "Service Time: 10-12".
            if (dataLst.getTmSlot() != null)
            {
                bookingViewHolder.slotView.setVisibility(View.VISIBLE);
                bookingViewHolder.slotTimeView.setVisibility(View.VISIBLE);
                bookingViewHolder.slotView.setText("Service Time: " + dataLst.getTmSlot());
            } else
            {
                bookingViewHolder.slotView.setVisibility(View.GONE);
                bookingViewHolder.slotTimeView.setVisibility(View.GONE);

            }
            bookingViewHolder.categoryView.setText(dataLst.getCtgryPrntNm());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same booking_history_cancel layout.
        View view = CommonUtils.inflateLayout((ViewGroup) parent, R.layout.booking_history_cancel, (ViewGroup) null);
        RecyclerView.ViewHolder viewHolder = new BookingHistoryAdapter.BookingViewHolder(view);
        GravitySnapHelper snap = new GravitySnapHelper(Gravity.START);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type. RecyclerView only offers a recycled holder back for
        // the same position, and onCreateViewHolder ignores the type.
        return position;
    }
}
