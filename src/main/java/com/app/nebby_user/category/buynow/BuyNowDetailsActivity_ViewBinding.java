/*
 * Binds the buy-now details screen: the constructor finds each required child view in the given
 * root, assigns it to the matching field of the activity, and keeps the activity as target.
 * Besides the address, date, time, slot and coupon views, it binds the favourite-vendor list.
 * unbind only drops the target reference; the view fields on the activity keep pointing at their
 * views.
 */
package com.app.nebby_user.category.buynow;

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

public class BuyNowDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; nothing else in this class reads it.
     */
    private BuyNowDetailsActivity target;

    /**
     * Each findRequiredViewAsType call throws if the id is missing from the view tree or the view
     * has another class, so the layout passed in must contain every id below; a failure partway
     * leaves the later fields unassigned.
     */
    public BuyNowDetailsActivity_ViewBinding(BuyNowDetailsActivity buyNowDetailsActivity, View view) {
        this.target = buyNowDetailsActivity;
        buyNowDetailsActivity.parentLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
        buyNowDetailsActivity.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        buyNowDetailsActivity.addAddress = (TextView) Utils.findRequiredViewAsType(view, R.id.txtAddAddress, "field 'addAddress'", TextView.class);
        buyNowDetailsActivity.layoutDate = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rytDate, "field 'layoutDate'", RelativeLayout.class);
        buyNowDetailsActivity.layoutTime = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rytTime, "field 'layoutTime'", RelativeLayout.class);
        buyNowDetailsActivity.bidAdrsPrgsBar = (GifImageView) Utils.findRequiredViewAsType(view, R.id.addrs_progress, "field 'bidAdrsPrgsBar'", GifImageView.class);
        buyNowDetailsActivity.layoutLoading = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        buyNowDetailsActivity.rcyAddrs = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rcyAdrs, "field 'rcyAddrs'", RecyclerView.class);
        buyNowDetailsActivity.chooseDate = (TextView) Utils.findRequiredViewAsType(view, R.id.lblcntno, "field 'chooseDate'", TextView.class);
        // The date and time labels are stored on the activity here, so the activity can update
        // their text after binding.
        buyNowDetailsActivity.bidDate = (TextView) Utils.findRequiredViewAsType(view, R.id.txtBidDate, "field 'bidDate'", TextView.class);
        buyNowDetailsActivity.bidTime = (TextView) Utils.findRequiredViewAsType(view, R.id.txtBidTime, "field 'bidTime'", TextView.class);
        buyNowDetailsActivity.getBids = (Button) Utils.findRequiredViewAsType(view, R.id.btnPublish, "field 'getBids'", Button.class);
        buyNowDetailsActivity.bidSummary = (Button) Utils.findRequiredViewAsType(view, R.id.btnsmry, "field 'bidSummary'", Button.class);
        buyNowDetailsActivity.lblPrntCtgry = (TextView) Utils.findRequiredViewAsType(view, R.id.lblCtgryslctd, "field 'lblPrntCtgry'", TextView.class);
        buyNowDetailsActivity.pwdCounter = (TextView) Utils.findRequiredViewAsType(view, R.id.lblCounter, "field 'pwdCounter'", TextView.class);
        buyNowDetailsActivity.summary = (EditText) Utils.findRequiredViewAsType(view, R.id.edtsvcdesc, "field 'summary'", EditText.class);
        buyNowDetailsActivity.crntDay = (TextView) Utils.findRequiredViewAsType(view, R.id.txtCrntDay, "field 'crntDay'", TextView.class);
        buyNowDetailsActivity.rcysSlots = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rcyslots, "field 'rcysSlots'", RecyclerView.class);
        // This id comes from the com.razorpay R class rather than the app's R, so that library's
        // resources must be part of the build for this line to compile.
        buyNowDetailsActivity.scrollView = (NestedScrollView) Utils.findRequiredViewAsType(view, com.razorpay.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // Only the view is bound here; the adapter and layout manager of the favourite-vendor list
        // are left to the activity.
        buyNowDetailsActivity.rcyFavVendor = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rcyfavvendor, "field 'rcyFavVendor'", RecyclerView.class);
        buyNowDetailsActivity.slotProgressbar = (ProgressBar) Utils.findRequiredViewAsType(view, R.id.slotProgress, "field 'slotProgressbar'", ProgressBar.class);
        buyNowDetailsActivity.recyCoupons = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyCoupons, "field 'recyCoupons'", RecyclerView.class);
        buyNowDetailsActivity.CouponsLyt = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.CouponsLyt, "field 'CouponsLyt'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Releases this binding's hold on the activity; calling unbind again is harmless since it
        // only assigns null.
        target = null;
    }
}
