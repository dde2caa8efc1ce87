/*
 * Serves a list of strings to an AdapterView: getCount and getItem read mlistData, replaceListData
 * refills it in place, and the Filter hands that same list back unchanged whenever a constraint is
 * given. A separate DataLst list is stored by setItems and returned by getItems, but it plays no
 * part in the rows.
 */
package com.app.nebby_user.drawer.partner_register.service;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.app.nebby_user.modal.DataLst;

import java.util.ArrayList;
import java.util.List;

public class CategorySearchAdapter extends ArrayAdapter implements Filterable {
    private Context context;
    /**
     * Rows come from this list, not from ArrayAdapter's own storage, because getCount and getItem
     * are overridden; only replaceListData changes it, and it does so in place.
     */
    private List<String> mlistData = new ArrayList<>();
    private List<DataLst> items= new ArrayList<>() ;

    @Override
    public Object getItem(int position) {
        return mlistData.get(position);
    }

    public static List getListData(CategorySearchAdapter categorySearch) {
        return categorySearch.mlistData;
    }

    public CategorySearchAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
      return  mlistData.size();
    }

    @Override
    public Filter getFilter() {
        Filter customerFilter = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves count at 0, so publishResults invalidates; any other
                // text, even an empty one, returns the whole list without matching, e.g. three
                // stored names give count 3.
                if (constraint != null) {
                    filterResults.values = getListData(CategorySearchAdapter.this);
                    filterResults.count = getListData(CategorySearchAdapter.this).size();
                }
                return filterResults;
            }
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // No data is swapped here, since performFiltering returned the adapter's own list;
                // observers are told the data changed when count > 0 and that it is invalid when
                // count is 0.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                }
                else {
                    notifyDataSetInvalidated();
                }
            }};
        return customerFilter;
    }

    public List<DataLst> getItems() {
        return items;
    }

    /**
     * Clearing and refilling keeps the same list object, so references from getListData stay live;
     * nothing notifies observers here, and a null argument throws after the clear.
     */
    public void replaceListData(List<String> mlistData) {
        this.mlistData.clear();
        this.mlistData.addAll(mlistData);
    }

    public void setItems(List<DataLst> items) {
        this.items = items;
    }
}
