/*
 * Click handler shared by the popup screen's back and next buttons, with the mode chosen at
 * construction. Mode 0 opens a discard confirmation whose Yes button runs DiscardConfirmListener.
 * Mode 1 asks the activity's pager adapter to instantiate the page that is currently shown. In
 * both modes the target must be a PopupActivityNew, or the cast throws.
 */
package com.app.nebby_user.category.popup;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.oceana.bm.R;

import java.util.Objects;

public final class NavClickListener implements View.OnClickListener {
    // 0: back button asks to discard, 1: next/add button
    public final int mode;
    /**
     * Kept as Object and cast on each click, so a wrong type fails only when the button is
     * pressed.
     */
    public final Object target;

    public NavClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            // Returns without action when the pager or its adapter is still null.
            if (i == 1) {
                ViewPager viewpager = ((PopupActivityNew) this.target).viewpager;
                if (viewpager != null) {
                    PagerAdapter adapter = viewpager.getAdapter();
                    if (adapter != null) {
                        ViewPager viewpager1 = ((PopupActivityNew) this.target).viewpager;
                        Objects.requireNonNull(viewpager1);
                        ViewPager viewpager2 = ((PopupActivityNew) this.target).viewpager;
                        Objects.requireNonNull(viewpager2);
                        // Instantiates the item at the current page index, for example 2 when the
                        // third page is shown.
                        adapter.instantiateItem(viewpager1, viewpager2.getCurrentItem());
                    }
                }
            } else {
                // Any mode other than 0 or 1 raises a NullPointerException here.
                throw null;
            }
        } else {
            PopupActivityNew activity = (PopupActivityNew) this.target;
            Objects.requireNonNull(activity);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
            builder.setTitle("");
            builder.setMessage("Do you want to Discard?");
            DiscardConfirmListener exitListener = new DiscardConfirmListener(activity);
            builder.setPositiveButton("Yes", exitListener);
            // A null listener on No means the dialog simply closes.
            builder.setNegativeButton("No", null);
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
