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

import l.b.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Assigns HomeActivity's view fields by layout id, and each string names the target field.
     * Field names do not always follow the ids: imgHome1 feeds tabHomeImg, imgSetbid feeds
     * tabSetBidImg, and txtLeads feeds tabLeads.
     */
    public HomeActivity_ViewBinding(HomeActivity homeActivity, View view) {
       homeActivity.toolbar = Utils.b(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
       // The five tab containers, bound in tab order. Icons and text labels for the tabs follow
       // below.
       homeActivity.tabLayoutHome = Utils.b(view, R.id.tabHome, "field 'tabLayoutHome'", RelativeLayout.class);
       homeActivity.tabLayoutDeal = Utils.b(view, R.id.tabDeal, "field 'tabLayoutDeal'", RelativeLayout.class);
       homeActivity.tabLayoutBids = Utils.b(view, R.id.tabBids, "field 'tabLayoutBids'", RelativeLayout.class);
       homeActivity.tabLayoutWallet = Utils.b(view, R.id.tabWallet, "field 'tabLayoutWallet'", RelativeLayout.class);
       homeActivity.tablayoutWishlist = Utils.b(view, R.id.tabWishlist, "field 'tablayoutWishlist'", RelativeLayout.class);
       homeActivity.tabSetBidImg = Utils.b(view, R.id.imgSetbid, "field 'tabSetBidImg'", ImageView.class);
       homeActivity.tabWalletImg = Utils.b(view, R.id.imgWallet, "field 'tabWalletImg'", ImageView.class);
       homeActivity.tabWishlistImg = Utils.b(view, R.id.imgWishlist, "field 'tabWishlistImg'", ImageView.class);
       homeActivity.tabHomeImg = Utils.b(view, R.id.imgHome1, "field 'tabHomeImg'", ImageView.class);
       homeActivity.tabDealImg = Utils.b(view, R.id.imgDeal, "field 'tabDealImg'", ImageView.class);
       // One of two separate progress bars. notifyProgress sits beside the notification badge, and
       // homeProgressBar is bound last.
       homeActivity.notifyProgress = Utils.b(view, R.id.notifyProgress, "field 'notifyProgress'", ProgressBar.class);
       homeActivity.notiCount = Utils.b(view, R.id.noti_badge, "field 'notiCount'", TextView.class);
       homeActivity.tabHome = Utils.b(view, R.id.txtHome, "field 'tabHome'", TextView.class);
       homeActivity.tabBooking = Utils.b(view, R.id.txtBooking, "field 'tabBooking'", TextView.class);
       homeActivity.tabLeads = Utils.b(view, R.id.txtLeads, "field 'tabLeads'", TextView.class);
       homeActivity.tabWallet = Utils.b(view, R.id.txtWallet, "field 'tabWallet'", TextView.class);
       homeActivity.tabHelp = Utils.b(view, R.id.txtHelp, "field 'tabHelp'", TextView.class);
       Utils.b(view, R.id.ryt, "field 'layoutMain'", RelativeLayout.class);
       homeActivity.helpLayoutMain = Utils.b(view, R.id.rytHelpmain, "field 'helpLayoutMain'", RelativeLayout.class);
       Utils.b(view, R.id.imgArrowRight, "field 'helpRightArrow'", ImageView.class);
       // The search box id comes from com.razorpay.R, as it does in CitySearch.
       homeActivity.search = Utils.b(view, com.razorpay.R.id.search_badge, "field 'search'", AutoCompleteTextView.class);
       homeActivity.appBarLayout = Utils.b(view, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
       homeActivity.mNavigationView = Utils.b(view, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
       homeActivity.drawerLayout = Utils.b(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        homeActivity.homeProgressBar = Utils.b(view, R.id.progressbarHome, "field 'homeProgressBar'", ProgressBar.class);

    }
}
