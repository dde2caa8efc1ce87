/*
 * Shows a list of LastLevelCatModal.childTree entries, each row holding a name and a nested
 * RecyclerView. Each bind builds a fresh CategorySelectAdapter from that entry's own childTree and
 * copies buynow into its allChecked. categories starts empty, so the list shows nothing until it
 * is filled. buynow is read at bind time, so changing it affects only rows bound afterwards.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.LastLevelCatModal;
import com.oceana.bm.R;

import app.support.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Middle level of the category tree. Each row nests a CategorySelectAdapter built from the
 * category's child tree.
 */
public class EvteRiaSubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Copied into each nested CategorySelectAdapter's allChecked as the row binds.
     */
    public boolean buynow = false;

    public Context context;

    public List<LastLevelCatModal.childTree> categories;

    public EvteRiaSubCategoryAdapter(Context context) {

        this.context = context;
        categories = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.instant_bid_category1, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            LastLevelCatModal.childTree data = categories.get(position);
            // With a null name, the text view keeps whatever a recycled holder last showed.
            if (data.ctgryNm != null) {
                categoryViewHolder.categoryName.setText(data.ctgryNm);
            }
            // With a null child tree, the nested list is left without an adapter.
            if (data.childTree != null) {

                // A new layout manager and adapter are created on every bind, so a recycled row
                // never shares a nested adapter with the row it showed before.
                categoryViewHolder.subCategoryList.setLayoutManager(new LinearLayoutManager(context));
                CategorySelectAdapter subCategoryAdapter = new CategorySelectAdapter(context);
                categoryViewHolder.subCategoryList.setAdapter(subCategoryAdapter);
                // items holds a reference to the category's own child list.
                subCategoryAdapter.items = data.childTree;
                subCategoryAdapter.allChecked = buynow;
                categoryViewHolder.subCategoryList.setAdapter(subCategoryAdapter);
            } else {
                // Clearing the adapter stops a recycled holder from showing the nested categories
                // of an earlier row.
                categoryViewHolder.subCategoryList.setAdapter(null);
            }
        }
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryName;
        public RecyclerView subCategoryList;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.tvcatNam);
            subCategoryList = itemView.findViewById(R.id.recyclerviewcat);
        }
    }
}
