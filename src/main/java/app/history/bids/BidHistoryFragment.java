/*
 * Shows the signed-in user's completed bids as a paged list and opens a job summary or a provider
 * profile when an entry is tapped. onViewCreated builds the adapter and starts the first fetch
 * through BidHistoryLoader, which reports back through onBidModalLoaded or onBidModalError; those
 * callbacks switch the loading, empty and guest layouts. CompletedHistoryScrollListener reads
 * page, totalCount, loading, adapter and bids from the public fields to request more pages, and a
 * successful load advances page and clears loading. Guests see a prompt that restarts the app at
 * the login screen instead.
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

import app.api.callback.BidModalCallback;
import app.history.bids.loader.BidHistoryLoader;
import app.ui.adapter.BidHistoryAdapter;
import app.cart.AppUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public final class BidHistoryFragment extends Fragment implements BidModalCallback,
        BidHistoryAdapter.HistoryActionListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so clearing the map makes
        // findCachedViewById look them up again under the next view instead of returning stale
        // ones.
        HashMap cache=this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These four layouts are kept in fields because the load callbacks and the scroll listener
        // switch them directly. Other views go through findCachedViewById, which works only once
        // getView() returns this root, after onCreateView.
        View v= inflater.inflate(R.layout.provider_history_frag, container, false);
        this.loadingLayout=v.findViewById(R.id.layoutLoading);
        this.guestLayout=v.findViewById(R.id.layoutGuest);
        this.emptyLayout=v.findViewById(R.id.layoutEmpty);
        this.errorMessage=v.findViewById(R.id.errorMsg);
        return v;
    }

    @Override
    public void onBidModalLoaded(Response<BidModal> response) {
        // Loading is hidden on every outcome; the branches below either fill the list or show the
        // empty layout with a message.
        this.loadingLayout.setVisibility(View.GONE);
        if (response.body() != null) {
            if (response.body().responseCode == 200) {
                if (response.body().bids != null) {
                    if (response.body().bids.size() != 0) {
                        this.emptyLayout.setVisibility(View.GONE);
                        TextView messageView = this.errorMessage;
                        messageView.setText("");
                        // page takes the response's qnt and totalCount takes its count; the next
                        // scroll-triggered request sends page, and the scroll listener's
                        // more-items check reads totalCount.
                        this.page=response.body().qnt;
                        this.totalCount=response.body().count;
                        BidHistoryAdapter historyAdapter = this.adapter;

                        // Append the new page to the adapter's own list
                        List it = historyAdapter.bids;
                        // From here on, the fragment's bids and the adapter's bids are the same
                        // list, so the scroll listener checks the visible position against what
                        // the adapter shows. Example: a first page of 10 fills positions 0 to 9,
                        // and the next load fires at position 9.
                        this.bids=it;
                        List<Bids> newBids = response.body().bids;
                        it.addAll(newBids);
                        historyAdapter = this.adapter;

                        historyAdapter.bids = this.bids;
                        historyAdapter.notifyDataSetChanged();
                        // This path and errors clear loading. The empty and non-200 paths leave
                        // it set.
                        this.loading=false;
                        return;
                    }
                }

                // A 200 reply with a null or empty list shows the empty layout only when nothing
                // was loaded before, so earlier pages stay visible when a later page comes back
                // empty.
                BidHistoryAdapter currentAdapter = this.adapter;

                if (currentAdapter.getItemCount() == 0) {
                    this.emptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // A non-200 code shows the empty layout with the server's own message.
                this.emptyLayout.setVisibility(View.VISIBLE);
                TextView messageView = this.errorMessage;
                messageView.setText(response.body().message);
            }
        } else {
            // With no body at all, a fixed message is shown instead.
            this.emptyLayout.setVisibility(View.VISIBLE);
            TextView messageView = this.errorMessage;
            messageView.setText("Failed to fetch bids");
        }

    }

    @Override
    public void onBidSummaryClick(Bids bids) {
        // Null entries are ignored and no screen is started.
        if (bids == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), JobSummaryActivity.class);
        // The whole entry is turned into a JSON string with Gson and sent under the "bids" extra.
        intent.putExtra("bids", (new Gson()).toJson(bids));
        startActivity(intent);
    }

    @Override
    public void onBidOpen(Bids bids) {
        if (bids == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), ProviderProfileActivity.class);
        // Only the entry's sekrId is passed, under the "sekrId" extra.
        intent.putExtra("sekrId",bids.getSekrId());
        startActivity(intent);
    }

    @Override
    public void onBidModalError(Throwable throwable) {
        this.loadingLayout.setVisibility(View.GONE);
        this.emptyLayout.setVisibility(View.VISIBLE);
        // Resetting loading lets the next scroll to the end request the page again.
        this.loading = false;
        if (throwable instanceof UnknownHostException) {
            AppUtils.showToast(this.getActivity(), (RelativeLayout) this.findCachedViewById(R.id.parentLayout),
                    "No Internet Connection");
        } else if (throwable instanceof SocketTimeoutException) {
            AppUtils.showToast(this.getActivity(), (RelativeLayout) this.findCachedViewById(R.id.parentLayout),
                    "Server is not responding. Please try again");
        } else {
            // Other throwable types stop here, with the empty layout shown but no toast.
            if (!(throwable instanceof ConnectException)) {
                return;
            }

            AppUtils.showToast(this.getActivity(), (RelativeLayout) this.findCachedViewById(R.id.parentLayout),
                    "Failed to connect server ");
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One loader is created here, and the refresh click handler below reuses it.
        final BidHistoryLoader loader= new BidHistoryLoader(this);
        if (User.getCurrentUser() != null) {
            // The adapter is created only for a signed-in user, so it stays null for guests.
            this.adapter=new BidHistoryAdapter(getActivity(), this);
            RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view_list);
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            }

            recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view_list);
            if (recyclerView != null) {
                BidHistoryAdapter historyAdapter = this.adapter;

                recyclerView.setAdapter(historyAdapter);
            }

            // The first fetch asks for "Completed" bids, with both long arguments 0, the initial
            // page 1 and pageSize 10.
            this.loadingLayout.setVisibility(View.VISIBLE);
            this.guestLayout.setVisibility(View.GONE);
            User user = User.getCurrentUser();
            String token = user.token;
            user = User.getCurrentUser();
            loader.fetchBids(token, user.id, "Completed", 0L, 0L, page,pageSize);
        } else {
            this.guestLayout.setVisibility(View.VISIBLE);
            ((CustomButton) this.findCachedViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // isAdded covers a tap that arrives after the fragment was detached, when
                    // getActivity would return null.
                    if (BidHistoryFragment.this.isAdded()) {
                        Intent intent = new Intent(BidHistoryFragment.this.getActivity(), LoginActivity.class);
                        // These flags start LoginActivity in a new task and clear the old one, and
                        // the host activity is then finished as well.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        BidHistoryFragment.this.startActivity(intent);
                        BidHistoryFragment.this.requireActivity().finish();
                    }

                }
            });
        }

        ((RecyclerView) this.findCachedViewById(R.id.recycler_view_list)).addOnScrollListener(new CompletedHistoryScrollListener(this));
        ((CustomTextView) this.findCachedViewById(R.id.swipeRefresh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The refresh tap does nothing for guests. For a signed-in user it repeats the
                // fetch with the current page, which after a successful load is the last qnt
                // received.
                if (User.getCurrentUser() != null) {
                    BidHistoryFragment.this.loadingLayout.setVisibility(View.VISIBLE);
                    BidHistoryFragment.this.guestLayout.setVisibility(View.GONE);
                    BidHistoryLoader refreshLoader = loader;
                    User user = User.getCurrentUser();
                    String token = user.token;
                    user = User.getCurrentUser();
                    String id = user.id;
                    refreshLoader.fetchBids(token, id, "Completed", 0L, 0L, page,pageSize);
                }

            }
        });
    }

    public View findCachedViewById(int viewId) {
        // The map is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache=new HashMap();
        }

        View cachedView = (View) this.viewCache.get(viewId);
        if (cachedView == null) {
            View root = this.getView();
            // Without a view, null is returned and nothing is cached.
            if (root == null) {
                return null;
            }
            cachedView = root.findViewById(viewId);
            // A null result is stored as well, but get then returns null again, so an id that is
            // not found is searched again on each call.
            this.viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    /**
     * page starts at 1 and each successful response replaces it. loading is shared with
     * CompletedHistoryScrollListener, which sets it, while the load callbacks clear it.
     */
    public int pageSize=10,page=1,totalCount;
    public boolean loading;
    public BidHistoryAdapter adapter;
    public List<Bids> bids;

    public RelativeLayout loadingLayout;

    public RelativeLayout guestLayout;

    public RelativeLayout emptyLayout;


    public TextView errorMessage;

    public HashMap viewCache;

    public BidHistoryFragment() {
        // Starting with an empty list lets the scroll listener call bids.size() before the first
        // page arrives.
        this.bids=(new ArrayList());
    }
}
