/*
 * Each time a spinner selection is made, writes the chosen item's text into the owning adapter's
 * shared JSON object under this field's label.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.app.nebby_user.modal.categoryFlds;

import java.util.Objects;

import org.json.JSONException;

public class CategoryFieldSelectListener implements AdapterView.OnItemSelectedListener {
    public final CategorySpinnerAdapter owner;
    public final categoryFlds field;

    public CategoryFieldSelectListener(CategorySpinnerAdapter owner, categoryFlds field) {
        this.owner = owner;
        this.field = field;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        field.getLabel();
        Objects.requireNonNull(owner);
        adapterView.getSelectedItem().toString();
        Objects.requireNonNull(owner);
        try {
            // put replaces any earlier value for the same label, so the JSON holds only the latest
            // choice for each field. A JSONException is only printed.
            owner.jsonData.put(field.getLabel(), adapterView.getSelectedItem().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
