/*
 * Shows one row with a checkbox for each child category and keeps each row's checked state on its
 * DataLst item, not in the views. The activity reads getCategoryList when the user submits and
 * collects the checked items. selectAll and deselectAll change only the items, so the caller must
 * call notifyDataSetChanged to redraw.
 */
package com.app.nebby_user.drawer.partner_register.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;

import com.app.nebby_user.modal.DataLst;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DataLst> ctgryList = new ArrayList<>();
    public ctgryInterface ctgryInterface;
    private Context context;
    private boolean click = false;
    public int currentPos = -1;
    private List<String> selected = new ArrayList<>();
    private boolean isSelectedAll;


    /**
     * The argument order is listener, then context; the activity passes itself for both.
     */
    public CategoryListAdapter(final ctgryInterface listener, Context context) {
        this.ctgryInterface = listener;
        this.context = context;
    }

    /**
     * Declares no methods, so holding the listener gives the adapter no callbacks.
     */
    public interface ctgryInterface {
    }

    public List<DataLst> getCategoryList() {
        return ctgryList;
    }

    public void selectAll(){
        isSelectedAll=true;
        for (DataLst data: ctgryList) {
            data.setChecked(true);
        }
    }

    /**
     * Replaces the list reference without notifying; the caller redraws.
     */
    public void setCategoryList(List<DataLst> ctgryList) {
        this.ctgryList = ctgryList;

    }

    public void deselectAll(){
        isSelectedAll=false;
        for (DataLst data: ctgryList) {
            data.setChecked(false);
        }
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ctgryName;
        public RelativeLayout parentLayout;
        public ImageView imgselected;
        public CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            ctgryName = (TextView) view.findViewById(R.id.txtName);
            parentLayout = (RelativeLayout) view.findViewById(R.id.layoutctgry);
            imgselected = view.findViewById(R.id.imgSelect);
            checkBox = view.findViewById(R.id.checkBox);

        }

    }

    @Override
    public int getItemCount() {
        return ctgryList.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final DataLst category = ctgryList.get(position);
        viewHolder.ctgryName.setText(category.getCtgryNm());
        // The listener is replaced before setChecked because a recycled holder still carries the
        // previous row's listener. Calling setChecked first would write this row's value into that
        // other item.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                category.setChecked(b);
            }
        });
        viewHolder.checkBox.setChecked(category.getChecked());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.parent_rcylist_item, parent, false);
        return new CategoryListAdapter.ViewHolder(view);

    }
}
