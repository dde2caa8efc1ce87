/*
 * Loads the next page of cancelled buy-now bids when the last row becomes fully visible. It
 * requests more only while the adapter holds fewer bids than the fragment's totalCount. Before the
 * request it adds a null placeholder row and shows the loading layout. It then sets the fragment's
 * loading flag, so repeated scroll callbacks at the end send no further requests while it stays
 * set.
 */
package app.leads;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.fragment.BuyNowLeadCancelFragment;
import com.app.nebby_user.modal.User;

public class BuyNowCancelScrollListener extends RecyclerView.OnScrollListener {
    public final BuyNowLeadCancelFragment fragment;

    public BuyNowCancelScrollListener(BuyNowLeadCancelFragment fr) {
        this.fragment = fr;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The end of the list was reached: request the next page while more bids exist
        if (!fragment.loading && linearLayoutManager != null
                && linearLayoutManager.findLastCompletelyVisibleItemPosition() == fragment.bids.size() - 1) {
            // With totalCount 25 and 20 bids loaded, another page is requested. At 25 nothing is
            // requested, but loading is still set below.
            if (fragment.adapter != null && fragment.adapter.bids.size() < fragment.totalCount) {
                fragment.bids.add(null);
                fragment.adapter.notifyItemInserted(fragment.bids.size() - 1);
                fragment.layoutLoading.setVisibility(View.VISIBLE);
                fragment.layoutGuest.setVisibility(View.GONE);
                // The request passes the user's token and id, status "Cancelled", 0 and 0, true,
                // and the fragment's page and pageSize. This listener reads page but does not
                // advance it.
                fragment.presenter.placeBid(User.getUser().token, User.getUser().id,
                        "Cancelled", 0, 0, true, fragment.page, fragment.pageSize);
            }
            fragment.loading = true;
        }
    }

}
