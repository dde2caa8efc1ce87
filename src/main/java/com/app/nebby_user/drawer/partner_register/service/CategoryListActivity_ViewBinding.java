/*
 * Binds the annotated view fields of CategoryListActivity by id against a given root view, and
 * clears them again on unbind.
 */
package com.app.nebby_user.drawer.partner_register.service;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

public class CategoryListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind be detected.
   */
  private CategoryListActivity target;

  /**
   * Each lookup throws if the id is missing or the view has another type, so the layout must
   * contain all seven views.
   */
  public CategoryListActivity_ViewBinding(CategoryListActivity target, View source) {
    this.target = target;

    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.parentRcylist = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'parentRcylist'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.childProgressbar = Utils.findRequiredViewAsType(source, R.id.childProgressBar, "field 'childProgressbar'", ProgressBar.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.lbladdsrvc, "field 'categoryTitle'", TextView.class);
    target.chk2ndLvl = Utils.findRequiredViewAsType(source, R.id.chkAll2ndLvl, "field 'chk2ndLvl'", CheckBox.class);
  }

  /**
   * Nulls the same seven fields; target is cleared first, so a second call throws instead of
   * running again.
   */
  @Override
  public void unbind() {
    CategoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLoading = null;
    target.parentRcylist = null;
    target.imgBack = null;
    target.childProgressbar = null;
    target.parentLayout = null;
    target.categoryTitle = null;
    target.chk2ndLvl = null;
  }
}
