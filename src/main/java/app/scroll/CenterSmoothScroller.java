package app.scroll;

import android.content.Context;

import k.w.b.m_2;

public class CenterSmoothScroller extends m_2 {

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    /**
     * Aligns the view center with the box center: box 0..1000, view 100..300 gives 300.
     */
    @Override
    public int d(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
    }
}
