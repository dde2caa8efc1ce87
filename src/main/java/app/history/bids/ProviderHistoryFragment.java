/*
 * Shows a paged list of the signed-in user's bids with status "Expired", or a sign-in prompt for
 * guests. onCreateView inflates the layout and keeps the loading, guest and empty panels.
 * onViewCreated then binds a BidHistoryAdapter to the RecyclerView and asks BidHistoryLoader for
 * page pageNumber of size pageSize. The loader answers through onBidModalLoaded or
 * onBidModalError, which hide the loading panel and then either append the returned bids to the
 * adapter's list or show the empty panel with a message or toast. Other views are found through
 * findCachedViewById, whose cache lasts until onDestroyView.
 */
package app.history.bids;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.JobSummaryActivity;
import com.app.nebby_user.ProviderProfileActivity;
import com.app.nebby_user.customView.CustomButton;
import com.app.nebby_user.customView.CustomTextView;
import com.app.nebby_user.modal.BidModal;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.ui.adapter.BidHistoryAdapter;
import app.api.callback.BidModalCallback;
import app.cart.AppUtils;
import app.history.bids.loader.BidHistoryLoader;

import retrofit2.Response;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts both as the loader's result callback and as the adapter's row-action listener.
 */
public final class ProviderHistoryFragment extends Fragment implements BidModalCallback, BidHistoryAdapter.HistoryActionListener {
    /**
     * Set only in onViewCreated for a signed-in user; every later read checks for null and throws
     * an uninitialized-property exception instead.
     */
    public BidHistoryAdapter adapter;
    /**
     * Assigned in onCreateView, so the response and error callbacks expect onCreateView to have
     * run first.
     */
    public RelativeLayout loadingLayout;
    /**
     * Cleared after a non-empty page or an error; a page with no bids leaves it unchanged.
     */
    public boolean isLoading;
    public RelativeLayout guestLayout;
    public RelativeLayout emptyLayout;
    /**
     * Created lazily by findCachedViewById and cleared in onDestroyView.
     */
    public HashMap viewCache;
    /**
     * After a non-empty page this is the same list object as adapter.bids, not a copy.
     */
    public List<Bids> bidList = new ArrayList<Bids>();
    public int totalCount;
    /**
     * Both paging values are sent on every fetch, including a refresh tap.
     */
    public int pageSize = 10;
    /**
     * Starts at 1 and is then replaced by the response's qnt after each non-empty page.
     */
    public int pageNumber = 1;

    @Override
    public void onBidModalLoaded(Response<BidModal> response) {

        // The loading panel is hidden before any branch, so every response outcome removes it.
        this.loadingLayout.setVisibility(View.GONE);
        // When response.body() is null, the generic "Failed to fetch bids" message is shown instead.
        if (response.body() != null) {

            // This tests the responseCode field in the body, not the HTTP status; any other code
            // shows the server's message.
            if (response.body().responseCode == 200) {

                // Only a non-null, non-empty list is appended; null or empty lists fall through to
                // the empty-panel check below.
                if (response.body().bids != null) {
                    if (response.body().bids.size() != 0) {
                        this.emptyLayout.setVisibility(View.GONE);
                        TextView errorMsg = (CustomTextView) this.findCachedViewById(R.id.errorMsg);
                        errorMsg.setText("");
                        // The next fetch asks for whatever page number the server returned here.
                        this.pageNumber = response.body().qnt;
                        this.totalCount = response.body().count;
                        BidHistoryAdapter currentAdapter = this.adapter;
                        if (currentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("leadExpireAdatper");
                            throw null;
                        }

                        // Appends to the adapter's own list so that earlier pages stay; for
                        // example, 10 rows shown plus a 10-row page leaves 20.
                        List it = currentAdapter.bids;
                        this.bidList = it;
                        List<Bids> bids = response.body().bids;
                        it.addAll(bids);
                        currentAdapter = this.adapter;
                        if (currentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("leadExpireAdatper");
                            throw null;
                        }

                        currentAdapter.bids = this.bidList;
                        // A full data-set refresh, not a ranged insert.
                        currentAdapter.notifyDataSetChanged();
                        // isLoading is cleared on this path and on errors. Empty responses leave
                        // it as it was.
                        this.isLoading = false;
                        return;
                    }
                }

                BidHistoryAdapter currentAdapter = this.adapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("leadExpireAdatper");
                    throw null;
                }

                // A 200 with no bids shows the empty panel only when nothing is listed yet, so a
                // trailing empty page keeps the earlier rows visible.
                if (currentAdapter.getItemCount() == 0) {
                    this.emptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // A non-200 code shows the empty panel and the message whether or not rows are
                // already listed.
                this.emptyLayout.setVisibility(View.VISIBLE);
                TextView errorMsg = (CustomTextView) this.findCachedViewById(R.id.errorMsg);
                errorMsg.setText(response.body().message);
            }

        } else {
            this.emptyLayout.setVisibility(View.VISIBLE);
            TextView errorMsg = (CustomTextView) this.findCachedViewById(R.id.errorMsg);
            errorMsg.setText("Failed to fetch bids");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            // Cached views belong to the view hierarchy just destroyed, so the cache is emptied
            // and lookups against a new view find fresh views.
            cache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One loader per view creation, shared with the refresh click listener below.
        final BidHistoryLoader loader = new BidHistoryLoader(this);
        if (User.getUser() != null) {
            this.adapter = new BidHistoryAdapter(this.getActivity(), this);
            // Both lookups go through the cache and are null-checked, so a layout without this
            // view skips the setup.
            RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.recycler_view_list);
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
            }

            recyclerView = (RecyclerView) this.findCachedViewById(R.id.recycler_view_list);
            if (recyclerView != null) {
                BidHistoryAdapter currentAdapter = this.adapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("leadExpireAdatper");
                    throw null;
                }

                recyclerView.setAdapter(currentAdapter);
            }

