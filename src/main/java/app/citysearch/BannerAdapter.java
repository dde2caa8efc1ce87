/*
 * Binds a list of banner entries into rows that load each banner's image through Picasso. A tap
 * logs "homePopular" to three analytics sinks, then asks the host fragment to open the banner's
 * group category. The banners list is public and starts empty, so callers fill it and notify the
 * adapter. The constructor keeps only the listener, which the click handler uses; the Context is
 * not stored.
 */
package app.citysearch;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.fragment.HomeFragment2;
import com.app.nebby_user.modal.BannerModel;
import com.oceana.bm.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import app.support.util.CommonUtils;
import com.flurry.android.FlurryAgent;

public class BannerAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every bind and count, so changes need a notify call before the rows reflect them.
     */
    public List<BannerModel.dataLst> banners = new ArrayList();
    public BannerClickListener listener;

    public BannerAdapter(Context context, BannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            if (this.banners != null) {
                if (this.banners.size() != 0) {
                    BannerModel.dataLst banner = this.banners.get(position);
                    // No image request is made when banr2 is null.
                    if (banner.banr2 != null) {
                        // The stored path is appended to a fixed CDN prefix, and the placeholder
                        // drawable shows until the image arrives. With a null callback, nothing
                        // reacts to success or failure.
                        RequestCreator imageRequest = Picasso.get().load("https://cdn.app-assets.example/" + banner.banr2);
                        imageRequest.placeholder(R.drawable.placeholder);
                        imageRequest.into(bannerViewHolder.image, null);
                    }
                    bannerViewHolder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // listener must be a BidSlotHandler whose callback is a
                            // HomeFragment2. Any other type throws ClassCastException on tap.
                            BidSlotHandler homeAdapter = (BidSlotHandler) listener;
                            BmApplication application = BmApplication.getInstance();
                            // Bundle for the Firebase event, built by the helper from the number
                            // 70, a map holding type "Services", and the name "version".
                            Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
                            // The same event name goes to the app's own tracker, Firebase and
                            // Flurry. Flurry's true argument logs it as a timed event.
                            application.eventTracker.logEvent("homePopular");
                            application.firebaseAnalytics.logEvent("homePopular", bundle);
                            FlurryAgent.logEvent("homePopular", true);
                            BidSlotHandler.BannerCallback homeListener = homeAdapter.callback;
                            ((HomeFragment2) homeListener).openGroupCategory(banner.id, banner.grpNm);
                        }
                    });
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same popular-item layout.
        View view = CommonUtils.inflateLayout(parent, R.layout.home_mostpopular_item, null);
        return new BannerViewHolder(view);

    }

    /**
     * Keeps the image and the clickable container. The name text view is looked up but not stored,
     * and this adapter sets no text on it.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public RelativeLayout container;

        public BannerViewHolder(View itemView) {
            super(itemView);
            TextView nameView = itemView.findViewById(R.id.bnrName);
            image = itemView.findViewById(R.id.itemImage);
            container = itemView.findViewById(R.id.ryt);
        }
    }

    /**
     * Has no methods; the click handler expects the instance to be a BidSlotHandler.
     */
    public interface BannerClickListener {
    }
}
