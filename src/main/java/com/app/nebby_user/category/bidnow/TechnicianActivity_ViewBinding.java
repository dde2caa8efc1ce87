/*
 * Looks up each required child view of the technician bid screen in a given root view and stores
 * it in the activity's fields, following the ButterKnife Unbinder contract. All the work happens
 * in the constructor, so the activity fields can only be used after it has run against a fully
 * inflated layout, and unbind then has nothing to release.
 */
package com.app.nebby_user.category.bidnow;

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

import com.oceana.bm.R;

import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class TechnicianActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup goes through Utils.findRequiredViewAsType, which throws if the id is absent
     * from the view tree or the view is not of the requested class; the quoted field description
     * is used only in that error message. The lookups run in order, so a failure stops the binding
     * partway and leaves the later fields unset.
     */
    public TechnicianActivity_ViewBinding(TechnicianActivity technicianActivity, View view) {
        technicianActivity.parentLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
        technicianActivity.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        technicianActivity.addAddress = (TextView) Utils.findRequiredViewAsType(view, R.id.txtAddAddress, "field 'addAddress'", TextView.class);
        technicianActivity.layoutDate = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rytDate, "field 'layoutDate'", RelativeLayout.class);
        technicianActivity.layoutTime = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rytTime, "field 'layoutTime'", RelativeLayout.class);
        technicianActivity.bidAdrsPrgsBar = (GifImageView) Utils.findRequiredViewAsType(view, R.id.addrs_progress, "field 'bidAdrsPrgsBar'", GifImageView.class);
        technicianActivity.layoutLoading = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        // rcyAddrs and recyCoupons are bound only as views; their adapters and layout managers
        // must be set by the activity afterwards.
        technicianActivity.rcyAddrs = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rcyAdrs, "field 'rcyAddrs'", RecyclerView.class);
        technicianActivity.recyCoupons = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyCoupons, "field 'recyCoupons'", RecyclerView.class);
        technicianActivity.chooseDate = (TextView) Utils.findRequiredViewAsType(view, R.id.lblcntno, "field 'chooseDate'", TextView.class);
        TextView bidDate = (TextView) Utils.findRequiredViewAsType(view, R.id.txtBidDate, "field 'bidDate'", TextView.class);
        TextView bidTime = (TextView) Utils.findRequiredViewAsType(view, R.id.txtBidTime, "field 'bidTime'", TextView.class);
        technicianActivity.getBids = (Button) Utils.findRequiredViewAsType(view, R.id.btnPublish, "field 'getBids'", Button.class);
        technicianActivity.bidSummary = (Button) Utils.findRequiredViewAsType(view, R.id.btnsmry, "field 'bidSummary'", Button.class);
        technicianActivity.lblPrntCtgry = (TextView) Utils.findRequiredViewAsType(view, R.id.lblCtgryslctd, "field 'lblPrntCtgry'", TextView.class);
        technicianActivity.pwdCounter = (TextView) Utils.findRequiredViewAsType(view, R.id.lblCounter, "field 'pwdCounter'", TextView.class);
        technicianActivity.summary = (EditText) Utils.findRequiredViewAsType(view, R.id.edtsvcdesc, "field 'summary'", EditText.class);
        technicianActivity.crntDay = (TextView) Utils.findRequiredViewAsType(view, R.id.txtCrntDay, "field 'crntDay'", TextView.class);
        technicianActivity.rcysSlots = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rcyslots, "field 'rcysSlots'", RecyclerView.class);
        // The scroll view's id is taken from the com.razorpay R class rather than the app's own R,
        // so the inflated layout must carry that same id value for this lookup to succeed.
        technicianActivity.scrollView = (NestedScrollView) Utils.findRequiredViewAsType(view, com.razorpay.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        technicianActivity.slotProgressbar = (ProgressBar) Utils.findRequiredViewAsType(view, R.id.slotProgress, "field 'slotProgressbar'", ProgressBar.class);
        // This is the last lookup, so reaching the end of the constructor means every view above
        // was found with its expected type.
        technicianActivity.CouponsLyt = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.CouponsLyt, "field 'CouponsLyt'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // No target reference is held, so there is nothing to clear.
    }
}
