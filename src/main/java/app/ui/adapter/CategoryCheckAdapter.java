/*
 * Displays a read-only list of categories as disabled checkboxes, one per catList item, each
 * labelled with its ctgryNm. Items flagged dfltSlctn appear checked in the checkbox's original
 * colours and are marked selected on the model. All other items appear unchecked and greyed. Each
 * view holder records the checkbox's original tint and text colours when it is created, so a
 * recycled row that was greyed can be restored.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;
import com.app.nebby_user.modal.catList;
import com.oceana.bm.R;

import java.util.List;

public class CategoryCheckAdapter extends RecyclerView.Adapter {


    public Context context;
    public List<catList> items;


    public CategoryCheckAdapter(Context context, List<catList> items, String callback, int position, boolean isMultiSelect) {
        this.context = context;

        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayout(parent, R.layout.pkg_opt_item, null);
        return new CategoryCheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategoryCheckViewHolder viewHolder = (CategoryCheckViewHolder) holder;

        // Binding writes select = true back into default-selected items but never clears it for
        // the others.
        final catList item = items.get(position);
        viewHolder.checkBox.setText(item.ctgryNm);
        if (item.dfltSlctn) {

            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(true);
            // The colours captured in the holder undo the grey applied when this view last showed
            // an unselected item.
            viewHolder.checkBox.setButtonTintList(viewHolder.defaultTint);
            viewHolder.checkBox.setTextColor(viewHolder.defaultTextColor);
            item.select = true;

        } else {
            viewHolder.checkBox.setChecked(false);
            viewHolder.checkBox.setAlpha(1);
            viewHolder.checkBox.setButtonTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.greyy)));
            viewHolder.checkBox.setTextColor(context.getResources().getColor(R.color.greyy));

        }

        // Every row is disabled, so the user cannot change any checkbox state.
        viewHolder.checkBox.setEnabled(false);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CategoryCheckViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        private ColorStateList defaultTint;
        private ColorStateList defaultTextColor;

        public CategoryCheckViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.customTextView);
            defaultTint = checkBox.getButtonTintList();
            defaultTextColor = checkBox.getTextColors();
        }
    }


}
