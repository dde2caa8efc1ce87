/*
 * Shows a RecyclerView of DataLst entries, each with its update time, address and comma-joined
 * category names. Edit and delete taps go straight to the ServiceInterface given at construction.
 * The instant button either passes the entry's child tree to that interface or, when there is
 * none, opens Instant_Bid_Activity itself with the entry's ids and parent category name. setHide
 * hides edit and delete on rows bound afterwards, and setServiceList swaps the backing list
 * without notifying, so callers must call a notify method for the view to redraw.
 */
package com.app.nebby_user.drawer.partner_register.service;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.EvteRia.Instant_Bid_Activity;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.LastLevelCatModal;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DataLst> srvcList;
    private Context context;
    private ServiceInterface listInterface;
    /**
     * Once true, each bound row gets edit and delete set to GONE; no bind sets them back to
     * VISIBLE.
     */
    private boolean hide;

    public ServiceListAdapter(Context context, ServiceInterface listInterface) {
        this.context = context;
        this.srvcList = new ArrayList<>();
        this.listInterface = listInterface;
    }

    public static ServiceInterface getListInterface(ServiceListAdapter serviceListAdapter) {
        return serviceListAdapter.listInterface;
    }

    public static Context getContext(ServiceListAdapter serviceListAdapter) {
        return serviceListAdapter.context;
    }

    /**
     * Returns the live list the adapter draws from, so changes made through it show after the next
     * notify call.
     */
    public List<DataLst> getServiceList() {
        return srvcList;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setServiceList(List<DataLst> srvcList) {
        this.srvcList = srvcList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.recycler_view_item_1, container, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            final DataLst item = srvcList.get(position);

            if (hide) {
                holder.delete.setVisibility(View.GONE);
                holder.edit.setVisibility(View.GONE);
            }


            // Null fields are skipped, so a recycled holder keeps the text from the entry it
            // showed before.
            if (item.getCrTm() != null)
                holder.lblDate.setText("Update on: " + item.getCrTm());
            if (item.getLstAdrs() != null)
                holder.lblAdrs.setText(item.getLstAdrs());
            if (item.getCatNms() != null) {
                // Each non-null name gets a trailing comma, so {"Plumbing", null, "Paint"} shows
                // "Plumbing,Paint,".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < item.getCatNms().length; i++) {
                        if (item.getCatNms()[i] != null)
                        builder.append(item.getCatNms()[i]+",");
                }
                holder.lblCtgry.setText(builder);
            }
            // Listeners are set again on every bind and capture this position's item, so a
            // recycled holder never acts on the entry it held earlier.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listInterface.editService(item);
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listInterface.deleteService(item);
                }
            });
            holder.btnInstant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-null child tree, even an empty one, goes to the interface; only null
                    // opens the activity from here.
                    if (item.getChildTree() != null) {
                        listInterface.startEvteRia(item.getChildTree(),item.getId(),item.getPrntCatId(),item.getPrntCatNm());
                    } else {
                        // The extras catId, lstId and catName carry the parent category id, the
                        // entry id and the parent category name.
                        Intent intent = new Intent(context,Instant_Bid_Activity.class);
                        intent.putExtra("catId",item.getPrntCatId());
                        intent.putExtra("lstId",item.getId());
                        intent.putExtra("catName",item.getPrntCatNm());

                        context.startActivity(intent);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return srvcList.size();
    }

    public interface ServiceInterface {
        void editService(DataLst item);

        void deleteService(DataLst item);

        void startEvteRia(List<LastLevelCatModal.childTree> childTree, String id, String prntCatId, String prntCatNm);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lblDate, lblCtgry, lblAdrs;
        public ImageView edit, delete,btnInstant;
        public LinearLayout layoutMain;
        public ImageView ctgryLogo;

        public ViewHolder(View view) {
            super(view);
            // Edit is the view with id imgDelete and delete is the one with id imgClose.
            edit = (ImageView) view.findViewById(R.id.imgDelete);
            lblDate = (TextView) view.findViewById(R.id.lblDate);
            lblCtgry = (TextView) view.findViewById(R.id.lblctgrynm);
            lblAdrs = (TextView) view.findViewById(R.id.lblSrvcAddrs);
            delete = (ImageView) view.findViewById(R.id.imgClose);
            btnInstant = (ImageView) view.findViewById(R.id.btnEvteRia);
        }
    }
}
