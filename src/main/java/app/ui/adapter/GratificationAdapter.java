/*
 * Lists credit transactions, one row per CreditResponse. Each row shows the date and three
 * rupee-prefixed figures: the transaction amount, the service tax and GST.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.CreditResponse;
import com.oceana.bm.R;

import app.support.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class GratificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by position and size. Callers can replace its contents directly, since the field is
     * public.
     */
    public List<CreditResponse> credits = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.credits.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreditViewHolder(CommonUtils.inflateLayout(parent, R.layout.settlement_refunded_item, null));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only when the list is non-empty. A null credit time leaves the date label's
        // existing text in place.
        if ((holder instanceof CreditViewHolder) && this.credits.size() != 0) {
            CreditResponse credit = this.credits.get(position);

            if (credit.getCrTm() != null) {
                ((CreditViewHolder) holder).dateLabel.setText(credit.getCrTm());
            }

            CreditViewHolder creditViewHolder = (CreditViewHolder) holder;
            // Values are appended to the rupee sign as they come back, e.g. 250.0 is shown as "₹
            // 250.0".
            creditViewHolder.amountLabel.setText("₹ " + credit.getTransAmount());
            creditViewHolder.serviceTaxLabel.setText("₹ " + credit.getSrvcTax());
            creditViewHolder.gstLabel.setText("₹ " + credit.getGstTax());
        }
    }

    /**
     * Holds the date, amount, GST and service-tax labels found once when the row view is created.
     */
    public static class CreditViewHolder extends RecyclerView.ViewHolder {

        public TextView amountLabel;
        public TextView dateLabel;
        public TextView gstLabel;
        public TextView serviceTaxLabel;

        public CreditViewHolder(View view) {
            super(view);

            this.dateLabel = view.findViewById(R.id.lblDate);
            this.amountLabel = view.findViewById(R.id.lblamnt);

            TextView lbTrnsType = view.findViewById(R.id.lbTrnsType);
            TextView tvType = view.findViewById(R.id.tvType);
            this.gstLabel = view.findViewById(R.id.tvGST);
            this.serviceTaxLabel = view.findViewById(R.id.tvSrvcTax);
        }
    }
}
