/*
 * Binds one popup row per quantity entry, showing the same title as the key in every row, then the
 * entry's value and its quantity. The title and list are fixed at construction, and the context
 * argument is not kept.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;

import com.app.nebby_user.modal.OrderSummary;
import com.oceana.bm.R;

import java.util.List;

public class PopUpQuantityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Each entry supplies the value and quantity text for one row; the count of rows equals the
     * list size.
     */
    public List<OrderSummary.popUpQuan> quantities;
    public String title;

    public PopUpQuantityAdapter(Context context, List<OrderSummary.popUpQuan> quantities, String title) {
        this.quantities = quantities;
        this.title = title;
    }

    @Override
    public int getItemCount() {
        return quantities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The false flag leaves attaching the row to RecyclerView.
        View v = CommonUtils.inflateLayoutAttach(parent, R.layout.itemview_popup_keys_item, parent, false);
        return new PopUpKeyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopUpKeyViewHolder keyHolder = (PopUpKeyViewHolder) holder;
        if (quantities != null) {
            OrderSummary.popUpQuan quan = quantities.get(position);
            // Every row repeats the one title passed to the constructor.
            keyHolder.keyText.setText(title);
            keyHolder.valueText.setText(quan.value);
            // String concatenation turns the quantity into text, so a quan of 3 shows as "Quantity
            // - 3".
            keyHolder.quantityText.setText("Quantity - " + quan.quan);
        }
    }

     /**
      * Keeps the three TextViews looked up once per created row.
      */
     public static class PopUpKeyViewHolder extends RecyclerView.ViewHolder {
        public TextView keyText;
        public TextView valueText;
        public TextView quantityText;

        public PopUpKeyViewHolder(View itemView) {
            super(itemView);
            keyText = (TextView) itemView.findViewById(R.id.prntKey);
            valueText = (TextView) itemView.findViewById(R.id.prntVlue);
            quantityText = (TextView) itemView.findViewById(R.id.prntQty);
        }
    }
}
