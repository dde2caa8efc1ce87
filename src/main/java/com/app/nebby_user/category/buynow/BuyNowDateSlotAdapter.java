/*
 * Backs a horizontal row of buy-now day items: each row shows a label from a time-slot entry, and
 * a tap reports the row's position through slotInterface. The list is supplied by setList. When
 * crntExpire is set, the first entry is greyed out, while other rows get back the text colours the
 * item layout started with.
 */
package com.app.nebby_user.category.buynow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.buynowTimeslot;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

public class BuyNowDateSlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to fetch the grey colour resource for the greyed-out first row.
     */
    private Context context;
    private List<buynowTimeslot.dataLst> list;
    /**
     * When true, row 0 is drawn in grey; it is read at bind time, so a change shows only after
     * that row is rebound.
     */
    public boolean crntExpire;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout dayLayout;
        public TextView dayLbl,dayDt;
        private ColorStateList dayLblColors, dayDtColors;

        public ViewHolder(View view) {
            super(view);
            dayLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
            dayLbl = (TextView) view.findViewById(R.id.dayLbl);
            dayDt = (TextView) view.findViewById(R.id.dayDt);
            // The original text colours are kept per holder because holders are recycled: a holder
            // that drew the grey row 0 must get these colours back when it is rebound to another
            // position.
            dayLblColors = dayLbl.getTextColors();
            dayDtColors = dayDt.getTextColors();
        }
    }

    public interface slotInterface{
        void selectedTimeBuyNow(int position);
    }   public slotInterface slotInterface;



    public BuyNowDateSlotAdapter(Context context, slotInterface slotInterface) {
        this.context = context;
        this.slotInterface = slotInterface;
        list = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.day_item, viewGroup, false);
        return new BuyNowDateSlotAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {
            if (list.size() == 0) {
                return;
            }

            if(crntExpire && position == 0){
                ViewHolder modelViewHolder = (ViewHolder) viewHolder;
                modelViewHolder.dayLbl.setTextColor(context.getResources().getColor(R.color.colorGrey));
                modelViewHolder.dayDt.setTextColor(context.getResources().getColor(R.color.colorGrey));
            } else {
                ViewHolder modelViewHolder = (ViewHolder) viewHolder;
                modelViewHolder.dayLbl.setTextColor(modelViewHolder.dayLblColors);
                modelViewHolder.dayDt.setTextColor(modelViewHolder.dayDtColors);
            }


            buynowTimeslot.dataLst dayObj = list.get(position);
            final ViewHolder holder = (ViewHolder) viewHolder;
            holder.dayLbl.setText("" + dayObj.dsplyDte);
            // The listener captures the position at bind time, so clicking row 2 calls
            // selectedTimeBuyNow(2) even if the list has changed since, without a rebind.
            holder.dayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    slotInterface.selectedTimeBuyNow(position);
                    holder.dayLbl.setText(dayObj.dsplyDate);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so it must run before the
     * adapter is attached or be followed by a notify call; a null list makes getItemCount throw.
     */
    public void setList(List<buynowTimeslot.dataLst> data) {
        list = data;
    }

}
