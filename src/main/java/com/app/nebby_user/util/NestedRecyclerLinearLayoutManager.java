package com.app.nebby_user.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out only the item at adapter position 0 when measuring, and takes the full offered size
 * only for dimensions whose spec is EXACTLY.
 */
public class NestedRecyclerLinearLayoutManager extends LinearLayoutManager {
    @Override
    public void onMeasure(RecyclerView.t_2 recycler, RecyclerView.y state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        if (I() > 0) {
            measureFirstView(recycler, View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0), null);
            int orientation = this.r;
            // no dimensions array is passed above, so there is no measured size to read here
            throw null;
        }

        // AT_MOST and UNSPECIFIED specs both collapse to 0 here rather than using the offered
        // size.
        int width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : 0;
        int height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : 0;
        RecyclerView.e(b_3, width, height);
    }
    public final void measureFirstView(RecyclerView.t_2 recycler, int widthSpec, int heightSpec, int[] dims) {
        try {
            View view = recycler.e(0);
            if (view != null) {
                RecyclerView.n_2 p = (RecyclerView.n_2) view.getLayoutParams();
                // The child's own layout width and height decide how each parent spec is narrowed
                // before the child is measured.
                view.measure(ViewGroup.getChildMeasureSpec(widthSpec, N()+ O(), p.width),
                        ViewGroup.getChildMeasureSpec(heightSpec, P()
                                + M(), p.height));
                // Margins are added to the measured size, e.g. 100 wide with 8 left and 8 right
                // margins gives 116.
                dims[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                dims[1] = view.getMeasuredHeight() + p.bottomMargin +
                        p.topMargin;
                recycler.h(view);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected NestedRecyclerLinearLayoutManager() {
        super(0, false);
    }

}
