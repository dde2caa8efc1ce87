/*
 * Shows the signed-in user's cancelled buy-now bids as a paged list, with pull-to-refresh, retry,
 * a local-broadcast reload and a guest prompt that leads to login. Full reloads (first view,
 * pull-to-refresh, retry and broadcast) reset page to 1, clear adapter.bids and call
 * presenter.placeBid with the status "Cancelled". BidSubmitPresenter answers through the
 * BidStatusCallback methods, where onBidModalN1 either appends a successful page or fills the
 * shared error layout. onCreate must run before onCreateView, because the first request uses the
 * presenter that onCreate builds. Adapter clicks open the summary, provider profile or feedback
 * screens, and the U0, V0 and X0 results toast the server message and then reload or open the
 * job-code screen.
 */
package com.app.nebby_user.fragment;

import android.app.Dialog;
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

import app.api.callback.BidStatusCallback;
import app.cart.AppUtils;
import app.leads.BuyNowCancelScrollListener;
import app.network.callbacks.BidSubmitPresenter;
import app.support.util.CommonUtils;
import app.ui.adapter.BidAdapter;
import app.ui.adapter.BuyNowLeadCancelAdapter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import retrofit2.Response;
/**
 * Serves as the presenter's callback and as the row listener for both BidAdapter and
 * BuyNowLeadCancelAdapter, which share the same handler methods here.
 */
public class BuyNowLeadCancelFragment extends Fragment implements BidStatusCallback, BidAdapter.BidActionListener, View.OnTouchListener, View.OnClickListener, BuyNowLeadCancelAdapter.BidActionListener {

