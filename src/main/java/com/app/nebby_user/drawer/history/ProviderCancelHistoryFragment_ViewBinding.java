/*
 * Copies each @BindView view of ProviderCancelHistoryFragment out of the inflated layout into its
 * field; ButterKnife.bind in onCreateView finds and runs this class. Each lookup fails with an
 * exception naming the field if the id is missing or holds a view of a different type.
 */
package com.app.nebby_user.drawer.history;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

public class ProviderCancelHistoryFragment_ViewBinding implements Unbinder {
  public ProviderCancelHistoryFragment_ViewBinding(ProviderCancelHistoryFragment target, View source) {
    target.layoutGuest = Utils.findRequiredViewAsType(source, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", RelativeLayout.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.errorMsg, "field 'errorMsg'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    // swipeRefresh is bound as a TextView, so the layout's view with that id must be a TextView or
    // a subclass of it.
    target.errorRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'errorRefresh'", TextView.class);
  }

  /**
   * Leaves every field set; nothing is released.
   */
  @Override
  public void unbind() {
  }
}
