/*
 * RecyclerView adapter that shows one tab per category and highlights the tab at row_index.
 * Tapping a tab reports its id to the callback, records the position and rebinds the whole list.
 * Binding the highlighted row reports its id again, so the first layout already reports item 0,
 * because row_index starts at 0.
 */
package com.app.nebby_user.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oceana.bm.R;

import java.util.List;

import androidx.core.content.ContextCompat;


public final class CategorySecondLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<dataLst> dataLst;
    public Context context;
    public CategorySecondLevelAdapterCallback callBack;
    /**
     * Position of the highlighted tab. It starts at 0, so the first item is selected before any
     * tap.
     */
    public int row_index ;

    /**
     * Receives the id of the category whose tab is selected.
     */
    public interface CategorySecondLevelAdapterCallback { void thirdLevelItemClick(String id); }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTabName;
        public LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            View tabNameView = itemView.findViewById(R.id.tvTabName);
            tvTabName = (TextView) tabNameView;
            View layoutView = itemView.findViewById(R.id.lyt);
            layout = (LinearLayout) layoutView;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root's own layout attributes are not applied.
        View view = (View) LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_tab, (ViewGroup) null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        this.dataLst.size();
        // Requires dataLst to be non-null.
        return dataLst.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        List<dataLst> list = dataLst;
        final dataLst item = list != null ? (dataLst) list.get(position) : null;
        if (item != null) {
            holder.tvTabName.setText(item.getCtgryNm());
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    callBack.thirdLevelItemClick(item.getId());
                    // Uses the position captured at bind time. notifyDataSetChanged rebinds every
                    // row, so the old and new highlights update, and binding the new row calls
                    // thirdLevelItemClick a second time for the same id.
                    row_index=position;
                    notifyDataSetChanged();
                }

            });
        }
        // Both branches set the background and text color, because recycled holders may carry the
        // other style.
        if (this.row_index == position) {
            if (item != null) {
                callBack.thirdLevelItemClick(item.getId());
            }

            holder.tvTabName.setBackgroundResource(R.drawable.back_unselect_find);
            TextView tvTabName=holder.tvTabName;
            tvTabName.setTextColor(ContextCompat.getColor(context, R.color.white)) ;
        } else {
            holder.tvTabName.setBackgroundResource(R.drawable.backfindcat);
            TextView tvTabName=holder.tvTabName;
            tvTabName.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    /**
     * Keeps the list by reference, so later changes to it show after a notify call.
     */
    public CategorySecondLevelAdapter(List<dataLst> dataLst, Context context,
                                      CategorySecondLevelAdapterCallback callBack) {
        super();
        this.dataLst = dataLst;
        this.context = context;
        this.callBack = callBack;
    }
}
