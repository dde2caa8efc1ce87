/*
 * Displays chat messages as two kinds of row. Entries whose type is "1" use the sent layout and
 * show the current user's name; all other types use the received layout and the sender name stored
 * on the entry. getItemViewType maps the type string to view type 1 or 2 and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder repeats the type check before casting the holder,
 * so both methods must keep the same mapping.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;
import com.app.nebby_user.modal.BeanClass;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the same list instance the constructor received, so messages the caller adds to it
     * show up once the adapter is notified.
     */
    public List<BeanClass> items;

    public class SentViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView bodyView;
        public TextView timeView;

        public SentViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.text_message_name);
            bodyView = view.findViewById(R.id.text_message_body);
            timeView = view.findViewById(R.id.text_message_time);

        }
    }

    public class ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView bodyView;
        public TextView timeView;
        public TextView nameView;

        public ReceivedViewHolder(View view) {
            super(view);
            bodyView = view.findViewById(R.id.text_message_body);
            timeView = view.findViewById(R.id.text_message_time);
            nameView = view.findViewById(R.id.text_message_name);
        }
    }

    public MessageAdapter(Activity context, ArrayList<BeanClass> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        String value = items.get(position).name;

        if (items != null) {
            // Any type other than "1", including an unexpected value such as "3", yields view type
            // 2 and therefore a received-row holder.
            return items.get(position).type.equalsIgnoreCase("1") ? 1 : 2;
        } else {
            return 2;
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        if (viewType == 1) {
            View view = CommonUtils.inflateLayoutAttach(parent, R.layout.item_message_sent, parent, false);
            return new SentViewHolder(view);
        } else if (viewType == 2) {
            View view = CommonUtils.inflateLayoutAttach(parent, R.layout.item_message_received, parent, false);
            return new ReceivedViewHolder(view);
        }
        // getItemViewType only yields 1 or 2, so RecyclerView never asks for another view type.
        return null;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Calendar c = Calendar.getInstance();
        // The cast below holds because type "1" always maps to view type 1, which creates a
        // SentViewHolder.
        if (items != null && items.get(position).type.equalsIgnoreCase("1")) {
            SentViewHolder sentHolder = (SentViewHolder) holder;
            if (items.get(position).type.equalsIgnoreCase("1")) {
                // Sent rows take the name from the logged-in user rather than from the message
                // entry.
                sentHolder.nameView.setText(User.getUser().name);
                sentHolder.bodyView.setText(items.get(position).message);
                // The time is shown as the string stored on the entry; the formatter created above
                // is not applied to it.
                sentHolder.timeView.setText(items.get(position).time);
            }

        } else if (items != null && items.get(position).type.equalsIgnoreCase("2")) {
            ReceivedViewHolder receivedHolder = (ReceivedViewHolder) holder;
            receivedHolder.bodyView.setText(items.get(position).message);
            receivedHolder.nameView.setText(items.get(position).name);
            receivedHolder.timeView.setText(items.get(position).time);
        } else {
            // A received-layout row whose type is neither "1" nor "2" returns here and keeps
            // whatever text the recycled holder had.
            return;
        }

    }


}
