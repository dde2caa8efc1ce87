/*
 * Fills the recycler, loading and parent layouts of ReceiveNotificationFragment from a source
 * view.
 */
package com.app.nebby_user.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.app.nebby_user.customView.CustomRecyclerView;
import com.oceana.bm.R;

import butterknife.internal.Utils;

public class ReceiveNotificationFragment_ViewBinding implements Unbinder {
  public ReceiveNotificationFragment_ViewBinding(ReceiveNotificationFragment target, View source) {
    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", CustomRecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  /**
   * No target is kept, so unbind leaves the fields holding their views and can be called any
   * number of times.
   */
  @Override
  public void unbind() {
  }
}
