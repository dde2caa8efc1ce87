/*
 * Fills SettlementActivity's eight view fields from the given root view. Each field comes from a
 * required lookup by id, and ButterKnife's findRequiredViewAsType throws if a view is missing or
 * has another type.
 */
package com.app.nebby_user.drawer.partner_register.settlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.oceana.bm.R;

import butterknife.internal.Utils;

public class SettlementActivity_ViewBinding implements Unbinder {
    /**
     * The activity binds with its decor view as the root, so every id here must exist in
     * activity_earnings.
     */
    public SettlementActivity_ViewBinding(SettlementActivity settlementActivity, View view) {
        settlementActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        settlementActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        settlementActivity.myBalance = Utils.findRequiredViewAsType(view, R.id.lblAmount, "field 'myBalance'", TextView.class);
        settlementActivity.myCash = Utils.findRequiredViewAsType(view, R.id.tvCash, "field 'myCash'", TextView.class);
        settlementActivity.mycash = Utils.findRequiredViewAsType(view, R.id.tvCash1, "field 'mycash'", TextView.class);
        settlementActivity.parentLayout = Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        settlementActivity.layoutLoading = Utils.findRequiredViewAsType(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        settlementActivity.imgRefresh = Utils.findRequiredViewAsType(view, R.id.imgRefresh, "field 'imgRefresh'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
