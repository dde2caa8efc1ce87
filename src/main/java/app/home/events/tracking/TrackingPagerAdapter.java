package app.home.events.tracking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.nebby_user.fragment.HomeFragment2;
import com.app.nebby_user.modal.BannerModel;
import com.oceana.bm.R;

import app.citysearch.BidSlotHandler;

import java.util.List;
import java.util.Objects;


/**
 * Pager of request-tracking cards. Each page is one BannerModel.dataLst shown through the
 * tracking_status_item layout.
 */
public final class TrackingPagerAdapter extends PagerAdapter {
    public LayoutInflater inflater;

    public List<? extends BannerModel.dataLst> items;
    public final TrackingListener listener;

    public Context context;

    public TrackingPagerAdapter(Context context, List<? extends BannerModel.dataLst> items, TrackingListener trackingListener) {
        this.context = context;
        this.items = items;
        this.listener = trackingListener;

        /* Pick up the layout inflater from the given Context,
         * which helps to attach the view in the required layout
         */
        this.inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Reads the list on every call, so the list must not change without notifying the pager.
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        /* We check the generated object (from instantiateItem)
         * corresponding to the given View
         * from within the given ViewGroup
         */
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        /* Inflate the item layout
         * for the pager's container
         */
        LayoutInflater layoutInflater = this.inflater;
        Objects.requireNonNull(layoutInflater);
        // With attachToRoot false, inflate returns the item view, not the container. That view is
        // added and returned below.
        View v = layoutInflater.inflate(R.layout.tracking_status_item, container, false);


        ImageView firstImage = v.findViewById(R.id.ivFirst);

        RelativeLayout parentLayout = v.findViewById(R.id.parentLayout);
        TextView tvCatName = v.findViewById(R.id.tvCatName);
        TextView tvTime = v.findViewById(R.id.tvTime);
        TextView tvDay = v.findViewById(R.id.tvDay);
        TextView tvStatus = v.findViewById(R.id.tvStatus);




        // A new blink animation is loaded for each page.
        Animation anim = AnimationUtils.loadAnimation(this.context, R.anim.blink);
        tvStatus.setAnimation(anim);

        BannerModel.dataLst lst = this.items.get(position);


        // A null item leaves the page unfilled and with no click listener.
        if (lst != null) {

            if (lst.reqSts != null) {
                // An empty status leaves the default image and text. The date, slot and category
                // below are still filled in.
                boolean statusEmpty = lst.reqSts.length() == 0;
                if (!statusEmpty) {
                    tvStatus.setText(lst.reqSts);


                    if (lst.buyNow) {
                        String reqSts = lst.reqSts;
                        if (reqSts != null) {

                            // Matching is case-sensitive and uses "START" in upper case. A status
                            // with no case here leaves the layout's default image.
                            switch (reqSts) {
                                case "New":
                                    firstImage.setImageResource(R.mipmap.job_requested_buy_now_user);
                                    break;
                                case "Accepted":
                                    firstImage.setImageResource(R.mipmap.partner_accept_buy_now_user);
                                    break;
                                case "START":
                                    firstImage.setImageResource(R.mipmap.job_start_buynow_user);
                                    break;
                                case "Completed":
                                    firstImage.setImageResource(R.mipmap.job_done_buynow_user);
                                    break;
                            }
                        }
                    } else {
                        String reqSts = lst.reqSts;
                        if (reqSts != null) {

                            // "Submitted" exists only for non-buyNow items. For buyNow items it
                            // keeps the default image.
                            switch (reqSts) {
                                case "New":
                                    firstImage.setImageResource(R.mipmap.job_requested_bidding);
                                    break;
                                case "Accepted":
                                    firstImage.setImageResource(R.mipmap.partner_accepted_bidding);
                                    break;
                                case "START":
                                    firstImage.setImageResource(R.mipmap.job_started_bidding);
                                    break;
                                case "Completed":
                                    firstImage.setImageResource(R.mipmap.job_done_bidding);
                                    break;
                                case "Submitted":
                                    firstImage.setImageResource(R.mipmap.bid_received_new_bidding);
                                    break;
                            }
                        }
                    }


                }
            }
            // Each null field keeps the layout's default text.
            String text = lst.dteTm;
            if (text != null) {
                tvDay.setText(text);
            }

            text = lst.tmSlot;
            if (text != null) {
                tvTime.setText(text);
            }

            text = lst.ctgryPrntNm;
            if (text != null) {
                tvCatName.setText(text);
            }

            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The listener must be a BidSlotHandler whose callback is a HomeFragment2.
                    // Otherwise the cast exception is printed and the click does nothing.
                    try {
                        ((HomeFragment2) ((BidSlotHandler) listener).callback).listener.onTrackingClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        /* Finally, add the View to the given ViewGroup;
         * also, return the View as a generated Object
         * for the PagerAdapter
         */
        container.addView(v);
        return v;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        /* To destroy or remove the pager, we perform the following:
         * Given the position in the container, use the generated object
         * and cast the the object back into a View,
         * then, remove it from the given ViewGroup
         */
        container.removeView((View) object);
    }

    public interface TrackingListener {

    }
}
