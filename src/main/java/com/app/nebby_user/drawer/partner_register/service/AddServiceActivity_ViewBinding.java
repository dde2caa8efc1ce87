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

import l.b.a;

public class AddServiceActivity_ViewBinding implements Unbinder {
  private AddServiceActivity target;

  /**
   * Assigns every view field of AddServiceActivity from the given root by the id on its line; the
   * quoted text names the field it fills. Ids are looked up in this screen's layout, so
   * progress_bar here is separate from the one on the listing screen.
   */
  public AddServiceActivity_ViewBinding(AddServiceActivity target, View view) {
    this.target = target;

    // The seven weekday labels map one to one onto the Mon–Sun ids. Order matters only for
    // readability.
    target.dayMonday = a.b(view, R.id.lblMon, "field 'dayMonday'", TextView.class);
    target.dayTuesday = a.b(view, R.id.lblTue, "field 'dayTuesday'", TextView.class);
    target.dayWednesday = a.b(view, R.id.lblWed, "field 'dayWednesday'", TextView.class);
    target.dayThursday = a.b(view, R.id.lblThu, "field 'dayThursday'", TextView.class);
    target.dayFriday = a.b(view, R.id.lblFri, "field 'dayFriday'", TextView.class);
    target.daySaturday = a.b(view, R.id.lblSat, "field 'daySaturday'", TextView.class);
    target.daySunday = a.b(view, R.id.lblSun, "field 'daySunday'", TextView.class);
    target.publish = a.b(view, R.id.btnPublish, "field 'publish'", Button.class);
    target.srvcContactNo = a.b(view, R.id.edtContact, "field 'srvcContactNo'", EditText.class);
    target.srvcDesc = a.b(view, R.id.edtsvcdesc, "field 'srvcDesc'", EditText.class);
    target.startTime = a.b(view, R.id.lblClockStart, "field 'startTime'", TextView.class);
    target.endTime = a.b(view, R.id.lblClockEnd, "field 'endTime'", TextView.class);
    target.parentLayout = a.b(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    // year and month are LoopView pickers, not plain text views.
    target.year = a.b(view, R.id.loopyear, "field 'year'", LoopView.class);
    target.month = a.b(view, R.id.loopmnth, "field 'month'", LoopView.class);
    target.address = a.b(view, R.id.txtadrs, "field 'address'", TextView.class);
    target.locationType = a.b(view, R.id.lblHome, "field 'locationType'", TextView.class);
    target.edtVisitCharge = a.b(view, R.id.edtvstchrge, "field 'edtVisitCharge'", EditText.class);
    target.chkOwnPremise = a.b(view, R.id.chkOwnvisit, "field 'chkOwnPremise'", CheckBox.class);
    target.chkSrvcAtHome = a.b(view, R.id.chkSrvcAtHome, "field 'chkSrvcAtHome'", CheckBox.class);
    target.addAddress = a.b(view, R.id.txtAdd_adrs, "field 'addAddress'", TextView.class);
    target.skillProgressBar = a.b(view, R.id.progress_bar, "field 'skillProgressBar'", ProgressBar.class);
    target.adrsProgress = a.b(view, R.id.addrs_progress, "field 'adrsProgress'", ProgressBar.class);
    target.layoutLoading = a.b(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.selectedCategory = a.b(view, R.id.lblCtgryslctd, "field 'selectedCategory'", TextView.class);
    target.toolbar = a.b(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }
}
