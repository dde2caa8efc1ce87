/*
 * Lets a scrollable child inside a ViewPager2 keep drags along the pager's axis while passing
 * other drags to the pager. Each intercept call finds the nearest ViewPager2 ancestor and acts
 * only if the first child can scroll either way on that axis. On DOWN it records the touch point
 * and blocks ancestors from intercepting. On MOVE it scales the drag, waits until it passes
 * touchSlop, then gives the gesture back to the parent when the drag runs across the pager's axis,
 * or when the child cannot scroll further along it. Interception itself is left to FrameLayout;
 * only the parent's disallow flag changes.
 */
package com.app.nebby_user.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {
    /**
     * Set on ACTION_DOWN and read on ACTION_MOVE to measure the drag from the gesture start.
     */
    public float downX;
    public float downY;
    /**
     * Filled from the system's scaled touch slop in the constructor.
     */
    public int touchSlop = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = this.getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            if (this.canScrollInOrientation(orientation, -1.0F) || this.canScrollInOrientation(orientation, 1.0F)) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    this.downX = e.getX();
                    this.downY = e.getY();
                    // Blocking at once stops the pager from claiming the gesture before the first
                    // MOVE is judged.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = e.getX() - this.downX;
                    float dy = e.getY() - this.downY;
                    boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                    // Example: horizontal pager, dx 30, dy 20 gives scaledDx 15 and scaledDy 20,
                    // so with slop 16 the drag counts as vertical and goes to the parent.
                    float scaledDx = Math.abs(dx) * (float)(isVpHorizontal ? 0.5 : 1.0);
                    float scaledDy = Math.abs(dy) * (float)(isVpHorizontal ? 1.0 : 0.5);
                    if (scaledDx > this.touchSlop || scaledDy > this.touchSlop) {
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            // The raw signed delta is passed so canScrollInOrientation can turn it
                            // into a scroll direction.
                            if (this.canScrollInOrientation(orientation, (float)(isVpHorizontal ? dx : dy))) {
                                this.getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                this.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(this.getContext());
        this.touchSlop = configuration.getScaledTouchSlop();
    }

    private final View getChild() {
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    private final ViewPager2 getParentViewPager() {
        Object v;
        // Climbs the parents until a ViewPager2 or a parent that is not a View is reached.
        for(v = this.getParent(); !(v instanceof ViewPager2) && v instanceof View; v = ((View)v).getParent()) {
        }
        return v instanceof ViewPager2 ? (ViewPager2)v : null;
    }

    public final boolean canScrollInOrientation(int orientation, float delta) {
        // scrolling direction is opposite to the sign of the drag delta
        int direction = (int)(-Math.signum(delta));
        switch(orientation) {
            // 0 and 1 are ViewPager2's horizontal and vertical orientations; any other value
            // throws.
            case 0: {
                View child = this.getChild();
                return child != null && child.canScrollHorizontally(direction);
            }

            case 1: {
                View child = this.getChild();
                return child != null && child.canScrollVertically(direction);
            }

            default:
                throw new IllegalArgumentException();
        }
    }

}
