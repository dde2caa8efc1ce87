/*
 * Supplies the partner pager's pages: position 0 is PartnerDetailFragment and position 1 is
 * ServicesFragment, each given an empty argument Bundle. The caller sets the page count, and any
 * position other than 0 or 1 returns null.
 */
package app.gallery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.leads.ServicesFragment;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

public class PartnerPagerAdapter extends FragmentStatePagerAdapter {
    public int pageCount;

    public PartnerPagerAdapter(FragmentManager fm, int pageCount) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older behaviour, where pages receive
        // setUserVisibleHint calls and off-screen pages are not held at STARTED.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new PartnerDetailFragment();
                Bundle bundle1 = new Bundle();
                fragment.setArguments(bundle1);
                return fragment;
            case 1:
                fragment = new ServicesFragment();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                return fragment;
            default:
                break;
        }
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }


}
