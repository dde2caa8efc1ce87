/*
 * Shows sent notifications as cards in a RecyclerView. The list starts empty and is filled through
 * the public notifications field. Each bind either fills a card from a notification whose sender
 * is the current user, loading its picture with Picasso, or resets the card to blank defaults.
 * Because holders are recycled, both paths set every view. A filled card's click passes its
 * message and notification to the listener, which must be a SendNotificationFragment. Row type
 * comes from comparing the position with the item count.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.fragment.SendNotificationFragment;
import com.app.nebby_user.modal.NotifyList;
import com.app.nebby_user.modal.NtfyMsg;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

import app.support.util.CommonUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Callback;

/**
 * Rows are all notification cards except a position equal to the item count, which would be the
 * load-more row.
 */
public class SentNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by getItemCount, by every bind, and again by each click handler at click time, so
     * replacing or changing it affects rows that are already bound.
     */
    public List<NotifyList> notifications;
    /**
     * Carries no methods, so the click handler casts it to SendNotificationFragment to reach
     * showSentNotification.
     */
    public NotificationListener listener;
    /**
     * Used only to read the white color resource for card backgrounds.
     */
    public Context context;

    /**
     * Starts with an empty list. getItemCount reads its size, so it must never be set to null.
     */
    public SentNotificationAdapter(Context context, NotificationListener listener) {
        this.context = context;
        this.listener = listener;
        this.notifications = new ArrayList<>();
    }

    /**
     * Type 1 inflates a notification row and type 2 the load-more row. Any other type returns
     * null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1 or 2.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            // attachToRoot is false because the RecyclerView attaches the row itself, while the
            // parent still supplies layout params.
            View view = CommonUtils.inflateLayoutAttach(parent, R.layout.noti_item, parent, false);
            holder = new NotificationViewHolder(view);
        } else if (viewType == 2) {
            View view = CommonUtils.inflateLayoutAttach(parent, R.layout.load_more, parent, false);
            holder = new LoadMoreViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type comes from the holder, which was created for the value getItemViewType
        // returned.
        if (holder.getItemViewType() == 1) {
            final NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
            if(notifications !=null) {
                // The adapter position indexes the list directly, with no header offset.
                final NotifyList notify = notifications.get(position);

                // Only notifications whose sender id matches the current user's id, ignoring case,
                // are filled in. Others show the sample logo with a white, blank card. A null sender id throws here.
                if (notify.getSndrId().equalsIgnoreCase(User.getUser().id)) {
                    // Read items get a white card and unread ones the #f8f2f2 tint.
                    if (notify.isRead()) {
                        viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                    } else {
                        viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#f8f2f2"));
                    }

                    // Fetched once and captured by the click handler, so a click shows this
                    // message even if the list later changes.
                    final NtfyMsg msg = notify.getNtfyMsg();

                    if (msg.getPicUrl() != null) {
                        // The progress bar is shown before the request and hidden on both error
                        // and success.
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                        // The picture name is relative and is appended to the media host.
                        RequestCreator request = Picasso.get().load("https://media.example/" + msg.getPicUrl());
                        // fit waits until the ImageView is measured and scales the image to its
                        // size.
                        request.fit();
                        // centerCrop fills the whole view, cropping whatever overflows on the
                        // longer side.
                        request.centerCrop();
                        request.into(viewHolder.logoView, new Callback() {
                            @Override
                            public void onError(Exception e) {
                                viewHolder.progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onSuccess() {
                                viewHolder.progressBar.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        // Without a picture URL the sample drawable is shown instead.
                        Picasso.get().cancelRequest(viewHolder.logoView);
                        viewHolder.progressBar.setVisibility(View.GONE);
                        viewHolder.logoView.setImageResource(R.drawable.sample);
                    }

                    // Name, message and time are set only when non-null; otherwise they are
                    // cleared.
                    if (msg.getSekrNm() != null) {
                        viewHolder.nameText.setText(msg.getSekrNm());
                    } else {
                        viewHolder.nameText.setText("");
                    }

                    if (msg.getMsg() != null) {
                        viewHolder.descText.setText(msg.getMsg());
                    } else {
                        viewHolder.descText.setText("");
                    }
                    if (notify.getCrTm() != null) {
                        viewHolder.timeText.setText(notify.getCrTm());
                    } else {
                        viewHolder.timeText.setText("");
                    }

                    // The click handler reads notifications at the bind-time position when it is
                    // clicked.
                    viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener must be a SendNotificationFragment. A failed cast or a
                            // stale position is caught and printed rather than crashing.
                            try {
                                 ((SendNotificationFragment) listener).showSentNotification(msg, notifications.get(position));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    });

                } else {
                    // A recycled holder may still show an earlier matching row's picture, texts,
                    // tint and click handler. Cancelling the pending Picasso load keeps an earlier
                    // request from replacing the sample drawable later.
                    Picasso.get().cancelRequest(viewHolder.logoView);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.logoView.setImageResource(R.drawable.sample);
                    viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                    viewHolder.nameText.setText("");
                    viewHolder.descText.setText("");
                    viewHolder.timeText.setText("");
                    // Removing the listener keeps a recycled card from opening an earlier
                    // notification.
                    viewHolder.parentLayout.setOnClickListener(null);
                }
            }
        }
        // The load-more row only shows its layout and has nothing to bind.
        if (holder.getItemViewType() == 2) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;

        }

    }

    @Override
    public int getItemCount() {
        // The count is the list size alone, with no extra slot for a load-more row.
        return notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every list index, 0 to size minus 1, gets type 1. Type 2 is returned only for a position
        // one past the last index.
        return (position == getItemCount()) ? 2 : 1;
    }


    /**
     * Looks up each child view once per inflation so binds don't call findViewById again.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView logoView;
        public TextView nameText, timeText, descText;
        public RelativeLayout parentLayout;
        public ProgressBar progressBar;

        public NotificationViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardview);
            logoView = view.findViewById(R.id.imgLogo);
            nameText = view.findViewById(R.id.txtName);
            timeText = view.findViewById(R.id.txttime);
            descText = view.findViewById(R.id.txtDesc);
            parentLayout = view.findViewById(R.id.parentLayout);
            progressBar = view.findViewById(R.id.progress1);
        }
    }

    /**
     * Keeps no view references. The progress bar it finds is a local variable only.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {


        public LoadMoreViewHolder(View view) {
            super(view);
            ProgressBar progressBar = view.findViewById(R.id.progressbar);
        }
    }

    /**
     * Marker type with no methods. Callers depend on the cast in the click handler.
     */
    public interface NotificationListener {

    }
}
