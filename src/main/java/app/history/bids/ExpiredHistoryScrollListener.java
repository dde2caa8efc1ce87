/*
 * Requests the next page of expired bids for ProviderHistoryFragment once its list is scrolled
 * until the last loaded item is fully visible. It reads isLoading, bidList, adapter, totalCount,
 * pageNumber and pageSize from that fragment and passes the fragment to a new BidHistoryLoader for
 * the fetch.
 */
package app.history.bids;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.User;

import app.history.bids.loader.BidHistoryLoader;
import app.ui.adapter.BidHistoryAdapter;

public final class ExpiredHistoryScrollListener extends RecyclerView.OnScrollListener {
    public final ProviderHistoryFragment fragment;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public ExpiredHistoryScrollListener(ProviderHistoryFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        final LinearLayoutManager layoutManager=(LinearLayoutManager) recyclerView.getLayoutManager();
        // Load more once the last loaded item is reached
        if (!fragment.isLoading&&layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == fragment.bidList.size() - 1) {
            BidHistoryAdapter historyAdapter = fragment.adapter;

            // The end check uses bidList, while this gate uses the adapter's own list; a request
            // goes out only while that list holds no more than totalCount items.
            if (historyAdapter.bids.size() <= fragment.totalCount) {
                BidHistoryLoader loader= new BidHistoryLoader(fragment);

                RelativeLayout layout = fragment.loadingLayout;
                layout.setVisibility(View.VISIBLE);
                layout = fragment.guestLayout;
                layout.setVisibility(View.GONE);
                User user = User.getCurrentUser();
                String token = user.token;
                user = User.getCurrentUser();
                // Both long arguments are 0, and the page comes from fragment.pageNumber.
                loader.fetchBids(token, user.id, "Expired", 0L, 0L, fragment.pageNumber, fragment.pageSize);

            }
            // Set even when no request was sent, so scrolling sends no further request until
            // isLoading is false again.
            fragment.isLoading=true;
        }
    }
}
