/*
 * Shows a list of provider feedback entries, each with the provider's name, logo, comment,
 * creation time and a star rating. The feeds list and the rating are public fields set from
 * outside before rows are bound. Each text or image is set only when its source value is non-null.
 * A null field therefore leaves whatever a recycled row displayed before.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;
import com.app.nebby_user.modal.Feeds;
import com.oceana.bm.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class FeedsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Feeds> feeds = new ArrayList<>();

    /**
     * One rating shared by the whole adapter; every row's bar shows this same value.
     */
    public  float rating;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayout(parent, R.layout.feed_item, null);
        return new FeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeedViewHolder) {
            final Feeds feed = feeds.get(position);
            if (feed.getPrvdrNm() != null)
                ((FeedViewHolder) holder).providerName.setText(feed.getPrvdrNm());
            if (feed.getPrvdrImgurl() != null) {
                // The provider image path is appended to a fixed base address to form the URL that
                // Picasso loads.
                String url = "https://media-bucket.example/" + feed.getPrvdrImgurl();
                RequestCreator request = Picasso.get()
                        .load(url);
                // fit and centerCrop scale the image to fill the ImageView's bounds and trim the
                // overflow. The placeholder animation shows until the load ends, and no callback
                // is registered.
                request.fit();
                request.centerCrop();
                request.placeholder(R.drawable.progress_animation);
                request.into(((FeedViewHolder) holder).logo, null);
            }
            if (feed.getComment() != null)
                ((FeedViewHolder) holder).comment.setText(String.valueOf(feed.getComment()));
            if (feed.getCrTm() != null)
                ((FeedViewHolder) holder).dateLabel.setText(feed.getCrTm());
            if (feed.getComment() != null)
                ((FeedViewHolder) holder).comment.setText(String.valueOf(feed.getComment()));
            ((FeedViewHolder) holder).ratingBar.setRating(rating);
        }
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    public static class FeedViewHolder extends RecyclerView.ViewHolder {
        public TextView providerName, comment, dateLabel;
        public ImageView logo;
        public RatingBar ratingBar;

        public FeedViewHolder(View itemView) {
            super(itemView);
            dateLabel = itemView.findViewById(R.id.lableDate);
            ratingBar = itemView.findViewById(R.id.imgRating1);
            providerName = itemView.findViewById(R.id.prvdName);
            comment = itemView.findViewById(R.id.txtcmnt);
            logo = itemView.findViewById(R.id.imgLogo);
        }


    }
}
