package app.citysearch;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.app.nebby_user.drawer.partner_register.partnet_detail.CityList;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down adapter whose rows are the names that match the typed text, by a case-insensitive
 * substring match; all names until the first filter.
 */
public class CityNameAdapter extends ArrayAdapter implements Filterable {

    public List<String> names = new ArrayList();
    public List<CityList> cities = new ArrayList();
    public List<String> filteredNames;

    /**
     * Only context and the layout id are used. names and cities start empty.
     */
    public CityNameAdapter(Context context, int simple_dropdown_item_1line, List mValues) {
        super(context, simple_dropdown_item_1line);
    }

    /**
     * The count and items come from the last filter's matches, not from the ArrayAdapter's own
     * list.
     */
    @Override
    public int getCount() {
        return rows().size();
    }

    @Override
    public Object getItem(int position) {
        return rows().get(position);
    }

    public List<String> rows() {
        return this.filteredNames != null ? this.filteredNames : this.names;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // The list is rebuilt on every pass. performFiltering runs on a background thread.
                List<String> filteredNames = new ArrayList();
                // The names are copied first, since the UI thread can clear and refill the list.
                List<String> snapshot = new ArrayList();
                for (Object name : names.toArray()) {
                    if (name != null) {
                        snapshot.add((String) name);
                    }
                }
                // Null or empty text matches every name.
                if (constraint == null || constraint.length() == 0) {
                    filteredNames.addAll(snapshot);

                } else {
                    // The text is lower-cased and trimmed, so " Del" becomes "del" and matches
                    // "New Delhi".
                    final String filterPattern = constraint.toString().toLowerCase().trim();

                    for (String category : snapshot) {
                        if (category.toLowerCase().contains(filterPattern)) {
                            filteredNames.add(category);
                        }
                    }

                }
                filterResults.values = filteredNames;
                filterResults.count = filteredNames.size();
                return filterResults;
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return super.convertResultToString(resultValue);
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults filterResults) {

                // Runs on the UI thread. The matches become the rows.
                filteredNames = (List<String>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
