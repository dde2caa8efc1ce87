/*
 * Shows the lead lists under a four-tab strip (New Leads, Accepted, Completed, Cancelled) and
 * swaps the matching list fragment into R.id.parentLayout through the child fragment manager.
 * onCreateView logs an analytics event, reads two string flags from the arguments, builds the
 * tabs, and attaches a listener that restyles tabs and replaces the list on each selection. It
 * then applies the starting tab by hand, using those flags. Each tab's custom view is a TextView
 * whose text colour and top icon mark whether it is selected.
 */
package com.app.nebby_user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.oceana.bm.R;

public class LeadFragment extends Fragment {


    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Raw string flags copied from the arguments in onCreateView; selectedTab is compared against
     * "1" and cancelTab against "tabcancel", both ignoring case, and together they decide which
     * tab and list the screen opens on.
     */
    public String selectedTab,cancelTab;
    /**
     * Obtained from the host activity on each onCreateView and used there to log that the leads
     * screen was opened.
     */
    public FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lead_fragment, container, false);
        // Fills tabLayout and viewPager through the generated binding; every later step
        // dereferences them, so this must run before the tabs are built.
        ButterKnife.bind(this,view);

        analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString("item_name", "Leads");
        // Logs the standard select_content event with item_name "Leads" each time the view is
        // created, recreations included.
        analytics.logEvent("select_content", bundle);

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A missing "1" key defaults to "1", so any non-null arguments bundle opens Accepted,
            // unless it asks for the Cancelled tab. Null arguments leave selectedTab null, which
            // opens New Leads.
            selectedTab = arguments.getString("1", "1");
            cancelTab = arguments.getString("cancel");

        }


        // The custom view is a TextView from tabview_invite whose top compound drawable is the tab
        // icon; the listener and the starting-tab code cast getCustomView() back to TextView, so
        // this layout's root must stay a TextView.
        TextView tabOne = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tabview_invite, null);
        tabOne.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.bm_ongoing, 0, 0);
        tabOne.setText("New Leads");
        // Added without a selection flag; as the first tab of an empty TabLayout it becomes
        // selected by TabLayout itself.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabOne));


        TextView tabTwo = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tabview_invite, null);
        tabTwo.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.accepted, 0, 0);
        tabTwo.setText("Accepted");
        // Selected on add when selectedTab equals "1" in any case; a null selectedTab simply
        // compares false here.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabTwo), "1".equalsIgnoreCase(selectedTab));

        TextView tabThree = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tabview_invite, null);
        tabThree.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.bm_complete, 0, 0);
        tabThree.setText("Completed");
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabThree));

        TextView tabFour = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tabview_invite, null);
        tabFour.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.bm_cancelled, 0, 0);
        tabFour.setText("Cancelled");
        // Selected on add when cancelTab equals "tabcancel"; being added last, it takes the
        // selection over Accepted when both flags match.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabFour), "tabcancel".equalsIgnoreCase(cancelTab));


        // Highlight the selected tab and show its list; reset the tab that lost selection
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Positions follow the order of the addTab calls: 0 New Leads, 1 Accepted, 2
                // Completed, 3 Cancelled; any other position changes nothing.
                if (tab.getPosition() == 0) {
                    TextView tab1 = (TextView) tabLayout.getTabAt(0).getCustomView();
                    tab1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tab1.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.bm_ongoing_hover, 0, 0);
                    // A new list fragment is built on every selection, so returning to a tab shows
                    // a fresh instance rather than the earlier one.
                    LeadOngoingFragment homeFragment = new LeadOngoingFragment();
                    FragmentManager fragmentManager1 = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
                    fragmentTransaction.replace(R.id.parentLayout, homeFragment);
                    // Each switch is pushed onto the child back stack under an empty name, so the
                    // stack grows by one entry per tab change.
                    fragmentTransaction.addToBackStack("");
                    fragmentTransaction.commit();

                }
                if (tab.getPosition() == 1) {
                    TextView tab1 = (TextView) tabLayout.getTabAt(1).getCustomView();
                    tab1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tab1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_accept_hover,0,0);
                    LeadAcceptedFragment acceptedFragment = new LeadAcceptedFragment();
                    FragmentManager fragmentManager2 = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                    fragmentTransaction2.replace(R.id.parentLayout, acceptedFragment);
                    fragmentTransaction2.addToBackStack("");
                    fragmentTransaction2.commit();

                }
                if (tab.getPosition() == 2) {
                    TextView tab1 = (TextView) tabLayout.getTabAt(2).getCustomView();
                    tab1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tab1.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.bm_complete_hover, 0, 0);
                    LeadCompleteFragment completeFragment = new LeadCompleteFragment();
                    FragmentManager fragmentManager3 = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction3 = fragmentManager3.beginTransaction();
                    fragmentTransaction3.replace(R.id.parentLayout, completeFragment);
                    fragmentTransaction3.addToBackStack("");
                    fragmentTransaction3.commit();

                }
                if (tab.getPosition() == 3) {
                    TextView tab1 = (TextView) tabLayout.getTabAt(3).getCustomView();
                    tab1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tab1.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.bm_cancel_hover, 0, 0);
                    LeadCancelFragment cancelFragment = new LeadCancelFragment();
                    FragmentManager fragmentManager4 = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction4 = fragmentManager4.beginTransaction();
                    fragmentTransaction4.replace(R.id.parentLayout, cancelFragment);
                    fragmentTransaction4.addToBackStack("");
                    fragmentTransaction4.commit();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the black text and the normal icon for the tab that lost selection,
                // undoing what onTabSelected applied to it.
                if (tab.getPosition() == 0) {
                    TextView tab1 = (TextView) tabLayout.getTabAt(0).getCustomView();
                    tab1.setTextColor(getResources().getColor(R.color.black));
                    tab1.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.bm_ongoing, 0, 0);

                }
                if (tab.getPosition() == 1) {
                    TextView tab1 = (TextView) tabLayout.getTabAt(1).getCustomView();
                    tab1.setTextColor(getResources().getColor(R.color.black));
                    tab1.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.bm_accept, 0, 0);

                }
                if (tab.getPosition() == 2) {
                    TextView tab1 = (TextView) tabLayout.getTabAt(2).getCustomView();
                    tab1.setTextColor(getResources().getColor(R.color.black));
                    tab1.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.bm_complete, 0, 0);

                }
                if (tab.getPosition() == 3) {
                    TextView tab1 = (TextView) tabLayout.getTabAt(3).getCustomView();
                    tab1.setTextColor(getResources().getColor(R.color.black));
                    tab1.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.bm_cancel, 0, 0);

                }

            }

            // Tapping the current tab again does nothing, so no new list is committed.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });



        // The starting tab was selected as it was added, before the listener was attached, so no
        // onTabSelected call arrives for it; its highlight and list are applied by hand here.
        if (selectedTab != null) {
            // Only "1" is acted on, and only when the Cancelled tab is not asked for; a non-null
            // value such as "2" highlights no tab and commits no list in this block.
            if (selectedTab.equalsIgnoreCase("1") && !"tabcancel".equalsIgnoreCase(cancelTab)) {
                viewPager.setCurrentItem(1);
                TextView tab = (TextView) tabLayout.getTabAt(1).getCustomView();
                tab.setTextColor(getResources().getColor(R.color.colorPrimary));
                tab.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.bm_accept_hover, 0, 0);
                LeadAcceptedFragment acceptedFragment = new LeadAcceptedFragment();
                FragmentManager fragmentManager2 = getChildFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                fragmentTransaction2.replace(R.id.parentLayout, acceptedFragment);
                fragmentTransaction2.addToBackStack("");
                fragmentTransaction2.commit();
            }
        } else {
            // Reached only when the fragment had no arguments, because getString with a default
            // never returns null and so any arguments bundle gives selectedTab at least "1".
            // Without arguments cancelTab is also null, so the cancel block below is skipped and
            // New Leads stays.
            TextView tab = (TextView) tabLayout.getTabAt(0).getCustomView();
            tab.setTextColor(getResources().getColor(R.color.colorPrimary));
            tab.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.bm_ongoing_hover, 0, 0);
            LeadOngoingFragment homeFragment = new LeadOngoingFragment();
            FragmentManager fragmentManager1 = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
            fragmentTransaction.replace(R.id.parentLayout, homeFragment);
            fragmentTransaction.addToBackStack("");
            fragmentTransaction.commit();
        }

        //to open cancel list
        if (cancelTab != null) {
            // Runs after the selectedTab block, so its commit is the one left showing. Example:
            // arguments {"1":"1","cancel":"tabcancel"} skip the Accepted block and land here on
            // Cancelled, with tab 3 already selected when it was added.
            if (cancelTab.equalsIgnoreCase("tabcancel")) {
                viewPager.setCurrentItem(3);
                TextView tab = (TextView) tabLayout.getTabAt(3).getCustomView();
                tab.setTextColor(getResources().getColor(R.color.colorPrimary));
                tab.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.bm_cancel_hover, 0, 0);
                LeadCancelFragment cancelFragment = new LeadCancelFragment();
                FragmentManager fragmentManager4 = getChildFragmentManager();
                FragmentTransaction fragmentTransaction4 = fragmentManager4.beginTransaction();
                fragmentTransaction4.replace(R.id.parentLayout, cancelFragment);
                fragmentTransaction4.addToBackStack("");
                fragmentTransaction4.commit();
            } else {
                // Any other non-null cancel value commits the New Leads list after whatever the
                // earlier block committed and draws tab 0 in its unselected black style; for
                // {"1":"1","cancel":"x"} Accepted is committed first and New Leads second.
                TextView tab = (TextView) tabLayout.getTabAt(0).getCustomView();
                tab.setTextColor(getResources().getColor(R.color.black));
                tab.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.bm_ongoing, 0, 0);
                LeadOngoingFragment homeFragment = new LeadOngoingFragment();
                FragmentManager fragmentManager1 = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
                fragmentTransaction.replace(R.id.parentLayout, homeFragment);
                fragmentTransaction.addToBackStack("");
                fragmentTransaction.commit();
            }
        }

        // The view is returned with a child transaction already committed; commit() only schedules
        // it, so the list is attached after this method returns.
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only defers to the superclass; all setup happens in onCreateView.
        super.onCreate(savedInstanceState);

    }

}
