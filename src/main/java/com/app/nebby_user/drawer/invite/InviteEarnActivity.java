/*
 * Shows a screen with a back button and a one-page tabbed pager that holds an invite fragment,
 * finding its views through a lazily built cache keyed by view id. onCreate fills the pager
 * adapter, binds it to the pager, links the tab strip to the pager, and then renames the single
 * tab.
 */
package com.app.nebby_user.drawer.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.oceana.bm.R;

import app.leads.InviteFragment;
import app.ui.adapter.FragmentTitlePagerAdapter;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;

public final class InviteEarnActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Map from view id to the view found for it; it is created on the first lookup and keeps its
     * entries for the life of the activity.
     */
    public HashMap viewCache;

    /**
     * Calls findViewById only on the first request for an id; a missing view is stored as null,
     * which reads the same as an absent entry, so it is searched again on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle SavedInstanceState) {
        super.onCreate(SavedInstanceState);
        this.setContentView(R.layout.activity_invite);
        ImageView imgBack = (ImageView)this.findCachedViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(this.getSupportFragmentManager());
        InviteFragment fragment = new InviteFragment();
        // The adapter's fragment and title lists are filled in step, so index 0 of each makes up
        // the only page.
        adapter.fragments.add(fragment);
        adapter.titles.add("Tab1");
        ViewPager viewpager = (ViewPager)this.findCachedViewById(R.id.viewpager);
        viewpager.setAdapter(adapter);
        ((TabLayout)this.findCachedViewById(R.id.tabs)).setupWithViewPager((ViewPager)this.findCachedViewById(R.id.viewpager));
        // getTabAt(0) is non-null only because the pager has one page and the tabs were built just
        // before; this must run after setupWithViewPager or the new text would be replaced.
        TabLayout.Tab gTab = ((TabLayout)this.findCachedViewById(R.id.tabs)).getTabAt(0);
        gTab.setText("Invite");
    }

    @Override
    public void onClick(View v) {
        // A null view is ignored; for any id other than the back button the method returns without
        // acting.
        if (v != null) {
            int id = v.getId();
            switch(id) {
                case R.id.imgBack:
                    this.onBackPressed();
                    break;
                default:
                    return;
            }
        }

    }
}
