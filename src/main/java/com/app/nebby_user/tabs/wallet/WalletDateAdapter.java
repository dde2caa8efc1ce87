/*
 * Renders one wallet_trans_layout row for each DataLst group: a date label and a nested
 * RecyclerView that lists that group's Trans entries through a WalletAdapter. Each bind creates a
 * new WalletAdapter and a new LinearLayoutManager for the nested list. The activity given to the
 * constructor is used as the context of that layout manager.
 */
package com.app.nebby_user.tabs.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oceana.bm.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WalletDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final FragmentActivity activity;

    private final List<DataLst> dataLst;

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private TextView lblDate;

        private RecyclerView recycler_view_list;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");

            View dateView = view.findViewById(R.id.lblDate);
            Intrinsics.checkNotNullExpressionValue(dateView, "itemView.findViewById(R.id.lblDate)");
            this.lblDate = (TextView) dateView;
            View listView = view.findViewById(R.id.recycler_view_list);
            Intrinsics.checkNotNullExpressionValue(listView, "itemView.findViewById(R.id.recycler_view_list)");
            this.recycler_view_list = (RecyclerView) listView;
        }

        public final TextView getLblDate() {
            return this.lblDate;
        }

        public final RecyclerView getRecyclerViewList() {
            return this.recycler_view_list;
        }
    }

    /**
     * The activity is not checked for null, and it is used only when a group has a non-null trans
     * list.
     */
    public WalletDateAdapter(FragmentActivity fragmentActivity, List<DataLst> list) {
        Intrinsics.checkNotNullParameter(list, "dataLst");
        this.activity = fragmentActivity;
        this.dataLst = list;
    }

    @Override
    public int getItemCount() {
        return this.dataLst.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ViewHolder) {
            DataLst item = this.dataLst.get(i);
            // A null crTm leaves the date label showing whatever it had before.
            if (item.getCrTm() != null) {
                ((ViewHolder) holder).getLblDate().setText(item.getCrTm());
            }
            // A null trans list leaves whatever adapter the nested list already had.
            if (item.getTrans() != null) {
                WalletAdapter walletAdapter = new WalletAdapter(item.getTrans());
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.getRecyclerViewList().setLayoutManager(new LinearLayoutManager(this.activity));
                viewHolder.getRecyclerViewList().setAdapter(walletAdapter);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // With a null root, the layout's top-level layout_ attributes are not turned into layout
        // params, and RecyclerView supplies default ones when it attaches the row.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallet_trans_layout, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…allet_trans_layout, null)");
        return new ViewHolder(inflate);
    }
}
