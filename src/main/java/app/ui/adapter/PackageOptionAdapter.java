/*
 * Shows category options as checkboxes in a RecyclerView, one row per catList entry, with each box
 * showing that entry's select flag. Entries marked dfltSlctn are always shown checked and set to
 * selected on every bind. Check changes go to a CategoryCheckListener built with this adapter and
 * the row's entry. The adapter holds the listener, groupId and optionIndex that
 * OptionClickListener.optionClick takes.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;
import com.app.nebby_user.modal.catList;
import com.oceana.bm.R;

import java.util.List;

public class PackageOptionAdapter extends RecyclerView.Adapter {
    public List<catList> categories;
    public String groupId;
    public int optionIndex;

    public OptionClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = CommonUtils.inflateLayout(parent, R.layout.pkg_opt_item, null);
        CategoryOptionViewHolder holder = new CategoryOptionViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // categories must be non-null and hold an entry at every position below getItemCount.
        final catList category = categories.get(position);
        ((CategoryOptionViewHolder) holder).checkBox.setText(category.ctgryNm);
        ((CategoryOptionViewHolder) holder).checkBox.setOnCheckedChangeListener(null);
        // A default-selected entry is rechecked and its select flag set to true on each bind,
        // whatever select held before.
        if (category.dfltSlctn) {
            ((CategoryOptionViewHolder) holder).checkBox.setChecked(true);
            category.select = true;
        } else {
            ((CategoryOptionViewHolder) holder).checkBox.setChecked(category.select);
        }
        ((CategoryOptionViewHolder) holder).checkBox.setOnCheckedChangeListener(new CategoryCheckListener(this, category));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryOptionViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public CategoryOptionViewHolder(View itemView) {
            super(itemView);
            // The checkbox is looked up under the id customTextView in pkg_opt_item.
            checkBox = (CheckBox) itemView.findViewById(R.id.customTextView);
        }
    }

    public PackageOptionAdapter(Context context, List<catList> categories, String groupId,
                            int optionIndex, OptionClickListener listener) {
        this.categories = categories;
        this.listener = listener;
        this.groupId = groupId;
        this.optionIndex = optionIndex;
    }

    /**
     * Receives the tapped entry, this adapter's groupId and optionIndex, and the checkbox's new
     * state.
     */
    public interface OptionClickListener {
        void optionClick(catList catId, String groupId, int optionIndex, boolean checked);
    }
}
