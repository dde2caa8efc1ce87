/*
 * Smooth scroller that brings the target view to rest centered in the list's visible area.
 */
package app.scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Box center minus view center. For example, box 0 to 1000 and view 100 to 300 give 500
        // minus 200, so 300 px; snapPreference is not used.
        return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
    }
}
