/*
 * ButterKnife binding for BuyNowLeadsFragment: the constructor finds tab_layout and viewPager in
 * the inflated view and assigns them to the fragment, and a view that is missing or of the wrong
 * type makes the lookup fail.
 */
package com.app.nebby_user.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.oceana.bm.R;

public class BuyNowLeadsFragment_ViewBinding implements Unbinder {
    public BuyNowLeadsFragment_ViewBinding(BuyNowLeadsFragment target, View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
