/*
 * Requests the next page of cancelled bids for ProviderCancelHistoryFragment when the list is
 * scrolled until its last item is fully visible. It reads and writes that fragment's public fields
 * directly: isLoading gates requests, bidsList and adapter.bids drive the end-of-list and
 * more-items checks, and presenter sends the fetch.
 */
package app.history.bids;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.drawer.history.ProviderCancelHistoryFragment;
import com.app.nebby_user.modal.User;

public class CancelHistoryScrollListener extends RecyclerView.OnScrollListener {
    public final ProviderCancelHistoryFragment fragment;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public CancelHistoryScrollListener(ProviderCancelHistoryFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Load more once the last loaded item is reached
        if (!fragment.isLoading && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == fragment.bidsList.size() - 1) {
            // The request goes out only when an adapter exists and holds no more than totalCount
            // items.
            if (fragment.adapter != null && fragment.adapter.bids.size() <= fragment.totalCount) {
                // The null entry makes bidsList one longer, so the end-of-list position checked
                // above moves one step further.
                fragment.bidsList.add(null);
                fragment.layoutLoading.setVisibility(View.VISIBLE);
                fragment.layoutGuest.setVisibility(View.GONE);

                //my Api call for data
                fragment.presenter.fetchBids(User.getCurrentUser().token, User.getCurrentUser().id, "Cancelled", 0L, 0L, fragment.page, fragment.pageSize);

            }
            // isLoading is set even when no request was sent, so later scrolls do nothing until it
            // is false again.
            fragment.isLoading = true;
        }
    }
}
