/*
 * Binder that ButterKnife.bind runs for GratificationFragment: the constructor fills recyclerView
 * and layoutLaoding by id, and Utils.findRequiredViewAsType throws if either view is missing or
 * has another type.
 */
package com.app.nebby_user.drawer.partner_register.settlement;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class GratificationFragment_ViewBinding implements Unbinder {
  public GratificationFragment_ViewBinding(GratificationFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source,
        R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.layoutLaoding = Utils.findRequiredViewAsType(source,
        R.id.layoutLoading, "field 'layoutLaoding'", RelativeLayout.class);
  }

  /**
   * Does nothing, so the fragment's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
