/*
 * Lists AddressBlock.Area entries as checkbox rows and writes each box's state straight back into
 * that entry's selected field. The items list itself therefore holds the user's choices, and a
 * caller reads them from the same objects afterwards. Each row is bound from area.selected, and
 * toggling the box updates that same object.
 */
package app.address.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.drawer.profile.address.AddressBlock;
import com.oceana.bm.R;

import app.support.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and initially empty; callers fill it, notify the adapter, and later read selected
     * from these objects.
     */
    public List<AddressBlock.Area> items = new ArrayList<>();

    public CategoryCheckAdapter(Context context) {
        new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.category_list, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        final AddressBlock.Area area = items.get(position);
        categoryHolder.nameText.setText(area.areaName);
        // The listener is replaced before setChecked runs. Otherwise, on a recycled row, the old
        // listener would write the new state into the area that row showed before. With this
        // order, setChecked below only writes area.selected back into itself.
        categoryHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                area.selected = b;
            }
        });
        categoryHolder.checkBox.setChecked(area.selected);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CheckBox checkBox;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtName);
            RelativeLayout linearLayout = itemView.findViewById(R.id.layoutctgry);
            ImageView imageView = itemView.findViewById(R.id.imgflag);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }
}
