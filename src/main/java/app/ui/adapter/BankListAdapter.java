/*
 * Shows bank names in a RecyclerView. Tapping a name copies it into the bank detail screen and
 * hides both the list and its progress bar. The adapter starts empty, and the caller fills items
 * directly. The listener given to the constructor is cast to BankDetActivity when a row is
 * clicked, so it must be that activity.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.drawer.partner_register.bankdetail.BankListModel;
import com.app.nebby_user.drawer.profile.BankDetActivity;
import com.oceana.bm.R;

import app.support.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Public and mutable. Callers add models here and must notify the adapter themselves, because
     * no method in this class calls a notify method.
     */
    public List<BankListModel> items;

    public BankSelectListener listener;

    public BankListAdapter(BankSelectListener listener) {
        this.listener = listener;

        items = new ArrayList<>();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.proof_city_item, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Returning on an empty list keeps items.get(position) from being reached when there is
        // nothing to show.
        if (!(holder instanceof BankViewHolder) || items.size()==0 )
            return;

        // get model
        final BankListModel model = items.get(position);
        // A null name skips setText, so a recycled row keeps the name it showed before.
        if(model.name!=null)
            ((BankViewHolder) holder).nameView.setText(model.name);


        ((BankViewHolder) holder).nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the listener is the bank detail screen: show the picked bank and hide the list
                BankDetActivity activity = (BankDetActivity) listener;
                // A null name makes the click do nothing, so the list stays open.
                if (model.name != null) {
                    activity.bankNameText.setText(model.name);
                    activity.bankListView.setVisibility(View.GONE);
                    activity.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    public static class BankViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public BankViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtName);
        }
    }


    /**
     * This interface declares no callbacks. The click handler reaches the screen by casting
     * instead.
     */
    public interface BankSelectListener {
    }
}
