/*
 * Lists city names in a RecyclerView. On a tap, it writes the chosen name into the partner profile
 * screen and collapses that screen's city list. The listener given to the constructor must be that
 * screen's activity, because the click handler casts it and drives the activity's views and flags
 * directly. Callers fill the public cities list and notify the adapter.
 */
package app.partner.proof;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.drawer.partner_register.partnet_detail.CityList;
import com.app.nebby_user.drawer.partner_register.partnet_detail.PartnerProfileActivity;
import com.oceana.bm.R;

import app.support.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public CityAdapterListener listener;

    public List<CityList> cities;

    public interface CityAdapterListener {

    }

    public CityAdapter(CityAdapterListener listener) {
        this.listener = listener;
        cities = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.proof_city_item, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The size check keeps get from running on an empty list, and a null name leaves the row's
        // text unchanged.
        if ((holder instanceof CityViewHolder) && (cities.size() != 0)) {
            CityList city = cities.get(position);
            if (city.getCtyNm() != null) {
                ((CityViewHolder) holder).cityName.setText(city.getCtyNm());
            }

            ((CityViewHolder) holder).cityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String name = city.getCtyNm();

                    // This throws ClassCastException if the listener is not a
                    // PartnerProfileActivity.
                    PartnerProfileActivity pro = (PartnerProfileActivity) listener;
                    pro.cityView.setOnClickListener(pro);
                    // Marks the list as hidden, swaps the arrow icons, shows the chosen name and
                    // hides the list view. It then routes taps on cityView and cityLayout back to
                    // the activity's own onClick.
                    pro.cityListHidden = true;

                    pro.cityArrow2.setVisibility(View.GONE);
                    pro.cityArrow1.setVisibility(View.VISIBLE);
                    pro.cityArrow1.setImageResource(R.mipmap.ic_left_arrow);

                    pro.cityText.setVisibility(View.VISIBLE);
                    pro.cityText.setText(name);

                    pro.cityView.setVisibility(View.GONE);

                    pro.cityLayout.setOnClickListener(pro);
                }
            });
        }
    }


    public static class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;

        public CityViewHolder(View itemView) {
            super(itemView);

            cityName = itemView.findViewById(R.id.txtName);
        }
    }
}
