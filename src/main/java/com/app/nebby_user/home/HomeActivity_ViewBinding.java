/*
 * Fills HomeActivity's view fields from the inflated layout by resource id: the toolbar, five tab
 * layouts with their images and labels, the notification badge and its progress bar, the search
 * field, the app bar, the navigation view and the drawer. Each lookup throws if its view is
 * missing or of another type, so the layout must contain every id used here. unbind does nothing,
 * so the fields keep their views.
 */
package com.app.nebby_user.home;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.oceana.bm.R;

import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity_ViewBinding(HomeActivity homeActivity, View view) {
       homeActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
       // Field names and ids do not always match: tabLayoutBids is tabBids, tabSetBidImg is
       // imgSetbid and tabHomeImg is imgHome1, so go by the id when editing the layout.
       homeActivity.tabLayoutHome = Utils.findRequiredViewAsType(view, R.id.tabHome, "field 'tabLayoutHome'", RelativeLayout.class);
       homeActivity.tabLayoutDeal = Utils.findRequiredViewAsType(view, R.id.tabDeal, "field 'tabLayoutDeal'", RelativeLayout.class);
       homeActivity.tabLayoutBids = Utils.findRequiredViewAsType(view, R.id.tabBids, "field 'tabLayoutBids'", RelativeLayout.class);
       homeActivity.tabLayoutWallet = Utils.findRequiredViewAsType(view, R.id.tabWallet, "field 'tabLayoutWallet'", RelativeLayout.class);
       homeActivity.tablayoutWishlist = Utils.findRequiredViewAsType(view, R.id.tabWishlist, "field 'tablayoutWishlist'", RelativeLayout.class);
       homeActivity.tabSetBidImg = Utils.findRequiredViewAsType(view, R.id.imgSetbid, "field 'tabSetBidImg'", ImageView.class);
       homeActivity.tabWalletImg = Utils.findRequiredViewAsType(view, R.id.imgWallet, "field 'tabWalletImg'", ImageView.class);
       homeActivity.tabWishlistImg = Utils.findRequiredViewAsType(view, R.id.imgWishlist, "field 'tabWishlistImg'", ImageView.class);
       homeActivity.tabHomeImg = Utils.findRequiredViewAsType(view, R.id.imgHome1, "field 'tabHomeImg'", ImageView.class);
       homeActivity.tabDealImg = Utils.findRequiredViewAsType(view, R.id.imgDeal, "field 'tabDealImg'", ImageView.class);
       homeActivity.notifyProgress = Utils.findRequiredViewAsType(view, R.id.notifyProgress, "field 'notifyProgress'", ProgressBar.class);
       homeActivity.notiCount = Utils.findRequiredViewAsType(view, R.id.noti_badge, "field 'notiCount'", TextView.class);
       homeActivity.tabHome = Utils.findRequiredViewAsType(view, R.id.txtHome, "field 'tabHome'", TextView.class);
       homeActivity.tabBooking = Utils.findRequiredViewAsType(view, R.id.txtBooking, "field 'tabBooking'", TextView.class);
       homeActivity.tabLeads = Utils.findRequiredViewAsType(view, R.id.txtLeads, "field 'tabLeads'", TextView.class);
       homeActivity.tabWallet = Utils.findRequiredViewAsType(view, R.id.txtWallet, "field 'tabWallet'", TextView.class);
       homeActivity.tabHelp = Utils.findRequiredViewAsType(view, R.id.txtHelp, "field 'tabHelp'", TextView.class);
       // The result is not stored in any field, yet the lookup still runs, so the layout must keep
       // a RelativeLayout with id ryt or binding fails.
       Utils.findRequiredViewAsType(view, R.id.ryt, "field 'layoutMain'", RelativeLayout.class);
       homeActivity.helpLayoutMain = Utils.findRequiredViewAsType(view, R.id.rytHelpmain, "field 'helpLayoutMain'", RelativeLayout.class);
       // Likewise not stored, so imgArrowRight must still exist as an ImageView.
       Utils.findRequiredViewAsType(view, R.id.imgArrowRight, "field 'helpRightArrow'", ImageView.class);
       // Uses the search_badge id from com.razorpay.R, the same id CitySearch binds for its search
       // field.
       homeActivity.search = Utils.findRequiredViewAsType(view, com.razorpay.R.id.search_badge, "field 'search'", AutoCompleteTextView.class);
       homeActivity.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
       homeActivity.mNavigationView = Utils.findRequiredViewAsType(view, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
       homeActivity.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        homeActivity.homeProgressBar = Utils.findRequiredViewAsType(view, R.id.progressbarHome, "field 'homeProgressBar'", ProgressBar.class);

    }

    @Override
    public void unbind() {
    }
}
