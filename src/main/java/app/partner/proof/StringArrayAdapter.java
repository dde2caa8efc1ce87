/*
 * Adapter over a String array that builds both the closed view and the drop-down rows from one
 * layout. It writes each string into that layout's txtName view.
 */
package app.partner.proof;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.oceana.bm.R;

public class StringArrayAdapter extends ArrayAdapter {
    public LayoutInflater inflater;
    public String[] items;
    public final int layoutResId;

    public StringArrayAdapter(Context context, int layoutResId, String[] items) {
        super(context, layoutResId, 0, items);
        inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
        this.items = items;
    }
    /**
     * Inflates a new view on every call. The layout must contain a TextView with id txtName, or
     * setText throws a NullPointerException.
     */
    public final View createItemView(int position, ViewGroup parent) {
        View view_check = inflater.inflate(layoutResId, parent, false);
        TextView tv=(TextView)view_check.findViewById(R.id.txtName);
        tv.setText(items[position]);
        return view_check;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    /**
     * Reads from the array kept here, which is the same array given to the superclass. A position
     * outside it throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Object getItem(int position) {
        return items[position];
    }
}
