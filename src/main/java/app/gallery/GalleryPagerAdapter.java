/*
 * Supplies the two gallery tabs to a view pager, building a new fragment and argument bundle each
 * time the pager asks for a page.
 */
package app.gallery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

/**
 * Position 0 is WorkGalleryFragment and position 1 is GalleryFragment. Both receive the same isEdit
 * flag under the key "isEdit", which GalleryFragment reads in onCreateView.
 */
public class GalleryPagerAdapter extends FragmentStatePagerAdapter {
    // Count number of tabs
    public int pageCount;
    public boolean isEdit;

    public GalleryPagerAdapter(FragmentManager fm, int pageCount, boolean isEdit) {
        // With this behavior, the pager notifies its pages through setUserVisibleHint and does not
        // cap their lifecycle.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.pageCount = pageCount;
        this.isEdit = isEdit;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                WorkGalleryFragment workTab = new WorkGalleryFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", isEdit);
                workTab.setArguments(bundle);

                return workTab;
            case 1:
                GalleryFragment awardsTab = new GalleryFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("isEdit", isEdit);
                awardsTab.setArguments(bundle1);
                return awardsTab;
        }
        // Positions other than 0 and 1 return null, which the pager reaches only if pageCount is
        // above 2.
        return null;
    }
    @Override
    public int getCount() {
        // Comes straight from the constructor and is not checked against the two tabs getItem can
        // build.
        return pageCount;

    }
}
