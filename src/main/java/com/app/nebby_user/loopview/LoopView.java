/*
 * Draws a vertical list of strings, with the selected one in black at the center and its
 * neighbours in gray above and below. Touch moves add to dragOffset, which shifts every row. When
 * the offset passes half an item height, the selection steps and the offset is brought back by one
 * item height, so the rows stay where the finger put them. Lifting or cancelling the touch clears
 * the offset, so the selected item sits exactly at the center.
 */
package com.app.nebby_user.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: shows the selected item in the middle with its neighbours above and below, and
 * moves the selection when dragged vertically. The selection snaps to whole items.
 */
public class LoopView extends View {
    /**
     * Rows in the measured height. The drawing loop reaches one row beyond each edge, so a row can
     * slide in during a drag.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because setItems swaps null for an empty list. The list passed in is kept as it
     * is, not copied.
     */
    private List<String> items = new ArrayList<>();
    private int selectedItem;
    /**
     * Twice the text size, so with 16sp text each row is 32sp tall.
     */
    private float itemHeight;
    /**
     * Vertical shift of all rows in pixels. It stays within half an item height of zero, except at
     * the first or last item, where the loops cannot step and it keeps growing until release.
     */
    private float dragOffset;
    private float lastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 16sp converted to pixels for the screen's density and font scale.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setTextSize(textSize);
        otherPaint.setColor(Color.GRAY);
        otherPaint.setTextAlign(Paint.Align.CENTER);
        itemHeight = textSize * 2;
    }

    public void setItems(List<String> items) {
        // If the new list is too short for the current index, the selection goes back to the first
        // item. Otherwise the index is kept, even if it now points at a different string.
        this.items = items == null ? new ArrayList<String>() : items;
        if (selectedItem >= this.items.size()) {
            selectedItem = 0;
        }
        invalidate();
    }

    /** Selects the item at position; a position outside the list is ignored. */
    public void setInitPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selectedItem = position;
            // Drops any partial drag so the new item is drawn centered.
            dragOffset = 0;
            invalidate();
        }
    }

    /** Index of the selected item. */
    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five item heights unless the parent's height spec caps or fixes it.
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int half = VISIBLE_ITEMS / 2;
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = selectedItem + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            // Row i sits i item heights from the center, plus the drag. Subtracting half of
            // descent+ascent (ascent is negative) moves the baseline so the text is centered
            // vertically. For example, with a 320px view, 64px rows and no drag, the row above the
            // selection is centered at 160-64 = 96px.
            float y = centerY + i * itemHeight + dragOffset - (selectedPaint.descent() + selectedPaint.ascent()) / 2;
            canvas.drawText(items.get(index), centerX, y, i == 0 ? selectedPaint : otherPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the gesture once a touch starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Each full item height dragged moves the selection by one.
                while (dragOffset > itemHeight / 2 && selectedItem > 0) {
                    selectedItem--;
                    dragOffset -= itemHeight;
                }
                // Example with 64px rows: dragging up by 100px gives -100, past -32, so the index
                // rises and the offset becomes -36. That is still past -32, so the index rises
                // again and the offset becomes 28.
                while (dragOffset < -itemHeight / 2 && selectedItem < items.size() - 1) {
                    selectedItem++;
                    dragOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps back without animation. Calling performClick keeps accessibility services
                // told about the gesture.
                dragOffset = 0;
                invalidate();
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        // Overridden to pair with the performClick call in onTouchEvent.
        return super.performClick();
    }
}
