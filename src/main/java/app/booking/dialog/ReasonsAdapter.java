/*
 * Shows a list of cancellation reason strings as single-choice rows and remembers the chosen one.
 * Each row shows the text and a radio icon. Tapping the text records that row's index and string,
 * then redraws the whole list so the earlier choice loses its selected icon. Callers read
 * selectedReason after a tap; in this class it is set only by a tap, so it stays null until then.
 */
package app.booking.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oceana.bm.R;

import java.util.List;

public final class ReasonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> reasons;
    /**
     * Starts at -1 so that no row is drawn as selected before the first tap.
     */
    public int selectedIndex;
    public String selectedReason;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with a null parent, so the row root's layout parameters are not applied against
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cancel_reason_item, (ViewGroup) null);
        return new ReasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        if (holder instanceof ReasonViewHolder) {
            ((ReasonViewHolder) holder).title.setText(this.reasons.get(i));
            ((ReasonViewHolder) holder).title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReasonsAdapter adapter = ReasonsAdapter.this;
                    adapter.selectedIndex = i;
                    adapter.selectedReason = adapter.reasons.get(i);
                    ReasonsAdapter.this.notifyDataSetChanged();
                }
            });
            if (this.selectedIndex == i) {
                ((ReasonViewHolder) holder).icon.setImageResource(R.drawable.rbt);
            } else {
                ((ReasonViewHolder) holder).icon.setImageResource(R.drawable.unselect_rbt);
            }
        }
    }

    @Override
    public int getItemCount() {
        this.reasons.size();
        return this.reasons.size();
    }

    public ReasonsAdapter(Context context, List<String> list) {
        this.reasons = list;
        this.selectedIndex = -1;
    }

    public static final class ReasonViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;

        public ReasonViewHolder(View view) {
            super(view);
            View titleView = view.findViewById(R.id.rbtItem);
            this.title = (TextView) titleView;
            View iconView = view.findViewById(R.id.rbtGrp);
            this.icon = (ImageView) iconView;
        }
    }
}
