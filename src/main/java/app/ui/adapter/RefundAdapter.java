/*
 * Lists refund transactions in a RecyclerView, each row showing the entry's time, refund status
 * and amount as text. The list handed to the constructor drives both the row count and binding.
 * The Context argument is not kept.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.RefundTransactionModal;
import com.oceana.bm.R;

import java.util.List;

import app.support.util.CommonUtils;

public class RefundAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so changes the caller makes to it show up here once the
     * adapter is notified; it must not be null, as getItemCount reads its size.
     */
    public List<RefundTransactionModal.DataLst> refunds;

    public RefundAdapter(List<RefundTransactionModal.DataLst> refunds, Context context) {
        this.refunds = refunds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.refund_transactions, parent, false);
        return new RefundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RefundViewHolder viewHolder = (RefundViewHolder) holder;
        if (viewHolder instanceof RefundViewHolder) {
            // Position indexes this list directly, so it has to match the count RecyclerView last
            // received from getItemCount.
            RefundTransactionModal.DataLst model = refunds.get(position);

            // Each field is set when non-null and cleared otherwise, so a recycled row never keeps
            // its old value.
            if (model.getCrTm() != null) {
                viewHolder.dateText.setText(model.getCrTm());
            } else {
                viewHolder.dateText.setText("");
            }
            if (model.getRefundSts() != null) {
                viewHolder.statusText.setText(model.getRefundSts());
            } else {
                viewHolder.statusText.setText("");
            }
            if (model.getTransAmount() != null) {
                // The amount is prefixed with the rupee sign and a space; for example, if the
                // amount's toString gives 250, the row reads ₹ 250.
                viewHolder.amountText.setText("\u20b9 " + model.getTransAmount().toString());
            } else {
                viewHolder.amountText.setText("");
            }

        }
    }


    @Override
    public int getItemCount() {
        // One row per refund entry; an empty list shows no rows.
        return refunds.size();
    }

    public static class RefundViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, statusText, amountText;

        /**
         * The three text views are found once per inflated row and reused on every rebind.
         */
        public RefundViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.datetv);
            statusText = view.findViewById(R.id.tvRefundStatus);
            amountText = view.findViewById(R.id.tvRefundAmount);

        }
    }
}
