/*
 * Serves ViewPager pages from two parallel lists that callers fill directly. The fragment and the
 * title at the same index form one page.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that shows the given fragments with their tab titles.
 */

public class FragmentTitlePagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public final List<String> titles;

    public FragmentTitlePagerAdapter(FragmentManager fm) {
        // With this behaviour only the visible page is resumed; the others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // The page count follows fragments alone, so titles needs at least as many entries or
        // getPageTitle throws.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
