/*
 * Assigns the six views that LeadCancelFragment marks with @BindView from its inflated layout,
 * looking each one up by id. Each lookup uses findRequiredViewAsType, which fails with the quoted
 * field name if the view is missing or has the wrong type.
 */
package com.app.nebby_user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class LeadCancelFragment_ViewBinding implements Unbinder {
    /**
     * ButterKnife.bind(this, view) in onCreateView builds this object, so all six fields are set
     * before the rest of onCreateView uses them.
     */
    public LeadCancelFragment_ViewBinding(LeadCancelFragment fragment, View view) {
        fragment.layoutGuest = Utils.findRequiredViewAsType(view, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
        fragment.layoutLoading = Utils.findRequiredViewAsType(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        fragment.parentLayout = Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.login = Utils.findRequiredViewAsType(view, R.id.btnSubmit, "field 'login'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
