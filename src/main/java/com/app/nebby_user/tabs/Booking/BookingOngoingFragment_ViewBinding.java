/*
 * Looks up seven required child views in an ongoing-booking fragment's root view and stores each
 * one in a field of that fragment. It matches the completed-booking binding except that it also
 * binds a Toolbar. Each lookup throws if its id is absent or the view has another type. unbind
 * leaves every field set.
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

public class BookingOngoingFragment_ViewBinding implements Unbinder {

    public BookingOngoingFragment_ViewBinding(BookingOngoingFragment bookingOngoingFragment, View view) {
        bookingOngoingFragment.layoutGuest = Utils.findRequiredViewAsType(view, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
        // This is the only view here that the completed-booking binding does not look up.
        bookingOngoingFragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        bookingOngoingFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
        bookingOngoingFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        bookingOngoingFragment.parentLayout = Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        bookingOngoingFragment.layoutLoading = Utils.findRequiredViewAsType(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        // This binding uses the btsmt id for the login button, while the completed-booking binding
        // uses btnSubmit.
        bookingOngoingFragment.login = Utils.findRequiredViewAsType(view, R.id.btsmt, "field 'login'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
