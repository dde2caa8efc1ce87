package com.app.nebby_user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.oceana.bm.R;

import l.b.a;

/**
 * Binds the accepted-leads fragment's views: the same six fields as the cancelled-leads binding,
 * plus the tvToday, tvYesterday, tvLastWeek, tvCustom and tvAll date-filter texts.
 */
public class BuyNowLeadAcceptedFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    /**
     * Each line pairs a layout id with the target field named in the label string. The class
     * argument is that field's declared type.
     */
    public BuyNowLeadAcceptedFragment_ViewBinding(BuyNowLeadAcceptedFragment target, View source) {
        target.layoutGuest = a.b(source, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
        target.recyclerView = a.b(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
        target.layoutLoading = a.b(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        target.parentLayout = a.b(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        target.swipeRefreshLayout = a.b(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.login = a.b(source, R.id.btnSubmit, "field 'login'", Button.class);
        target.tvToday = a.b(source, R.id.tvToday, "field 'tvToday'", TextView.class);
        target.tvYesterday = a.b(source, R.id.tvYesterday, "field 'tvYesterday'", TextView.class);
        target.tvLastWeek = a.b(source, R.id.tvLastWeek, "field 'tvLastWeek'", TextView.class);
        target.tvCustom = a.b(source, R.id.tvCustom, "field 'tvCustom'", TextView.class);
        target.tvAll = a.b(source, R.id.tvAll, "field 'tvAll'", TextView.class);

    }
}
