/*
 * Wires the credit screen's views into a MyCreditActivity instance: the constructor finds each
 * view by id under source and assigns it to the matching field. unbind leaves every field in
 * place.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.oceana.bm.R;

public class MyCreditActivity_ViewBinding implements Unbinder {
  public MyCreditActivity_ViewBinding(MyCreditActivity target, View source) {
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.myCash = Utils.findRequiredViewAsType(source, R.id.tvCash, "field 'myCash'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.layoutAddCredit = Utils.findRequiredViewAsType(source, R.id.lytAddCredt, "field 'layoutAddCredit'", RelativeLayout.class);
  }

  /**
   * This is empty, so the bound fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
