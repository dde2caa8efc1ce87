/*
 * RecyclerView that keeps paging and scroll state in public fields and callback hooks, and
 * attaches a CustomRecyclerViewScrollListener built with this view during construction. The fields
 * and the two callback interfaces are set from outside through the setters, and this class itself
 * only stores them.
 */
package com.app.nebby_user.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.scroll.CustomRecyclerViewScrollListener;

public class CustomRecyclerView extends RecyclerView {

    public LoadCallbacks callbacks;

    public int lastVisibleItem;

    public ScrollCallbacks scrollCallbacks;

    public boolean loadMore;

    /**
     * Starts true and changes only through setIsScrollEnable or a direct write to the field.
     */
    public boolean isScrollEnable = true;

    public CustomRecyclerView(Context context, AttributeSet attrs) {

        super(context, attrs);

        addOnScrollListener(new CustomRecyclerViewScrollListener(this));

    }

    public LoadCallbacks getCallbacks() {
        return callbacks;
    }

    public ScrollCallbacks getScrollCallbacks() {
        return scrollCallbacks;
    }

    public int getmLastVisibleItem() {
        return lastVisibleItem;
    }

    public void setCallbacks(LoadCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setIsScrollEnable(boolean scrollEnable) {
        this.isScrollEnable = scrollEnable;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setScrollCallbacks(ScrollCallbacks scrollCallbacks) {
        this.scrollCallbacks = scrollCallbacks;
    }

    public void setmLastVisibleItem(int mLastVisibleItem) {
        this.lastVisibleItem = mLastVisibleItem;
    }

    /**
     * Listeners
     **/

    public interface LoadCallbacks {

        /**
         * Single hook for loading the next page; nothing in this class calls it.
         */
        void onLoadMore();

    }

    /**
     * Three hooks for scroll movement, scroll start and scroll stop; the view only stores the
     * implementation set through setScrollCallbacks.
     */
    public interface ScrollCallbacks {

        void onScrolled(int dY);

        void onScrollStarted();

        void onScrollStopped();

    }
}
