package com.app.nebby_user.category;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link androidx.recyclerview.widget.RecyclerView.ItemDecoration} which adds an margin to
 * each item.
 */
public final class MarginItemDecoration extends RecyclerView.ItemDecoration {

    public final int spaceHeight;
    public final boolean hideTop;

    public MarginItemDecoration(int spaceHeight, boolean hideTop) {
        this.spaceHeight = spaceHeight;
        this.hideTop = hideTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Top gets spaceHeight only when hideTop is set and parent.getChildAdapterPosition(view) returns 0; all other
        // items get no top offset.
        outRect.top =
                (hideTop && parent.getChildAdapterPosition(view) == 0) ? spaceHeight : 0;
        // Left, right and bottom always get spaceHeight.
        outRect.left = spaceHeight;
        outRect.right = spaceHeight;
        outRect.bottom = spaceHeight;
    }
}
