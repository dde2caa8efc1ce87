/*
 * Connects the cancelled-bookings fragment to its layout. The constructor finds six required views
 * in the source view by resource id and writes them into the fragment's fields.
 * Utils.findRequiredViewAsType throws if one is missing or has another type. No target is stored,
 * so unbind has nothing to clear and the fields keep their views.
 */
package com.app.nebby_user.tabs.Booking;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class BookingCancelledFragment_ViewBinding implements Unbinder {
  @Override
  public void unbind() {

  }

    public BookingCancelledFragment_ViewBinding(BookingCancelledFragment target, View source) {
    target.layoutGuest = Utils.findRequiredViewAsType(source, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    // login is bound to btnSubmit, the same id the fragment looks up as submitButton.
    target.login = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'login'", Button.class);
  }

}