            // The loading panel stays up until onBidModalLoaded or onBidModalError hides it.
            this.loadingLayout.setVisibility(View.VISIBLE);
            this.guestLayout.setVisibility(View.GONE);
            User user = User.getUser();
            String token = user.token;
            user = User.getUser();
            String userId = user.id;
            String status = "Expired";
            long dateFilter = 0L;
            int page = this.pageNumber;
            int size = this.pageSize;
            // Both date bounds are sent as 0.
            loader.fetchBids(token, userId, status, dateFilter, dateFilter, page, size);
        } else {

            // Guests get the guest panel, and its button leads to login instead of loading bids.
            this.guestLayout.setVisibility(View.VISIBLE);
            CustomButton btnSubmit = (CustomButton) this.findCachedViewById(R.id.btnSubmit);
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Skips the navigation if the fragment is no longer attached to an activity.
                    if (ProviderHistoryFragment.this.isAdded()) {
                        Intent intent = new Intent(ProviderHistoryFragment.this.getActivity(), LoginActivity.class);
                        // clear the back stack before showing the login screen
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        ProviderHistoryFragment.this.startActivity(intent);
                        // The host activity is finished as well, after the login screen is
                        // started.
                        ProviderHistoryFragment.this.requireActivity().finish();
                    }
                }
            });
        }


        ((RecyclerView) this.findCachedViewById(R.id.recycler_view_list)).addOnScrollListener(new ExpiredHistoryScrollListener(this));
        // Refresh re-requests the current pageNumber rather than page 1, and the result is
        // appended to the existing rows; taps from guests do nothing.
        CustomTextView swipeRefresh = (CustomTextView) this.findCachedViewById(R.id.swipeRefresh);
        swipeRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (User.getUser() != null) {

                    ProviderHistoryFragment.this.loadingLayout.setVisibility(View.VISIBLE);
                    ProviderHistoryFragment.this.guestLayout.setVisibility(View.GONE);
                    BidHistoryLoader historyLoader = loader;
                    User user = User.getUser();
                    String token = user.token;
                    user = User.getUser();
                    String userId = user.id;
                    String status = "Expired";
                    long startDate = 0L;
                    long endDate = 0L;
                    int page = ProviderHistoryFragment.this.pageNumber;
                    int size = ProviderHistoryFragment.this.pageSize;
                    historyLoader.fetchBids(token, userId, status, startDate, endDate, page, size);
                }
            }

        });
    }

    /**
     * Memoizes findViewById by id; it returns null without caching when the fragment has no view
     * yet, and an id stored as null is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);

        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onBidSummaryClick(Bids bids) {
        // Taps on a null row are ignored.
        if (bids == null) return;

        Intent intent = new Intent(getActivity(), JobSummaryActivity.class);
        // The whole bid is passed as a JSON string under "bids".
        intent.putExtra("bids", new Gson().toJson(bids));
        startActivity(intent);
    }

    @Override
    public void onBidOpen(Bids bids) {
        if (bids == null) return;

        Intent intent = new Intent(getActivity(), ProviderProfileActivity.class);
        // Only the bid's sekrId is passed on to the profile screen.
        intent.putExtra("sekrId", bids.getSekrId());
        startActivity(intent);
    }

    @Override
    public void onBidModalError(Throwable error) {
        // Every failure clears the loading state and shows the empty panel, but a toast appears
        // only for the three network exception types below; any other error shows nothing more.
        this.loadingLayout.setVisibility(View.GONE);
        this.emptyLayout.setVisibility(View.VISIBLE);
        this.isLoading = false;
        if (error instanceof UnknownHostException) {
            AppUtils.showToast(this.getActivity(), (RelativeLayout) this.findCachedViewById(R.id.parentLayout), "No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(this.getActivity(), (RelativeLayout) this.findCachedViewById(R.id.parentLayout), "Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(this.getActivity(), (RelativeLayout) this.findCachedViewById(R.id.parentLayout), "Failed to connect server ");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Panels are read from the inflated view directly because getView() is still null here, so
        // findCachedViewById would return null.
        View view = inflater.inflate(R.layout.provider_history_frag, container, false);
        View child = view.findViewById(R.id.layoutLoading);
        this.loadingLayout = (RelativeLayout) child;

        this.guestLayout = (RelativeLayout) view.findViewById(R.id.layoutGuest);
        child = view.findViewById(R.id.layoutEmpty);
        this.emptyLayout = (RelativeLayout) child;

        return view;

    }
}
