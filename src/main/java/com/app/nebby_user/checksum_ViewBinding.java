package com.app.nebby_user;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.oceana.bm.R;

import l.b.a;

/**
 * Binds the two layouts checksum uses for messages and for the loading state.
 */
public class checksum_ViewBinding implements Unbinder {
  public checksum_ViewBinding(checksum target, View source) {
    target.parentLayout = a.b(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.layoutLoading = a.b(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
  }
}
