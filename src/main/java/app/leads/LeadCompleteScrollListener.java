/*
 * Pages the completed leads list as the user scrolls. When the last row is fully visible and the
 * fragment's loading flag is false, the inner block may add a null placeholder row, show the
 * loading layout and request "Completed" bids through the presenter. The flag is then set, so
 * later scroll events at the end are ignored while it stays true.
 */
package app.leads;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.fragment.LeadCompleteFragment;
import com.app.nebby_user.modal.User;

public class LeadCompleteScrollListener extends RecyclerView.OnScrollListener {
    public final LeadCompleteFragment fragment;

    public LeadCompleteScrollListener(LeadCompleteFragment fr) {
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
        // The end of the list was reached: request the next page
        if (!fragment.loading && linearLayoutManager != null
                && linearLayoutManager.findLastCompletelyVisibleItemPosition() == fragment.bidList.size() - 1) {
            if (fragment.adapter != null && fragment.adapter.bids.size() < 0) {
                fragment.bidList.add(null);
                fragment.adapter.notifyItemInserted(fragment.bidList.size() - 1);
                fragment.layoutLoading.setVisibility(View.VISIBLE);
                fragment.layoutGuest.setVisibility(View.GONE);
                // The request passes the user's token and id, status "Completed", 0 and 0, false,
                // and the fragment's page and pageSize, which this listener reads but never
                // changes.
                fragment.presenter.placeBid(User.getUser().token, User.getUser().id,
                        "Completed", 0, 0, false, fragment.page, fragment.pageSize);
            }
            fragment.loading = true;
        }
    }

}
