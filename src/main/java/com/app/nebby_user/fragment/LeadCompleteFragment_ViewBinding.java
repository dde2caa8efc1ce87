/*
 * Binds six views of LeadCompleteFragment by id in ButterKnife's generated style: the constructor
 * finds each view in the source view and assigns it to the target's field, and unbind sets the
 * same fields back to null. The error-panel views are not bound here.
 */
package com.app.nebby_user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

public class LeadCompleteFragment_ViewBinding implements Unbinder {
  private LeadCompleteFragment target;

  public LeadCompleteFragment_ViewBinding(LeadCompleteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, with
    // the quoted field name in the error message.
    target.layoutGuest = Utils.findRequiredViewAsType(source, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'login'", Button.class);
  }

  @Override
  public void unbind() {
    LeadCompleteFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutGuest = null;
    target.recyclerView = null;
    target.layoutLoading = null;
    target.parentLayout = null;
    target.swipeRefreshLayout = null;
    target.login = null;
  }
}
