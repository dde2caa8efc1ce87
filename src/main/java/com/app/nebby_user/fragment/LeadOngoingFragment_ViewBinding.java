/*
 * Copies the six @BindView views of LeadOngoingFragment from the inflated layout into the
 * fragment's fields when ButterKnife.bind runs. Each lookup goes through findRequiredViewAsType,
 * so a missing id or a view of the wrong type fails at bind time instead of leaving a null field.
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

public class LeadOngoingFragment_ViewBinding implements Unbinder {
  /**
   * Each string names the field, so a failed lookup says which field it was for.
   */
  public LeadOngoingFragment_ViewBinding(LeadOngoingFragment target, View source) {
    target.layoutGuest = Utils.findRequiredViewAsType(source, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'login'", Button.class);
  }

  /**
   * Left empty, so the fragment's fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
