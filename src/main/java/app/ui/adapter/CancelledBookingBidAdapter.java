/*
 * Binds bids for the cancelled-bookings screen into bidchildgroup rows. Each row shows a merchant
 * or provider name and logo, a price or inspection label, the service time, a rating and a status
 * badge. The row's raw group list goes to the profile and cancel click listeners. Logo loads show
 * a spinner until their Picasso callback fires.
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
import com.oceana.bm.R;

import app.support.util.CommonUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class CancelledBookingBidAdapter extends RecyclerView.Adapter{

	/**
	 * The constructor replaces this list, and getItemCount treats a null list as empty.
	 */
	public ArrayList<List> groups = new ArrayList<>();
	public BidGroupListener listener;
	public Context context;

	public CancelledBookingBidAdapter(ArrayList<List> groups, Context context, BidGroupListener listener){
		this.listener = listener;
		this.groups = groups;
		this.context = context;

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View v = CommonUtils.inflateLayout(parent, R.layout.bidchildgroup, null);
		return new BidGroupViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
		final BidGroupViewHolder viewHolder = (BidGroupViewHolder) holder;
		final List list = groups.get(position);
		if (list != null) {
		// The row position indexes both the outer and the inner list. For example, position 2
		// reads groups.get(2).get(2), so group n needs at least n+1 elements.
		BidsCount bids = (BidsCount) list.get(position);
		if(bids == null){
			return;
		}

			viewHolder.offerLayout.setVisibility(View.GONE);
			viewHolder.moreInfoLayout.setVisibility(View.VISIBLE);

			viewHolder.moreInfoLayout.setOnClickListener(new BookingActionClickListener(this,bids));
	// Merchant bids show the merchant name and use getMrchntImg for the logo. Other bids hide the
	// merchant name and use getPrvdrImgUrl instead.
	if (bids.getMrchntprvdrFlag()) {
		viewHolder.merchantName.setVisibility(View.VISIBLE);
		viewHolder.merchantName.setText(bids.getMrchntNm());
		viewHolder.personName.setText(bids.getPrvdrNm());

		// A non-null getBidTxt is loaded as an image URL into bidTypeImage.
		if (bids.getBidTxt() != null) {
			Picasso.get().load(bids.getBidTxt())
					.into(viewHolder.bidTypeImage,
							new NoOpLoadCallbackC(this));
		} else if (bids.getBidTxt() != null) {
			Picasso.get().load(bids.getBidTxt())
					.into(viewHolder.bidTypeImage,
							new QuietImageCallback(this));
		}

		// With no image path, the sample drawable is shown and no request is made.
		if (bids.getMrchntImg() == null) {
			viewHolder.logoImage.setImageResource(R.drawable.sample);
		} else {

			// The relative image path is appended to a fixed storage base. fit and centerCrop size
			// the image to logoImage's measured bounds. CancelledHideOnLoadCallback hides the
			// spinner on success or error.
			viewHolder.progressBar.setVisibility(View.VISIBLE);
			RequestCreator request = Picasso.get()
					.load("https://storage.example/" + bids.getMrchntImg());
			request.fit();
			request.centerCrop();
			request.into(viewHolder.logoImage,
					new CancelledHideOnLoadCallback(this, viewHolder));
		}
	} else {
		viewHolder.merchantName.setVisibility(View.GONE);
		viewHolder.personName.setText(bids.getPrvdrNm());
		if (bids.getPrvdrImgUrl() == null) {
			viewHolder.logoImage.setImageResource(R.drawable.sample);
		} else {
			viewHolder.progressBar.setVisibility(View.VISIBLE);
			RequestCreator request = Picasso.get()
					.load("https://storage.example/" + bids.getPrvdrImgUrl());
			request.fit();
			request.centerCrop();
			request.into(viewHolder.logoImage,
					new ImageHideListener(this, viewHolder));
		}

	}

			// Inspection bids change the label and show no price, so the price text is cleared.
			// The price text is written only for ordinary bids.
			if(bids.getInspctnChrgs()){
				viewHolder.secondPriceText.setText("Inspection Charges");
				viewHolder.priceText.setText("");
			} else {
				viewHolder.secondPriceText.setText("Bid Amount : ");
				// The amount is prefixed with the R.string.rs text and a space. For example, an
				// amount of 500 becomes that text followed by " 500".
				viewHolder.priceText.setText(context.getResources().getString(R.string.rs)+" "+bids.getBidAmt());
			}

		if (bids.getDteTm() != null) {
			// When getDteTm is null, the label keeps whatever text the recycled holder last had.
			viewHolder.requestButton.setText("Service Time: " + bids.getDteTm());
		}

		viewHolder.ratingBar.setRating(bids.getRating());
			// Status
			viewHolder.statusImage.setVisibility(View.VISIBLE);
			// Both views are made visible first because a recycled holder may have had them hidden
			// by an earlier Submitted row.
			viewHolder.acceptButton.setVisibility(View.VISIBLE);
			// getBidSts must be non-null. Cancelled and Closed both show bid_closed with the label
			// Cancelled. A status matching none of these keeps the holder's previous image and
			// label.
			if (bids.getBidSts().equalsIgnoreCase("Cancelled")) {
				viewHolder.statusImage.setImageResource(R.drawable.bid_closed);
				viewHolder.acceptButton.setText("Cancelled");
			}
			if (bids.getBidSts().equalsIgnoreCase("START")) {
				viewHolder.statusImage.setImageResource(R.drawable.bid_inprogress);
				viewHolder.acceptButton.setText("InProgress");
			}
			if (bids.getBidSts().equalsIgnoreCase("Completed")) {
				viewHolder.statusImage.setImageResource(R.drawable.bid_submtd);
				viewHolder.acceptButton.setText("Completed");
			}
			if (bids.getBidSts().equalsIgnoreCase("Closed")) {
				viewHolder.statusImage.setImageResource(R.drawable.bid_closed);
				viewHolder.acceptButton.setText("Cancelled");
			}
			if (bids.getBidSts().equalsIgnoreCase("Submitted")) {
				viewHolder.statusImage.setVisibility(View.GONE);
				viewHolder.acceptButton.setVisibility(View.GONE);
			}
		}


		// These listeners are attached even when the group list is null, and they receive that
		// list and the position.
		viewHolder.acceptButton.setOnClickListener(new AcceptClickListener(this, viewHolder));
		viewHolder.logoImage.setOnClickListener(new CancelledBidProfileClickListener(this, list, position));
		viewHolder.profileButton.setOnClickListener(new CancelClickListener(this, list, position));

	}

	@Override
	public int getItemCount() {
		return groups == null ? 0 :groups.size();
	}

	public class BidGroupViewHolder extends RecyclerView.ViewHolder {

		public TextView merchantName, personName;
		
		public ImageView logoImage, statusImage, bidTypeImage;
		
		public LinearLayout offerLayout, moreInfoLayout;
		public TextView requestButton, acceptButton, profileButton;
		public TextView priceText, secondPriceText;
		public RatingBar ratingBar;
		public ProgressBar progressBar;
		
		public BidGroupViewHolder(View v){
			super(v);

			merchantName = (TextView) v.findViewById(R.id.bidmrchntNm);
			personName = (TextView) v.findViewById(R.id.bidPrsNm);
			logoImage = (ImageView) v.findViewById(R.id.imgLogo);
			offerLayout = (LinearLayout) v.findViewById(R.id.offerlyt);
			moreInfoLayout = (LinearLayout) v.findViewById(R.id.lytMoreinfo);
			requestButton = (TextView) v.findViewById(R.id.bidRqst);
			TextView bidSrvcAddrs = (TextView) v.findViewById(R.id.lblSrvcAddrs);
			acceptButton = (TextView) v.findViewById(R.id.bidAccept);
			profileButton = (TextView) v.findViewById(R.id.tvViewProfile);
			priceText = (TextView) v.findViewById(R.id.bidPrice);
			secondPriceText = (TextView) v.findViewById(R.id.bidPrice1);
			ratingBar = (RatingBar) v.findViewById(R.id.imgRating1);
			progressBar = (ProgressBar) v.findViewById(R.id.progress1);
			statusImage = (ImageView) v.findViewById(R.id.imgSts);
			bidTypeImage = (ImageView) v.findViewById(R.id.tvBidtype);
		}
	}
	
	/**
	 * Declares no methods. CancelledBidProfileClickListener casts the listener to
	 * BookingCancelledFragment to reach openProviderProfile.
	 */
	public interface BidGroupListener {

	}


}
