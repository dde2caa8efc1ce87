/*
 * Binds LeadFragment's tab strip and pager from its inflated view and clears them on unbind, the
 * pairing that ButterKnife.bind in LeadFragment relies on.
 */
package com.app.nebby_user.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.oceana.bm.R;

import butterknife.internal.Utils;

public class LeadFragment_ViewBinding implements Unbinder {
    private LeadFragment target;


    /**
     * Looks both views up by id and type; a missing view or wrong type fails here, naming the
     * field in the message.
     */
    public LeadFragment_ViewBinding(LeadFragment target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    /**
     * Clears both bound view fields of LeadFragment.
     */
    @Override
    public void unbind() {
        LeadFragment target = this.target;
        if (target == null) return;
        this.target = null;
        target.tabLayout = null;
        target.viewPager = null;
    }

}
