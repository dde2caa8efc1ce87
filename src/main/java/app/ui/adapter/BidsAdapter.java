/*
 * Renders bids as cards. Each entry of the outer list is itself a List, and the bid for row i is
 * taken from index i of that inner list. Binding fills the provider name, both charges, rating,
 * service time and a status label, then starts a Picasso load for the provider image. Last, it
 * attaches three click listeners that capture the inner list and the position. The outer list is
 * kept by reference from the caller, and getItemCount returns 0 when it is null.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.DataLst;
import com.oceana.bm.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.support.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BidsAdapter extends RecyclerView.Adapter {
    public Context context;
    public BidsActionListener listener;
    /**
     * The constructor replaces this empty list with the caller's list, which may be null.
     */
    public ArrayList<List> lists=new ArrayList<>();

    public BidsAdapter(ArrayList<List> list, Context context, BidsActionListener listener) {
        this.listener=listener;
        this.lists=list;
        this.context=context;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        BidViewHolder holder = (BidViewHolder) viewHolder;
        List childList = lists.get(i);

        if (childList != null) {
            // The inner list is indexed by the row position, not by 0. For example, row 2 reads
            // element 2 of lists.get(2), so every inner list must hold at least position + 1
            // elements.
            BidsCount bid = (BidsCount) childList.get(i);
            // A null bid clears the click listeners and returns before any new one is attached.
            if (bid == null) {
                holder.acceptView.setOnClickListener(null);
                holder.logoView.setOnClickListener(null);
                holder.profileView.setOnClickListener(null);
                return;
            }

            // The offer section is hidden on every bid row that gets past the null check.
            holder.offerLayout.setVisibility(View.GONE);
            holder.nameView.setText(bid.getPrvdrNm());
            // For example, a bid amount of 250 shows "Inclusive Visiting Charges : ", then the rs
            // string resource, a space and 250.
            holder.priceView.setText("Inclusive Visiting Charges : " + context.getResources().getString(R.string.rs)
                    + " " + bid.getBidAmt());
            if (bid.getPrvdrImgUrl() != null) {
                // The progress bar is shown before the request starts, and the holder goes to
                // ImageLoadCallback along with the load.
                holder.progressBar.setVisibility(View.VISIBLE);
                RequestCreator request = Picasso.get()
                        .load("https://storage.app-media.example/" + bid.getPrvdrImgUrl());
                request.fit();
                request.centerCrop();
                request.into(holder.logoView, new ImageLoadCallback(BidsAdapter.this, holder));
            }

            // The text is set only when getCrTm is non-null, but the time shown comes from
            // getDteTm.
            if (bid.getCrTm() != null)
                holder.requestView.setText("Service Time: " + bid.getDteTm());
            holder.ratingBar.setRating(bid.getRating());
            holder.visitChargeView.setText("Visiting Charge: " + context.getResources().getString(R.string.rs)
                    + " " + bid.getVstPrc());

            // The three status checks are independent and ignore case. A status that matches none
            // leaves the button's earlier drawable and text, for example from a recycled row.
            // getBidSts must not return null, or equalsIgnoreCase throws.
            if (bid.getBidSts().equalsIgnoreCase("Cancelled")) {
                holder.acceptView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bid_closed, 0, 0);
                holder.acceptView.setText("Cancelled");
            }
            if (bid.getBidSts().equalsIgnoreCase("START")) {
                holder.acceptView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bid_inprogress, 0, 0);
                holder.acceptView.setText("InProgress");
            }
            if (bid.getBidSts().equalsIgnoreCase("Completed")) {
                holder.acceptView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bid_submtd, 0, 0);
                holder.acceptView.setText("Completed");
            }
        }

        // Each listener captures the inner list and the position at bind time, so it always reads
        // the same element later.
        holder.acceptView.setOnClickListener(new BidPaymentSheetClickListener(BidsAdapter.this, holder, childList, i));

        // actions
        holder.logoView.setOnClickListener(new CompletedBidProfileClickListener(BidsAdapter.this, childList, i));
        holder.profileView.setOnClickListener(new BidsClickListener(BidsAdapter.this, childList, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayout(parent, R.layout.bidchildgroup, null);
        return new BidViewHolder(view);
    }

    /**
     * Callbacks the hosting screen implements. BidsClickListener calls onProviderProfileClicked
     * with the bid and its last experience year and month.
     */
    public interface BidsActionListener {
        void onHistoryChargesInfoClicked(String priceType, String userType);

        void onDiscountInfoClicked();

        void onChatClicked(BidsCount data);
        void onProviderProfileClicked(BidsCount data,int expYr,int expMn);
        void onChargesInfoClicked(String priceType, String userType);

        void onBidsDropdownClicked(int position);
        void onAcceptClicked(BidsCount data);

        void onGiveFeedbackClicked(BidsCount data);
        void onViewDetailsClicked(DataLst item);
    }


    /**
     * An inner, non-static class. It looks up each child view once per inflated row layout.
     */
    public class BidViewHolder extends RecyclerView.ViewHolder {
         public TextView nameView, requestView, priceView, visitChargeView,acceptView,profileView;
         public ImageView logoView;
         public RatingBar ratingBar;
         public ProgressBar progressBar;
         public LinearLayout offerLayout;

        public BidViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.bidPrsNm);
            logoView = itemView.findViewById(R.id.imgLogo);
            requestView = itemView.findViewById(R.id.bidRqst);
           TextView addressView = itemView.findViewById(R.id.lblSrvcAddrs);
            acceptView = itemView.findViewById(R.id.bidAccept);
            priceView = itemView.findViewById(R.id.bidPrice);
            ratingBar = itemView.findViewById(R.id.imgRating1);
            visitChargeView = itemView.findViewById(R.id.lblvstchrge);
            progressBar = itemView.findViewById(R.id.progress1);
            profileView = itemView.findViewById(R.id.tvViewProfile);
            offerLayout=itemView.findViewById(R.id.offerlyt);
        }
    }

    @Override
    public int getItemCount() {
        // A null outer list counts as zero rows.
        if(lists!=null){
            return lists.size();
        }
        else
            return 0;
    }
}
