/*
 * Recycler adapter showing selectable time slots in one of two modes: plain strings from times, or
 * TmSlots from buyNowTimes when buyNowMode is set. A tap records that row as selected, reports it
 * to TimeSlotListener, and redraws every row. After the redraw only the selected row has the
 * highlighted background and text colour.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.TmSlots;
import com.oceana.bm.R;

import app.support.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public class TimeSlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public TimeSlotListener listener;
    public List<String> times = new ArrayList<>();
    public List<TmSlots> buyNowTimes = new ArrayList<>();
    /**
     * Chooses which list drives both the row count and binding; a change takes effect on the next
     * full refresh.
     */
    public boolean buyNowMode;
    /**
     * Counts only while hasSelection is true; before the first tap no row is highlighted, even
     * though this defaults to 0.
     */
    public int selectedIndex;
    public boolean hasSelection = false;
    /**
     * Added to a slot's time when a buy-now selection is reported.
     */
    public long baseTime;

    @Override
    public int getItemCount() {
        if (buyNowMode) {
            return buyNowTimes.size();
        }
        return times.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeSlotViewHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.item_time_slot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof TimeSlotViewHolder) {
            int colourResId;
            Context colourContext;
            if (buyNowMode) {
                if (buyNowTimes.size() == 0) {
                    return;
                }
                TimeSlotViewHolder viewHolder = (TimeSlotViewHolder) holder;
                viewHolder.timeLabel.setText(buyNowTimes.get(position).dsplyTime);
                viewHolder.timeLabel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        hasSelection = true;
                        selectedIndex = position;
                        // The reported time is baseTime plus the slot's time; for example, a
                        // baseTime of 1000 and a slot time of 300 give 1300.
                        listener.selectedTimeBuynow(buyNowTimes.get(selectedIndex).dsplyTime, baseTime + buyNowTimes.get(position).time);
                        // A full refresh rebinds every row, which clears the old highlight and
                        // applies the new one.
                        notifyDataSetChanged();
                    }
                });
                // Buy-now rows use the black_606060 and black colours; the plain list below uses
                // hintColor and colorPrimary.
                if (!hasSelection || selectedIndex != position) {
                    viewHolder.timeLayout.setBackgroundResource(R.drawable.back_time);
                    colourContext = this.context;
                    colourResId = R.color.black_606060;
                } else {
                    viewHolder.timeLayout.setBackgroundResource(R.drawable.back_select_time);
                    colourContext = this.context;
                    colourResId = R.color.black;
                }
                viewHolder.timeLabel.setTextColor(ContextCompat.getColor(colourContext, colourResId));
            } else if (this.times.size() != 0) {
                TimeSlotViewHolder viewHolder = (TimeSlotViewHolder) holder;
                viewHolder.timeLabel.setText(this.times.get(position));
                viewHolder.timeLabel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        hasSelection = true;
                        selectedIndex = position;
                        listener.selectedTime(times.get(selectedIndex));
                        notifyDataSetChanged();
                    }
                });

                if (!hasSelection || selectedIndex != position) {
                    viewHolder.timeLayout.setBackgroundResource(R.drawable.back_time);
                    colourContext = this.context;
                    colourResId = R.color.hintColor;
                } else {
                    viewHolder.timeLayout.setBackgroundResource(R.drawable.back_select_time);
                    colourContext = this.context;
                    colourResId = R.color.colorPrimary;
                }

                viewHolder.timeLabel.setTextColor(ContextCompat.getColor(colourContext, colourResId));
            }
        }
    }

    public TimeSlotAdapter(Context context, TimeSlotListener listener) {
        this.context = context;
        this.times = new ArrayList<>();
        this.buyNowTimes = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Passing false clears the highlight on the next redraw but leaves selectedIndex as it was.
     */
    public void setSelectionEnabled(boolean selectionEnabled) {
        this.hasSelection = selectionEnabled;
    }

    /**
     * Swaps the list by reference without notifying, so the caller must refresh the adapter for
     * the new slots to appear.
     */
    public void setList(List<String> times) {
        this.times = times;
    }

    public static class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        public TextView timeLabel;

        public LinearLayout timeLayout;

        public TimeSlotViewHolder(View itemView) {
            super(itemView);
            timeLabel = itemView.findViewById(R.id.tvTimeSlot);
            timeLayout = itemView.findViewById(R.id.linearTime);
        }
    }

    /**
     * Implemented by the host: selectedTime receives the slot string, and selectedTimeBuynow
     * receives the display text and the computed time.
     */
    public interface TimeSlotListener {
        void selectedTime(String time);

        void selectedTimeBuynow(String displayTime, long time);
    }

}
