/*
 * Shows the signed-in user's expired service requests, each with its bid counts, or a login prompt
 * for guests. Loading runs in two stages: CategoryFetcher fetches the request list and calls
 * onCategoriesLoaded, then fetchBidsAt and onBidCountLoaded fetch bid counts one entry at a time,
 * never in parallel. That chain shares currentIndex, currentModel, dataList and modelList, so each
 * new load resets them first. Only when the last entry's counts arrive is modelList handed to
 * BookingHistoryAdapter. Tapping an item opens JobBookingActivity with that entry as JSON.
 */
package com.app.nebby_user.drawer.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.JobBookingActivity;
import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.SrvcBidRqstCount;
import com.app.nebby_user.modal.SrvcSeekDataModal;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.bidding.callback.BidRequestCallback;
import app.history.bids.loader.CategoryFetcher;
import app.history.bids.loader.RequestCountCallback;
import app.network.api.ApiProvider;
import app.scroll.CenterSmoothScroller;
import app.ui.adapter.BidSelectListener;
import app.ui.adapter.BookingHistoryAdapter;
import app.cart.AppUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * Receives the fetcher's results through the overridden callbacks and item clicks from the
 * adapter, since the fetcher's handler and the adapter's listener are both this fragment.
 */
public class FinderExpiredHistoryFragment extends Fragment implements BidRequestCallback, BidSelectListener {


