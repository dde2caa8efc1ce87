/*
 * Connects the accepted-bookings fragment to its layout. The constructor finds seven required
 * views in the source view by resource id and writes them into the fragment's fields, and unbind
 * later sets those fields back to null. Utils.findRequiredViewAsType throws if an id is missing or
 * the view has another type.
 */
package com.app.nebby_user.tabs.Booking;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class BookingAcceptedFragment_ViewBinding implements Unbinder {
  private BookingAcceptedFragment target;

  @Override
  public void unbind() {
    // unbind works only once: the stored target is cleared first, so a second call finds null and
    // throws.
    BookingAcceptedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutGuest = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.parentLayout = null;
    target.layoutLoading = null;
    target.login = null;
  }

    /**
     * Must run after the layout is inflated, since every lookup is made inside source.
     */
    public BookingAcceptedFragment_ViewBinding(BookingAcceptedFragment target, View source) {
    this.target = target;

    target.layoutGuest = Utils.findRequiredViewAsType(source, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    // The field named login is bound to the view with id btsmt.
    target.login = Utils.findRequiredViewAsType(source, R.id.btsmt, "field 'login'", Button.class);
  }

}
