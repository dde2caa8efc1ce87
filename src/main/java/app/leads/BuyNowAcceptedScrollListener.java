/*
 * Drives paging for the buy-now accepted bids list. On each scroll it checks whether the last row
 * is fully visible and the fragment is not already loading more. In that case it may append a null
 * placeholder row, show the loading layout, hide the guest layout and ask the fragment for bids in
 * the range that matches its filter type. After that it sets loadingMore. All shared state lives
 * on the fragment: bidList, adapter, filterType, the stored range bounds and the loadingMore flag.
 */
package app.leads;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;

public class BuyNowAcceptedScrollListener extends RecyclerView.OnScrollListener {
    public final BuyNowLeadAcceptedFragment fragment;

    public BuyNowAcceptedScrollListener(BuyNowLeadAcceptedFragment fr) {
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
            if (fragment.adapter != null && fragment.adapter.bids.size() < 0) {
                // The null entry is a placeholder row at the end. For a list that grows from 10 to
                // 11 items, notifyItemInserted(10) makes the adapter draw it.
                fragment.bidList.add(null);
                fragment.adapter.notifyItemInserted(fragment.bidList.size() - 1);
                fragment.layoutLoading.setVisibility(View.VISIBLE);
                fragment.layoutGuest.setVisibility(View.GONE);
                // Filter names are compared ignoring case, so the "custom" set by the custom date
                // listener matches "Custom" here. "All" passes 0, 0 as the range, and an unknown
                // filter type requests nothing.
                if (fragment.filterType.equalsIgnoreCase("All")) {
                    fragment.loadBids(0, 0);
                } else if (fragment.filterType.equalsIgnoreCase("Today")) {
                    fragment.loadBids(fragment.startTime, fragment.endTime);
                } else if (fragment.filterType.equalsIgnoreCase("Yesterday")) {
                    fragment.loadBids(fragment.yesterdayStart, fragment.yesterdayEnd);
                } else if (fragment.filterType.equalsIgnoreCase("LastWeek")) {
                    fragment.loadBids(fragment.lastWeekStart, fragment.lastWeekEnd);
                } else {
                    if (fragment.filterType.equalsIgnoreCase("Custom")) {
                        fragment.loadBids(
                                fragment.timeStamp,
                                fragment.elapsedTime);
                    }
                }
            }
            // This is set whether or not a request was made, so further scroll events at the end
            // of the list are ignored while it stays true.
            fragment.loadingMore = true;
        }
    }

}
