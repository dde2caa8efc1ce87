/*
 * Lists settlement credits, one row per CreditResponse with its time, a rupee amount and a fixed
 * type label. The caller assigns responses; onCreateViewHolder inflates settlement_item, and
 * SettlementHolder resolves the text views that binding fills.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;
import com.app.nebby_user.modal.CreditResponse;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

public class SettlementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty and is replaced by the caller; the row count follows its size.
     */
    public List<CreditResponse> responses = new ArrayList<>();

    @Override
    public int getItemCount() {
        return responses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SettlementHolder) {
            // With an empty list nothing is bound.
            if (responses.size() != 0) {
                CreditResponse response = responses.get(position);
                // A null time leaves the text a recycled holder already had.
                if (response.getCrTm() != null) {
                    ((SettlementHolder) holder).dateText.setText(response.getCrTm());
                }
               ((SettlementHolder) holder).amountText.setText("₹ " + response.getAmount());
                ((SettlementHolder) holder).typeText.setText("Amount");

            }



        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = CommonUtils.inflateLayout(parent, R.layout.settlement_item, null);

        SettlementHolder mainGroup = new SettlementHolder(v);

        return mainGroup;
    }

    /**
     * Resolves the date, amount and type views once per inflated row.
     */
    public static class SettlementHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView amountText;
        public TextView typeText;

        public SettlementHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.lblDate);
            amountText = view.findViewById(R.id.lblamnt);
            typeText = view.findViewById(R.id.lbTrnsType);
            TextView timeText = view.findViewById(R.id.lbltime);
          TextView statusText = view.findViewById(R.id.tvType);


        }
    }
}
