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

/**
 * Provider-side version of the tracking pager. Its statuses start at "Open", not "New", and its
 * image set is different.
 */
public class TrackingStatusPagerAdapter extends PagerAdapter {

    public LayoutInflater inflater;

    public List<BannerModel.dataLst> items;
    public TrackingStatusListener listener;

    public Context context;

    public TrackingStatusPagerAdapter(Context context, List<BannerModel.dataLst> plans, TrackingStatusListener listener) {
        this.context = context;

        /* Pick up the layout inflater from the given Context,
         * which helps to attach the view in the required layout
         */
        this.inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.listener = listener;
        this.items = plans;
    }

    @Override
    public int getCount() {
        // items must not be null; the constructor does not check it.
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
    /**
     * Keeps only the animation of the most recently created page.
     */
    public Animation animation;
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        /* Inflate the item layout
         * for the pager's container
         */
        View v = inflater.inflate(R.layout.tracking_status_item, container, false);


        ImageView firstImage = v.findViewById(R.id.ivFirst);

        RelativeLayout parentLayout = v.findViewById(R.id.parentLayout);
        TextView tvCatName = v.findViewById(R.id.tvCatName);
        TextView tvTime = v.findViewById(R.id.tvTime);
        TextView tvDay = v.findViewById(R.id.tvDay);
        TextView tvStatus = v.findViewById(R.id.tvStatus);


        animation = AnimationUtils.loadAnimation(context, R.anim.blink);
        tvStatus.setAnimation(animation);

        BannerModel.dataLst lst = items.get(position);

        if (lst != null) {

            // A null or empty status leaves the default image and text.
            if (lst.getBidSts() != null && !lst.getBidSts().isEmpty()) {
                tvStatus.setText(lst.getBidSts());

                if (lst.buyNow) {
                    // Matching is case-sensitive, so "START" must be upper case. A status with no
                    // case here keeps the default image.
                    switch (lst.getBidSts()) {
                        case "Open":
                            firstImage.setImageResource(R.mipmap.new_lead_buynow_provider);
                            break;
                        case "Accepted":
                            firstImage.setImageResource(R.mipmap.lead_accepted_buynow_provider);
                            break;
                        case "START":
                            firstImage.setImageResource(R.mipmap.job_started_buynow_provider);
                            break;
                        case "Completed":
                            firstImage.setImageResource(R.mipmap.job_done_buyow_provider);
                            break;
                    }

                } else {
                    // "Submitted" is matched only when buyNow is false.
                    switch (lst.getBidSts()) {
                        case "Open":
                            firstImage.setImageResource(R.mipmap.newlead);
                            break;
                        case "Accepted":
                            firstImage.setImageResource(R.mipmap.accepted);
                            break;
                        case "START":
                            firstImage.setImageResource(R.mipmap.jobstart);
                            break;
                        case "Completed":
                            firstImage.setImageResource(R.mipmap.jobdone);
                            break;
                        case "Submitted":
                            firstImage.setImageResource(R.mipmap.submitted);
                            break;
                    }

                }
            }
            String text = lst.dteTm;
            if (text != null) {
                tvDay.setText(text);
            }

            text = lst.tmSlot;
            if (text != null) {
                tvTime.setText(text);
            }

            text = lst.getPrntCatNm();
            if (text != null) {
                tvCatName.setText(text);
            }
        }
        // Set outside the null check, so pages with a null item are still clickable.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener that is not a BidSlotHandler with a HomeFragment2 callback makes the
                // click only print the cast exception.
                try {
                    ((HomeFragment2) ((BidSlotHandler) listener).callback).listener.onTrackingStatusClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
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

    public interface TrackingStatusListener {

    }
}
