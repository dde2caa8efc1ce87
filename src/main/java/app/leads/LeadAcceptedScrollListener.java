/*
 * Drives paging for the accepted leads list. On each scroll it checks whether the last row is
 * fully visible and loadingMore is false. In that case it may append a null placeholder row, show
 * the loading layout, hide the guest layout and call fetchBids with the range that matches
 * selectedFilter. After that it sets loadingMore. The fragment holds all shared state: bidList,
 * bidsAdapter, selectedFilter, the stored range bounds and the flag.
 */
package app.leads;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.fragment.LeadAcceptedFragment;

public class LeadAcceptedScrollListener extends RecyclerView.OnScrollListener {
    public final LeadAcceptedFragment fragment;

    public LeadAcceptedScrollListener(LeadAcceptedFragment fr) {
        this.fragment = fr;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast assumes a LinearLayoutManager or a subclass. A null manager fails the check
        // below, so nothing happens.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The end of the list was reached: request the next page for the current filter
        if (!fragment.loadingMore && linearLayoutManager != null
                && linearLayoutManager.findLastCompletelyVisibleItemPosition() == fragment.bidList.size() - 1) {
            if (fragment.bidsAdapter != null && fragment.bidsAdapter.bids.size() < 0) {
                // The null entry is a placeholder row. For a list that grows from 10 to 11 items,
                // notifyItemInserted(10) makes the adapter draw it.
                fragment.bidList.add(null);
                fragment.bidsAdapter.notifyItemInserted(fragment.bidList.size() - 1);
                fragment.layoutLoading.setVisibility(View.VISIBLE);
                fragment.layoutGuest.setVisibility(View.GONE);
                // Filter names are compared ignoring case, so the "custom" set by the custom date
                // listener matches "Custom" here. "All" passes 0, 0, and an unknown filter fetches
                // nothing.
                if (fragment.selectedFilter.equalsIgnoreCase("All")) {
                    fragment.fetchBids(0, 0);
                } else if (fragment.selectedFilter.equalsIgnoreCase("Today")) {
                    fragment.fetchBids(fragment.todayStart, fragment.todayEnd);
                } else if (fragment.selectedFilter.equalsIgnoreCase("Yesterday")) {
                    fragment.fetchBids(fragment.yesterdayStart, fragment.yesterdayEnd);
                } else if (fragment.selectedFilter.equalsIgnoreCase("LastWeek")) {
                    fragment.fetchBids(fragment.lastWeekStart, fragment.lastWeekEnd);
                } else {
                    if (fragment.selectedFilter.equalsIgnoreCase("Custom")) {
                        fragment.fetchBids(
                                fragment.customStart,
                                fragment.customEnd);
                    }
                }
            }
            // This is set whether or not fetchBids ran, so further scroll events at the end of the
            // list are ignored while it stays true.
            fragment.loadingMore = true;
        }
    }

}
