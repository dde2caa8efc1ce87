/*
 * Feeds AddressBlock.Area entries to an AdapterView that has a drop-down, such as a Spinner,
 * showing each area's name in the txtName TextView of the given layout.
 */
package app.address.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.nebby_user.drawer.profile.address.AddressBlock;
import com.oceana.bm.R;

import java.util.List;

public class AddressBlockAdapter extends ArrayAdapter {
    public LayoutInflater inflater;
    public int layoutResource;
    public List<AddressBlock.Area> items;

    public AddressBlockAdapter(Context context, int layoutResource, List items) {
        // The 0 text-view id is never used, because getView and getDropDownView are both
        // overridden and bypass the base class's own view building.
        super(context, layoutResource, 0, items);
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.layoutResource = layoutResource;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position,
                                View convertView,
                                ViewGroup parent) {
        return getItemView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, parent);
    }

    public final View getItemView(int position, ViewGroup parent) {
        // Inflates a fresh view on every call and ignores convertView, so the closed view and
        // every drop-down row use the same layout.
        View view = inflater.inflate(layoutResource, parent, false);
        TextView name = view.findViewById(R.id.txtName);
        // items must hold only AddressBlock.Area objects; the raw List constructor does not check
        // this, and any other type throws ClassCastException here.
        name.setText(items.get(position).areaName);
        return view;
    }
}
