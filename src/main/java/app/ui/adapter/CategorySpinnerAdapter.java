/*
 * Renders category fields as labelled dropdowns in a RecyclerView. The categories list is filled
 * from outside. For each field tagged "8" that has options, binding builds an ArrayAdapter over
 * those options. It also attaches a CategoryFieldSelectListener carrying this adapter and the
 * field, which receives the user's choices. Rows for other tags, and tagged rows without options,
 * keep an empty label and no spinner adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;
import com.app.nebby_user.modal.categoryFlds;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CategorySpinnerAdapter extends RecyclerView.Adapter {

    public Context context;
    public JSONObject jsonData = new JSONObject();
    public List<categoryFlds> categories = new ArrayList<>();
    public ArrayAdapter<String> spinnerAdapter;

    public CategorySpinnerAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.ctgrylvl2_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof CategoryViewHolder && categories.size() != 0) {
            final CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            final categoryFlds fld = categories.get(position);
            // A recycled holder may still carry the previous field's listener and adapter. Both
            // are cleared before the new ones are set, which keeps the old field's listener from
            // seeing this row's selections. Clearing the label means a row of another tag never
            // shows a stale label.
            viewHolder.spinner.setOnItemSelectedListener(null);
            viewHolder.spinner.setAdapter(null);
            viewHolder.label.setText("");
            // Only fields of type "8" are shown as a spinner
            if (fld.getTag().equalsIgnoreCase("8")) {
                viewHolder.label.setText(fld.getLabel());
                if (fld.getOptions() != null) {
                    // spinnerAdapter is replaced on every bind of a type "8" field with options,
                    // so it holds only the adapter of the most recently bound such row.
                    spinnerAdapter = new ArrayAdapter<>(context,
                            android.R.layout.simple_spinner_item, fld.getOptions());
                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    viewHolder.spinner.setAdapter(spinnerAdapter);
                    viewHolder.spinner.setOnItemSelectedListener(new CategoryFieldSelectListener(this, fld));
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public Spinner spinner;

        public CategoryViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.lblLabel);
            spinner = view.findViewById(R.id.spnCtgry);
        }

    }



}