    @BindView(R.id.layoutGuest)
    public RelativeLayout layoutGuest;

    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;


    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.btnSubmit)
    public Button login;


    public TextView retryButton;
    public BuyNowLeadCancelAdapter adapter;
    public BidSubmitPresenter presenter;
    /**
     * Copied from response.body().count on each 200 response; nothing in this class reads it.
     */
    public int totalCount;
    /**
     * Sent as the page size with every placeBid request.
     */
    public int pageSize = 10;
    /**
     * Starts as its own list. After the first non-empty 200 response it is reassigned to
     * adapter.bids, and from then on both names refer to one list.
     */
    public List<Bids> bids = new ArrayList<>();
    /**
     * Set back to false after each non-empty 200 page; this class never sets it to true.
     */
    public boolean loading = false;
    /**
     * Reset to 1 before each full reload. After a successful response it is replaced by
     * response.body().qnt rather than counted up locally.
     */
    public int page = 1;
    /**
     * Built in onCreate, registered in onResume and unregistered in onDestroy.
     */
    public BroadcastReceiver refreshReceiver;
    public RelativeLayout errorLayout;
    public ImageView errorDescImage, errorImage;
    public TextView errorTitle;
    public TextView errorText;
    public TextView errorDescription;



    public BuyNowLeadCancelFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_bid and binds the @BindView fields before any of them is used below.
        View view = inflater.inflate(R.layout.fragment_bid, container, false);
        ButterKnife.bind(this, view);
        retryButton = view.findViewById(R.id.btnretry);
        errorLayout = view.findViewById(R.id.lyt);
        errorDescImage = view.findViewById(R.id.error_desc_img);
        errorText = view.findViewById(R.id.error_text);
        errorTitle = view.findViewById(R.id.error_text1);
        errorDescription = view.findViewById(R.id.error_description);
        errorImage = view.findViewById(R.id.error_image);

        // The adapter gets this fragment as its BidActionListener, and the scroll listener is
        // handed the fragment itself, so both call back into it.
        adapter = new BuyNowLeadCancelAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new BuyNowCancelScrollListener(this));
        // Signed-in users get the first page requested at once. Guests see layoutGuest, whose
        // button leads to login through onClick.
        if (User.getUser() != null) {
            layoutLoading.setVisibility(View.VISIBLE);
            layoutGuest.setVisibility(View.GONE);

            page = 1;
            if (adapter != null) {
                adapter.bids.clear();
            }

            // presenter is non-null here because onCreate, which builds it, runs before
            // onCreateView.
            presenter.placeBid(User.getUser().token, User.getUser().id, "Cancelled", 0L, 0L, true, page, pageSize);

        } else {
            layoutGuest.setVisibility(View.VISIBLE);
        }
        recyclerView.setOnTouchListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                layoutLoading.setVisibility(View.VISIBLE);
                layoutGuest.setVisibility(View.GONE);

                // The swipe spinner is stopped at once, and layoutLoading shows progress until the
                // response arrives.
                swipeRefreshLayout.setRefreshing(false);

                if (User.getUser() != null) {
                    // Unlike the first load and retry, this path also notifies the adapter after
                    // clearing, so the list shows empty while the request runs.
                    page = 1;
                    if (adapter != null) {
                        adapter.bids.clear();
                        adapter.notifyDataSetChanged();
                    }

                    presenter.placeBid(User.getUser().token, User.getUser().id, "Cancelled", 0L, 0L, true, page, pageSize);

                }
            }
        });


        // Retry repeats the first-load sequence: reset page to 1, clear the adapter's list and
        // request again, or show the guest layout when no user is set.
        retryButton.setOnClickListener(view1 -> {
            if (User.getUser() != null) {
                layoutLoading.setVisibility(View.VISIBLE);
                layoutGuest.setVisibility(View.GONE);

                page = 1;
                if (adapter != null) {
                    adapter.bids.clear();
                }

                presenter.placeBid(User.getUser().token, User.getUser().id, "Cancelled", 0L, 0L, true, page, pageSize);

            } else {
                layoutGuest.setVisibility(View.VISIBLE);
            }
        });

        // onClick tells this button apart by comparing the clicked view with the login field.
        login.setOnClickListener(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so it exists when the first request goes out
        // and is kept when only the view is rebuilt.
        presenter = new BidSubmitPresenter(this);
        // The receiver must exist before onResume registers it and before onDestroy unregisters
        // it.
        refreshReceiver = new RefreshReceiver();
    }



    /**
     * Empty: GST results change nothing on this screen.
     */
    @Override
    public void onGstLoaded(Response<gst> response) {

    }

    @Override
    public void onBidModalN1(Response<BidModal> response) {
        // isVisible is false when the fragment is not added, is hidden or has no attached view, so
        // a response that arrives after the user leaves is dropped before any view is touched.
        if (!BuyNowLeadCancelFragment.this.isVisible()) {
            return;
        }

        layoutLoading.setVisibility(View.GONE);

        // Only responseCode 200 in response.body() counts as success. 404 and 500 get their own image
        // and text, any other code shows the server's message, and a null response shows "no
        // data".
        if (response != null && response.body() != null && response.body().responseCode == 200) {
            this.totalCount = response.body().count;
            // page follows the server's response.body().qnt; the next request uses whatever value comes
            // back.
            this.page = response.body().qnt;

            // A 200 with a null or empty bids list counts as no data and hides the list, even when
            // earlier pages are already on screen.
            if (response.body().bids != null && response.body().bids.size() != 0) {
                errorLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                // On the first success the null goes into the fragment's own list, which is then
                // replaced by adapter.bids. On later calls both are one list, so the null is added
                // to adapter.bids and removed again. Example: with 10 rows shown and 10 bids
                // returned, the nulls are removed, the 10 new bids are appended, and
                // notifyDataSetChanged shows 20 rows.
                bids.add(null);
                adapter.notifyItemInserted(bids.size() - 1);
                bids = adapter.bids;
                bids.removeAll(Collections.singleton(null));
                bids.addAll(response.body().bids);
                adapter.bids = bids;
                adapter.notifyDataSetChanged();
                loading = false;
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
                swipeRefreshLayout.setVisibility(View.GONE);
            }

        } else if (response != null && response.body() != null && response.body().responseCode == 404){
            // The 404 and 500 branches only swap images and text. They leave the visibility of
            // errorImage, errorText, errorDescription and retryButton as earlier handling left it.
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setImageResource(R.drawable.ic_404_icon);
            errorText.setText(R.string.PagenotFoundtxt);
            errorDescription.setText(R.string.pagentfound_desc);
            errorDescImage.setImageResource(R.drawable.page_not_found);
            swipeRefreshLayout.setVisibility(View.GONE);
        } else if (response != null && response.body() != null && response.body().responseCode == 500){
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setImageResource(R.drawable.ic_500_icon);
            errorText.setText(R.string.Intservererrortxt);
            errorDescription.setText(R.string.internal_server_desc);
            errorDescImage.setImageResource(R.drawable.ic_server_error);
            swipeRefreshLayout.setVisibility(View.GONE);
        }

        else if (response != null) {
            // This branch also catches a non-null response whose body is null, which none of the
            // checks above accept.
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            errorDescription.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);

            errorTitle.setVisibility(View.VISIBLE);
            // If response.body() is null, the fixed text "Failed to fetch Bids." is shown instead of a
            // server message.
            errorTitle.setText(response.body() != null ?
                    response.body().message.toString():"Failed to fetch Bids.");
            errorDescImage.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);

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
            swipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBidStatusO1Error(Throwable error) {
        if (!BuyNowLeadCancelFragment.this.isVisible()) {
            return;
        }

        // The list is hidden and the error layout shown for every error. Only UnknownHostException
        // fills it in; timeouts and connect failures toast. Any other Throwable does nothing more.
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        // Example: with no network the call fails with UnknownHostException, so the error layout
        // gets the no-internet text and image and a toast. A SocketTimeoutException leaves the
        // error layout shown but unfilled and only toasts.
        if (error instanceof UnknownHostException) {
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
    public void onSummaryClick(Bids bids) {
        // A null bid opens nothing; otherwise the whole Bids object travels as JSON under "bids".
        if (bids == null) return;

        Intent intent = new Intent(getActivity(), JobSummaryActivity.class);
        intent.putExtra("bids", new Gson().toJson(bids));
        startActivity(intent);
    }

    @Override
    public void onImageClick(Bids bids) {
        // Passes only bids.getSekrId() under "sekrId"; a null bid opens nothing.
        if (bids == null) return;
        Intent intent = new Intent(getActivity(), ProviderProfileActivity.class);
        intent.putExtra("sekrId", bids.getSekrId());
        startActivity(intent);
    }

    @Override
    public void onFeedbackClick(Bids bids) {
        // There is no null check here, and Gson renders a null bids as the text null. "feedback"
        // is always "provider".
        Intent intent = new Intent(getActivity(), ServiceFeedbackActivity.class);
        intent.putExtra("data", new Gson().toJson(bids));
        intent.putExtra("feedback", "provider");
        startActivity(intent);
    }

    @Override
    public void onDiscountInfoClick() {
        // Builds a one-off dialog from the discoun_info layout and sets the discount_info text;
        // only the tvOk text closes it.
        Dialog dialog = new Dialog(getActivity());
        TextView textView = (TextView) CommonUtils.setupDialogView(dialog, R.layout.discoun_info, android.R.color.transparent,
                false, R.id.tvFirst);
        TextView okButton = dialog.findViewById(R.id.tvOk);
        TextView textView1 = dialog.findViewById(R.id.tvHeading1);
        textView.setText(R.string.discount_info);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Unregistering first stops repeated onResume calls from registering the receiver twice,
        // because LocalBroadcastManager ignores a receiver that is not registered. Registration
        // lasts until onDestroy, so a broadcast that arrives while the fragment is paused still
        // starts a reload.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver((refreshReceiver),
                new IntentFilter("refreshBuynowCancelLead"));
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the soft keyboard on any touch of the list. Returning false lets the RecyclerView
        // still handle the touch for scrolling.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return false;
    }

    @Override
    public void onClick(View view) {

        if (view == login) {
            // isAdded guards the getActivity calls. The flags start LoginActivity in a fresh task
            // with the old task cleared, and finish closes the current activity as well.
            if (isAdded()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        }
    }

    /**
     * Reacts to the "refreshBuynowCancelLead" local broadcast with the same full reload as
     * pull-to-refresh, except that the adapter is not notified after clearing. It does not check
     * isVisible itself, but onBidModalN1 drops the response when the fragment is not visible.
     */
    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            layoutLoading.setVisibility(View.VISIBLE);
            layoutGuest.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);

            if (User.getUser() != null) {

                page = 1;
                if (adapter != null) {
                    adapter.bids.clear();
                }
                presenter.placeBid(User.getUser().token, User.getUser().id, "Cancelled", 0L, 0L, true, page, pageSize);
            }
        }
    }


    /**
     * Same error handling as onBidStatusO1Error.
     */
    @Override
    public void onBidStatusO0Error(Throwable error) {
        if (!BuyNowLeadCancelFragment.this.isVisible()) {
            return;
        }

        // Every error hides the list and the loading layout. errorLayout is shown only for
        // UnknownHostException; timeouts and connect failures only toast, and any other Throwable
        // leaves just the hidden list.
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (error instanceof UnknownHostException) {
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


    /**
     * Handles errors the same way as onBidStatusO0Error.
     */
    @Override
    public void onBidStatusX0Error(Throwable error) {
        if (!BuyNowLeadCancelFragment.this.isVisible()) {
            return;
        }

        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (error instanceof UnknownHostException) {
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
    public void onBidStatusU0(Response<Success> response) {
        if (!BuyNowLeadCancelFragment.this.isVisible()) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        // A 200 toasts the server's messgae and reloads with the current page value, without
        // resetting page or clearing adapter.bids, so the returned bids are appended to the rows
        // already shown. Any other code only toasts messgae, and a null response or body toasts
        // "Failed to Cancel Bid".
        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
                if (User.getUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    presenter.placeBid(User.getUser().token, User.getUser().id, "Cancelled", 0L, 0L, true, page, pageSize);


                }

            } else {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);

            }
        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
        }
    }

    @Override
    public void onBidStatusV0(Response<Success> response) {
        if (!BuyNowLeadCancelFragment.this.isVisible()) {
            return;
        }

        layoutLoading.setVisibility(View.GONE);
        // Same handling as onBidStatusU0, including the reload with the current page and the same
        // fixed failure text.
        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
                if (User.getUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    presenter.placeBid(User.getUser().token, User.getUser().id, "Cancelled", 0L, 0L, true, page, pageSize);
                }

            } else {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);

            }
        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
        }
    }

    @Override
    public void onBidStatusX0(Response<Success> response) {
        if (!BuyNowLeadCancelFragment.this.isVisible()) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        // On 200 the job-code screen opens after the toast. Any other code only toasts, and a null
        // response or body toasts "Failed to Complete Job".
        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
                Intent intent = new Intent(getActivity(), JobCodeActivity.class);
                // The "data" extra is Gson's rendering of null. The job code from response.body().jbCd
                // goes under "otp".
                intent.putExtra("data", new Gson().toJson(null));
                intent.putExtra("otp", response.body().jbCd);
                startActivity(intent);
            } else {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
            }
        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Complete Job");
        }

    }

    /**
     * Empty: Y errors, Q and D0 results, GST errors and U errors leave the screen unchanged.
     */
    @Override
    public void onBidStatusYError(Throwable error) {

    }


    @Override
    public void onBidStatusQ(Response<Success> response) {

    }

    @Override
    public void onBidStatusD0(Response<Success> response) {

    }

    /**
     * Same handling as onBidStatusO0Error: errorLayout is shown only for UnknownHostException.
     */
    @Override
    public void onBidStatusI0Error(Throwable error) {
        if (!BuyNowLeadCancelFragment.this.isVisible()) {
            return;
        }

        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (error instanceof UnknownHostException) {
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
    public void onGstError(Throwable error) {

    }

    @Override
    public void onBidStatusUError(Throwable error) {

    }

}
