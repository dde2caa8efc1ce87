/*
 * Pager adapter for the settlement screen. It creates a new refund page for position 0, a
 * gratification page for 1 and a credits page for 2.
 */
package app.partner.settlement;

import androidx.fragment.app.Fragment;

import com.app.nebby_user.drawer.partner_register.settlement.GratificationFragment;
import com.app.nebby_user.drawer.partner_register.settlement.RefundFragment;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public class SettlementPagerAdapter extends FragmentPagerAdapter {

    public int pageCount;
    public boolean enabled;

    public SettlementPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        // getCount reports pageCount exactly as given. getItem builds pages only for positions 0
        // to 2 and returns null for any other position, so the pager works with a pageCount of at
        // most 3.
        this.pageCount = pageCount;
        this.enabled = enabled;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RefundFragment();
            case 1:
                return new GratificationFragment();
            case 2:
                return new CreditsFragment();
        }
        return null;
    }


    @Override
    public int getCount() {
        return pageCount;
    }
}