    @BindView(R.id.layoutGuest)
    public RelativeLayout layoutGuest;
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    public ImageView errorImage;
    public TextView errorText;
    public TextView errorTitle;
    public TextView errorDescription;
    public ImageView errorDescImage;
    public TextView retryButton;
    public RelativeLayout errorLayout;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    public CategoryFetcher presenter;
    /**
     * Request entries from the latest successful list load, in server order; fetchBidsAt indexes
     * into it.
     */
    public List<DataLst> dataList = new ArrayList<>();
    /**
     * Built results, one per entry processed so far, in dataList order; it becomes the adapter's
     * list once every entry is done.
     */
    public ArrayList<SrvcSeekDataModal> modelList = new ArrayList<>();
    public BookingHistoryAdapter adapter;
    public LinearLayoutManager layoutManager;
    @BindView(R.id.btnSubmit)
    public Button guestLogin;
    /**
     * Entry whose bid-count request is in flight; onBidCountLoaded adds it to modelList.
     */
    public SrvcSeekDataModal currentModel;
    /**
     * Index in dataList of the in-flight request; reset to 0 before each new load.
     */
    public int currentIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.booking_history_fragment, container, false);
        ButterKnife.bind(this, v);
        presenter = new CategoryFetcher();
        presenter.handler = this;
        // Supplies an ApiProvider when the fetcher has none, because fetchBidsAt calls
        // presenter.apiClient directly.
        if (presenter.apiClient == null) {
            presenter.apiClient = new ApiProvider();
        }
        // The error views are looked up here rather than bound by ButterKnife, so they exist only
        // after this runs; both error callbacks and the retry listener depend on them.
        retryButton = v.findViewById(R.id.btnretry);
        errorLayout = v.findViewById(R.id.lyt);
        errorDescImage = v.findViewById(R.id.error_desc_img);
        errorText = v.findViewById(R.id.error_text);
        errorTitle = v.findViewById(R.id.error_text1);
        errorDescription = v.findViewById(R.id.error_description);
        errorImage = v.findViewById(R.id.error_image);
        recyclerView.setHasFixedSize(true);
        adapter = new BookingHistoryAdapter(getActivity(), FinderExpiredHistoryFragment.this);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(adapter.getItemCount());
        layoutManager.startSmoothScroll(smoothScroller);

        // A null User.getUser() means no one is signed in, so only the login prompt is shown and
        // nothing is fetched.
        if (User.getUser() == null) {

            layoutGuest.setVisibility(View.VISIBLE);
            guestLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isAdded guards getActivity(), which is null once the fragment is detached.
                    // The flags start LoginActivity as the root of a new task, clearing the old
                    // one, and the host activity is then finished.
                    if (isAdded()) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            });

        } else {
            layoutGuest.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.VISIBLE);
            currentIndex = 0;
            // The answer arrives in onCategoriesLoaded or onCategoriesError.
            presenter.fetchCategories(User.getUser().token, User.getUser().id, "Expired");
        }


        /**
         * Setting on click listeners for retry button
         */
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is checked again at click time, not taken from the check made at
                // creation.
                if (User.getUser() == null) {

                    layoutGuest.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    guestLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isAdded()) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }
                    });

                } else {
                    layoutGuest.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutLoading.setVisibility(View.VISIBLE);
                    // Resets the index so the new chain starts from the first entry.
                    currentIndex = 0;
                    presenter.fetchCategories(User.getUser().token, User.getUser().id, "Expired");
                }



            }
        });
        return v;
    }

    @Override
    public void onCategoriesError(Throwable e) {
        // The loading view is hidden before the isAdded check, so it goes away even when the rest
        // is skipped.
        layoutLoading.setVisibility(View.GONE);
        if (!FinderExpiredHistoryFragment.this.isAdded()) {
            return;
        }
        // Only an unknown host swaps the list for the no-internet panel; a timeout or refused
        // connection shows just a toast and leaves the list as it was, and any other error shows
        // nothing beyond hiding the loading view.
        if (e instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (e instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
        } else if (e instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void onCategoriesLoaded(Response<Category> categoryResponse) {
        // Clears the previous run's state first, so a reload never mixes old entries into the new
        // chain.
        currentIndex = 0;
        modelList.clear();
        dataList.clear();
        // A missing body, a code other than 200, or a null or empty list ends the load here; the
        // panel then shows only the "no data" title, with the retry button hidden too.
        if (categoryResponse.body() == null || categoryResponse.body().getResponseCode() != 200 || categoryResponse.body().getDataLst() == null || categoryResponse.body().getDataLst().length == 0) {
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            errorDescription.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            errorTitle.setVisibility(View.VISIBLE);
            errorTitle.setText(R.string.ndatafnd);
            errorDescImage.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // dataList is non-empty past the check above, so fetchBidsAt(0) always has an entry.
        dataList = new ArrayList<>(Arrays.asList(categoryResponse.body().getDataLst()));
        fetchBidsAt(currentIndex);
    }

    /**
     * Starts the bid-count request for dataList[index]; callers keep index below dataList.size(),
     * and a signed-in user is needed because User.getUser() is read again.
     */
    public final void fetchBidsAt(int index) {
        DataLst current = dataList.get(index);
        currentModel = new SrvcSeekDataModal();
        currentModel.dataLst = current;
        // The result comes back through onBidCountLoaded, which moves on to the next entry
        presenter.apiClient.getService().getRequestBidHistory(User.getUser().token, User.getUser().id, current.getId()).enqueue(new RequestCountCallback(presenter));
    }

    @Override
    public void onBidCountError(Throwable e) {
        // Handled like onCategoriesError; the chain stops here, so entries after currentIndex are
        // not fetched and the adapter is not updated.
        layoutLoading.setVisibility(View.GONE);
        if (!isAdded()) {
            return;
        }
        if (e instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (e instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
        } else if (e instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void onBidCountLoaded(Response<SrvcBidRqstCount> requestCountRes) {
        // A null body or a code other than 200 stops the chain: no further entries are fetched,
        // the adapter keeps its old items, and only the loading view is hidden.
        if (requestCountRes.body() != null && requestCountRes.body().responseCode == 200) {
            if (requestCountRes.body().bidsCounts != null && requestCountRes.body().bidsCounts.length != 0) {
                ArrayList<List> bidCounts = new ArrayList<>();
                for (int i = 0; i < requestCountRes.body().bidsCounts.length; i++) {
                    bidCounts.add(new ArrayList<>(Arrays.asList(requestCountRes.body().bidsCounts)));
                }
                currentModel.setAllItemInSection(bidCounts);
                modelList.add(currentModel);
                currentIndex += 1;
                // Example: with 3 entries, the results for index 0 and 1 each start the next fetch
                // and return early; after index 2, currentIndex is 3 and control falls through to
                // update the adapter.
                if (currentIndex < dataList.size()) {
                    fetchBidsAt(currentIndex);
                    return;
                }

            } else {
                // An entry without bid counts is still listed, with no section items set.
                modelList.add(currentModel);
                currentIndex += 1;
                if (currentIndex < dataList.size()) {
                    fetchBidsAt(currentIndex);
                    return;
                }
            }

            // Skipped when adapter.items already is modelList, since clearing it would empty the
            // list just built.
            if (adapter.items != modelList) {
                adapter.items.clear();
            }
            adapter.items = modelList;
            adapter.notifyDataSetChanged();
        }
        layoutLoading.setVisibility(View.GONE);
    }


    @Override
    public void onViewDetailsClicked(DataLst bid) {
        // Null clicks are ignored; otherwise the entry goes to JobBookingActivity as a Gson JSON
        // string under "bids".
        if (bid == null) {
            return;
        }
        Intent bookingIntent = new Intent(getActivity(), JobBookingActivity.class);
        bookingIntent.putExtra("bids", new Gson().toJson(bid));
        startActivity(bookingIntent);
    }
}
