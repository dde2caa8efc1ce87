/*
 * Shows the signed-in user's cancelled bookings as a list, or a sign-in prompt for guests.
 * onCreateView sets up a CategoryFetcher with this fragment as its handler and asks it for the
 * "Cancelled" items. onCategoriesLoaded stores those items, and loadBids then fetches each item's
 * bid history one request at a time. onBidCountLoaded advances currentIndex and requests the next
 * item, and only after the last one answers is the gathered seekList handed to the
 * BookingHistoryAdapter. Network failures at either stage become an error panel or toast, and
 * tapping a row opens JobBookingActivity with that item.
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
import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.SrvcBidRqstCount;
import com.app.nebby_user.modal.SrvcSeekDataModal;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.history.bids.loader.CategoryFetcher;
import app.history.bids.loader.RequestCountCallback;
import app.bidding.callback.BidRequestCallback;
import app.network.api.ApiProvider;
import app.ui.adapter.BidSelectListener;
import app.ui.adapter.BookingHistoryAdapter;
import app.scroll.CenterSmoothScroller;
import app.cart.AppUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * Acts both as the handler for CategoryFetcher results and as the adapter's row-click listener, so
 * fetch results and row taps both come back to this fragment.
 */
public class FinderCancelledHistoryFragment extends Fragment implements BidRequestCallback, BidSelectListener
{

    @BindView(R.id.layoutGuest)
    public RelativeLayout layoutGuest;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    public CategoryFetcher presenter;
    public ImageView errorDescImage,errorImage;

    public TextView retryButton,errorDescription,errorText,errorTitle;
    public RelativeLayout errorLayout;
    public LinearLayoutManager layoutManager;

    /**
     * Holds the items from the last successful category response, in server order. The list is
     * replaced whole on each load and is indexed by currentIndex while bids are fetched.
     */
    public List<DataLst> dataList = new ArrayList<>();

