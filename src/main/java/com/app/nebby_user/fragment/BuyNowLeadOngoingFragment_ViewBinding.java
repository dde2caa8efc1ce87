/*
 * Assigns the same six layout views to the matching fields of a BuyNowLeadOngoingFragment when
 * constructed, and fails at once if any id is missing or holds another view type. It keeps no
 * reference to the target, and unbind does nothing, so the fields keep pointing at these views
 * after unbinding.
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

public class BuyNowLeadOngoingFragment_ViewBinding implements Unbinder {
  public BuyNowLeadOngoingFragment_ViewBinding(BuyNowLeadOngoingFragment target, View source) {
    target.layoutGuest = Utils.findRequiredViewAsType(source, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'login'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
