/*
 * Links an AppBarLayout to a NestedScrollView that carries the bottom-sheet behavior. Each time
 * the sheet moves, the bar slides off-screen or back into view, driven by an animator whose
 * direction depends on whether the sheet sits at or below its peek line. The first dependency
 * callback sets the starting position without animating and also sets the window's status bar
 * colors. The collapsed flag is compared against the sheet's position on every change, and
 * SavedState carries it across state restoration.
 */
package com.app.nebby_user.bottomsheet;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.oceana.bm.R;

import app.appbar.AppBarOffsetUpdater;
import app.appbar.BehaviorAnimationListener;

import java.lang.ref.WeakReference;

public class ScrollingAppBarLayoutBehavior extends AppBarLayout.ScrollingViewBehavior {

    /**
     * Holds the current slide animation. A new one starts only when none is running, so sheet
     * moves during an animation do not stack animators.
     */
    public ValueAnimator positionAnimator;
    /**
     * Weak reference to the sheet's behavior. findBottomSheet fills it, and it is looked up again
     * whenever it is null or has been cleared.
     */
    public WeakReference<BottomSheetBehaviorGoogleMapsLike> bottomSheetRef;
    /**
     * Stays false until the first onDependentViewChanged call has set the bar's starting position
     * without animating.
     */
    public boolean initialized = false;
    /**
     * True while the sheet is at or below its peek line. It is compared with a freshly computed
     * value to decide whether the bar must move.
     */
    public boolean collapsed = true;
    /**
     * Used for resources, and cast to Activity in updateStatusBarColor, so it must be an Activity.
     */
    public Context context;

    // Keeps the collapsed flag across state restoration
    public static class SavedState extends View.BaseSavedState {
        public final boolean collapsed;

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(Parcelable superState, boolean collapsed) {
            super(superState);
            this.collapsed = collapsed;
        }

        public SavedState(Parcel source) {
            super(source);
            // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
            this.collapsed = source.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte((byte) (collapsed ? 1 : 0));
        }

    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, View child) {
        // Saves an empty super state, so the collapsed flag is the only thing restored.
        return new SavedState(View.BaseSavedState.EMPTY_STATE, collapsed);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, View child, Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above; any other Parcelable
        // throws ClassCastException.
        SavedState ss = (SavedState) state;
        ss.getSuperState();
        this.collapsed = ss.collapsed;
    }

    public ScrollingAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (!initialized) {
            findBottomSheet(parent);
            if (bottomSheetRef == null || bottomSheetRef.get() == null) {
                findBottomSheet(parent);
            }
            // The peek line is the sheet height minus its peek height. With a height of 1000 and a
            // peek of 200 the threshold is 800, and a sheet top at y 800 or lower counts as
            // collapsed.
            int threshold = dependency.getHeight() - bottomSheetRef.get().peekHeight;
            collapsed = dependency.getY() >= threshold;
            updateStatusBarColor(collapsed);
            if (!collapsed) {
                // If the sheet starts expanded, the bar is moved up by its own height plus the
                // status bar height. For example, y 0, height 150 and status bar 60 give y -210,
                // fully hidden.
                int cay = (int) child.getY() - child.getHeight() - getStatusBarHeight();
                child.setY(cay);
            }
            initialized = true;
            // Reports a change only when the bar was actually moved.
            return !collapsed;
        }
        if (bottomSheetRef == null || bottomSheetRef.get() == null) {
            findBottomSheet(parent);
        }
        AppBarLayout abl = (AppBarLayout) child;
        // This is the same test as collapsed, so a mismatch means the sheet crossed its peek line
        // since the last recorded state.
        boolean expand = dependency.getY() >= dependency.getHeight() - bottomSheetRef.get().peekHeight;
        if (expand != collapsed) {
            if (positionAnimator == null || !positionAnimator.isRunning()) {
                // When expand is true the bar moves down by its height plus the status bar height,
                // otherwise up by the same amount. For example, from -210 with height 150 and
                // status 60 it animates to 0. Start and end are truncated to int.
                positionAnimator = ValueAnimator.ofFloat((int) abl.getY(), (int) abl.getY()
                        + (expand ? (abl.getHeight() + getStatusBarHeight())
                        : -abl.getHeight() - getStatusBarHeight()));
                // Uses the platform's short animation time as the duration.
                positionAnimator.setDuration(context.getResources().getInteger(
                        android.R.integer.config_shortAnimTime));
                positionAnimator.addUpdateListener(new AppBarOffsetUpdater(this, abl));
                positionAnimator.addListener(new BehaviorAnimationListener(this, expand));
                positionAnimator.start();
            }
        }
        // Returns true even when nothing was animated.
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only a NestedScrollView whose behavior is the sheet type counts. The
        // IllegalArgumentException thrown by from is treated as no dependency.
        if (dependency instanceof NestedScrollView) {
            try {
                BottomSheetBehaviorGoogleMapsLike.from(dependency);
                return true;
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }

    public final void findBottomSheet(CoordinatorLayout parent) {
        // Scans the children in order and keeps the first NestedScrollView whose behavior lookup
        // succeeds. If none matches, bottomSheetRef is left as it was.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof NestedScrollView) {
                try {
                    BottomSheetBehaviorGoogleMapsLike b = BottomSheetBehaviorGoogleMapsLike.from(child);
                    bottomSheetRef = new WeakReference<>(b);
                    return;
                } catch (IllegalArgumentException exception) {
                    // do nothing
                }
            }
        }
    }

    public final int getStatusBarHeight() {
        // Looks up the platform status bar dimension by name and falls back to 0 when it is not
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * collapsed gives an opaque status bar in colorPrimaryDark; expanded gives a translucent,
     * transparent one.
     */
    public final void updateStatusBarColor(boolean collapsed) {
        Window window;
        if (collapsed) {
            // Update status bar color when collapsed
            window = ((Activity) context).getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        } else {
            // Make the status bar transparent when expanded
            window = ((Activity) context).getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(context, android.R.color.transparent));
        }
    }

}
