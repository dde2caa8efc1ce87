/*
 * Binder that ButterKnife.bind runs for RefundFragment: its constructor sets recyclerView and
 * layoutLaoding from the inflated view, and Utils.findRequiredViewAsType throws when either id is
 * missing or has the wrong type.
 */
package com.app.nebby_user.drawer.partner_register.settlement;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class RefundFragment_ViewBinding implements Unbinder {
  public RefundFragment_ViewBinding(RefundFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source,
        R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.layoutLaoding = Utils.findRequiredViewAsType(source,
        R.id.layoutLoading, "field 'layoutLaoding'", RelativeLayout.class);
  }

  /**
   * Empty, so unbinding leaves the fragment's view fields set.
   */
  @Override
  public void unbind() {
  }
}
