// Stand-in for com.asksira:loopingviewpager (LoopingViewPager), which no registry here serves.
// Written from the app's calls only: the app uses it as a plain ViewPager (setAdapter, page
// listeners, current item), so it is a ViewPager that can be inflated from a layout.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {

    public LoopingViewPager(Context context) {
        super(context);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
