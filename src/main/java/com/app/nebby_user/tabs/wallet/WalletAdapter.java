/*
 * Renders each Trans in a list as one credit_item row in a RecyclerView. onCreateViewHolder
 * inflates the row and stores its text views in the nested ViewHolder. onBindViewHolder then fills
 * in the type, date, signed amount, label and one chosen balance for the entry at that position.
 * The list is kept by reference, so later changes appear only after the RecyclerView is told to
 * rebind.
 */
package com.app.nebby_user.tabs.wallet;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oceana.bm.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller, and read directly by getItemCount and onBindViewHolder.
     */
    private final List<Trans> dataLst;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private TextView lblAmnt;
        private TextView lblTime;
        private TextView lblType;
        private TextView lbltime;
        private TextView tvBalLbl;
        private TextView tvBalVl;

        /**
         * Finds each text view once, when the holder is built, and Kotlin's
         * checkNotNullExpressionValue throws if any id is missing from the row layout.
         */
        public ViewHolder(View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "itemView");
            View timeView = view.findViewById(R.id.lbltimee);
            Intrinsics.checkNotNullExpressionValue(timeView, "itemView.findViewById(R.id.lbltimee)");
            this.lblTime = (TextView) timeView;
            View amountView = view.findViewById(R.id.lblamnt);
            Intrinsics.checkNotNullExpressionValue(amountView, "itemView.findViewById(R.id.lblamnt)");
            this.lblAmnt = (TextView) amountView;
            View typeView = view.findViewById(R.id.lbTrnsType);
            Intrinsics.checkNotNullExpressionValue(typeView, "itemView.findViewById(R.id.lbTrnsType)");
            this.lblType = (TextView) typeView;
            View otherTimeView = view.findViewById(R.id.lbltime);
            Intrinsics.checkNotNullExpressionValue(otherTimeView, "itemView.findViewById(R.id.lbltime)");
            this.lbltime = (TextView) otherTimeView;
            View balanceLabelView = view.findViewById(R.id.tvBalLbl);
            Intrinsics.checkNotNullExpressionValue(balanceLabelView, "itemView.findViewById(R.id.tvBalLbl)");
            this.tvBalLbl = (TextView) balanceLabelView;
            View balanceValueView = view.findViewById(R.id.tvBalvl);
            Intrinsics.checkNotNullExpressionValue(balanceValueView, "itemView.findViewById(R.id.tvBalvl)");
            this.tvBalVl = (TextView) balanceValueView;
        }

        public final TextView getLblAmnt() {
            return this.lblAmnt;
        }

        public final TextView getLblTime() {
            return this.lblTime;
        }

        public final TextView getLblType() {
            return this.lblType;
        }

        public final TextView getTvBalLbl() {
            return this.tvBalLbl;
        }

        public final TextView getTvBalVl() {
            return this.tvBalVl;
        }
    }

    public WalletAdapter(List<Trans> list) {
        Intrinsics.checkNotNullParameter(list, "dataLst");
        this.dataLst = list;
    }

    @Override
    public int getItemCount() {
        return this.dataLst.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // onCreateViewHolder returns only this ViewHolder type, so the check passes for every row
        // created here.
        if (holder instanceof ViewHolder) {
            Trans data = this.dataLst.get(i);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.getLblType().setText(data.getTransType());
            // When crDt is null, the date view keeps whatever text it already had. The amount and
            // balance views are reset to empty below, but this view is not.
            if (data.getCrDt() != null) {
                viewHolder.getLblTime().setText(data.getCrDt());
            }
            // Only strictly positive amounts are shown. For zero, negative or NaN amounts the
            // amount label is left empty.
            viewHolder.getLblAmnt().setText("");
            // The label gets text and a colour only in the DB and CR branches, so a positive
            // amount with any other entry type stays blank.
            if (!(data.getAmount() == 0.0d) && data.getAmount() > 0.0d) {
                if (StringsKt.equals(data.getEntryType(), "DB", true)) {
                    viewHolder.getLblAmnt().setTextColor(Color.parseColor("#ffff4444"));
                    // The double is joined with Java's default formatting, so entryType "db" with
                    // amount 50 shows "− ₹ 50.0".
                    viewHolder.getLblAmnt().setText("− ₹ " + data.getAmount());
                }
                if (StringsKt.equals(data.getEntryType(), "CR", true)) {
                    viewHolder.getLblAmnt().setTextColor(Color.parseColor("#ff99cc00"));
                    viewHolder.getLblAmnt().setText("+ ₹ " + data.getAmount());
                }
            }
            viewHolder.getTvBalLbl().setText(data.getLabel());
            // credTyp, matched ignoring case, decides which balance field is shown. A null or
            // unmatched type leaves the balance text empty.
            viewHolder.getTvBalVl().setText("");
            // The types are tried in the order BidCredits, Referral, Cash, Promo. For example,
            // credTyp "cash" with bmCredits 120.5 shows "₹ 120.5".
            if (data.getCredTyp() != null && StringsKt.equals(data.getCredTyp(), "BidCredits", true)) {
                viewHolder.getTvBalVl().setText("₹ " + data.getBidCredits());
            } else if (data.getCredTyp() != null && StringsKt.equals(data.getCredTyp(), "Referral", true)) {
                viewHolder.getTvBalVl().setText("₹ " + data.getRfrlCrdts());
            } else if (data.getCredTyp() != null && StringsKt.equals(data.getCredTyp(), "Cash", true)) {
                viewHolder.getTvBalVl().setText("₹ " + data.getBmCredits());
            } else if (data.getCredTyp() != null && (StringsKt.equals(data.getCredTyp(), "Promo", true))) {
                viewHolder.getTvBalVl().setText("₹ " + data.getPromoCrdts());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // parent, and RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.credit_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…layout.credit_item, null)");
        return new ViewHolder(inflate);
    }
}
