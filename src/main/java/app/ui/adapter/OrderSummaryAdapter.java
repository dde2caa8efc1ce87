/*
 * Renders order summaries as category cards, each holding two nested RecyclerViews, one for
 * packages and one for child lines. For each summary it picks the child adapter from the shape of
 * the tree. OrderSummaryChildAdapter is used when the first child has its own children or
 * packages, and OrderSummaryLineAdapter when the children are flat. A leaf with no packages gets a
 * one-item OrderSummaryLineAdapter. showChildren and showPackages are public fields the caller
 * sets. They are read at bind time, and compact and both listeners are passed to every adapter
 * created here.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.OrderSummary;
import com.oceana.bm.R;

import app.support.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Defaults to false. It becomes the selectable flag of each OrderSummaryChildAdapter created
     * while binding.
     */
    public boolean showChildren;
    public boolean compact = false;
    public Context context;
    public List<OrderSummary> summaries;
    /**
     * Becomes childSelectable on OrderSummaryChildAdapter, or showPrice on
     * OrderSummaryLineAdapter.
     */
    public boolean showPackages;
    public OrderSummaryLineAdapter.SummaryActionListener listener;
    public PackageItemAdapter.PackageActionListener packageListener;


    public OrderSummaryAdapter(Context context, OrderSummaryLineAdapter.SummaryActionListener listener,
                               PackageItemAdapter.PackageActionListener packageListener,boolean compact) {
        this.context = context;
        this.listener = listener;
        this.packageListener = packageListener;
        summaries = new ArrayList<>();
        this.compact = compact;
    }


    @Override
    public int getItemCount() {
        return summaries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.new_smary_item, parent, false);
        return new OrderSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vholder, int position) {
        OrderSummaryViewHolder holder = (OrderSummaryViewHolder)vholder;
        // Returns without binding when there is no summaries list.
        if(summaries==null)
            return;

        OrderSummary summary = summaries.get(position);
        // A null or empty category name hides the header instead of showing blank text.
        if(summary.catNm != null && !summary.catNm.isEmpty()) {
            holder.categoryView.setVisibility(View.VISIBLE);
            holder.categoryView.setText(summary.catNm);
        }
        else
            holder.categoryView.setVisibility(View.GONE);

        // With no packages, the package list is cleared.
        if(summary.pkgLst != null && !summary.pkgLst.isEmpty()) {
            // add package items
            PackageItemAdapter adapter = new PackageItemAdapter(context, summary.pkgLst, packageListener, compact);
            // The package adapter's userType is the summary's catId.
            adapter.userType = summary.catId;
            // Every bind creates a new layout manager and adapter, so a recycled row never keeps
            // the previous summary's packages.
            holder.packageList.setLayoutManager(new LinearLayoutManager(context));
            holder.packageList.setAdapter(adapter);
        } else
            holder.packageList.setAdapter(null);

        // add child items
        if(summary.childSummary != null) {
            try {
                // Only the first child is checked. If it has its own children or packages,
                // OrderSummaryChildAdapter renders the next level, otherwise the flat
                // OrderSummaryLineAdapter. An empty child list throws on get(0) and is caught
                // below.
                if ((summary.childSummary.get(0).childSummary != null && summary.childSummary.get(0).childSummary.size()!=0) ||
                        (summary.childSummary.get(0).pkgLst != null && summary.childSummary.get(0).pkgLst.size()!=0))
                {
                    // The nested adapter shares this adapter's listeners and compact flag and gets
                    // the child list by reference.
                    OrderSummaryChildAdapter childSummaryAdapter = new OrderSummaryChildAdapter(context, listener, packageListener, compact);
                    childSummaryAdapter.summaries = summary.childSummary;
                    childSummaryAdapter.selectable = showChildren;
                    childSummaryAdapter.childSelectable = showPackages;
                    holder.childList.setLayoutManager(new LinearLayoutManager(context));
                    holder.childList.setAdapter(childSummaryAdapter);
                } else {
                    OrderSummaryLineAdapter lineAdapter = new OrderSummaryLineAdapter(context, listener, compact);
                    lineAdapter.orderSummaries = summary.childSummary;
                    // In the flat case, showPackages decides whether the child lines show prices.
                    lineAdapter.showPrice = showPackages;
                    holder.childList.setLayoutManager(new LinearLayoutManager(context));
                    holder.childList.setAdapter(lineAdapter);

                    // add package items
                        if(summary.pkgLst==null || summary.pkgLst.isEmpty())
                            return;
                        // Sets the package list again with the same summary list and catId as
                        // above. The return just before this ends the whole bind when there are no
                        // packages, and since this is the last step, nothing is skipped.
                        PackageItemAdapter adapter = new PackageItemAdapter(context, summary.pkgLst, packageListener, compact);
                        adapter.userType = summary.catId;
                        holder.packageList.setLayoutManager(new LinearLayoutManager(context));
                        holder.packageList.setAdapter(adapter);
                }
            } catch(IndexOutOfBoundsException e) {
                // Reached for an empty child list, which clears the child list.
                e.printStackTrace();
                // Only IndexOutOfBoundsException is caught here. Other exceptions from the child
                // adapters propagate.
                holder.childList.setAdapter(null);
            }
        } else {
                // A leaf with no packages is wrapped as a one-item list so OrderSummaryLineAdapter
                // can show its own fields. A leaf that has packages clears the child list.
                if(summary.pkgLst==null) {
                    // Copies catId, catNm, quantity, dscrbMr, info, price, type, repairflg and
                    // catFldObjLst into a new OrderSummary. childSummary and pkgLst are not
                    // copied, so the line adapter gets one flat item that describes the summary
                    // itself.
                    List<OrderSummary> orderSummary = new ArrayList<>();

                    OrderSummary summary1 = new OrderSummary();
                    summary1.catId = summary.catId;
                    summary1.catNm = summary.catNm;
                    summary1.quantity = summary.quantity;
                    summary1.dscrbMr = summary.dscrbMr;
                    summary1.info = summary.info;
                    summary1.price = summary.price;
                    summary1.type = summary.type;
                    summary1.repairflg = summary.repairflg;
                    summary1.catFldObjLst = summary.catFldObjLst;

                    orderSummary.add(summary1);

                    OrderSummaryLineAdapter lineAdapter = new OrderSummaryLineAdapter(context, listener, compact);
                    lineAdapter.orderSummaries = orderSummary;
                    // Prices in this one-item line follow showPackages, the same as in the flat
                    // child case.
                    lineAdapter.showPrice = showPackages;
                    holder.childList.setLayoutManager(new LinearLayoutManager(context));
                    holder.childList.setAdapter(lineAdapter);
                } else
                    holder.childList.setAdapter(null);
        }
    }

    /**
     * Holds the category header and the two nested lists. The other views looked up here are not
     * kept.
     */
    public static class OrderSummaryViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryView;
        public RecyclerView childList, packageList;

        public OrderSummaryViewHolder(View itemView) {
            super(itemView);

            childList = itemView.findViewById(R.id.recycler_view_list);
            packageList = itemView.findViewById(R.id.recycler_view_list_pkg);

            LinearLayout lyt = itemView.findViewById(R.id.lyt);
            TextView childKey = itemView.findViewById(R.id.prntKey);
            TextView childValue = itemView.findViewById(R.id.prntVlue);
            categoryView = itemView.findViewById(R.id.ctgryPrnt);
        }
    }
}
