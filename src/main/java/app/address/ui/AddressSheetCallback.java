/*
 * Watches a bottom sheet in AddAddressActivity and hides the soft keyboard when the sheet is at
 * its collapsed position.
 */
package app.address.ui;

import android.view.View;

import com.app.nebby_user.drawer.profile.address.AddAddressActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.cart.AppUtils;

public class AddressSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final AddAddressActivity activity;

    public AddressSheetCallback(AddAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // BottomSheetBehavior reports slideOffset from -1 (hidden) through 0 (collapsed) to 1
        // (expanded), so this exact match fires only at the collapsed point.
        if (slideOffset == 0.0) {
            AppUtils.hideKeyboard(activity);
        }
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }
}
