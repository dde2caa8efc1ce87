/*
 * Shows categories in a RecyclerView, each row with a name, an icon loaded by Picasso and a
 * checkbox whose state is written back into that row's DataLst item. The public categories list is
 * the adapter's only data. Callers fill it and notify the adapter. Each bind reads its item from
 * the list, chooses a remote or bundled image, and rewires the checkbox so a tick is stored on the
 * item, not on the recycled view.
 */
package app.partner.proof;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.DataLst;
import com.oceana.bm.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.support.util.CommonUtils;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with a fresh empty list, so no rows appear until a caller adds
     * items and notifies the adapter.
     */
    public ArrayList<DataLst> categories = new ArrayList<>();

    public interface CategoryListener {
    }

    public CategoryAdapter(CategoryListener listener, Context context) {
        this.categories = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.category_list, parent, false);
        return new CategoryViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        final DataLst itemValue = categories.get(position);
        categoryHolder.nameView.setText(itemValue.getCtgryNm());
        final RequestCreator load;

        // A null icon path falls back to a bundled image, and in both cases the placeholder shows
        // while Picasso loads.
        if (itemValue.getCtgryIconUrl() != null) {
            String url = "https://media.example/" + itemValue.getCtgryIconUrl();
            load = Picasso.get().load(url);
        } else {
            load = Picasso.get().load(R.drawable.no_image_ctgry);
        }
        load.placeholder(R.drawable.placeholder)
                .into(categoryHolder.flagView, null);

        // The new listener is attached before setChecked below. On a recycled row, the old
        // listener would otherwise write the restored state into the previous row's item. Instead,
        // the new listener writes the item's own value back to itself.
        categoryHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                itemValue.setChecked(b);

            }
        });

        boolean check = itemValue.getChecked();
        categoryHolder.checkBox.setChecked(check);

    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView flagView;
        public CheckBox checkBox;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.txtName);
            RelativeLayout categoryLayout = itemView.findViewById(R.id.layoutctgry);
            flagView = itemView.findViewById(R.id.imgflag);
            checkBox = itemView.findViewById(R.id.checkBox);

        }
    }
}
