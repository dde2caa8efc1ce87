/*
 * Copies each required view of the ReListBuyNowActivity layout from the inflated root view into
 * the activity's fields, checking each one against the widget class its field expects.
 * Utils.findRequiredViewAsType throws when an id is absent or the view has another type, so the
 * layout ids and these lookups must change together. unbind is empty, so the fields keep their
 * views after unbinding.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class ReListBuyNowActivity_ViewBinding implements Unbinder {
  /**
   * The source view must already hold the inflated layout. The lookups run in order, so the first
   * missing or mistyped view stops every later field from being assigned.
   */
  public ReListBuyNowActivity_ViewBinding(ReListBuyNowActivity target, View source) {
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addAddress = Utils.findRequiredViewAsType(source, R.id.txtAddAddress, "field 'addAddress'", TextView.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.rytDate, "field 'layoutDate'", RelativeLayout.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.rytTime, "field 'layoutTime'", RelativeLayout.class);
    target.bidAdrsPrgsBar = Utils.findRequiredViewAsType(source, R.id.addrs_progress, "field 'bidAdrsPrgsBar'", ProgressBar.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.rcyFavVendor = Utils.findRequiredViewAsType(source, R.id.rcyfavvendor, "field 'rcyFavVendor'", RecyclerView.class);
    // Resolved but not stored in the activity.
    TextView bidDate = Utils.findRequiredViewAsType(source, R.id.txtBidDate, "field 'bidDate'", TextView.class);
    // Neither result is kept, yet both are required lookups. The layout must still contain
    // txtBidDate and txtBidTime or binding fails.
    TextView bidTime = Utils.findRequiredViewAsType(source, R.id.txtBidTime, "field 'bidTime'", TextView.class);
    target.getBids = Utils.findRequiredViewAsType(source, R.id.btnPublish, "field 'getBids'", Button.class);
    target.bidSummary = Utils.findRequiredViewAsType(source, R.id.btnsmry, "field 'bidSummary'", Button.class);
    target.lblPrntCtgry = Utils.findRequiredViewAsType(source, R.id.lblCtgryslctd, "field 'lblPrntCtgry'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.edtsvcdesc, "field 'summary'", EditText.class);
    target.crntDay = Utils.findRequiredViewAsType(source, R.id.txtCrntDay, "field 'crntDay'", TextView.class);
    target.rcysSlots = Utils.findRequiredViewAsType(source, R.id.rcyslots, "field 'rcysSlots'", RecyclerView.class);
    // This id comes from the com.razorpay R class rather than the app's own R, and the view it
    // names must still be present in this layout.
    target.scrollView = Utils.findRequiredViewAsType(source, com.razorpay.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.slotProgressbar = Utils.findRequiredViewAsType(source, R.id.slotProgress, "field 'slotProgressbar'", ProgressBar.class);
  }

  /**
   * Releases nothing: no field is reset to null here.
   */
  @Override
  public void unbind() {
  }
}
