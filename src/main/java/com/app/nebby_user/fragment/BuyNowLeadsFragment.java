/*
 * Shows the leads screen as a four-tab strip (New Leads, Accepted, Completed, Cancelled) in which
 * the selected tab decides which list fragment fills parentLayout through the child fragment
 * manager. onCreateView logs a Firebase select_content event and reads the tab choice from the
 * arguments. It then adds the tabs in a fixed order, whose positions 0 to 3 the rest of the code
 * uses as hard-coded indexes, and only after that registers the selection listener. Because the
 * listener comes last, the first tab's styling and fragment are applied by the blocks at the end
 * of onCreateView, whose transactions commit in order so the last replace is what stays shown.
 * Later taps go through the listener, which restyles the tab views and swaps the fragment.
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

public class BuyNowLeadsFragment extends Fragment {

    /**
     * tabArg equal to "1" asks for the Accepted tab, and cancelArg equal to "tabcancel" asks for
     * the Cancelled tab; both compare ignoring case and both stay null when the fragment has no
     * arguments.
     */
    public String tabArg, cancelArg;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public FirebaseAnalytics mFirebaseAnalytics;

    public BuyNowLeadsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lead_fragment, container, false);
        // Must run after inflation and before tabLayout or viewPager is touched, because
        // ButterKnife fills those fields from this view and they are null until then.
        ButterKnife.bind(this, view);

        // Runs on every view creation, so a recreated view logs the event again.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle params = new Bundle();
        params.putString("item_name", "Leads");
        mFirebaseAnalytics.logEvent("select_content", params);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Key "1" falls back to "1", so any arguments bundle without that key still opens the
            // Accepted tab, unless it asks for the Cancelled tab. Only a missing bundle leaves
            // tabArg null.
            tabArg = bundle.getString("1", "1");
            cancelArg = bundle.getString("cancel");
        }

        // Each tab gets its own TextView with the icon drawn above the text; the listener and the
        // setup blocks read it back through getCustomView and cast it to TextView, so the root of
        // tabview_invite must stay a TextView.
        TextView newleads1 = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tabview_invite, null);
        newleads1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_ongoing, 0, 0);
        newleads1.setText("New Leads");

        // The first tab added to an empty TabLayout is selected by TabLayout itself, so New Leads
        // starts selected unless a later addTab asks for selection.
        tabLayout.addTab(tabLayout.newTab().setCustomView(newleads1));

        TextView newleads2 = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tabview_invite, null);
        newleads2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.accepted, 0, 0);
        newleads2.setText("Accepted");

        // Passing true moves the selection from New Leads to Accepted; with any arguments bundle
        // tabArg is "1", so this happens whenever arguments exist.
        tabLayout.addTab(tabLayout.newTab().setCustomView(newleads2), "1".equalsIgnoreCase(tabArg));

        TextView newleads3 = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tabview_invite, null);
        newleads3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_complete, 0, 0);
        newleads3.setText("Completed");
        tabLayout.addTab(tabLayout.newTab().setCustomView(newleads3));

        TextView newleads4 = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tabview_invite, null);
        newleads4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_cancelled, 0, 0);
        newleads4.setText("Cancelled");

        // Added last, so when cancelArg is "tabcancel" this selection replaces an Accepted
        // selection made above; for example, arguments {cancel: "tabcancel"} end with Cancelled
        // selected.
        tabLayout.addTab(tabLayout.newTab().setCustomView(newleads4), "tabcancel".equalsIgnoreCase(cancelArg));

        // No callback fires for the selections made while adding tabs, because the listener is not
        // registered until here.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each position restyles its own view with the primary colour and hover icon, then
                // replaces the fragment in parentLayout with a new instance, so the list is built
                // again on every selection; addToBackStack pushes one child back-stack entry per
                // switch.
                if (tab.getPosition() == 0) {
                    TextView tv = (TextView) tabLayout.getTabAt(0).getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_ongoing_hover, 0, 0);
                    Fragment registeredFragment = new BuyNowLeadOngoingFragment();
                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.parentLayout, registeredFragment, null);
                    ft.addToBackStack("");
                    ft.commit();
                }

                if (tab.getPosition() == 1) {
                    TextView tv = (TextView) tabLayout.getTabAt(1).getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_accept_hover, 0, 0);
                    Fragment acceptedFragment = new BuyNowLeadAcceptedFragment();
                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.parentLayout, acceptedFragment, null);
                    ft.addToBackStack("");
                    ft.commit();
                }

                if (tab.getPosition() == 2) {
                    TextView tv = (TextView) tabLayout.getTabAt(2).getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_complete_hover, 0, 0);
                    Fragment completeFragment = new BuyNowLeadCompleteFragment();
                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.parentLayout, completeFragment, null);
                    ft.addToBackStack("");
                    ft.commit();
                }

                if (tab.getPosition() == 3) {
                    TextView tv = (TextView) tabLayout.getTabAt(3).getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_cancel_hover, 0, 0);
                    Fragment cancelFragment = new BuyNowLeadCancelFragment();
                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.parentLayout, cancelFragment, null);
                    ft.addToBackStack("");
                    ft.commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the look is reverted to black text and the plain icon; the fragment is left
                // for the next onTabSelected to replace.
                if (tab.getPosition() == 0) {
                    TextView tv = (TextView) tabLayout.getTabAt(0).getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.black));
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_ongoing, 0, 0);
                }

                if (tab.getPosition() == 1) {
                    TextView tv = (TextView) tabLayout.getTabAt(1).getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.black));
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_accept, 0, 0);
                }

                if (tab.getPosition() == 2) {
                    TextView tv = (TextView) tabLayout.getTabAt(2).getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.black));
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_complete, 0, 0);
                }

                if (tab.getPosition() == 3) {
                    TextView tv = (TextView) tabLayout.getTabAt(3).getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.black));
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_cancel, 0, 0);
                }

            }

            // Tapping the tab that is already selected keeps its current fragment and styling.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // tabArg is null only when there are no arguments, and that case falls to the else branch,
        // which shows New Leads.
        if (tabArg != null) {
            // Example: arguments {cancel: "tabcancel"} give tabArg "1" through the fallback but
            // fail the second test, so the Cancelled block below chooses the fragment instead.
            if (tabArg.equalsIgnoreCase("1") && !"tabcancel".equalsIgnoreCase(cancelArg)) {
                // Only the Accepted tab's view is restyled here; tabLayout selected it when it was
                // added, before the listener existed, so the listener is not called.
                viewPager.setCurrentItem(1);
                TextView tv = (TextView) tabLayout.getTabAt(1).getCustomView();
                tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_accept_hover, 0, 0);
                Fragment acceptedFragment = new BuyNowLeadAcceptedFragment();
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.parentLayout, acceptedFragment, null);
                ft.addToBackStack("");
                ft.commit();
            }

        } else {
            // No arguments: New Leads was auto-selected without the listener, so its selected
            // styling and the ongoing list are applied here.
            TextView tv = (TextView) tabLayout.getTabAt(0).getCustomView();
            tv.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_ongoing_hover, 0, 0);
            Fragment registeredFragment = new BuyNowLeadOngoingFragment();
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.parentLayout, registeredFragment, null);
            ft.addToBackStack("");
            ft.commit();
        }

        // Commits after the block above, so the fragment placed here is the one left in
        // parentLayout; any non-null value other than "tabcancel" shows the ongoing list with New
        // Leads in its plain black style.
        if (cancelArg != null) {
            if (cancelArg.equalsIgnoreCase("tabcancel")) {
                // Selects page 3 of the pager to match the Cancelled tab; the tab strip itself was
                // already set when that tab was added.
                viewPager.setCurrentItem(3);
                TextView tv = (TextView) tabLayout.getTabAt(3).getCustomView();
                tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_cancel_hover, 0, 0);
                Fragment cancelFragment = new BuyNowLeadCancelFragment();
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.parentLayout, cancelFragment, null);
                ft.addToBackStack("");
                ft.commit();
            } else {
                TextView tv = (TextView) tabLayout.getTabAt(0).getCustomView();
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_ongoing, 0, 0);
                Fragment registeredFragment = new BuyNowLeadOngoingFragment();
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.parentLayout, registeredFragment, null);
                ft.addToBackStack("");
                ft.commit();
            }
        }

        return view;
    }

}
