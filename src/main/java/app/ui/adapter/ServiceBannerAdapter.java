/*
 * Shows service category banners in a RecyclerView, where each row shows a category name and an
 * image that Picasso loads from a media host, and a tap passes that row's banner item to the home
 * screen. The list starts empty and is read from the public banners field, so callers must fill or
 * replace it and then notify the adapter before rows appear. Every row uses the same layout and
 * view holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.citysearch.BidSlotHandler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.support.util.CommonUtils;

import com.app.nebby_user.fragment.HomeFragment2;
import com.app.nebby_user.modal.BannerModel;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, and getItemCount reads its size directly, so it must not be set to
     * null.
     */
    public List<BannerModel.dataLst> banners;
    public BannerClickListener listener;


    public ServiceBannerAdapter(Context context, BannerClickListener listener) {
        banners = new ArrayList<>();
        this.listener=listener;
    }

    /**
     * Declares no methods; clicks reach the home screen through a cast in the row click handler
     * instead.
     */
    public interface BannerClickListener {
    }

    @Override
    public int getItemCount() {

        return banners.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is ignored, so every row is inflated from the same banner layout.
        View view = CommonUtils.inflateLayout(parent, R.layout.home_viewservice_item, null);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;


            if (banners != null && banners.size() != 0) {
                BannerModel.dataLst item = banners.get(position);
                // If the name is missing, the recycled row keeps whatever text it showed before.
                if (item.ctgryNm != null) {
                    bannerViewHolder.nameText.setText(item.ctgryNm);
                }

                if (item.ctgryImgUrl != null) {
                    RequestCreator request = Picasso.get().load("https://media.example/" + item.ctgryImgUrl);

                    // The placeholder stays visible until the download completes, and because the
                    // callback is null, load failures are not reported.
                    request.placeholder(R.drawable.placeholder);
                    request.into(bannerViewHolder.imageView, null);

                }

                ((BannerViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                    // A tap only works when listener is a BidSlotHandler whose callback is a
                    // HomeFragment2. Any other type throws ClassCastException.
                    @Override
                    public void onClick(View v) {
                        ((HomeFragment2) ((BidSlotHandler) listener).callback).onBannerClicked(item);

                    }
                });

            }
        }
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameText;
        public RelativeLayout container;

        /**
         * Looks up the name, image and clickable container once per holder, so binding does not
         * repeat findViewById.
         */
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.bnrName);
            imageView = itemView.findViewById(R.id.itemImage);
            container = itemView.findViewById(R.id.ryt);
        }
    }
}
