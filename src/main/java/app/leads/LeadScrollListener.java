/*
 * Requests the next page of new leads when the list is scrolled to its last item. Once the last
 * completely visible position equals bidList's last index and fewer bids are loaded than
 * totalCount, it appends a null entry. It then shows the loading view, hides the guest view and
 * calls placeBid with the fragment's page number and size.
 */
package app.leads;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.fragment.LeadOngoingFragment;
import com.app.nebby_user.modal.User;

public class LeadScrollListener extends RecyclerView.OnScrollListener {

    public final LeadOngoingFragment fragment;
    
    public LeadScrollListener(LeadOngoingFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // The fragment's isRefreshing flag gates the whole check, so nothing happens while it is
        // true.
        if (!fragment.isRefreshing) {
            if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == fragment.bidList.size() - 1) {
                if (fragment.adapter != null) {
                    // For example, 20 loaded bids with totalCount 25 request a page, while 25 of
                    // 25 request none.
                    if (fragment.adapter.bids.size() < fragment.totalCount) {
                        fragment.bidList.add(null);
                        // The null entry is announced to the adapter as a row inserted at the end.
                        fragment.adapter.notifyItemInserted(fragment.bidList.size() - 1);
                        fragment.layoutLoading.setVisibility(View.VISIBLE);
                        fragment.layoutGuest.setVisibility(View.GONE);
                        User user = User.getUser();
                        fragment.presenter.placeBid(user.token, user.id, "New", 0L, 0L, false, fragment.pageNumber, fragment.pageSize);
                    }
                }
                // Set on reaching the end whether or not a page was requested. While it stays
                // true, this listener does nothing.
                fragment.isRefreshing = true;
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
