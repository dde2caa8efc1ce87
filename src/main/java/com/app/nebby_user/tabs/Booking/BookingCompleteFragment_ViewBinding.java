/*
 * Looks up six required child views in a booking-complete fragment's root view and stores each one
 * in a field of that fragment. Each lookup uses ButterKnife's findRequiredViewAsType, which throws
 * if the id is missing or the view has the wrong type. unbind does nothing, so the fields still
 * hold their views after unbinding.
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

public class BookingCompleteFragment_ViewBinding implements Unbinder {

    public BookingCompleteFragment_ViewBinding(BookingCompleteFragment bookingCompleteFragment, View view) {
        bookingCompleteFragment.layoutGuest = Utils.findRequiredViewAsType(view, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
        bookingCompleteFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
        bookingCompleteFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        bookingCompleteFragment.parentLayout = Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        bookingCompleteFragment.layoutLoading = Utils.findRequiredViewAsType(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        // The login field is bound to the view with id btnSubmit, so the field name and the layout
        // id differ.
        bookingCompleteFragment.login = Utils.findRequiredViewAsType(view, R.id.btnSubmit, "field 'login'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
