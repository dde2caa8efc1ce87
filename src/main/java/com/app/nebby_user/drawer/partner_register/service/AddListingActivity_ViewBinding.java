/*
 * Binds the add-listing screen's widgets into the fields of an AddListingActivity, looking each
 * one up by resource id in the given root view. Every lookup is required, so a layout that lacks
 * one of these ids, or holds a view of another type under it, fails when the binding is
 * constructed rather than later on first use.
 */
package com.app.nebby_user.drawer.partner_register.service;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

public class AddListingActivity_ViewBinding implements Unbinder {
  private AddListingActivity target;

  public AddListingActivity_ViewBinding(AddListingActivity target, View view) {
    this.target = target;

    target.rcylSavedList = Utils.findRequiredViewAsType(view, R.id.rcylstCtgry, "field 'rcylSavedList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBarList = Utils.findRequiredViewAsType(view, R.id.progress_bar_list, "field 'progressBarList'", ProgressBar.class);
    target.toggleRecyclerview = Utils.findRequiredViewAsType(view, R.id.recycler_view_list, "field 'toggleRecyclerview'", RecyclerView.class);
    // The search field's id comes from com.razorpay.R, not the app's R, so the inflated layout
    // must contain a view under that id.
    target.srvcSearch = Utils.findRequiredViewAsType(view, com.razorpay.R.id.search_badge, "field 'srvcSearch'", AutoCompleteTextView.class);
    target.emptyList = Utils.findRequiredViewAsType(view, R.id.srvcEmpty, "field 'emptyList'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinatorlayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  /**
   * Nothing is cleared here, so the activity keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
