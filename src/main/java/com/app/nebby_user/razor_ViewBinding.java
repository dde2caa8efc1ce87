package com.app.nebby_user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

/**
 * Binds parentLayout as a LinearLayout, whereas checksum_ViewBinding binds the same id as a
 * RelativeLayout.
 */
public class razor_ViewBinding implements Unbinder {
  public razor_ViewBinding(razor target, View source) {
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    // looked up only to check that the view is present; razor keeps no field for it
    RelativeLayout layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
