/*
 * Shows user feedback entries. Each row has a comment, user name, avatar, star rating, rating
 * label and creation time. The list passed in is kept by reference, and the Context argument is
 * not stored. Avatars load through Picasso from a fixed storage base plus the feed's relative
 * image path, using a callback that does nothing.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.Feeds;
import com.oceana.bm.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Feeds> feeds;

    public FeedAdapter(List<? extends Feeds> feeds, Context context) {
        super();

        // The unchecked cast stores a List<? extends Feeds> as a List<Feeds>. Within this class
        // the list is only read.
        this.feeds = (List<Feeds>) feeds;
    }

    @Override
    public int getItemCount() {
        return this.feeds.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.buybidfeed_item, parent, false);

        return new FeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Returns without binding if the holder is not a FeedViewHolder.
        if (!(viewHolder instanceof FeedViewHolder))
            return;

        Feeds feedObj = this.feeds.get(i);
        // The comment is trimmed of surrounding whitespace. Any null field skips its setText, so a
        // recycled row keeps that view's earlier text.
        if (feedObj.getComment() != null)
            ((FeedViewHolder) viewHolder).commentView.setText(feedObj.getComment().trim());

        if (feedObj.getUsrNm() != null)
            ((FeedViewHolder) viewHolder).nameView.setText(feedObj.getUsrNm());

        // With no image path no load starts, and the ImageView keeps whatever it last showed.
        if (feedObj.getUsrImgurl() != null) {
            RequestCreator fetchImg = Picasso.get()
                    .load("https://storage.app-media.example/" + feedObj.getUsrImgurl());
            fetchImg.fit();
            fetchImg.centerCrop();
            fetchImg.into(((FeedViewHolder)viewHolder).imageView,new FeedImageCallback());
        }
        ((FeedViewHolder)viewHolder).ratingBar.setRating(feedObj.getRating());
        // Only an exact rating of 5 gets the prefix. A rating of 5 shows "Very Good " followed by
        // the rating, and any other value shows the value alone.
        if (feedObj.getRating() == 5)
            ((FeedViewHolder)viewHolder).ratingCountView.setText("Very Good "+feedObj.getRating());
        else
            ((FeedViewHolder)viewHolder).ratingCountView.setText(String.valueOf(feedObj.getRating()));

        if (feedObj.getCrTm() != null)
            ((FeedViewHolder)viewHolder).dateView.setText(feedObj.getCrTm());
    }


    /**
     * Views are looked up once and cast to concrete widget types. A cast throws ClassCastException
     * if the layout uses a different widget for one of these ids.
     */
    public static final class FeedViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView dateView;
        public final TextView ratingCountView;
        public final TextView commentView;
        public final AppCompatRatingBar ratingBar;


        public FeedViewHolder(View itemView) {
            super(itemView);

            View image = itemView.findViewById(R.id.imageView);
            this.imageView = (ImageView) image;

            View name = itemView.findViewById(R.id.txtName);
            this.nameView = (TextView) name;

            View date = itemView.findViewById(R.id.lableDate);
            this.dateView = (TextView) date;

            View ratingCount = itemView.findViewById(R.id.ratingcount);
            this.ratingCountView = (TextView) ratingCount;

            View comment = itemView.findViewById(R.id.txtComment);
            this.commentView = (TextView) comment;

            View rating = itemView.findViewById(R.id.imgRating1);
            this.ratingBar = (AppCompatRatingBar) rating;
        }
    }
}
