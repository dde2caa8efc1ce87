/*
 * Places a CoordinatorLayout child as a draggable sheet with three resting tops. Each layout
 * recomputes those tops from the parent and child heights and moves the child to the top of its
 * current state, keeping the live position while it is dragging or settling. Touches go to a
 * ViewDragHelper, whose callback clamps movement between the expanded and collapsed tops, reports
 * slides and picks a target state on release. SettleRunnable then drives the animation frame by
 * frame and commits the state. setState, setStateInternal and the callback share the state fields.
 */
package com.app.nebby_user.bottomsheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;
import java.util.Vector;

/**
 * Bottom sheet behaviour in the style of the maps app: besides collapsed (peek height showing)
 * and expanded (sheet at the top), it stops at an anchor point in between. The sheet is dragged
 * with a ViewDragHelper and settles on the nearest state (or the one the fling points to).
 * ScrollingAppBarLayoutBehavior reads peekHeight; AddListingActivity listens through
 * StateCallback and starts the sheet collapsed.
 */
public class BottomSheetBehaviorGoogleMapsLike<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_ANCHOR_POINT = 3;
    public static final int STATE_EXPANDED = 4;
    public static final int STATE_COLLAPSED = 5;
    public static final int STATE_HIDDEN = 6;

    /**
     * Told about every state change and about each movement of the sheet.
     */
    public abstract static class StateCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    /**
     * Stays 0 with the no-argument constructor, which puts the collapsed top at the parent's
     * bottom edge.
     */
    public int peekHeight;
    /** Top of the sheet when expanded. */
    public int minOffset;
    /** Top of the sheet when collapsed. */
    public int targetTop;
    /** Top of the sheet at the anchor point. */
    public int anchorTop;
    /**
     * Also the top used for STATE_HIDDEN, which pushes the sheet just below the parent.
     */
    public int parentHeight;
    public int state = STATE_COLLAPSED;
    /**
     * The most recent state that was neither dragging nor settling.
     */
    public int lastStableState = STATE_COLLAPSED;
    public ViewDragHelper dragHelper;
    /**
     * Null until the first layout. Until then setState only records the requested state.
     */
    public WeakReference<V> viewRef;
    /**
     * While this is null, no state or slide callbacks are sent.
     */
    public Vector<StateCallback> callbacks;

    public BottomSheetBehaviorGoogleMapsLike() {
    }

    public BottomSheetBehaviorGoogleMapsLike(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reuses the material BottomSheetBehavior attributes, so layouts set the peek height with
        // behavior_peekHeight.
        TypedArray a = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.BottomSheetBehavior_Layout);
        peekHeight = a.getDimensionPixelSize(com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, 0);
        a.recycle();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Read before the parent lays the child out, because that layout resets the child's
        // position. A drag or settle in progress is put back here so the sheet does not jump.
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        parentHeight = parent.getHeight();
        // Example: parent 2000, child 1500, peek 300 gives minOffset 500, targetTop 1700 and
        // anchorTop max(500, min(1700, 1000)) = 1000. A child taller than the parent gives
        // minOffset 0.
        minOffset = Math.max(0, parentHeight - child.getHeight());
        targetTop = Math.max(parentHeight - peekHeight, minOffset);
        anchorTop = Math.max(minOffset, Math.min(targetTop, parentHeight / 2));
        ViewCompat.offsetTopAndBottom(child, (state == STATE_DRAGGING || state == STATE_SETTLING ? savedTop : topFor(state)) - child.getTop());
        // The helper is created once and kept for later layouts.
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback);
        }
        viewRef = new WeakReference<>(child);
        return true;
    }

    public int topFor(int state) {
        switch (state) {
            case STATE_EXPANDED:
                return minOffset;
            case STATE_ANCHOR_POINT:
                return anchorTop;
            case STATE_HIDDEN:
                return parentHeight;
            default:
                return targetTop;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown() || dragHelper == null) {
            return false;
        }
        // A press outside the sheet is not intercepted, so the other children still get it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && !parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown() || dragHelper == null) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this behaviour.
        return true;
    }

    /**
     * Moves the sheet to a stable state, sliding it there when it is laid out.
     */
    public void setState(int state) {
        if (state == this.state) {
            return;
        }
        V child = viewRef == null ? null : viewRef.get();
        if (child == null) {
            this.state = state;
            this.lastStableState = state;
            return;
        }
        // The state is settling before the slide starts. smoothSlideViewTo returns false when the
        // sheet already sits at the target, which commits the state at once.
        setStateInternal(STATE_SETTLING);
        if (dragHelper.smoothSlideViewTo(child, child.getLeft(), topFor(state))) {
            child.postOnAnimation(new SettleRunnable(child, state));
        } else {
            setStateInternal(state);
        }
    }

    public int getState() {
        return state;
    }

    public void setStateInternal(int state) {
        // Ignoring repeats means the callbacks are told only about real changes.
        if (this.state == state) {
            return;
        }
        this.state = state;
        if (state != STATE_DRAGGING && state != STATE_SETTLING) {
            lastStableState = state;
        }
        View sheet = viewRef == null ? null : viewRef.get();
        if (sheet != null && callbacks != null) {
            for (StateCallback callback : callbacks) {
                callback.onStateChanged(sheet, state);
            }
        }
    }

    public void dispatchOnSlide(int top) {
        View sheet = viewRef == null ? null : viewRef.get();
        if (sheet == null || callbacks == null) {
            return;
        }
        // The offset runs from 1 at the expanded top to 0 at the collapsed top. Example with tops
        // 500 and 1700: top 1000 gives (1700 - 1000) / 1200 ≈ 0.58. A zero range reports 0 instead
        // of dividing by zero.
        float range = targetTop - minOffset;
        float offset = range == 0 ? 0 : (targetTop - top) / range;
        for (StateCallback callback : callbacks) {
            callback.onSlide(sheet, offset);
        }
    }

    public final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // A second capture is refused while a drag is running, and only the laid-out sheet can
            // be captured.
            return state != STATE_DRAGGING && viewRef != null && viewRef.get() == child;
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            // Only the start of a drag is reported here. Release and SettleRunnable report the
            // state that follows.
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dispatchOnSlide(top);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int top = releasedChild.getTop();
            int target;
            // A negative yvel is an upward fling. From below the anchor it stops at the anchor,
            // and from the anchor or above it goes to expanded. A downward fling mirrors this.
            if (yvel < 0) {
                target = top > anchorTop ? STATE_ANCHOR_POINT : STATE_EXPANDED;
            } else if (yvel > 0) {
                target = top < anchorTop ? STATE_ANCHOR_POINT : STATE_COLLAPSED;
            } else {
                // With no velocity the nearest top wins, and ties favour expanded, then anchor.
                // Example: tops 500/1000/1700 and top 1300 give distances 800, 300 and 400, so the
                // sheet goes to the anchor.
                int toExpanded = Math.abs(top - minOffset);
                int toAnchor = Math.abs(top - anchorTop);
                int toCollapsed = Math.abs(top - targetTop);
                target = toExpanded <= toAnchor && toExpanded <= toCollapsed ? STATE_EXPANDED
                        : (toAnchor <= toCollapsed ? STATE_ANCHOR_POINT : STATE_COLLAPSED);
            }
            // ViewDragHelper allows settleCapturedViewAt only inside onViewReleased, which is why
            // the release picks and starts the settle here.
            if (dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topFor(target))) {
                setStateInternal(STATE_SETTLING);
                releasedChild.postOnAnimation(new SettleRunnable(releasedChild, target));
            } else {
                setStateInternal(target);
            }
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Dragging stays between expanded and collapsed, so STATE_HIDDEN can only be reached
            // through setState.
            return Math.max(minOffset, Math.min(top, targetTop));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Returning the current left locks horizontal movement.
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A positive range lets the helper treat the sheet as vertically draggable.
            return targetTop - minOffset;
        }
    };

    /**
     * Keeps the drag helper settling on each animation frame, then reports the target state.
     */
    public class SettleRunnable implements Runnable {
        public final View view;
        public final int targetState;

        public SettleRunnable(View view, int targetState) {
            this.view = view;
            this.targetState = targetState;
        }

        @Override
        public void run() {
            // continueSettling returns true while the sheet still moves, so the runnable reposts
            // itself on each frame until it stops.
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                view.postOnAnimation(this);
            } else {
                setStateInternal(targetState);
            }
        }
    }

    /**
     * Throws when the view is not in a CoordinatorLayout or has another behaviour. The cast is
     * unchecked because V is erased.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehaviorGoogleMapsLike<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehaviorGoogleMapsLike)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehaviorGoogleMapsLike");
        }
        return (BottomSheetBehaviorGoogleMapsLike<V>) behavior;
    }
}
