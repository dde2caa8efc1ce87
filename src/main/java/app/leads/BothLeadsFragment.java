/*
 * Hosts the lead lists in two tabs, plus a bottom sheet with a work-status switch. Selecting a tab
 * swaps a buy-now or bidding child fragment into the parentLayout container. The switch, the
 * status dialog it opens and the server status loaded on resume all redraw the same switch and
 * label. They share the cached User.vendorStatus as their common value. The dialog reports its
 * outcome back through onStatusChanged, which also collapses the sheet.
 */
package app.leads;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.status.StatusPresenter;
import app.status.StatusView;
import app.status2.StatusDialog;

import com.app.nebby_user.fragment.BuyNowLeadsFragment;
import com.app.nebby_user.fragment.LeadFragment;
import com.app.nebby_user.modal.StatusModal;
import com.app.nebby_user.modal.User;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.oceana.bm.R;

import retrofit2.Response;

public class BothLeadsFragment extends Fragment implements TabLayout.OnTabSelectedListener, StatusDialog.StatusChangeListener, StatusView {

    public TabLayout tabLayout;
    public BottomSheetBehavior bottomSheetBehavior;
    public View bottomSheetView;
    public SwitchCompat switch1;
    public TextView txtStsss;
    public ImageView toparrow;
    public StatusPresenter presenter;
    public StatusDialog statusDialog;
    public String bids;
    public Intent intent;

    /**
     * Each call builds a new fragment and records the replacement on the child back stack, so
     * repeated tab switches keep adding entries.
     */
    public final void showBuyNowLeads() {
        BuyNowLeadsFragment fragment = new BuyNowLeadsFragment();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.parentLayout, fragment, null);
        ft.addToBackStack("");
        ft.commit();
    }

    /**
     * Same steps as showBuyNowLeads, but with LeadFragment; this is shown for tab position 1.
     */
    public final void showBiddingLeads() {
        LeadFragment fragment = new LeadFragment();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.parentLayout, fragment, null);
        ft.addToBackStack("");
        ft.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.both_leads_fragment, container, false);

        RelativeLayout parentLayout = view.findViewById(R.id.parentLayout1);
        tabLayout = view.findViewById(R.id.tabLayout);
        toparrow = view.findViewById(R.id.toparrow);
        bottomSheetView = view.findViewById(R.id.bottomSheet1);
        switch1 = view.findViewById(R.id.switch1);
        txtStsss = view.findViewById(R.id.txtStsss);
        LinearLayout layout = view.findViewById(R.id.txtWorkSts);
        CoordinatorLayout coordinatorLayout = view.findViewById(R.id.coordinatorlayout2);
        presenter = new StatusPresenter(this);
        // Tab order matters, because onTabSelected maps position 0 to buy now and position 1 to
        // bidding.
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.buy_now).setText(R.string.buynow));
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.bidding).setText(R.string.bidding));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The listener is registered after the tabs are added, so TabLayout's automatic selection
        // of the first tab does not call onTabSelected. The first child fragment comes from the
        // intent check below.
        tabLayout.addOnTabSelectedListener(this);

        intent = getActivity().getIntent();
        // If the activity extra bidding equals bidding, ignoring case, the bidding tab opens;
        // without the extra, the buy-now list is shown.
        if (intent.getStringExtra("bidding") != null) {
            bids = intent.getStringExtra("bidding");
            if (bids.equalsIgnoreCase("bidding")) {
                tabLayout.getTabAt(1).select();
                showBiddingLeads();
            }
        } else {
            showBuyNowLeads();
        }
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);

        // Sheet state drives only the arrow icon. Expanded shows a down arrow; settling shows the
        // up arrow and turns hiding off; any other state leaves the icon as it is.
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        toparrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        toparrow.setImageResource(R.drawable.up_arrow_show);
                        bottomSheetBehavior.setHideable(false);
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        };
        bottomSheetBehavior.addBottomSheetCallback(callback);
        // One dialog instance is reused for every switch change, and this fragment gets its result
        // through onStatusChanged.
        statusDialog = new StatusDialog(getContext(), this);
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs on any change of checked state, including setChecked calls elsewhere in
                // this class. It updates the label and stores the new state in
                // statusDialog.active, which the dialog reads when shown to choose its text and
                // the status it sends.
                if (isChecked) {
                    switch1.setText("");
                    txtStsss.setText("Active");
                    statusDialog.active = isChecked;
                    statusDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dialog appears only while the sheet is fully expanded; in any other
                    // state the switch and label change without confirmation.
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        statusDialog.show();
                    }
                } else {
                    txtStsss.setText("Inactive");
                    switch1.setText("Your account is inactive. Make Sure to Active to receive consistent leads.");
                    statusDialog.active = isChecked;
                    statusDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        statusDialog.show();
                    }


                }
            }
        });

        return view;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                showBuyNowLeads();
                break;
            case 1:
                showBiddingLeads();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts an asynchronous status load. Until showStatus runs, the switch reflects the
        // cached vendorStatus set just below.
        if (User.getUser() != null) {
            presenter.loadStatus(User.getUser().token, User.getUser().id);
        }
        // Without a stored user, the switch shows the inactive state.
        if (User.getUser() != null && User.getUser().vendorStatus) {
            switch1.setChecked(true);
            switch1.setText("");
            txtStsss.setText("Active");
        } else {
            switch1.setChecked(false);
            switch1.setText("Your account is inactive. Make Sure to Active to receive consistent leads.");
            txtStsss.setText("Inactive");
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * Called by the status dialog with either the server's confirmed status or, after Close or No,
     * the cached one. Either way the switch returns to a known state.
     */
    @Override
    public void onStatusChanged(boolean active) {
        if (active) {
            switch1.setText("");
            txtStsss.setText("Active");
        } else {
            txtStsss.setText("Inactive");
            switch1.setText("Your account is inactive. Make Sure to Active to receive consistent leads.");
        }
        // When the state differs, setChecked also runs the switch listener above, which copies the
        // value into statusDialog.active.
        switch1.setChecked(active);
        // Collapses the sheet after every outcome, so later switch changes open the dialog only
        // once the user expands the sheet again.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void showStatus(Response<StatusModal> response) {

        // Only a non-null body with response code 200 updates the cache and the switch; any other
        // response leaves the display unchanged.
        if (response.body() != null) {
            if (response.body().getResponseCode() == 200) {
                // onResume starts this load only when a user is stored.
                User.getUser().vendorStatus = response.body().isVendorStatus();
                if (response.body().isVendorStatus()) {
                    switch1.setChecked(true);
                    switch1.setText("");
                    txtStsss.setText("Active");
                } else {
                    switch1.setChecked(false);
                    switch1.setText("Your account is inactive. Make Sure to Active to receive consistent leads.");
                    txtStsss.setText("Inactive");
                }
            }

        }
    }

    /**
     * Load failures are not shown, so the switch keeps the cached status set in onResume.
     */
    @Override
    public void showError(Throwable error) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // bottomSheetBehavior is only set in onCreateView; collapsing on pause makes the sheet
        // come back collapsed.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
