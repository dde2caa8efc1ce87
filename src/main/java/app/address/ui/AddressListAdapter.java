/*
 * Shows saved addresses in a RecyclerView, one manage_adrs_item row each, and turns taps on a
 * row's two icons and on the row itself into calls on an AddressActionListener. Callers fill the
 * public items list and set showActions directly. The adapter never notifies itself, so the caller
 * must call a RecyclerView notify method after changing either. Each bind sets the text, icon,
 * click handlers and action visibility again from the AddressList at that position.
 */
package app.address.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.drawer.profile.address.AddressList;
import com.oceana.bm.R;

import app.support.util.CommonUtils;

import java.util.ArrayList;

public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so a new adapter shows no rows until a caller adds entries and notifies.
     */
    public ArrayList<AddressList> items = new ArrayList<>();
    public AddressActionListener listener;
    /**
     * When false, the edit and delete icons are hidden on every bound row; taps on the row itself
     * still reach the listener.
     */
    public boolean showActions = true;

    public AddressListAdapter(Context context, AddressActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns AddressViewHolder, so this check passes for every
        // row.
        if (holder instanceof AddressViewHolder) {
            if (items.size() != 0) {
                AddressViewHolder addressHolder = (AddressViewHolder) holder;
                // A null entry skips all binding below.
                final AddressList address = items.get(position);
                if (address != null) {
                    if (address.getAddressType() != null)
                        addressHolder.typeText.setText(address.getAddressType());
                    // The joined line is set only when all six parts are non-null. For example,
                    // house 12, landmark Near Park, city Springfield, state State, pin 400001 and
                    // country India give "12, Near Park, Springfield, State, 400001, India". If
                    // any part is null, the TextView keeps its earlier text.
                    if (address.getHouseNo() != null && address.getLandmark() != null && address.getCity() != null && address.getState() != null && address.getPinCode() != null && address.getCountry() != null) {
                        addressHolder.addressText.setText(address.getHouseNo() + ", " + address.getLandmark() + ", " + address.getCity() + ", " + address.getState() + ", " + address.getPinCode() + ", " + address.getCountry());
                    }
                    // Matching ignores case, so "home" and "HOME" both get the home icon. Any type
                    // other than Home or Work, null included, gets the marker icon.
                    if ("Home".equalsIgnoreCase(address.getAddressType())) {
                        addressHolder.typeIcon.setImageResource(R.drawable.ic_home_black_24dp);
                    } else if ("Work".equalsIgnoreCase(address.getAddressType())) {
                        addressHolder.typeIcon.setImageResource(R.drawable.ic_work_black_24dp);
                    } else if (!"Home".equalsIgnoreCase(address.getAddressType()) && !"Work".equalsIgnoreCase(address.getAddressType())) {
                        addressHolder.typeIcon.setImageResource(R.drawable.ic_location_marker);
                    }
                    ((AddressViewHolder) holder).editButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onEditAddress(address);
                        }
                    });
                    ((AddressViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onSelectAddress(address);
                        }
                    });
                    ((AddressViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onDeleteAddress(address);
                        }
                    });
                    // Visibility is set in both branches because a recycled row may still carry
                    // the other state.
                    if (showActions) {
                        addressHolder.editButton.setVisibility(View.VISIBLE);
                        addressHolder.deleteButton.setVisibility(View.VISIBLE);
                    } else {
                        addressHolder.editButton.setVisibility(View.GONE);
                        addressHolder.deleteButton.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayout(parent, R.layout.manage_adrs_item, null);
        return new AddressViewHolder(view);
    }

    /**
     * Implemented by the screen that owns the list; each method receives the AddressList of the
     * tapped row.
     */
    public interface AddressActionListener {
        void onEditAddress(AddressList address);

        void onDeleteAddress(AddressList address);

        void onSelectAddress(AddressList address);
    }

    /**
     * Looks up the row's views once, at creation, so binding never repeats findViewById. An id
     * missing from the layout leaves its field null, and binding then throws.
     */
    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public ImageView typeIcon;
        public TextView typeText;
        public TextView addressText;
        public ImageView editButton;
        public ImageView deleteButton;
        public RelativeLayout container;

        public AddressViewHolder(View itemView) {
            super(itemView);
            typeIcon = itemView.findViewById(R.id.imgLogo);
            typeText = itemView.findViewById(R.id.adrstype);
            addressText = itemView.findViewById(R.id.txtAddress);
            editButton = itemView.findViewById(R.id.btnhomeEdit);
            deleteButton = itemView.findViewById(R.id.btnhomeDel);
            container = itemView.findViewById(R.id.layoutHome);
        }
    }
}