    /**
     * Holds the row being built for the item at currentIndex. loadBids makes a fresh one for each
     * request, and onBidCountLoaded appends it to seekList.
     */
    public SrvcSeekDataModal currentSeekData;
    /**
     * Gets one row for each item whose bid history came back with code 200, in dataList order, and
     * becomes the adapter's list once the last item is done.
     */
    public ArrayList<SrvcSeekDataModal> seekList = new ArrayList<>();
    public BookingHistoryAdapter adapter;
    /**
     * Position in dataList of the bid request in flight; it is reset to 0 before each category
     * load so the chain starts at the first item.
     */
    public int currentIndex = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.booking_history_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // A new presenter is made on each view creation, and its handler is set before any request
        // so the results have somewhere to arrive.
        presenter=new CategoryFetcher();
        presenter.handler=this;
        if (presenter.apiClient == null) {
            presenter.apiClient = new ApiProvider();
        }

        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        retryButton=(TextView) rootView.findViewById(R.id.btnretry);
        errorLayout=(RelativeLayout) rootView.findViewById(R.id.lyt);
        errorDescImage = rootView.findViewById(R.id.error_desc_img);
        errorText = rootView.findViewById(R.id.error_text);
        errorTitle = rootView.findViewById(R.id.error_text1);
        errorDescription = rootView.findViewById(R.id.error_description);
        errorImage=rootView.findViewById(R.id.error_image);
        // A guest has no token or id to send, so guests get the sign-in panel instead of a
        // request.
        User user =  User.getUser();
        if (user==null){
            layoutGuest.setVisibility(View.VISIBLE);
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isAdded() guards against getActivity() returning null once the fragment is
                    // detached.
                    if (isAdded()) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        // The flags clear the current task so login starts a fresh stack, and
                        // finish() closes this activity too.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            });
        }else {
            layoutGuest.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.VISIBLE);
            currentIndex = 0;
            presenter.fetchCategories(User.getUser().token,User.getUser().id,"Cancelled");
        }
        // Retry reads the stored user again at tap time. On success it shows the list area that an
        // error may have hidden and restarts the chain from index 0.
        retryButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (User.getUser() == null) {
                    layoutGuest.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                    recyclerView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    currentIndex=0;
                    presenter.fetchCategories(User.getUser().token,User.getUser().id,"Cancelled");
                }
            }
        });
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);
        // The adapter starts empty and is filled only when the bid chain in onBidCountLoaded
        // finishes.
        adapter = new BookingHistoryAdapter(getActivity(), FinderCancelledHistoryFragment.this);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(adapter.getItemCount());
        layoutManager.startSmoothScroll(smoothScroller);
        return rootView;
    }


    @Override
    public void onCategoriesLoaded(Response<Category> response) {
        // Every category load starts a fresh chain: the index, the gathered rows and the items are
        // reset before the response is checked, so a rejected response also leaves them empty.
        currentIndex = 0;
        seekList.clear();
        dataList.clear();
        // The bid requests start only when the body is non-null, has code 200 and holds at least
        // one item. Anything else, including an empty array, shows just the no-data title.
        if (response.body() != null && response.body().getResponseCode()== 200
                && response.body().getDataLst() != null && response.body().getDataLst().length != 0) {

            dataList = new ArrayList<>(Arrays.asList(response.body().getDataLst()));
            loadBids(currentIndex);
        } else {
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
        }
    }


    @Override
    public void onCategoriesError(Throwable error) {
        layoutLoading.setVisibility(View.GONE);
        // The loader is hidden first, and the view updates are skipped once the fragment is
        // detached. Only an unknown host swaps the list for the no-internet panel; timeouts and
        // refused connections just show a toast, and any other error only hides the loader.
        if (!isAdded()) {
            return;
        }
        if (error instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }


    @Override
    public void onViewDetailsClicked(DataLst dataLst) {
        if (dataLst==null)
            return;
        Intent intent=new Intent(getActivity(), JobBookingActivity.class);
        // The receiving screen gets the whole item as a JSON string under the "bids" key, not the
        // object itself.
        Gson gson = new Gson();
        String json = gson.toJson(dataLst);
        intent.putExtra("bids", json);
        startActivity(intent);
    }

    /**
     * index must be below dataList.size(), and a user must be stored because its token and id are
     * read again here. The callback is given the presenter, whose handler field is this fragment.
     */
    public final void loadBids(int index) {
        DataLst dataLst = dataList.get(index);
        currentSeekData = new SrvcSeekDataModal();
        currentSeekData.dataLst = dataLst;
        ApiProvider apiProvider = presenter.apiClient;
        apiProvider.getService().getRequestBidHistory(User.getUser().token, User.getUser().id, dataLst.getId())
                .enqueue(new RequestCountCallback(presenter));
    }


    @Override
    public void onBidCountError(Throwable t) {

        layoutLoading.setVisibility(View.GONE);
        if (!isAdded()) {
            return;
        }
        // This error handler works like onCategoriesError. It also ends the chain, so the rows
        // gathered so far are not shown.
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void onBidCountLoaded(Response<SrvcBidRqstCount> response) {
        SrvcBidRqstCount srvcBidRqstCount = response.body();
        // A null body or a non-200 code ends the chain here: the current item is not added, no
        // later items are requested and the adapter keeps its old rows. Only the loader is hidden.
        if (srvcBidRqstCount != null && srvcBidRqstCount.responseCode == 200) {
            // An item with no bids is still kept as a row, only without sections.
            if (srvcBidRqstCount.bidsCounts == null || srvcBidRqstCount.bidsCounts.length == 0) {
                seekList.add(currentSeekData);
                // Pre-increment moves to the next item. While items remain, the next request is
                // sent and the method returns early, so the loader stays up. With 3 items, the
                // responses at index 0 and 1 each start the next load, and the one at index 2
                // makes currentIndex 3, which falls through to publish.
                if (++currentIndex < dataList.size()) {
                    loadBids(currentIndex);
                    return;
                }
            } else {

                // The sections for this row are built from bidsCounts and stored on
                // currentSeekData before the row is added.
                ArrayList<List> arrayLists = new ArrayList<>();
                for (int i = 0; i < response.body().bidsCounts.length; i++) {
                    arrayLists.add(new ArrayList<>(Arrays.asList(response.body().bidsCounts)));
                }

                currentSeekData.setAllItemInSection(arrayLists);
                seekList.add(currentSeekData);
                if (++currentIndex < dataList.size()) {
                    loadBids(currentIndex);
                    return;
                }
            }
            // adapter.items is cleared only when it is a different list. After the first publish
            // it is this same seekList, and clearing it would wipe the rows just gathered.
            if (adapter.items != seekList) {
                adapter.items.clear();
            }
            // The adapter shares seekList itself, so the next onCategoriesLoaded clearing seekList
            // also empties the adapter's data before any notify.
            adapter.items = seekList;
            adapter.notifyDataSetChanged();
        }
        layoutLoading.setVisibility(View.GONE);
    }

}
