/*
 * Shows the signed-in user's completed bids in a paged list, or a guest panel with a login button
 * when there is no current user. onCreate builds the presenter with this fragment as its callback.
 * Four paths ask the presenter for the "Completed" list: onCreateView, retry, pull-to-refresh and
 * a successful onBidStatusU0. Each of them resets page to 1 and clears adapter.bids first. Results
 * come back through onBidModalN1, which appends rows or swaps the list for an error panel, while
 * the *Error callbacks report network failures and row actions open other screens.
 */
package com.app.nebby_user.fragment;

import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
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

import app.network.callbacks.BidSubmitPresenter;
import app.api.callback.BidStatusCallback;
import app.ui.adapter.BidListAdapter;
import app.ui.adapter.LeadCompleteAdapter;
import app.leads.BuyNowCompleteScrollListener;
import app.leads.BuyNowCompleteNoOpClickListener;
import app.leads.BuyNowCompleteDismissClickListener;
import app.support.util.CommonUtils;
import app.cart.AppUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Serves as the presenter's result callback, as the listener for both adapter interfaces, and as
 * the touch and click handler for the list and the login button.
 */
public class BuyNowLeadCompleteFragment extends Fragment implements BidStatusCallback, LeadCompleteAdapter.BidActionListener, View.OnTouchListener, View.OnClickListener , BidListAdapter.BidActionListener {
    /**
     * Created in onCreate, which the fragment lifecycle runs before onCreateView, so it is set
     * before the first placeBid call there.
     */
    public BidSubmitPresenter presenter;
    /**
     * These error-panel views are looked up by id in onCreateView rather than bound by
     * ButterKnife. onBidModalN1 and the error callbacks share them, and each of those writes to
     * the same panel.
     */
    public ImageView errorDescImage, errorImage;
    public RelativeLayout errorLayout;
    public TextView errorSubText;
    public TextView errorText;
    public TextView errorDescription;
    public TextView retryButton;
    public LinearLayoutManager layoutManager;
    /**
     * Sent as the page size on every placeBid call; nothing here changes it.
     */
    public int pageSize = 10;
    /**
     * Paging starts at 1. Each reload path resets it to 1, and onBidModalN1 overwrites it with the
     * response's qnt.
     */
    public int page = 1;
    /**
     * Filled by ButterKnife.bind in onCreateView; each of these ids must exist in fragment_bid or
     * binding fails.
     */
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.layoutGuest)
    public RelativeLayout layoutGuest;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.btnSubmit)
    public Button login;

    /**
     * Created in onCreateView with this fragment as its action listener; its bids list holds every
     * row shown.
     */
    public BidListAdapter adapter;
    /**
     * This class only ever sets it back to false, once a page of rows has been appended.
     */
    public boolean loading = false;
    /**
     * After the first non-empty page this field points at adapter.bids, not at the list created
     * here.
     */
    public List<Bids> bidList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bid, container, false);
        // Binding has to come before the lines below, which use recyclerView, layoutLoading and
        // the other bound views.
        ButterKnife.bind(this, view);
        retryButton =view.findViewById(R.id.btnretry);
        errorLayout =view.findViewById(R.id.lyt);
        errorDescImage =view.findViewById(R.id.error_desc_img);
        errorText =view.findViewById(R.id.error_text);
        errorSubText =view.findViewById(R.id.error_text1);
        errorDescription =view.findViewById(R.id.error_description);
        errorImage =view.findViewById(R.id.error_image);
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new BidListAdapter(getActivity(), this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new BuyNowCompleteScrollListener(this));
        // For a signed-in user the loading overlay covers the list until onBidModalN1 or an error
        // callback hides it; a guest sees only layoutGuest and no request is made.
        if (User.getCurrentUser() != null) {
            layoutLoading.setVisibility(View.VISIBLE);
            layoutGuest.setVisibility(View.GONE);
            page = 1;
            // onBidModalN1 appends to adapter.bids, so the list is cleared first. Otherwise a
            // reload would add page 1 after the rows already shown.
            if (adapter != null) {
                adapter.bids.clear();
            }
            // Every load in this class passes the same token, user id, "Completed" status and
            // fixed arguments, with only page varying; with pageSize 10 the first request is for
            // page 1, size 10.
            presenter.placeBid(User.getCurrentUser().token,
                    User.getCurrentUser().id, "Completed", 0L, 0L, true, page, pageSize);
        } else {
            layoutGuest.setVisibility(View.VISIBLE);
        }
        // Retry hides the error panel first so the loading overlay shows, then reloads from page 1
        // the same way onCreateView does.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.getCurrentUser() != null) {
                    errorLayout.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.VISIBLE);
                    layoutGuest.setVisibility(View.GONE);
                    page = 1;
                    if (adapter != null) {
                        adapter.bids.clear();
                    }
                    presenter.placeBid(User.getCurrentUser().token,
                            User.getCurrentUser().id, "Completed", 0L, 0L, true, page, pageSize);
                } else {
                    layoutGuest.setVisibility(View.VISIBLE);
                }
            }
        });
        // See onTouch: touching the list hides the soft keyboard.
        recyclerView.setOnTouchListener(this);
        // Pull-to-refresh stops its own spinner at once and shows layoutLoading instead; for a
        // guest the gesture does nothing.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (User.getCurrentUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    layoutGuest.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    page = 1;
                    if (adapter != null) {
                        adapter.bids.clear();
                    }
                    presenter.placeBid(User.getCurrentUser().token,
                            User.getCurrentUser().id, "Completed", 0L, 0L, true, page, pageSize);
                }
            }
        });
        login.setOnClickListener(this);
        return view;
    }

    /**
     * Hides the keyboard, then rejects zero or negative amounts with a toast; any positive amount,
     * such as 1, leads only to the confirm dialog, which is given neither the bid nor the amount.
     */
    @Override
    public void submitBid(Bids bid, int amountBid) {
        AppUtils.hideKeyboard(getActivity());
        if (amountBid <= 0) {
            AppUtils.showToast(getActivity(), parentLayout, "Bid amount 0 is not valid");
            return;
        }
        showConfirmDialog();

    }

    /**
     * Both buttons use listener classes built around this fragment; the false flag is handed to
     * CommonUtils.showCancelableDialog as is.
     */
    public final void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        builder.setMessage(R.string.bid_sure_text);
        builder.setPositiveButton("Done", new BuyNowCompleteNoOpClickListener(this));
        builder.setNegativeButton("No", new BuyNowCompleteDismissClickListener(this));
        CommonUtils.showCancelableDialog(builder, false);
    }


    /**
     * Handles one page of the completed list. A null body shows "Failed to fetch Bids." and a code
     * other than 200 shows a 404, 500 or message panel. A 200 with rows appends them. A null
     * response, or a 200 with no rows, shows the no-data panel. Every error outcome also hides
     * swipeRefreshLayout so the panel takes the list's place.
     */
    @Override
    public void onBidModalN1(Response<BidModal> gsonBids) {
        // Hidden first so every outcome below, including the early returns, ends with the overlay
        // off.
        layoutLoading.setVisibility(View.GONE);
        if (gsonBids != null) {
            if (gsonBids.body() == null) {
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                errorDescription.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                errorSubText.setVisibility(View.VISIBLE);
                errorSubText.setText("Failed to fetch Bids.");
                errorDescImage.setVisibility(View.GONE);
                layoutLoading.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
                return;
            }
            // 404 and 500 fill the full error panel with their own icon, title, description and
            // picture. Any other code, such as 401, shows only the server's message in
            // errorSubText.
            if (gsonBids.body().responseCode != 200) {
                if (gsonBids.body().responseCode == 404) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorImage.setImageResource(R.drawable.ic_404_icon);
                    errorText.setText(R.string.PagenotFoundtxt);
                    errorDescription.setText(R.string.pagentfound_desc);
                    errorDescImage.setImageResource(R.drawable.page_not_found);
                    swipeRefreshLayout.setVisibility(View.GONE);
                } else if (gsonBids.body().responseCode == 500) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorImage.setImageResource(R.drawable.ic_500_icon);
                    errorText.setText(R.string.Intservererrortxt);
                    errorDescription.setText(R.string.internal_server_desc);
                    errorDescImage.setImageResource(R.drawable.ic_server_error);
                    swipeRefreshLayout.setVisibility(View.GONE);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorImage.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                    errorDescription.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    errorSubText.setVisibility(View.VISIBLE);
                    errorSubText.setText(gsonBids.body().message);
                    errorDescImage.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }

                return;
            }
            int bidsCount = gsonBids.body().count;
            page = gsonBids.body().qnt;
            // A 200 whose bids are null or empty skips this block and falls through to the no-data
            // panel at the end.
            if (gsonBids.body().bids != null && gsonBids.body().bids.size() != 0) {
                errorLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                // The null row is added and removed within this call, so bidList ends at its
                // earlier size; notifyDataSetChanged below then redraws the whole list.
                bidList.add(null);
                adapter.notifyItemInserted(bidList.size() - 1);
                bidList.remove(bidList.size() - 1);
                // the fragment's list now shares the adapter's list
                bidList = adapter.bids;
                // Rows are appended, not replaced, which is why each reload path clears
                // adapter.bids first; with pageSize 10, two pages give 10 and then 20 rows.
                bidList.addAll(gsonBids.body().bids);
                adapter.bids = bidList;
                adapter.notifyDataSetChanged();
                loading = false;
                return;
            }
        }
        // Reached when the response itself is null, or when a 200 response carries no rows.
        errorLayout.setVisibility(View.VISIBLE);
        errorImage.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        errorDescription.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        errorSubText.setVisibility(View.VISIBLE);
        errorSubText.setText(R.string.ndatafnd);
        errorDescImage.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onGstLoaded(Response<gst> gsonBidsgs) {

    }

    /**
     * An unknown host shows the no-internet panel plus a toast. A timeout or a failed connection
     * only shows a toast. Any other throwable just hides the overlay. In every case the list stays
     * hidden. onBidStatusO0Error and onBidStatusI0Error handle failures the same way.
     */
    @Override
    public void onGstError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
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
    public void onBidStatusU0(Response<Success> eventStatus) {
        layoutLoading.setVisibility(View.GONE);
        if (eventStatus != null && eventStatus.body() != null) {
            if (eventStatus.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, eventStatus.body().messgae);
                // This reload starts again at page 1 and clears the adapter first, so its result
                // replaces the rows already shown.
                if (User.getCurrentUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    page = 1;
                    adapter.bids.clear();
                    presenter.placeBid(User.getCurrentUser().token,
                            User.getCurrentUser().id, "Completed", 0L, 0L, true, page, pageSize);
                }
            } else {
                AppUtils.showToast(getActivity(), parentLayout, eventStatus.body().messgae);
            }
        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
        }
    }

    @Override
    public void onBidStatusD0(Response<Success> eventStatus) {

    }

    @Override
    public void onBidStatusV0(Response<Success> eventStatus) {
        layoutLoading.setVisibility(View.GONE);
        if (eventStatus != null && eventStatus.body() != null) {
            if (eventStatus.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, eventStatus.body().messgae);
                // The reload keeps the current page and the
                // existing rows.
                if (User.getCurrentUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    presenter.placeBid(User.getCurrentUser().token,
                            User.getCurrentUser().id, "Completed", 0L, 0L, true, page, pageSize);
                }
            } else {
                AppUtils.showToast(getActivity(), parentLayout, eventStatus.body().messgae);
            }
        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
        }
    }

    @Override
    public void onBidStatusX0(Response<Success> eventStatus) {
        layoutLoading.setVisibility(View.GONE);
        if (eventStatus != null && eventStatus.body() != null) {
            if (eventStatus.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, eventStatus.body().messgae);
                Intent intent = new Intent(getActivity(), JobCodeActivity.class);
                intent.putExtra("data", new Gson().toJson((Object) null));
                intent.putExtra("otp", eventStatus.body().jbCd);
                startActivity(intent);
            } else {
                AppUtils.showToast(getActivity(), parentLayout, eventStatus.body().messgae);
            }
        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Complete Job");
        }
    }

    @Override
    public void onBidStatusO0Error(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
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
    public void onBidStatusI0Error(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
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
    public void onBidStatusO1Error(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        if (t instanceof UnknownHostException) {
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
    public void onBidStatusX0Error(Throwable t) {

    }

    @Override
    public void onBidStatusYError(Throwable t) {

    }

    @Override
    public void onBidStatusUError(Throwable t) {

    }

    @Override
    public void onBidStatusQ(Response<Success> eventStatus) {

    }

    @Override
    public void onBidSummaryClick(Bids item) {
        if (item == null) return;
        Intent i = new Intent(getActivity(), JobSummaryActivity.class);
        i.putExtra("bids", new Gson().toJson(item));
        startActivity(i);
    }

    @Override
    public void onBidOpen(Bids item) {
        if (item == null) return;
        Intent i = new Intent(getActivity(), ProviderProfileActivity.class);
        i.putExtra("sekrId", item.getSekrId());
        startActivity(i);
    }

    @Override
    public void onFeedbackClick(Bids item) {
        Intent i ;
        i = new Intent(getActivity(), ServiceFeedbackActivity.class);
        i.putExtra("data", new Gson().toJson(item));
        i.putExtra("feedback", "provider");

        startActivity(i);

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view == login) {
            if(isAdded()) {
                Intent i = new Intent(getActivity(), LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new BidSubmitPresenter(this);
    }
}
