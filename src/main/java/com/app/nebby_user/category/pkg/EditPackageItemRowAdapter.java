/*
 * Shows a list of catList options as check boxes in a RecyclerView and reports each tick change
 * through ItemRowCallBack. The constructor fixes the shared list, pkdgId, id and callback.
 * onCreateViewHolder inflates pkg_opt_item into an ItemRowHolder, and onBindViewHolder fills that
 * holder from rowList at the given position. Ticking a box writes the new state into the same
 * catList object before the callback runs, so the list the caller passed in ends up holding the
 * selections.
 */
package com.app.nebby_user.category.pkg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.oceana.bm.R;

import java.util.List;

public final class EditPackageItemRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ItemRowCallBack callBack;
    private final String id;
    private final String pkdgId;
    private final List<catList> rowList;

    /**
     * Requires pkg_opt_item to contain a CheckBox with id customTextView; any other view type
     * there makes the cast fail when the holder is built.
     */
    public static final class ItemRowHolder extends RecyclerView.ViewHolder {
        private final CheckBox textView;
        public ItemRowHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.customTextView);
            this.textView = (CheckBox) view;
        }

        public final CheckBox getTextView() {
            return this.textView;
        }
    }

    public interface ItemRowCallBack {
        /**
         * Receives the row's own id first, then the adapter's pkdgId and id, then the changed row
         * itself.
         */
        void itemRowClick(String itemId, String pkdgId, String id, catList item);
    }

    public EditPackageItemRowAdapter(List<catList> rowList, String pkdgId, String id, ItemRowCallBack callBack) {
        this.rowList = rowList;
        this.pkdgId = pkdgId;
        this.id = id;
        this.callBack = callBack;
    }

    public final ItemRowCallBack getCallBack() {
        return this.callBack;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public int getItemCount() {
        return this.rowList.size();
    }

    public final String getPkdgId() {
        return this.pkdgId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemRowHolder) {
            final catList itemRow = this.rowList.get(position);
            ItemRowHolder itemRowHolder = (ItemRowHolder) holder;
            itemRowHolder.getTextView().setText(itemRow.getCtgryNm());
            // Clearing the listener before setChecked stops a recycled view's old listener, which
            // is bound to an earlier row, from firing and changing that row or calling back for
            // it.
            itemRowHolder.getTextView().setOnCheckedChangeListener(null);
            itemRowHolder.getTextView().setChecked(itemRow.getDfltSlctn());
            // Only raises select to match a true default; a false default leaves select as it was.
            if (itemRow.getDfltSlctn()) {
                itemRow.setSelect(true);
            }
            itemRowHolder.getTextView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    itemRow.setSelect(isChecked);
                    itemRow.setDfltSlctn(isChecked);
                    EditPackageItemRowAdapter.this.getCallBack().itemRowClick(itemRow.getId(), EditPackageItemRowAdapter.this.getPkdgId(), EditPackageItemRowAdapter.this.getId(), itemRow);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pkg_opt_item, null);
        return new ItemRowHolder(view);
    }
}
