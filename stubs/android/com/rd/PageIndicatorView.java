// Stand-in for com.romandanylyk:pageindicatorview (com.rd.PageIndicatorView), which no registry
// here serves. Written from the app's use only: BidSlotHandler looks the view up from a layout and
// calls nothing on it, so it is a plain View that can be inflated.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
