/*
 * Binds a list of OrderSummary entries, each shown as a category title followed by two nested
 * lists: package items and child summary lines. Each bind builds a fresh PackageItemAdapter and
 * OrderSummaryLineAdapter from that entry's lists. It passes down the listeners and the editable
 * flag taken at construction. The public childSelectable flag is read at bind time and becomes the
 * child adapter's showPrice, so it has to be set before rows are bound.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;
import com.app.nebby_user.modal.OrderSummary;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

public class OrderSummaryChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<OrderSummary> summaries;
    public Context context;
    /**
     * Handed unchanged to every OrderSummaryLineAdapter created during bind.
     */
    public OrderSummaryLineAdapter.SummaryActionListener childListener;
    public PackageItemAdapter.PackageActionListener packageListener;
    public boolean selectable;
    public boolean editable;
    /**
     * Copied into each child adapter's showPrice at bind time. It stays false unless a caller sets
     * it, because the constructor does not assign it.
     */
    public boolean childSelectable;

    public OrderSummaryChildAdapter(Context context, OrderSummaryLineAdapter.SummaryActionListener listener, PackageItemAdapter.PackageActionListener pkgListener, boolean isEditable) {
        this.context = context;
        childListener = listener;
        this.packageListener = pkgListener;
        this.summaries = new ArrayList<>();
        this.editable = isEditable;
    }
    /**
     * Holds the title view and the two nested RecyclerViews that each bind fills.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView childRecycler;
        public RecyclerView packageRecycler;
        public TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            TextView priceView = (TextView) itemView.findViewById(R.id.bidPrice);
            childRecycler = (RecyclerView) itemView.findViewById(R.id.recycler_view_list);
            packageRecycler = (RecyclerView) itemView.findViewById(R.id.recycler_view_list_pkg);
            titleView = (TextView) itemView.findViewById(R.id.ctgryItem);
            TextView parentView = (TextView) itemView.findViewById(R.id.ctgryPrnt);
            TextView parentKeyView = (TextView) itemView.findViewById(R.id.prntKey);
            TextView parentValueView = (TextView) itemView.findViewById(R.id.prntVlue);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        if (summaries != null) {
            final OrderSummary orderSummary = summaries.get(position);
            viewHolder.titleView.setText(orderSummary.catNm);
            if (orderSummary.pkgLst != null) {
                // A new package adapter is created on every bind over the entry's pkgLst, and it
                // receives the category id through its userType field.
                PackageItemAdapter pkgAdapter = new PackageItemAdapter(context, orderSummary.pkgLst, packageListener, editable);
                pkgAdapter.userType = orderSummary.catId;
                viewHolder.packageRecycler.setLayoutManager(new LinearLayoutManager(context));
                viewHolder.packageRecycler.setAdapter(pkgAdapter);
            } else {
                // Clearing the adapter stops a reused row from still showing the previous entry's
                // packages.
                viewHolder.packageRecycler.setAdapter(null);
            }

            // The title gets the same background, padding and R.color.white text in both branches;
            // only the nested child list differs.
            if (orderSummary.childSummary != null) {
               viewHolder.titleView.setBackgroundResource(R.color.colorPrimary);
                // setPadding takes pixels, so this gives 10 px left and right and 2 px top and
                // bottom.
                viewHolder.titleView.setPadding(10,2,10,2);
                viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white));
                OrderSummaryLineAdapter adapter = new OrderSummaryLineAdapter(context, childListener, editable);
                // This is a reference assignment, so the child adapter works on the entry's own
                // childSummary list.
                adapter.orderSummaries = orderSummary.childSummary;
                adapter.showPrice = childSelectable;
                viewHolder.childRecycler.setLayoutManager(new LinearLayoutManager(context));
                viewHolder.childRecycler.setAdapter(adapter);
            }
            else{
                viewHolder.childRecycler.setAdapter(null);
                viewHolder.titleView.setBackgroundResource(R.color.colorPrimary);
                viewHolder.titleView.setPadding(10,2,10,2);
                viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * There is one row per summary, and the list is read here without a null check.
     */
    @Override
    public int getItemCount() {
        return summaries.size();
    }

    /**
     * There is only one view type, so every row inflates the same category layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.new_smarychild_item, parent, false);
        return new CategoryViewHolder(view);
    }
}
