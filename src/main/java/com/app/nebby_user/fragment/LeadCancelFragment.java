/*
 * Shows the signed-in user's cancelled bids as a paged, pull-to-refresh list, or a guest panel
 * with a login button when User.getUser() returns null. Each load goes through
 * BidSubmitPresenter.placeBid with the status "Cancelled" and the shared page and pageSize fields.
 * The presenter answers through the BidStatusCallback methods, and onBidModalN1 either appends the
 * returned bids to the BidAdapter or fills an error panel. The same first-page reload starts from
 * onCreateView, swipe-to-refresh and the "refreshBidCancelLead" local broadcast. Successful status
 * replies in onBidStatusU0 and onBidStatusV0 reload with the current page instead. The presenter
 * and receiver are built in onCreate, so onCreateView depends on onCreate having run first.
 */
package com.app.nebby_user.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.JobCodeActivity;
import com.app.nebby_user.JobSummaryActivity;
import com.app.nebby_user.ProviderProfileActivity;
import com.app.nebby_user.ServiceFeedbackActivity;
import com.app.nebby_user.modal.BidModal;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.gst;
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.ui.adapter.BidAdapter;
import app.ui.adapter.BuyNowLeadCancelAdapter;
import app.api.callback.BidStatusCallback;
import app.leads.LeadCancelScrollListener;
import app.network.callbacks.BidSubmitPresenter;
import app.cart.AppUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * One object serves as the presenter's callback, the click listener for both BidAdapter and
 * BuyNowLeadCancelAdapter, the list's touch listener and the login button's click listener.
 */
