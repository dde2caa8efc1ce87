/*
 * Binds each category option of one package group to a CheckBox row and writes the user's checks
 * back into the same OrderSummary.catList objects. Options flagged dfltSlctn are shown checked in
 * the layout's own colours and forced to select = true; the others show their select state in
 * grey. Both binding and the check listener change the list items in place, so the list passed in
 * holds the current selection state for whoever owns it.
 */
package com.app.nebby_user.category.pkg;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.OrderSummary;
import com.oceana.bm.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ViewSelectedPackageItemRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference; binding and the check listener both change the items in it in place.
     */
    private final List<OrderSummary.catList> rowList;

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ItemRowHolder) {
            final OrderSummary.catList item = (OrderSummary.catList) this.rowList.get(position);
            ItemRowHolder itemRowHolder = (ItemRowHolder) holder;
            itemRowHolder.getTextView().setText(item.ctgryNm);
            // Clearing the listener first stops setChecked below from firing the listener a
            // recycled holder kept from its previous item, which would write this state into that
            // other item.
            itemRowHolder.getTextView().setOnCheckedChangeListener(null);
            if (item.dfltSlctn) {
                itemRowHolder.getTextView().setChecked(true);
                // Restores the colours captured when the holder was created, since an earlier bind
                // in the grey branch may have replaced them.
                itemRowHolder.getTextView().setButtonTintList(itemRowHolder.defaultTint);
                itemRowHolder.getTextView().setTextColor(itemRowHolder.defaultTextColor);
                // A default option counts as selected even if select was false when it was bound.
                item.select = true;
            } else {
                itemRowHolder.getTextView().setChecked(item.select);
                itemRowHolder.getTextView().setAlpha(1.0f);
                itemRowHolder.getTextView().setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.greyy)));
                itemRowHolder.getTextView().setTextColor(ContextCompat.getColor(this.context, R.color.greyy));
            }
            itemRowHolder.getTextView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Both flags follow the box. Checking a grey row sets dfltSlctn, so its next
                    // bind uses the default colours; unchecking a default row clears dfltSlctn, so
                    // it turns grey.
                    item.select = isChecked;
                    item.dfltSlctn = isChecked;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.rowList.size();
    }

    public interface ItemRowCallBack {
    }

    public static final class ItemRowHolder extends RecyclerView.ViewHolder {
        private final CheckBox textView;
        public final ColorStateList defaultTint;
        public final ColorStateList defaultTextColor;

        public ItemRowHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.customTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.customTextView)");
            this.textView = (CheckBox) findViewById;
            // Captured from the freshly inflated layout before any bind changes them, so they are
            // the values the default branch restores.
            this.defaultTint = this.textView.getButtonTintList();
            this.defaultTextColor = this.textView.getTextColors();
        }

        public final CheckBox getTextView() {
            return this.textView;
        }
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pkg_opt_item, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(rootView, "viewHolder");
        return new ItemRowHolder(rootView);
    }

    public ViewSelectedPackageItemRowAdapter(@NotNull Context context, @NotNull List<OrderSummary.catList> rowList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rowList, "rowList");
        this.context = context;
        this.rowList = rowList;
    }
}
