/*
 * Binds the add-service form's widgets into the fields of an AddServiceActivity by required
 * lookups in the given root view. It covers: the seven weekday labels, start and end time labels,
 * year and month LoopView wheels, contact, description and visit-charge inputs, two checkboxes for
 * where the service is given, the address views, two progress bars and a loading layout, the
 * selected-category label, the toolbar and the publish button. A layout missing any of these ids,
 * or holding a view of the wrong type under one, fails as soon as the binding is built.
 */
package com.app.nebby_user.drawer.partner_register.service;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.app.nebby_user.loopview.LoopView;
import com.oceana.bm.R;

import butterknife.internal.Utils;

public class AddServiceActivity_ViewBinding implements Unbinder {
  private AddServiceActivity target;

  public AddServiceActivity_ViewBinding(AddServiceActivity target, View view) {
    this.target = target;

    // Weekday labels are bound in week order, Monday to Sunday, from lblMon through lblSun.
    target.dayMonday = Utils.findRequiredViewAsType(view, R.id.lblMon, "field 'dayMonday'", TextView.class);
    target.dayTuesday = Utils.findRequiredViewAsType(view, R.id.lblTue, "field 'dayTuesday'", TextView.class);
    target.dayWednesday = Utils.findRequiredViewAsType(view, R.id.lblWed, "field 'dayWednesday'", TextView.class);
    target.dayThursday = Utils.findRequiredViewAsType(view, R.id.lblThu, "field 'dayThursday'", TextView.class);
    target.dayFriday = Utils.findRequiredViewAsType(view, R.id.lblFri, "field 'dayFriday'", TextView.class);
    target.daySaturday = Utils.findRequiredViewAsType(view, R.id.lblSat, "field 'daySaturday'", TextView.class);
    target.daySunday = Utils.findRequiredViewAsType(view, R.id.lblSun, "field 'daySunday'", TextView.class);
    // The button is only assigned here; no click handler is attached by this binding.
    target.publish = Utils.findRequiredViewAsType(view, R.id.btnPublish, "field 'publish'", Button.class);
    target.srvcContactNo = Utils.findRequiredViewAsType(view, R.id.edtContact, "field 'srvcContactNo'", EditText.class);
    target.srvcDesc = Utils.findRequiredViewAsType(view, R.id.edtsvcdesc, "field 'srvcDesc'", EditText.class);
    target.startTime = Utils.findRequiredViewAsType(view, R.id.lblClockStart, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(view, R.id.lblClockEnd, "field 'endTime'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    // Year and month are scrolling LoopView pickers from the app's loopview package.
    target.year = Utils.findRequiredViewAsType(view, R.id.loopyear, "field 'year'", LoopView.class);
    target.month = Utils.findRequiredViewAsType(view, R.id.loopmnth, "field 'month'", LoopView.class);
    target.address = Utils.findRequiredViewAsType(view, R.id.txtadrs, "field 'address'", TextView.class);
    target.locationType = Utils.findRequiredViewAsType(view, R.id.lblHome, "field 'locationType'", TextView.class);
    target.edtVisitCharge = Utils.findRequiredViewAsType(view, R.id.edtvstchrge, "field 'edtVisitCharge'", EditText.class);
    // The two checkboxes are separate fields, so own premises and at-home service can be ticked
    // independently.
    target.chkOwnPremise = Utils.findRequiredViewAsType(view, R.id.chkOwnvisit, "field 'chkOwnPremise'", CheckBox.class);
    target.chkSrvcAtHome = Utils.findRequiredViewAsType(view, R.id.chkSrvcAtHome, "field 'chkSrvcAtHome'", CheckBox.class);
    target.addAddress = Utils.findRequiredViewAsType(view, R.id.txtAdd_adrs, "field 'addAddress'", TextView.class);
    // The progress_bar id is also used by the listing screen's binding, but each binding searches
    // only its own root view.
    target.skillProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'skillProgressBar'", ProgressBar.class);
    target.adrsProgress = Utils.findRequiredViewAsType(view, R.id.addrs_progress, "field 'adrsProgress'", ProgressBar.class);
    target.layoutLoading = Utils.findRequiredViewAsType(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.selectedCategory = Utils.findRequiredViewAsType(view, R.id.lblCtgryslctd, "field 'selectedCategory'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Unbinding leaves every bound field in place.
   */
  @Override
  public void unbind() {
  }
}
