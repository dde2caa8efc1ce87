/*
 * Puts the same spacing on all four sides of every item, so neighbours end up twice that far
 * apart; for example, spacing 8 gives 16 between rows.
 */
package app.citysearch;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int appPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        outRect.set(0, 0, 0, 0);
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
