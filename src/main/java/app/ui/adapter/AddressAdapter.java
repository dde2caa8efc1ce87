/*
 * Shows a list of addresses as rows with a radio-style image and reports the chosen address to an
 * AddressSelectListener. setAddresses replaces the backing list. With more than one entry it also
 * preselects row 0. onBindViewHolder fills each row and draws the selected marker from
 * selectedPosition. A click moves the selection, redraws the old and new rows, then calls the
 * listener. The autoSelected flag makes binding report the preselected first row only once.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;
import com.app.nebby_user.drawer.profile.address.AddressList;
import com.oceana.bm.R;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public AddressSelectListener listener;

    /**
     * Becomes true the first time row 0 is bound while preselected and reported, so later binds of
     * row 0 do not report it again.
     */
    public boolean autoSelected = false;

    /**
     * Adapter index of the highlighted row, where -1 means no row is selected.
     */
    public int selectedPosition = -1;


    public ArrayList<AddressList> addresses;

    public AddressAdapter(Context context, AddressSelectListener listener) {
        this.listener = listener;
        this.addresses = new ArrayList<>();
    }

    /**
     * The list is taken by reference and no notify call is made here. A list of two or more
     * entries preselects row 0. A one-entry or empty list leaves selectedPosition as it was, and a
     * single entry is selected at bind time instead.
     */
    public void setAddresses(ArrayList<AddressList> addresss){
        this.addresses = addresss;
        if (addresses.size()>1)
            selectedPosition=0;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof AddressViewHolder && addresses.size() != 0) {
            final AddressList address = addresses.get(position);
            if (address != null) {

                if (address.getAddressType() != null) {
                    ((AddressViewHolder) holder).typeText.setText(address.getAddressType());
                }
                // The full address text is written only when all six parts are non-null. Otherwise
                // the row's text is cleared.
                if (address.getHouseNo() != null && address.getLandmark() != null && address.getCity() != null && address.getState() != null && address.getPinCode() != null && address.getCountry() != null){
                    ((AddressViewHolder) holder).addressText.setText(address.getHouseNo()+", "+address.getLandmark()+", "+address.getCity()+", "+address.getState()+", "+address.getPinCode()+", "+address.getCountry());
                } else {
                    ((AddressViewHolder) holder).addressText.setText("");
                }

                ((AddressViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The previously selected row is redrawn first so its marker clears. For
                        // example, moving from row 2 to row 4 redraws row 2 with unselect_rbt and
                        // row 4 with rbt. getAdapterPosition is read at click time because the
                        // bound position can be stale after items move.
                        if (selectedPosition >= 0) {
                            notifyItemChanged(selectedPosition);
                        }
                        selectedPosition = holder.getAdapterPosition();
                        notifyItemChanged(selectedPosition);
                        listener.onSelectedAdrs(address);
                    }
                });


                // With exactly one address, that row is forced selected and reported to the
                // listener on every bind of it.
                if (addresses.size() == 1) {
                    selectedPosition = 0;
                    listener.onSelectedAdrs(address);
                }
                if (selectedPosition == position) {
                    ((AddressViewHolder) holder).radioButton.setImageResource(R.drawable.rbt);
                } else {
                    ((AddressViewHolder) holder).radioButton.setImageResource(R.drawable.unselect_rbt);
                }

                // Report the first address once when it is preselected
                if (selectedPosition!=0 ||  autoSelected){

                } else {
                    // Only reached when selectedPosition is 0 and nothing has been reported yet,
                    // which covers the preselection made by setAddresses.
                    autoSelected = true;
                    listener.onSelectedAdrs(address);
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = CommonUtils.inflateLayout(parent, R.layout.srvc_adrs_item, null);
        return new AddressViewHolder(view);

    }


    /**
     * Holds one row's type text, address text, selection image and clickable layout, each looked
     * up once when the row is inflated.
     */
    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView   typeText , addressText ;
        public ImageView radioButton ;
        public RelativeLayout itemLayout ;


        public AddressViewHolder(View view) {
            super(view);
            radioButton=view.findViewById(R.id.rbtGrp);
            typeText =view.findViewById(R.id.adrstype);
            addressText =view.findViewById(R.id.txtAddress);

            ImageView editImg=view.findViewById(R.id.btnhomeEdit);
            ImageView delImg=view.findViewById(R.id.btnhomeDel);

            itemLayout =view.findViewById(R.id.layoutHome);

        }
    }

    /**
     * Receives the picked address, and may receive the same address more than once because binding
     * can report it again.
     */
    public interface AddressSelectListener {
        void onSelectedAdrs(AddressList address);

    }

}
