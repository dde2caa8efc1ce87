/*
 * Connects the six @BindView fields of BuyNowLeadCompleteFragment to views in the inflated layout,
 * and clears them again on unbind. The constructor looks up each id in source with
 * Utils.findRequiredViewAsType, which throws if the view is missing or of another type, so a bad
 * layout fails at bind time. unbind nulls its stored target before the fields, so a second call
 * returns at once.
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

public class BuyNowLeadCompleteFragment_ViewBinding implements Unbinder {
  private BuyNowLeadCompleteFragment target;
  public BuyNowLeadCompleteFragment_ViewBinding(BuyNowLeadCompleteFragment target, View source) {
    this.target = target;
    target.layoutGuest = Utils.findRequiredViewAsType(source, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'login'", Button.class);
  }

  @Override
  public void unbind() {
    // The copy to a local lets the fields be cleared after this.target is already null.
    BuyNowLeadCompleteFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.layoutGuest = null;
    target.recyclerView = null;
    target.layoutLoading = null;
    target.parentLayout = null;
    target.swipeRefreshLayout = null;
    target.login = null;
  }
}
