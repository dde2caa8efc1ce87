/*
 * Sizes a horizontal RecyclerView from its first item alone, so a list nested inside other
 * scrolling content can wrap to one item's size. onMeasure asks measureFirstView to build position
 * 0, measure it within the padding and its own layout params, add its margins into a two-slot
 * array and hand the view back to the recycler. Any dimension whose spec is not EXACTLY then takes
 * that item size, and with no items such a dimension becomes zero.
 */
package com.app.nebby_user.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerLinearLayoutManager extends LinearLayoutManager {
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // Example: an AT_MOST width of 400 with a first item 120 wide and 8-pixel side margins
        // yields a width of 136, not 400.
        if (getItemCount() > 0) {
            int[] dims = new int[2];
            // Both specs are UNSPECIFIED, so the item is measured without the parent's limits;
            // dims stays at zero if measuring fails.
            measureFirstView(recycler, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), dims);
            int orientation = getOrientation();
            // the first item's measured size is used for any dimension whose spec is not EXACTLY
            int width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : dims[0];
            int height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : dims[1];
            setMeasuredDimension(width, height);
            return;
        }

        // With an empty adapter there is nothing to measure, so only EXACTLY sizes survive.
        int width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : 0;
        int height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : 0;
        setMeasuredDimension(width, height);
    }
    public final void measureFirstView(RecyclerView.Recycler recycler, int widthSpec, int heightSpec, int[] dims) {
        try {
            // Any exception here is caught and printed, leaving dims untouched and the measured
            // size at zero.
            View view = recycler.getViewForPosition(0);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft()+ getPaddingRight(), p.width),
                        ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop()
                                + getPaddingBottom(), p.height));
                dims[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                dims[1] = view.getMeasuredHeight() + p.bottomMargin +
                        p.topMargin;
                // Recycling the measured view lets the following layout pass reuse it instead of
                // inflating it again.
                recycler.recycleView(view);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected NestedRecyclerLinearLayoutManager() {
        // The context is null and the orientation is fixed to horizontal, not reversed.
        super(null, HORIZONTAL, false);
    }

}
