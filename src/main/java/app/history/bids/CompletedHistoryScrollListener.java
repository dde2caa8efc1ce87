/*
 * Requests the next page of completed bids for BidHistoryFragment once its list is scrolled until
 * the last loaded item is fully visible. It reads loading, bids, adapter, totalCount and page from
 * the fragment and hands the fragment to a new BidHistoryLoader, so the reply arrives in the
 * fragment's onBidModalLoaded or onBidModalError.
 */
package app.history.bids;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.User;

import app.history.bids.loader.BidHistoryLoader;
import app.ui.adapter.BidHistoryAdapter;

public final class CompletedHistoryScrollListener extends RecyclerView.OnScrollListener {
    public final BidHistoryFragment fragment;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public CompletedHistoryScrollListener(BidHistoryFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        final LinearLayoutManager layoutManager=
                (LinearLayoutManager) recyclerView.getLayoutManager();
        // Load more once the last loaded item is reached
        if (!fragment.loading&&layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == fragment.bids.size() - 1) {
            BidHistoryAdapter historyAdapter = fragment.adapter;

            // After the first page, fragment.bids is the adapter's own list, so both sizes agree.
            // Example: with 10 loaded and totalCount 25, position 9 fires, and since 10 <= 25 a
            // request goes out for fragment.page.
            if (historyAdapter.bids.size() <= fragment.totalCount) {
                // Each request builds its own loader, separate from the one the fragment uses for
                // the first fetch and for refresh.
                BidHistoryLoader loader= new BidHistoryLoader(fragment);

                RelativeLayout layout = fragment.loadingLayout;
                layout.setVisibility(View.VISIBLE);
                layout = fragment.guestLayout;
                layout.setVisibility(View.GONE);
                User user = User.getCurrentUser();
                String token = user.token;
                user = User.getCurrentUser();
                loader.fetchBids(token, user.id, "Completed", 0L, 0L, fragment.page, fragment.pageSize);
            }
            // The flag is set whether or not a request went out. BidHistoryFragment clears it
            // after a successful, non-empty page or an error.
            fragment.loading=true;
        }
    }

}