public class LeadCancelFragment extends Fragment implements BidStatusCallback, BidAdapter.BidActionListener, View.OnTouchListener, View.OnClickListener, BuyNowLeadCancelAdapter.BidActionListener {
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.layoutGuest)
    public RelativeLayout layoutGuest;
    /**
     * In this class only onBidModalN1 writes it, setting it false after a non-empty page has been
     * appended.
     */
    public boolean isLoading = false;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    public BroadcastReceiver refreshReceiver;
    public BidAdapter adapter;
    /**
     * Number of bids asked for per request; it is passed alongside page in every placeBid call.
     */
    public int pageSize = 10;
    /**
     * After the first non-empty reply this points at the adapter's own bids list, so adding to it
     * changes what the adapter shows.
     */
    public List<Bids> bidList = new ArrayList<>();
    /**
     * Page index for placeBid. Each full reload resets it to 1, and a 200 reply overwrites it with
     * the response's qnt value.
     */
    public int page = 1;
    public TextView retryButton;
    public RelativeLayout errorLayout;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.btnSubmit)
    public Button login;
    public TextView errorTitle, errorDescription, errorText;
    public ImageView errorImage, errorDescImage;
    /**
     * Created in onCreate with this fragment as the callback. onCreateView calls it at once, so it
     * has to exist before the view is built.
     */
    public BidSubmitPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bid, container, false);
        // ButterKnife fills the @BindView fields from this view. The error panel views below carry
        // no binding, so they are looked up by id by hand.
        ButterKnife.bind(this, view);
        retryButton = (TextView) view.findViewById(R.id.btnretry);
        errorLayout = view.findViewById(R.id.lyt);
        errorDescImage = view.findViewById(R.id.error_desc_img);
        errorTitle = view.findViewById(R.id.error_text);
        errorText = view.findViewById(R.id.error_text1);
        errorDescription = view.findViewById(R.id.error_description);
        errorImage = (ImageView) view.findViewById(R.id.error_image);
        // The adapter reports summary, image, feedback and discount-info clicks back to this
        // fragment.
        adapter = new BidAdapter(getActivity(),this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The scroll listener is handed this fragment, which gives it access to the public paging
        // fields and the presenter.
        recyclerView.addOnScrollListener(new LeadCancelScrollListener(this));
        // A signed-in user gets a first-page load at once. A guest sees only the guest panel with
        // the login button, and nothing is requested.
        if (User.getUser() != null) {
            layoutLoading.setVisibility(View.VISIBLE);
            layoutGuest.setVisibility(View.GONE);
            page = 1;
            if (adapter != null)
            adapter.bids.clear();
            // The arguments are the token, the user id, the status "Cancelled", two zero longs,
            // false, then page and pageSize. The reply arrives in onBidModalN1 or in one of the
            // error callbacks.
            presenter.placeBid(User.getUser().token,
                    User.getUser().id ,
                    "Cancelled",
                    0L,
                    0L,
                    false,
                    page,
                    pageSize
                    );
        } else {
            layoutGuest.setVisibility(View.VISIBLE);
        }
        // Touching the list hides the soft keyboard; see onTouch.
        recyclerView.setOnTouchListener(this);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // The swipe spinner is stopped right away, and layoutLoading shows
                        // progress instead until the reply arrives.
                        swipeRefreshLayout.setRefreshing(false);
                        if (User.getUser() != null) {
                            layoutLoading.setVisibility(View.VISIBLE);
                            layoutGuest.setVisibility(View.GONE);
                            // A refresh restarts from page 1 and empties the list before asking
                            // again, so the reply replaces the rows shown rather than extending
                            // them.
                            page = 1;
                            if (adapter != null) {
                                adapter.bids.clear();
                                adapter.notifyDataSetChanged();
                            }
                            presenter.placeBid(User.getUser().token,
                                    User.getUser().id ,
                                    "Cancelled",
                                    0L,
                                    0L,
                                    false,
                                    page,
                                    pageSize
                            );
                        }
                    }
                }
        );
        // The login button is handled in onClick.
        login.setOnClickListener(LeadCancelFragment.this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both are made here rather than in onCreateView, so they exist once per fragment instance
        // and survive the view being recreated.
        presenter = new BidSubmitPresenter(this);
        refreshReceiver = new RefreshReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unregistering first stops a repeated onResume from registering the same receiver twice.
        // The receiver stays registered until onDestroy rather than onPause, so broadcasts still
        // arrive while the fragment is paused.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("refreshBidCancelLead"));
    }

    @Override
    public void onDestroy() {
        // Removes the registration made in onResume.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /**
     * Handles one page of cancelled bids. A null Response, or a 200 with no bids while the adapter
     * is empty, gives the no-data text, and a null body gives "Failed to fetch Bids.". A 404 or a
     * 500 fills the full error panel with its own images and strings, and any other code shows the
     * server's message.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBidModalN1( Response<BidModal> bidModal) {
        // The reply can come back after the fragment is hidden or its view is gone; returning here
        // keeps the view fields from being touched then.
        if (isVisible() == false) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        if (bidModal != null ) {
            if (bidModal.body() == null) {
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setVisibility(View.GONE);
                errorTitle.setVisibility(View.GONE);
                errorDescription.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText("Failed to fetch Bids.");
                errorDescImage.setVisibility(View.GONE);
                layoutLoading.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
            } else if (bidModal.body().responseCode == 200) {
                // The next page number comes from the reply's qnt field. For example, if the
                // server sends qnt 2, later calls that do not reset page will ask for page 2.
                page = bidModal.body().qnt;
                int count = bidModal.body().count;
                // A 200 with a null or empty list keeps the rows already shown. Only an empty
                // adapter turns into the no-data panel.
                if (bidModal.body().bids != null && bidModal.body().bids.size() != 0) {
                    errorLayout.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    // A null placeholder is added and removed again, then the new bids.
                    // onSummaryClick and onImageClick return early on a null item.
                    bidList.add(null);
                    adapter.notifyItemInserted(bidList.size() - 1);
                    bidList = adapter.bids;
                    bidList.remove(null);
                    // New bids go after the existing ones, so pages accumulate: 10 rows shown plus
                    // 10 returned gives 20.
                    bidList.addAll(bidModal.body().bids);
                    adapter.bids = bidList;
                    adapter.notifyDataSetChanged();
                    isLoading = false;
                } else if (adapter.bids.isEmpty()) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorImage.setVisibility(View.GONE);
                    errorTitle.setVisibility(View.GONE);
                    errorDescription.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.ndatafnd);
                    errorDescImage.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            } else if (bidModal.body().responseCode == 404) {
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setImageResource(R.drawable.ic_404_icon);
                errorTitle.setText(R.string.PagenotFoundtxt);
                errorDescription.setText(R.string.pagentfound_desc);
                errorDescImage.setImageResource(R.drawable.page_not_found);
                swipeRefreshLayout.setVisibility(View.GONE);
            } else if (bidModal.body().responseCode == 500) {
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setImageResource(R.drawable.ic_500_icon);
                errorTitle.setText(R.string.Intservererrortxt);
                errorDescription.setText(R.string.internal_server_desc);
                errorDescImage.setImageResource(R.drawable.ic_server_error);
                swipeRefreshLayout.setVisibility(View.GONE);
            } else {
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setVisibility(View.GONE);
                errorTitle.setVisibility(View.GONE);
                errorDescription.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                // For any other response code, the server's own message is shown as the error
                // text.
                errorText.setText(bidModal.body().message.toString());
                errorDescImage.setVisibility(View.GONE);
                layoutLoading.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            // A null Response shows the same no-data text as an empty first page.
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorTitle.setVisibility(View.GONE);
            errorDescription.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.ndatafnd);
            errorDescImage.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
           }
        }

    /**
     * On a network failure this hides the loading view and the list. Only an UnknownHostException
     * fills the error panel with the no-internet text and image. A timeout or a refused connection
     * shows only a toast with the list still hidden, and other errors change nothing more.
     */
    @Override
    public void onBidStatusO1Error(Throwable error) {
        error.getMessage();
        if (isVisible() == false) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (error instanceof UnknownHostException) {
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(),parentLayout,"No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(),parentLayout,"Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(getActivity(),parentLayout,"Failed to connect server ");
        }
    }

    /**
     * Same handling as onBidStatusO1Error.
     */
    @Override
    public void onBidStatusO0Error(Throwable error) {
        if (isVisible() == false) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (error instanceof UnknownHostException) {
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(),parentLayout,"No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(),parentLayout,"Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(getActivity(),parentLayout,"Failed to connect server ");
        }
    }

    /**
     * On a 200 reply this shows the server's message and opens JobCodeActivity with the returned
     * job code under "otp". Any other code shows only the message.
     */
    @Override
    public void onBidStatusX0(Response<Success> bidStatusResponse) {
        if (isVisible() == false) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        if (bidStatusResponse != null) {

            if (bidStatusResponse.body().responseCode == 200) {
                AppUtils.showToast(getActivity(),parentLayout,bidStatusResponse.body().messgae);
                Intent intent = new Intent(getActivity(), JobCodeActivity.class);
                // Gson turns null into the JSON text "null", so that string is what the "data"
                // extra carries.
                intent.putExtra("data", new Gson().toJson(null));
                intent.putExtra("otp", bidStatusResponse.body().jbCd);
                startActivity(intent);
            } else {
                AppUtils.showToast(getActivity(),parentLayout,bidStatusResponse.body().messgae);
            }
        } else {
            // A null Response gets a fixed failure toast instead of the server's message.
            AppUtils.showToast(getActivity(),parentLayout,"Failed to Complete Job");
        }
    }

    @Override
    public void onBidStatusUError(Throwable error) {

    }

    /**
     * After a 200 reply this shows the message and reloads with the current page, without
     * resetting it or clearing the adapter. The bids that come back are then appended to the rows
     * already shown.
     */
    @Override
    public void onBidStatusU0(Response<Success> bidStatusResponse) {
        if (isVisible() == false) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        if (bidStatusResponse != null) {
            if (bidStatusResponse.body().responseCode == 200) {
                AppUtils.showToast(getActivity(),parentLayout,bidStatusResponse.body().messgae);
                if (User.getUser() != null) {
                    // Shows the loading view again until onBidModalN1 hides it.
                    layoutLoading.setVisibility(View.VISIBLE);
                    presenter.placeBid(User.getUser().token,
                            User.getUser().id ,
                            "Cancelled",
                            0L,
                            0L,
                            false,
                            page,
                            pageSize
                    );
                }
            } else {
                AppUtils.showToast(getActivity(),parentLayout,bidStatusResponse.body().messgae);
            }
        } else {
            // A null Response gets a fixed failure toast.
            AppUtils.showToast(getActivity(),parentLayout,"Failed to Cancel Bid");
        }
    }

    @Override
    public void onBidStatusX0Error(Throwable t) {

    }

    /**
     * Same flow as onBidStatusU0: a toast, then a reload with the current page after a 200 reply.
     */
    @Override
    public void onBidStatusV0(Response<Success> bidStatusResponse) {
        if (isVisible() == false) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        if (bidStatusResponse != null) {
            if (bidStatusResponse.body().responseCode == 200) {
                AppUtils.showToast(getActivity(),parentLayout,bidStatusResponse.body().messgae);
                if (User.getUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    presenter.placeBid(User.getUser().token,
                            User.getUser().id,
                            "Cancelled",
                            0L,
                            0L,
                            false,
                            page,
                            pageSize
                            );
                }
            } else {
                AppUtils.showToast(getActivity(),parentLayout,bidStatusResponse.body().messgae);
            }
        } else {
            AppUtils.showToast(getActivity(),parentLayout,"Failed to Cancel Bid");
        }
    }

    @Override
    public void onBidStatusYError(Throwable t) {

    }

    @Override
    public void onBidStatusI0Error(Throwable error) {
        // Handles errors the same way as onBidStatusO1Error.
        if (isVisible() == false) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (error instanceof UnknownHostException) {
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(),parentLayout,"No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(),parentLayout,"Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(getActivity(),parentLayout,"Failed to connect server ");
        }
    }

    @Override
    public void onBidStatusD0(Response<Success> data) {

    }

    @Override
    public void onBidStatusQ(Response<Success> data) {

    }

    @Override
    public void onGstLoaded(Response<gst> gstResponse) {

    }

    @Override
    public void onGstError(Throwable error) {
        // Handles errors the same way as onBidStatusO1Error.
        if (isVisible() == false) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (error instanceof UnknownHostException) {
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(),parentLayout,"No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(),parentLayout,"Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(getActivity(),parentLayout,"Failed to connect server ");
        }
    }

    /**
     * Null rows are ignored. Otherwise the bid is passed to JobSummaryActivity as JSON under
     * "bids".
     */
    @Override
    public void onSummaryClick( Bids bids) {
        if (bids == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), JobSummaryActivity.class);
        intent.putExtra("bids", new Gson().toJson(bids));
        startActivity(intent);
    }

    /**
     * Null rows are ignored. Otherwise the provider profile opens keyed by the bid's sekrId.
     */
    @Override
    public void onImageClick( Bids data) {
        if (data == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ProviderProfileActivity.class);
        intent.putExtra("sekrId", data.getSekrId());
        startActivity(intent);
    }

    /**
     * Passes the bid as JSON under "data", with "feedback" set to "provider".
     */
    @Override
    public void onFeedbackClick( Bids data) {
        Intent intent = new Intent(getActivity(), ServiceFeedbackActivity.class);
        intent.putExtra("data", new Gson().toJson(data));
        intent.putExtra("feedback", "provider");
        startActivity(intent);
    }

    @Override
    public void onDiscountInfoClick() { }

    /**
     * Returning false leaves the touch to the RecyclerView, so scrolling still works while the
     * keyboard is dismissed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return false;
    }

    /**
     * isAdded guards getActivity(), which returns null once the fragment is detached. The flags
     * start LoginActivity in a new task and clear the existing one, and finish() also closes the
     * host activity.
     */
    @Override
    public void onClick(View v) {
        if (v == login) {
            if (isAdded()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        }
    }

    /**
     * Runs on a "refreshBidCancelLead" local broadcast and does the same first-page reload as
     * pull-to-refresh: page back to 1, adapter emptied, then placeBid.
     */
    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            swipeRefreshLayout.setRefreshing(false);
            if (User.getUser() != null) {
                layoutLoading.setVisibility(View.VISIBLE);
                layoutGuest.setVisibility(View.GONE);
                page = 1;
                if (adapter != null) {
                    adapter.bids.clear();
                    adapter.notifyDataSetChanged();
                }
                presenter.placeBid(
                        User.getUser().token,
                        User.getUser().id,
                        "Cancelled",
                        0L,
                        0L,
                        false,
                        page,
                        pageSize
                        );
            }
        }

    }
}
