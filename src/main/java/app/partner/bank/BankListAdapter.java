/*
 * Shows bank names in a RecyclerView and, on a tap, writes the chosen name into the bank details
 * screen. Rows come from the public banks list, which starts empty and is filled by callers. A tap
 * reaches the activity by casting the listener field to BankDetailsActivity, so the host passed to
 * the constructor must be that activity.
 */
package app.partner.bank;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.drawer.partner_register.bankdetail.BankDetailsActivity;
import com.app.nebby_user.drawer.partner_register.bankdetail.BankListModel;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

import app.support.util.CommonUtils;

public class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<BankListModel> banks;
    public BankSelectHost listener;

    /**
     * Marker interface with no methods. The click handler still relies on the instance being a
     * BankDetailsActivity.
     */
    public interface BankSelectHost {
    }

    public BankListAdapter(BankSelectHost listener) {
        this.listener = listener;
        banks = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row reuses the proof_city_item layout, and its txtName view becomes the row's
        // nameView.
        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.proof_city_item, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        if (!(viewHolder instanceof BankViewHolder)) return;

        // With an empty list getItemCount is 0, so this only guards the banks.get call below.
        if (banks.size() == 0) {
            return;
        }

        final BankListModel model = banks.get(position);
        String name = model.name;
        // A null name leaves the recycled row's previous text in place, though the click listener
        // is still replaced.
        if (name != null) {
            ((BankViewHolder) viewHolder).nameView.setText(name);
        }
        ((BankViewHolder) viewHolder).nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankDetailsActivity activity = (BankDetailsActivity) listener;
                String name = model.name;
                // show the picked bank and hide the list views
                if (name != null) {
                    activity.bankName.setText(name);
                    activity.bankList.setVisibility(View.GONE);
                    activity.bankSearch.setVisibility(View.GONE);
                }

            }
        });
    }

    public static class BankViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public BankViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txtName);
        }
    }
}
