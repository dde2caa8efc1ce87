/*
 * Builds four custom tab views and swaps a freshly created list fragment into its own child
 * container whenever a tab becomes selected. onCreateView picks the starting tab from the
 * arguments and selects it last, after the listener is attached, which is what loads the first
 * list. Selecting a tab also recolors its text and swaps in the hover icon, and unselecting
 * restores both.
 */
package app.booking.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.nebby_user.tabs.Booking.BookingAcceptedFragment;
import com.app.nebby_user.tabs.Booking.BookingCancelledFragment;
import com.app.nebby_user.tabs.Booking.BookingCompleteFragment;
import com.app.nebby_user.tabs.Booking.BookingOngoingFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.oceana.bm.R;

/**
 * Bookings tab of the home screen: the four booking lists behind a TabLayout, swapped into
 * R.id.parentLayout like LeadFragment does for leads. Argument "1" opens Accepted, "cancel" opens
 * Cancelled; "review" (set after a payment) asks for the Play in-app review.
 */
public class BookingTabsFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    /**
     * ICONS, HOVER_ICONS and TITLES are parallel arrays indexed by tab position, and showList uses
     * the same order: 0 Ongoing, 1 Accepted, 2 Completed, 3 Cancelled.
     */
    public static final int[] ICONS = {R.drawable.bm_ongoing, R.drawable.accepted, R.drawable.bm_complete, R.drawable.bm_cancelled};
    public static final int[] HOVER_ICONS = {R.drawable.bm_ongoing_hover, R.drawable.bm_accept_hover, R.drawable.bm_complete_hover, R.drawable.bm_cancel_hover};
    public static final String[] TITLES = {"Ongoing", "Accepted", "Completed", "Cancelled"};

    public TabLayout tabLayout;
    public ReviewManager reviewManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lead_fragment, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        for (int i = 0; i < TITLES.length; i++) {
            TextView tab = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tabview_invite, null);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[i], 0, 0);
            tab.setText(TITLES[i]);
            // Tabs are added without being selected, so no selection event fires while they are
            // built.
            tabLayout.addTab(tabLayout.newTab().setCustomView(tab), false);
        }
        tabLayout.addOnTabSelectedListener(this);

        // A later check overrides an earlier one: with "1" set and "cancel" equal to "TabCancel",
        // start ends at 3. Only the value tabcancel, in any letter case, picks Cancelled.
        int start = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.getString("1") != null) start = 1;
            if ("tabcancel".equalsIgnoreCase(arguments.getString("cancel"))) start = 3;
            if (arguments.getString("review") != null) {
                // The manager is kept in a field, and the flow's completion goes to
                // ReviewFlowListener along with this fragment.
                reviewManager = ReviewManagerFactory.create(requireActivity());
                reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener<>(this));
            }
        }
        // Selecting here runs onTabSelected, which loads the starting list.
        tabLayout.getTabAt(start).select();
        return view;
    }

    public void showList(int position) {
        // Any position other than 1 to 3 falls back to the Ongoing list.
        Fragment fragment;
        if (position == 1) fragment = new BookingAcceptedFragment();
        else if (position == 2) fragment = new BookingCompleteFragment();
        else if (position == 3) fragment = new BookingCancelledFragment();
        else fragment = new BookingOngoingFragment();
        // The child fragment manager keeps the lists inside this fragment's own view, and replace
        // drops whichever list was shown before.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.parentLayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView view = (TextView) tab.getCustomView();
        view.setTextColor(getResources().getColor(R.color.colorPrimary));
        view.setCompoundDrawablesWithIntrinsicBounds(0, HOVER_ICONS[tab.getPosition()], 0, 0);
        showList(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView view = (TextView) tab.getCustomView();
        view.setTextColor(getResources().getColor(R.color.black));
        view.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[tab.getPosition()], 0, 0);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
