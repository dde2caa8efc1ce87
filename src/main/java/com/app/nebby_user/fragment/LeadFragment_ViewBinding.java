package com.app.nebby_user.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.oceana.bm.R;

import butterknife.internal.Utils;

public class LeadFragment_ViewBinding implements Unbinder {


    /**
     * Assigns both BindView fields of LeadFragment from the inflated layout by their view ids.
     */
    public LeadFragment_ViewBinding(LeadFragment target, View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    /**
     * Releases nothing; the fields keep their views.
     */
    @Override
    public void unbind() {
    }

}
