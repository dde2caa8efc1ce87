/*
 * Copies each @BindView view of FinderExpiredHistoryFragment out of the inflated layout into its
 * field; ButterKnife.bind in onCreateView finds and runs this class. The error views are not bound
 * here, because the fragment looks them up itself.
 */
package com.app.nebby_user.drawer.history;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

public class FinderExpiredHistoryFragment_ViewBinding implements Unbinder {
  public FinderExpiredHistoryFragment_ViewBinding(FinderExpiredHistoryFragment target, View source) {
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or its
    // view has another type.
    target.layoutGuest = Utils.findRequiredViewAsType(source, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.guestLogin = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'guestLogin'", Button.class);
  }

  /**
   * Leaves every field set; nothing is released.
   */
  @Override
  public void unbind() {
  }
}
