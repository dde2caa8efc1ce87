/*
 * Binds checksum's parentLayout and layoutLoading from the view it is given; both lookups are
 * required and typed, and unbind leaves the fields set.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

public class checksum_ViewBinding implements Unbinder {
  public checksum_ViewBinding(checksum target, View source) {
    // The view with id parentLayout must be a LinearLayout, or the typed lookup throws.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", android.widget.LinearLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
