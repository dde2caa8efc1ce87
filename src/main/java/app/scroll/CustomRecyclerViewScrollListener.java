/*
 * Forwards a RecyclerView's scroll events to the scroll and load-more callbacks held on a
 * CustomRecyclerView. It also updates that view's loadMore and lastVisibleItem fields to stop
 * repeated load requests.
 */
package app.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.customView.CustomRecyclerView;

public class CustomRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    public final CustomRecyclerView recyclerView;

    public CustomRecyclerViewScrollListener(CustomRecyclerView customRecyclerView) {
        this.recyclerView = customRecyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Idle means onScrollStopped; dragging and settling both mean onScrollStarted, so one
        // fling can report a start twice.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.recyclerView.scrollCallbacks != null) {
            this.recyclerView.scrollCallbacks.onScrollStopped();
        } else if (this.recyclerView.scrollCallbacks != null) {
            this.recyclerView.scrollCallbacks.onScrollStarted();
        }

        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Both lookups cast the layout manager, so the list must use a LinearLayoutManager; it
        // also needs an adapter for the end check below.
        int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (this.recyclerView.scrollCallbacks != null && this.recyclerView.isScrollEnable) {
            this.recyclerView.scrollCallbacks.onScrolled(firstVisibleItem);
        }
        if ((recyclerView.getAdapter().getItemCount() - 1) == lastVisibleItem) {
            //End of list
            if (lastVisibleItem != this.recyclerView.lastVisibleItem && !this.recyclerView.loadMore) {
                // Recorded before the callbacks check, so the position counts as handled even when
                // no load-more callback is set.
                this.recyclerView.lastVisibleItem = lastVisibleItem;
                if (this.recyclerView.callbacks != null) {
                    this.recyclerView.loadMore = true;
                    this.recyclerView.callbacks.onLoadMore();
                }
            }
        }
    }
}
