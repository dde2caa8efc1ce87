/*
 * Loads the next page of ongoing bids once the list is scrolled to its last item, reading the
 * fragment's paging fields. The fragment's isRefreshing flag blocks further requests until it is
 * cleared.
 */
package app.leads;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.fragment.BuyNowLeadOngoingFragment;
import com.app.nebby_user.modal.User;

public class OngoingScrollListener extends RecyclerView.OnScrollListener {

    public final BuyNowLeadOngoingFragment fragment;

    public OngoingScrollListener(BuyNowLeadOngoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Fires when the last fully visible position equals bidList's last index; for example,
        // with 10 bids that is position 9.
        if (!fragment.isRefreshing && layoutManager != null &&
                layoutManager.findLastCompletelyVisibleItemPosition() == fragment.bidList.size() - 1) {
            // A page is requested only while the adapter holds fewer bids than totalCount. The
            // page number is read here but not advanced.
            if (fragment.adapter != null && fragment.adapter.bids.size() < fragment.totalCount) {
                fragment.layoutLoading.setVisibility(View.VISIBLE);
                fragment.layoutGuest.setVisibility(View.GONE);
                fragment.bidPresenter.placeBid(User.getUser().token,
                        User.getUser().id, "New", 0L, 0L, true, fragment.pageNumber, fragment.pageSize);
            }
            // Set even when no request is made, so reaching the end triggers only once until
            // isRefreshing is cleared.
            fragment.isRefreshing = true;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }


}
