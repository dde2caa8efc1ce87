/*
 * Lists city names in a RecyclerView and reports the tapped city's name and coordinates to the
 * CitySelectListener given at construction. The public cities list starts empty, and each bind
 * reads it, so callers fill it and notify the adapter.
 */
package app.citysearch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.drawer.partner_register.partnet_detail.CityList;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

import app.support.util.CommonUtils;

public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CityList> cities;
    public CitySelectListener listener;

    public CityListAdapter(CitySelectListener listener) {
        this.listener = listener;
        this.cities = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.cities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CityViewHolder) {
            if (this.cities.size() != 0) {

                // The click listener created below captures this entry. Each rebind replaces the
                // listener with one for the city now at this position.
                CityList city = this.cities.get(position);
                // When the name is null, the view's text is cleared so no earlier name remains.
                if (city.getCtyNm() != null) {
                    ((CityViewHolder) holder).nameView.setText(city.getCtyNm());
                } else {
                    ((CityViewHolder) holder).nameView.setText("");
                }

                ((CityViewHolder) holder).nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the raw name, which can be null even though the row then shows an
                        // empty string. lat and lng come straight from the entry.
                        listener.onCitySelected(city.getCtyNm(), city.getLat(), city.getLng());
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.city_item, parent, false);
        return new CityViewHolder(view);
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public CityViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtName);
        }
    }

    /**
     * Receives the name, latitude and longitude of the tapped row, in that order.
     */
    public interface CitySelectListener {
        void onCitySelected(String city, double lat, double lng);
    }
}
