/*
 * Moves an app bar along with a ValueAnimator: on each animation frame, the current animated value
 * becomes the layout's Y position.
 */
package app.appbar;

import android.animation.ValueAnimator;

import com.app.nebby_user.bottomsheet.ScrollingAppBarLayoutBehavior;
import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout appBarLayout;

    public AppBarOffsetUpdater(ScrollingAppBarLayoutBehavior scrollingAppBarLayoutBehavior, AppBarLayout abl) {
        this.appBarLayout = abl;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Float values, such as one built with ofFloat.
        float animatedValue = (float) animation.getAnimatedValue();
        appBarLayout.setY(animatedValue);
    }
}
