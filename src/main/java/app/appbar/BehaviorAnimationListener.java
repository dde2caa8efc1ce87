/*
 * Keeps a ScrollingAppBarLayoutBehavior's status bar color and collapsed flag in step with an app
 * bar animation. The expand flag, fixed at construction, decides which path runs.
 */
package app.appbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.app.nebby_user.bottomsheet.ScrollingAppBarLayoutBehavior;

public class BehaviorAnimationListener extends AnimatorListenerAdapter {

    public final ScrollingAppBarLayoutBehavior behavior;
    public final boolean expand;

    public BehaviorAnimationListener(ScrollingAppBarLayoutBehavior scrollingAppBarLayoutBehavior, boolean expand) {

        behavior = scrollingAppBarLayoutBehavior;
        this.expand = expand;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Collapsing changes the status bar color only after the animation ends, while expanding
        // changes it at the start, in onAnimationStart.
        if (!expand) {
            behavior.updateStatusBarColor(false);
        }
        // Stores expand itself, so the flag ends true after an expanding animation and false after
        // a collapsing one.
        behavior.collapsed = expand;
        super.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (expand) {
            behavior.updateStatusBarColor(true);
        }
    }
}
