/*
 * Shows one titled row per category, each with a nested list of that category's children. During
 * binding the row picks its nested adapter: EvteRiaSubCategoryAdapter when the first child has
 * children of its own, otherwise CategorySelectAdapter. The caller fills categories and sets
 * expanded; expanded is passed down as buynow or allChecked.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;
import com.app.nebby_user.modal.LastLevelCatModal;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

public class EvteRiaCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Copied into each nested adapter at bind time, so changing it affects only rows bound
     * afterwards.
     */
    public boolean expanded = false;
    /**
     * Replaced by the caller; getItemCount and binding read whatever list is assigned here.
     */
    public List<LastLevelCatModal.childTree> categories = new ArrayList<>();
    public Context context;
    /**
     * Points to the CategorySelectAdapter of the most recently bound leaf row; every such bind
     * replaces it.
     */
    public CategorySelectAdapter childAdapter;


    public EvteRiaCategoryAdapter(Context context) {
        this.context = context;
        this.categories = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryHolder) {
            LastLevelCatModal.childTree category = categories.get(position);
            // A null name leaves the title as an earlier bind set it.
            String parentName = category.ctgryNm;
            if (parentName != null) {
                ((CategoryHolder) holder).titleText.setText(parentName);
            }
            // A null childTree sets neither a layout manager nor an adapter in this bind.
            if (category.childTree != null) {
                ((CategoryHolder) holder).childRecycler.setLayoutManager(new LinearLayoutManager(context));
                // Only the first child decides the nested adapter; an empty childTree gets the
                // selectable list. If that child has children of its own, the three-level adapter
                // is used; otherwise a selectable list is.
                if (!category.childTree.isEmpty() && category.childTree.get(0).childTree != null && category.childTree.get(0).childTree.size() != 0) {
                    EvteRiaSubCategoryAdapter subCategoryAdapter = new EvteRiaSubCategoryAdapter(context);
                    ((CategoryHolder) holder).childRecycler.setAdapter(subCategoryAdapter);
                    subCategoryAdapter.categories = category.childTree;
                    subCategoryAdapter.buynow = expanded;
                    ((CategoryHolder) holder).childRecycler.setAdapter(subCategoryAdapter);
                } else {
                    childAdapter = new CategorySelectAdapter(context);
                    if (category.childTree != null) {
                        ((CategoryHolder) holder).childRecycler.setAdapter(childAdapter);;
                        childAdapter.allChecked = expanded;
                        childAdapter.items = category.childTree;
                        // Needed because items and allChecked are assigned after the adapter is
                        // already attached.
                        childAdapter.notifyDataSetChanged();
                }
            }

        }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates instant_bid_category against the parent without attaching it; RecyclerView adds
        // the view itself.
        View view = CommonUtils.inflateLayoutAttach(parent,R.layout.instant_bid_category,parent,false);
        return new CategoryHolder(view);
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public RecyclerView childRecycler;
        public CategoryHolder(@NonNull View view) {
            super(view);
            titleText = view.findViewById(R.id.tvcatNam);
            childRecycler = view.findViewById(R.id.recyclerviewcat);
        }
    }
}
