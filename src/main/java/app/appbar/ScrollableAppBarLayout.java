/*
 * AppBarLayout subclass with only a protected no-argument constructor.
 */
package app.appbar;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollableAppBarLayout extends AppBarLayout {

    protected ScrollableAppBarLayout() {
        super(null,null);
    }
}
