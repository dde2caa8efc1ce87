/*
 * Binds a list of lbl items to rows built in code. onCreateViewHolder makes a horizontal
 * LinearLayout holding two TextViews and stores both in a LabelHolder, so onBindViewHolder only
 * sets text and never looks views up. getItemCount treats a null list as empty.
 */
package app.main.feature.payment.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.home.payment.lbl;

import java.util.List;

/**
 * Lists the label rows (name on the left, value on the right) that come with a bid, a booking or
 * a payment summary. The row is built in code, so it needs no layout of its own.
 */
public class SubItemAdapter extends RecyclerView.Adapter<SubItemAdapter.LabelHolder> {
    public List<lbl> items;
    public Context context;

    public SubItemAdapter(List<lbl> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public LabelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // RecyclerView.LayoutParams is used because the row is a direct child of the RecyclerView;
        // it takes the full width, and its height follows the text.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView nameText = new TextView(context);
        TextView valueText = new TextView(context);
        // END gravity right-aligns the value inside its half of the row.
        valueText.setGravity(Gravity.END);
        // Width 0 with weight 1 on both children splits the row evenly, so the name and the value
        // each get half the width whatever their text length.
        row.addView(nameText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(valueText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return new LabelHolder(row, nameText, valueText);
    }

    @Override
    public void onBindViewHolder(@NonNull LabelHolder holder, int position) {
        lbl item = items.get(position);
        holder.nameText.setText(item.getName());
        holder.valueText.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder, which indexes items directly, is never
        // called on it.
        return items == null ? 0 : items.size();
    }

    public static class LabelHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView valueText;

        public LabelHolder(@NonNull LinearLayout row, TextView nameText, TextView valueText) {
            super(row);
            this.nameText = nameText;
            this.valueText = valueText;
        }
    }
}
