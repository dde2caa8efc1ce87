/*
 * RecyclerView adapter that shows one review per row from the public reviews list, inflating
 * profile_feed_item rows and binding name, comment, date, rating, provider photo and request id.
 * Each bind sets every field, falling back to empty text or no image, so a recycled row shows
 * nothing from an earlier review. Photos load through Picasso from a fixed base address plus the
 * review's image path, resized to fit and center-cropped. reviews must be set before the list is
 * shown, because getItemCount reads its size.
 */
package app.profile.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.drawer.profile.ProfileFeed;
import com.oceana.bm.R;

import app.support.util.CommonUtils;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ProfileFeed.Review> reviews;
    public int pageSize = 5;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only ReviewViewHolder rows are bound, which is the only type onCreateViewHolder creates.
        if (viewHolder instanceof ReviewViewHolder) {
            ReviewViewHolder holder = (ReviewViewHolder) viewHolder;
            ProfileFeed.Review review = reviews.get(position);
            // Optional fields are cleared when missing, so a recycled holder does not keep the
            // previous row's text or image.
            if (review.getComment() != null && !review.getComment().isEmpty()) {
                // Trimmed so surrounding whitespace in the stored comment does not pad the row.
                holder.comment.setText(review.getComment().trim());
            } else {
                holder.comment.setText("");
            }
            if (review.getProviderName() != null) {
                holder.name.setText(review.getProviderName());
            } else {
                holder.name.setText("");
            }
            if (review.getProviderImageUrl() != null) {
                // The URL is the base prefix followed directly by the raw image path, with no
                // separator added; for example the path p/a.png yields the base followed by
                // p/a.png.
                RequestCreator imageRequest =
                        Picasso.get()
                                .load(
                                        CommonUtils.startBuilder(
                                                        "https://storage.example/")
                                                .append(review.getProviderImageUrl())
                                                .toString());
                imageRequest.fit();
                imageRequest.centerCrop();
                imageRequest.into(
                        holder.photo,
                        new Callback() {
                            @Override
                            public void onSuccess() {}

                            @Override
                            public void onError(Exception e) {}
                        });
            } else {
                // Cancelling first stops an earlier row's pending load from filling this recycled
                // view after it is cleared.
                Picasso.get().cancelRequest(holder.photo);
                holder.photo.setImageDrawable(null);
            }
            holder.rating.setRating(review.getRating());
            if (review.getCreatedTime() != null) {
                holder.date.setText(review.getCreatedTime());
            } else {
                holder.date.setText("");
            }
            // Appending to an empty builder turns the request id into its string form for the text
            // view.
            holder
                    .jobId
                    .setText(CommonUtils.startBuilder("").append(review.getRequestId()).toString());
        }
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException while reviews is still null.
        return reviews.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.profile_feed_item, parent, false);
        return new ReviewViewHolder(view);
    }

    /**
     * Looks up the row's child views once, so binding does no view searches.
     */
    public static class ReviewViewHolder extends RecyclerView.ViewHolder {
        public ImageView photo;
        public TextView name;
        public TextView date;
        public AppCompatRatingBar rating;
        public TextView comment;
        public TextView jobId;

        public ReviewViewHolder(View itemView) {

            super(itemView);
            // These ids must exist in profile_feed_item, since a missing one leaves the field null
            // and binding would then throw.
            photo = itemView.findViewById(R.id.imageView);
            name = itemView.findViewById(R.id.txtName);
            date = itemView.findViewById(R.id.lableDate);
            rating = itemView.findViewById(R.id.imgRating1);
            comment = itemView.findViewById(R.id.txtComment);
            jobId = itemView.findViewById(R.id.tvJobId);
        }
    }
}
