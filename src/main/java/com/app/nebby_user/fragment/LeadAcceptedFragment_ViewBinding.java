/*
 * ButterKnife binding for LeadAcceptedFragment: the constructor assigns eleven views from the
 * inflated layout to the fragment's fields, and each lookup fails if its view is missing or of
 * another type, while unbind sets all eleven back to null.
 */
package com.app.nebby_user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class LeadAcceptedFragment_ViewBinding implements Unbinder {
    private LeadAcceptedFragment target;

    public LeadAcceptedFragment_ViewBinding(LeadAcceptedFragment target, View source) {
        this.target = target;
        target.layoutGuest = Utils.findRequiredViewAsType(source, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The login field is bound to the view whose id is btnSubmit.
        target.login = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'login'", Button.class);
        target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
        target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tvYesterday, "field 'tvYesterday'", TextView.class);
        target.tvLastWeek = Utils.findRequiredViewAsType(source, R.id.tvLastWeek, "field 'tvLastWeek'", TextView.class);
        target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tvCustom, "field 'tvCustom'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeadAcceptedFragment target = this.target;
        // A repeated unbind returns quietly, since target is already null after the first.
        if (target == null) return;
        this.target = null;

        // Once these fields are cleared, the fragment no longer holds its views, and any later use
        // of them in the fragment finds null.
        target.layoutGuest = null;
        target.recyclerView = null;
        target.layoutLoading = null;
        target.parentLayout = null;
        target.swipeRefreshLayout = null;
        target.login = null;
        target.tvToday = null;
        target.tvYesterday = null;
        target.tvLastWeek = null;
        target.tvCustom = null;
        target.tvAll = null;
    }
}
