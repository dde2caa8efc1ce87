/*
 * Shows a list of NotifyList entries as cards and offers a second "load more" row type.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only type-1 rows. Rows addressed to another receiver stay in the list but
 * are hidden. Unread rows get a pink card and read rows a white one. A tap hands the message to
 * the listener, which must be a ReceiveNotificationFragment.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Callback;
import app.support.util.CommonUtils;

import com.app.nebby_user.fragment.ReceiveNotificationFragment;
import com.app.nebby_user.modal.NotifyList;
import com.app.nebby_user.modal.NtfyMsg;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty in the constructor, and callers replace or fill it. getItemCount has no null
     * check, while binding does.
     */
    public List<NotifyList> notifications;
    public Context context;
    public NotificationActionListener listener;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Only type-1 rows are filled; a load-more holder needs no data.
        if (holder.getItemViewType() == 1) {
            final NotificationViewHolder viewHolder = (NotificationViewHolder) holder;


            if (this.notifications != null) {
                // The row's receiver id is compared case-insensitively with the current user's id.
                // A non-matching row keeps its position but is hidden. A null receiver id throws
                // here.
                if (this.notifications.get(position).getRcvrId().equalsIgnoreCase(User.getUser().id)) {
                    viewHolder.itemView.setVisibility(View.VISIBLE);

                    // Both branches set the colour, so a recycled card never keeps the previous
                    // row's read state.
                    if (this.notifications.get(position).isRead()) {

                        viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));

                    } else {
                        viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_pink));

                    }

                    final NtfyMsg msg = this.notifications.get(position).getNtfyMsg();
                    // The spinner shows until Picasso reports success or error, and both handlers
                    // hide it.
                    if (msg.getPicUrl() != null) {
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                        RequestCreator request = Picasso.get().load("https://images.example/" + msg.getPicUrl());
                        request.fit();
                        request.centerCrop();

                        request.into(viewHolder.imageView, new Callback() {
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
                        // Cancelling the pending load stops a slow request from an earlier bind of
                        // this view replacing the placeholder that is set next.
                        Picasso.get().cancelRequest(viewHolder.imageView);
                        viewHolder.progressBar.setVisibility(View.GONE);
                        viewHolder.imageView.setImageResource(R.drawable.sample);

                    }
                    // Null fields are cleared to "" rather than left alone, so text from a
                    // recycled row never shows through.
                    if (msg.getSekrNm() != null) {
                        viewHolder.nameView.setText(msg.getSekrNm());
                    } else {
                        viewHolder.nameView.setText("");
                    }
                    if (msg.getMsg() != null) {
                        viewHolder.descView.setText(msg.getMsg());
                    } else {
                        viewHolder.descView.setText("");
                    }
                    if (this.notifications.get(position).getCrTm() != null) {
                        viewHolder.timeView.setText(this.notifications.get(position).getCrTm());
                    } else {
                        viewHolder.timeView.setText("");
                    }

                    // The click reads the list at the position captured during binding, which is
                    // why the lint warning is suppressed. If the list changes before the tap, the
                    // lookup can hit another entry or go out of range.
                    viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener cast and the list lookups sit in the try. A listener of
                            // another type, or a stale position, is printed rather than thrown.
                            // The card turns white only on screen, and a later rebind recolours it
                            // from isRead.
                            try {
                                ((ReceiveNotificationFragment) NotificationAdapter.this.listener).showNotificationDialog(msg, notifications.get(position).getId(), notifications.get(position).getNtfyTyp());
                                viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });


                } else {
                    viewHolder.itemView.setVisibility(View.GONE);
                }
            }
        }

    }

    public NotificationAdapter(Context context, NotificationActionListener callBack) {
        super();
        this.context = context;
        this.listener = callBack;
        this.notifications = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Counts every notification, including hidden ones, so hidden rows still take positions.
        return this.notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        int itemCount = this.getItemCount();
        // RecyclerView passes positions from 0 to the count minus one, so every bound position
        // gets type 1. Type 2 would only apply to a position equal to the count.
        return position == this.getItemCount() ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only types 1 and 2 produce a holder; any other type returns null.
        if (viewType == 1) {
            View view = CommonUtils.inflateLayoutAttach((ViewGroup) parent, R.layout.noti_item, (ViewGroup) parent, false);
            viewHolder = new NotificationAdapter.NotificationViewHolder(view);
        } else if (viewType == 2) {
            View view = CommonUtils.inflateLayoutAttach((ViewGroup) parent, R.layout.load_more, (ViewGroup) parent, false);
            viewHolder = new NotificationAdapter.LoadMoreViewHolder(view);
        }

        return viewHolder;
    }

    public interface NotificationActionListener {


    }

    /**
     * Caches the card's views once per inflated row so binding does no lookups.
     */
    public class NotificationViewHolder
            extends RecyclerView.ViewHolder {

        public CardView cardView;


        public TextView nameView;
        public TextView timeView;
        public ImageView imageView;
        public TextView descView;
        public ProgressBar progressBar;
        public RelativeLayout parentLayout;

        public NotificationViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.cardview);
            this.imageView = view.findViewById(R.id.imgLogo);
            this.nameView = view.findViewById(R.id.txtName);
            this.timeView = view.findViewById(R.id.txttime);
            this.descView = view.findViewById(R.id.txtDesc);
            this.parentLayout = view.findViewById(R.id.parentLayout);
            this.progressBar = view.findViewById(R.id.progress1);

        }
    }

    /**
     * Holder for the load-more row. Its spinner is looked up but not stored.
     */
    public class LoadMoreViewHolder
            extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View view) {
            super(view);

            ProgressBar bar = view.findViewById(R.id.progressbar);
        }
    }
}
