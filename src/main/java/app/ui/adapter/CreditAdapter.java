/*
 * Lists credit ledger entries. Each row shows the entry time, a signed amount coloured by entry
 * type, and the transaction type. The list starts empty and the caller fills it. context is a
 * public field the constructor does not set, so it must be assigned before rows bind, because the
 * amount colour is read through it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.CreditResponse;
import com.oceana.bm.R;

import app.support.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CreditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<CreditResponse> credits;

    public CreditAdapter() {
        credits = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return credits.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayout(parent, R.layout.bidcredits_item, null);
        return new CreditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The guard keeps credits.get(position) from running on an empty list.
        if (!(holder instanceof CreditViewHolder) || credits.size()==0)
            return;

        CreditResponse credit = credits.get(position);

        // A null time leaves the date view's earlier text in place.
        if (credit.getCrTm() != null) {
            ((CreditViewHolder) holder).dateView.setText(credit.getCrTm());
        }
        if(credit.getEntryType() != null ) {
            // A type of "CR", in any case, is a credit. For example, an amount of 50 shows "+ ₹
            // 50" in green, while any other non-null type shows "- ₹ 50" in black. A null type
            // leaves the amount view unchanged.
            if (credit.getEntryType().equalsIgnoreCase("CR")) {
                ((CreditViewHolder) holder).amountView.setText("+ ₹ " + credit.getAmount());
                ((CreditViewHolder) holder).amountView.setTextColor(context.getResources().getColor(R.color.green_req));
            } else {
                ((CreditViewHolder) holder).amountView.setTextColor(context.getResources().getColor(R.color.black));
                ((CreditViewHolder) holder).amountView.setText("- ₹ " + credit.getAmount());
            }
        }
        ((CreditViewHolder) holder).typeView.setText(credit.getTransType());

    }

    public static class CreditViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView,amountView,typeView;

        public CreditViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.lblDate);
            amountView = itemView.findViewById(R.id.lblamnt);
            typeView = itemView.findViewById(R.id.lbTrnsType);
            TextView dateVw = itemView.findViewById(R.id.lbltime);
            TextView type = itemView.findViewById(R.id.tvType);
        }
    }
}
