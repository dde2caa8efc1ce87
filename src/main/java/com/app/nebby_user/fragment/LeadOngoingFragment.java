/*
 * Shows the logged-in user's bids with status "New" as a paged list, and turns taps on a bid into
 * screens, dialogs and server requests. Every full reload resets pageNumber to 1, clears
 * adapter.bids and calls presenter.placeBid; the reply arrives in onBidModalN1, which fills the
 * adapter or shows the empty/error panel. Swipe-to-refresh, the retry button, a local
 * "refreshBidLead" broadcast and successful cancel replies all take that same reload path.
 * Confirmation dialogs hand their work to the listener classes in app.leads, and the presenter's
 * other replies come back through the BidStatusCallback methods below. Guests see only
 * layoutGuest, whose button goes to LoginActivity.
 */
package com.app.nebby_user.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.ChatActivity;
import com.app.nebby_user.JobCodeActivity;
import com.app.nebby_user.JobDetailActivity;
import com.app.nebby_user.JobSummaryActivity;
import com.app.nebby_user.ProviderProfileActivity;
import com.app.nebby_user.ServiceFeedbackActivity;
import com.app.nebby_user.modal.BidModal;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.Loc;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.gst;
import com.app.nebby_user.otpview.OtpView;
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.api.callback.BidStatusCallback;
import app.cart.AppUtils;
import app.leads.LeadCancelListener;
import app.leads.LeadOngoingConfirmClickListener;
import app.leads.LeadOngoingOtpListener;
import app.leads.LeadScrollListener;
import app.network.callbacks.BidSubmitPresenter;
import app.support.util.CommonUtils;
import app.ui.adapter.BuyNowLeadOngoingAdapter;
import app.ui.adapter.LeadOngoingAdapter;
import retrofit2.Response;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's callback and as the row-action listener for both adapter types, though
 * only a LeadOngoingAdapter is created here.
 */
public class LeadOngoingFragment extends Fragment implements BidStatusCallback, LeadOngoingAdapter.BidActionListener, View.OnTouchListener, View.OnClickListener, BuyNowLeadOngoingAdapter.BidActionListener {

    /**
     * Shown instead of the list when User.getCurrentUser() is null.
     */
    @BindView(R.id.layoutGuest)
    public RelativeLayout layoutGuest;
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    /**
     * Progress overlay made visible before each request and hidden again at the top of every reply
     * and error handler.
     */
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bound to the layout's btnSubmit; onClick sends the guest to LoginActivity.
     */
    @BindView(R.id.btnSubmit)
    public Button login;

    public LinearLayoutManager layoutManager;
    /**
     * Built in onCreate with this fragment as its callback, so its replies land in the onBidStatus
     * and onBidModalN1 methods.
     */
    public BidSubmitPresenter presenter;
    /**
     * pageNumber goes back to 1 before every full reload; onBidModalN1 then overwrites it with the
     * server's qnt value instead of counting up here.
     */
    public int pageSize = 10, pageNumber = 1, totalCount;
    /**
     * Set by swipe-to-refresh and reset only in the non-empty branch of onBidModalN1.
     */
    public boolean isRefreshing = false;

    /**
     * Starts as its own empty list; after the first page with bids it refers to the same object as
     * adapter.bids.
     */
    public List<Bids> bidList = new ArrayList<>();
    public LeadOngoingAdapter adapter;
    /**
     * Parts of the empty/error panel, looked up by hand in onCreateView rather than through
     * ButterKnife.
     */
    public TextView errorText, errorTextSecondary, errorDescription, retryButton;
    public ImageView errorImage, errorDescImage;
    public RelativeLayout emptyLayout;

    /**
     * Set by closeJob and read later by onBidStatusX0, which passes it to JobCodeActivity.
     */
    public Bids selectedBid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Presenter and receiver are created here, before any view, so both exist by the time
        // onCreateView requests data and onResume registers the receiver.
        super.onCreate(savedInstanceState);
        presenter = new BidSubmitPresenter(this);
        refreshReceiver = new RefreshReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bid, container, false);
        // Fills the @BindView fields; recyclerView, layoutLoading and the other bound views are
        // null until this runs.
        ButterKnife.bind(this, view);
        retryButton = view.findViewById(R.id.btnretry);
        emptyLayout = view.findViewById(R.id.lyt);
        errorDescImage = view.findViewById(R.id.error_desc_img);
        errorText = view.findViewById(R.id.error_text);
        errorTextSecondary = view.findViewById(R.id.error_text1);
        errorDescription = view.findViewById(R.id.error_description);
        errorImage = view.findViewById(R.id.error_image);
        // The adapter reports row actions back to this fragment through the BidActionListener
        // methods.
        adapter = new LeadOngoingAdapter(getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Logged-in users get an immediate load of page 1; guests only see the guest layout and no
        // request is made.
        if (User.getCurrentUser() != null) {
            layoutLoading.setVisibility(View.VISIBLE);
            layoutGuest.setVisibility(View.GONE);
            // Clearing before the request means the arriving page replaces the list instead of
            // being appended to stale rows.
            pageNumber = 1;
            if (adapter != null) {
                adapter.bids.clear();
            }
            presenter.placeBid(User.getCurrentUser().token, User.getCurrentUser().id, "New", 0L, 0L, false, pageNumber, pageSize);
        } else {
            layoutGuest.setVisibility(View.VISIBLE);
        }
        recyclerView.addOnScrollListener(new LeadScrollListener(this));
        // parentLayout and all its descendants hide the keyboard on touch, except text fields and
        // scroll views.
        setupHideKeyboard(getActivity(), view.findViewById(R.id.parentLayout));
        // The list is touched through the fragment's own onTouch, which hides the keyboard too.
        recyclerView.setOnTouchListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Guests get no request; the swipe spinner is just stopped.
                if (User.getCurrentUser() == null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                layoutLoading.setVisibility(View.VISIBLE);
                layoutGuest.setVisibility(View.GONE);
                // The spinner is stopped at once because layoutLoading shows progress for the
                // request instead.
                swipeRefreshLayout.setRefreshing(false);
                pageNumber = 1;
                if (adapter != null) {
                    adapter.bids.clear();
                }
                // Cleared again in onBidModalN1, but only when a page with bids arrives.
                isRefreshing = true;
                presenter.placeBid(User.getCurrentUser().token, User.getCurrentUser().id, "New", 0L, 0L, false, pageNumber, pageSize);
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reload as the first load, plus hiding the error panel that made the retry
                // button visible.
                if (User.getCurrentUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    layoutGuest.setVisibility(View.GONE);
                    pageNumber = 1;
                    if (adapter != null) {
                        adapter.bids.clear();
                    }
                    presenter.placeBid(User.getCurrentUser().token, User.getCurrentUser().id, "New", 0L, 0L, false, pageNumber, pageSize);
                } else {
                    layoutGuest.setVisibility(View.VISIBLE);
                }
                recyclerView.addOnScrollListener(new LeadScrollListener(LeadOngoingFragment.this));
            }
        });


        // Handled by onClick, which reacts only to this button.
        login.setOnClickListener(this);
        return view;
    }

    /**
     * Reloads page 1 whenever a "refreshBidLead" local broadcast arrives, so other screens can ask
     * this list to refresh.
     */
    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Guests have no token, so nothing is requested.
            if (User.getCurrentUser() == null) return;
            layoutLoading.setVisibility(View.VISIBLE);
            layoutGuest.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);

            pageNumber = 1;
            if (adapter != null) {
                adapter.bids.clear();
            }
            presenter.placeBid(User.getCurrentUser().token, User.getCurrentUser().id, "New", 0L, 0L, false, pageNumber, pageSize);

        }
    }

    public BroadcastReceiver refreshReceiver;


    @Override
    public void onResume() {
        super.onResume();
        // LocalBroadcastManager ignores unregistering a receiver that is not registered, so
        // unregistering first keeps repeated onResume calls from adding a second registration.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("refreshBidLead"));
    }

    @Override
    public void onDestroy() {
        // The receiver stays registered from onResume until here, so broadcasts also reach it
        // while the fragment is paused.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Override
    public void onBidNow(Bids bids) {
        // The bid travels as Gson JSON under the "bids" extra.
        Intent intent = new Intent(getActivity(), JobDetailActivity.class);
        intent.putExtra("bids", new Gson().toJson(bids));
        startActivity(intent);
    }

    /**
     * A null bid opens no dialog; the dialog passes the bid on to LeadCancelListener.
     */
    @Override
    public void cancelRequest(Bids bids) {
        if(bids==null){
            return;
        }
        String userId=User.getCurrentUser().id;
        showCancelBidDialog(bids);


    }

    /**
     * Accept and reject taps from the adapter have no effect on this screen.
     */
    @Override
    public void acceptBid(Bids bids, int position) {
        
    }

    @Override
    public void rejectBid(Bids bids, int position) {
        
    }

    // Hides the soft keyboard when any view other than a text field or scroll view is touched
    public static void setupHideKeyboard(Context context, View view) {
        try {
            // Text fields and scroll views get no listener of their own, but their children are
            // still visited below.
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Returning false leaves the touch unconsumed, so the view's normal click
                        // and scroll handling still runs.
                        return false;
                    }

                });
            }

            // Recursion over every child reaches views nested at any depth; a leaf view simply
            // ends the walk.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View childView = ((ViewGroup) view).getChildAt(i);
                    setupHideKeyboard(context, childView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Flag 0 hides the keyboard whether it was opened implicitly or explicitly, unlike
        // HIDE_NOT_ALWAYS in setupHideKeyboard.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return false;
    }

    /**
     * Replies of this kind need no UI change here.
     */
    @Override
    public void onBidStatusQ(Response<Success> response) {

    }

    @Override
    public void onBidStatusD0(Response<Success> response) {
        // The cancel reply: onBidStatusV0 shows it and reloads the list.
        onBidStatusV0(response);
    }

    /**
     * GST data is not used on this screen.
     */
    @Override
    public void onGstLoaded(Response<gst> response) {

    }

    /**
     * Reply to completing a job: a 200 opens JobCodeActivity for the bid remembered by closeJob,
     * any other code only shows the server message.
     */
    @Override
    public void onBidStatusX0(Response<Success> response) {
        // A fragment that is hidden or detached skips every view update and does not start the
        // next screen.
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);

                Intent intent = new Intent(getActivity(), JobCodeActivity.class);
                intent.putExtra("data", new Gson().toJson(selectedBid));
                // The job code comes from the reply's jbCd field, not from the bid.
                intent.putExtra("otp", response.body().jbCd);
                startActivity(intent);

            } else {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
            }
        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Complete Job");
        }
    }

    @Override
    public void onBidStatusYError(Throwable t) {
        // A failed request is treated like a missing reply, which shows "Failed to Cancel Bid".
        onBidStatusV0(null);
    }

    /**
     * A 200 shows the server message and reloads page 1 for a logged-in user; other codes show
     * only the message, and a null reply shows "Failed to Cancel Bid".
     */
    @Override
    public void onBidStatusU0(Response<Success> response) {
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        if (response != null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
                if (User.getCurrentUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    pageNumber = 1;
                    if (adapter != null) {
                        adapter.bids.clear();
                    }
                    presenter.placeBid(User.getCurrentUser().token, User.getCurrentUser().id, "New", 0L, 0L, false, pageNumber, pageSize);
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

        // Same flow as onBidStatusU0: a 200 reloads page 1, any other code shows the server
        // message.
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        if (response != null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
                if (User.getCurrentUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    pageNumber = 1;
                    if (adapter != null) {
                        adapter.bids.clear();
                    }
                    presenter.placeBid(User.getCurrentUser().token, User.getCurrentUser().id, "New", 0L, 0L, false, pageNumber, pageSize);
                }
            } else {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
            }
        } else {

            AppUtils.showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
        }

    }

    /**
     * Turns a page reply into list rows or into one of several empty/error panels, chosen by body
     * presence and responseCode.
     */
    @Override
    public void onBidModalN1(Response<BidModal> response) {

        if (!isVisible()) return;

        layoutLoading.setVisibility(View.GONE);

        // A reply that arrived without a body gets its own message, separate from the null-reply
        // branch further down.
        if (response != null && response.body() == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            errorDescription.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            errorTextSecondary.setVisibility(View.VISIBLE);
            errorDescImage.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            errorTextSecondary.setText("Failed to Fetch Bids");
            return;
        }

        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                // The server decides the next page number; for example, a reply with qnt 2 and
                // count 25 leaves pageNumber at 2 and totalCount at 25.
                pageNumber = response.body().qnt;
                totalCount = response.body().count;
                if (response.body().bids != null && response.body().bids.size() != 0) {
                    emptyLayout.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    pageNumber = response.body().qnt;
                    // Once bidList and adapter.bids are the same list, this appends a null that
                    // remove(null) below takes out again, before the new bids are added.
                    bidList.add(null);
                    adapter.notifyItemInserted(bidList.size() - 1);
                    // From here on bidList and adapter.bids are the same list, so clearing
                    // adapter.bids on reload also empties bidList.
                    bidList = adapter.bids;
                    bidList.remove(null);
                    // Rows are appended: 10 bids on screen plus a page of 10 gives 20. After a
                    // reload adapter.bids was already cleared, so the page stands alone.
                    bidList.addAll(response.body().bids);
                    adapter.bids = bidList;
                    adapter.notifyDataSetChanged();
                    isRefreshing = false;
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    errorImage.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                    errorDescription.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    errorTextSecondary.setVisibility(View.VISIBLE);
                    errorTextSecondary.setText(R.string.ndatafnd);
                    errorDescImage.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else if (response.body().responseCode == 404) {
                emptyLayout.setVisibility(View.VISIBLE);
                errorImage.setImageResource(R.drawable.ic_404_icon);
                errorText.setText(R.string.PagenotFoundtxt);
                errorDescription.setText(R.string.pagentfound_desc);
                errorDescImage.setImageResource(R.drawable.page_not_found);
                swipeRefreshLayout.setVisibility(View.GONE);
            } else if (response.body().responseCode == 500) {
                emptyLayout.setVisibility(View.VISIBLE);
                errorImage.setImageResource(R.drawable.ic_500_icon);
                errorText.setText(R.string.Intservererrortxt);
                errorDescription.setText(R.string.internal_server_desc);
                errorDescImage.setImageResource(R.drawable.ic_server_error);
                swipeRefreshLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                errorImage.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                errorDescription.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                errorTextSecondary.setVisibility(View.VISIBLE);
                errorTextSecondary.setText(response.body().message.toString());
                errorDescImage.setVisibility(View.GONE);
                layoutLoading.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            errorDescription.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            errorTextSecondary.setVisibility(View.VISIBLE);
            errorTextSecondary.setText(R.string.ndatafnd);
            errorDescImage.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Network failures hide the list; only an unknown host also shows the no-internet panel, while
     * timeouts and refused connections only toast.
     */
    @Override
    public void onGstError(Throwable t) {
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        // Any other Throwable type leaves the list hidden with no message at all.
        if (t instanceof UnknownHostException) {
            emptyLayout.setVisibility(View.VISIBLE);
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
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        // Unlike the other error handlers, this one shows the error panel for every Throwable, not
        // only for an unknown host.
        emptyLayout.setVisibility(View.VISIBLE);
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

    /**
     * Failures of this request are not reported on screen.
     */
    @Override
    public void onBidStatusUError(Throwable t) {

    }

    @Override
    public void onBidStatusX0Error(Throwable t) {
        // Completing a job failed, so only a toast is shown and the list is left as it was.
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        AppUtils.showToast(getActivity(), parentLayout, "Failed to Complete Job");
    }

    @Override
    public void onBidStatusI0Error(Throwable t) {
        // Same handling as onGstError: list hidden, panel only for an unknown host, toasts for
        // timeouts and refused connections.
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {

            emptyLayout.setVisibility(View.VISIBLE);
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
    public void onBidStatusO0Error(Throwable t) {
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {

            emptyLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            // This handler toasts through Toast directly, not through AppUtils.showToast with
            // parentLayout as the others do.
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (t instanceof SocketTimeoutException) {
            Toast.makeText(getActivity(), "Server is not responding. Please try again", Toast.LENGTH_SHORT).show();
        } else if (t instanceof ConnectException) {
            Toast.makeText(getActivity(), "Failed to connect server", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLocation(Loc location) {

        if (location == null) return;
        try {
            // Coordinate index 1 comes first in the query and index 0 second; for coordinates
            // {77.5, 12.9} the query reads "loc:12.9,77.5 (Point)".
            String strUri = "http://maps.google.com/maps?q=loc:" + location.getCoordinates()[1] + "," + location.getCoordinates()[0] + " (Point)";
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strUri));
            // The explicit class name sends the intent only to the Google Maps app; if that
            // activity cannot be started, the exception is caught below and a toast is shown.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The toast needs a live activity, so it is shown only while the fragment is attached.
            if (isAdded()) {
                Toast.makeText(getActivity(), "Location not found", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Discounts are not offered from this screen.
     */
    @Override
    public void showDiscount() {

    }

    @Override
    public void showSummary(Bids bids) {
        if (bids == null) return;

        Intent intent = new Intent(getActivity(), JobSummaryActivity.class);
        // Passes the whole bid as JSON, as onBidNow does.
        intent.putExtra("bids", new Gson().toJson(bids));
        startActivity(intent);
    }

    @Override
    public void showProfile(Bids bids) {
        if (bids == null) return;
        Intent intent = new Intent(getActivity(), ProviderProfileActivity.class);
        // Only the provider's sekrId is passed; the profile screen receives no other bid data.
        intent.putExtra("sekrId", bids.getSekrId());
        startActivity(intent);

    }

    @Override
    public void startJob(Bids bids) {
        if (bids == null) return;
        String customerId = User.getCurrentUser().id;
        String sekID = bids.getBidId();

        // The dialog collects the job code in an OtpView; LeadOngoingOtpListener gets the view,
        // the customer id, the bid id and the dialog itself when Submit is tapped.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_jobcode);
        dialog.setCancelable(true);
        dialog.setTitle("JOB CODE");
        final OtpView otpView = dialog.findViewById(R.id.otp_view);
        Button submit = dialog.findViewById(R.id.btnSubmit);
        submit.setOnClickListener(new LeadOngoingOtpListener(this,otpView,customerId,sekID,dialog));
        dialog.show();
    }

    @Override
    public void closeJob(Bids bids) {
        // Stored before the null check, so a null bid also clears the bid that onBidStatusX0 will
        // later send to JobCodeActivity.
        this.selectedBid = bids;
        if (bids == null) return;
        if (User.getCurrentUser() == null) return;
        String customerId = User.getCurrentUser().id;
        String custId = bids.getBidId();
        // The confirmation dialog gets the bid id, not the whole bid.
        showCompleteJobDialog(custId);


    }

    @Override
    public void showFeedback(Bids bids) {
        Intent intent = new Intent(getActivity(), ServiceFeedbackActivity.class);
        intent.putExtra("data", new Gson().toJson(bids));
        // The fixed "provider" value goes with the bid JSON to the feedback screen.
        intent.putExtra("feedback", "provider");
        startActivity(intent);
    }

    @Override
    public void openChat(Bids bids) {

        // Each key is a name followed by an id, for example "Ann" and "12" give "Ann12".
        String user1 = User.getCurrentUser().name + User.getCurrentUser().id;
        String user2 = bids.getName() + bids.getSekrId();
        // The room name joins both user keys with the smaller one first; equal keys give an empty name
        String GO_ROOM = "";
        // With user1 "Ann12" and user2 "Bob7", "Ann12" sorts first, so the pair is built as
        // ("Ann12", "Bob7"). Swapping the two users gives the same order, and so the same room
        // name.
        if (user1.compareTo(user2) < 0) {

            GO_ROOM = CommonUtils.buildPair(user1, user2).toString();
        } else if (user1.compareTo(user2) > 0) {
            GO_ROOM = CommonUtils.buildPair(user2, user1).toString();
        }


        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("toUserID", bids.getSekrId());
        intent.putExtra("rootname", GO_ROOM);
        startActivity(intent);

    }


    @Override
    public void onClick(View v) {

        if (v == login) {
            if (isAdded()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // The flags clear the current task, so after finish() the login screen is the only
                // activity left.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        }
    }

    /**
     * Yes hands the bid to LeadCancelListener, which cancels it.
     */
    public void showCancelBidDialog(Bids bids) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        builder.setTitle("Cancel Bid");
        builder.setMessage("Are you sure want to cancel Bid");
        // Tapping Yes passes the fragment and the bid to LeadCancelListener.
        builder.setPositiveButton("Yes", new LeadCancelListener(this, bids));
        // A null listener lets the No button just dismiss the dialog.
        builder.setNegativeButton("No", null);
        CommonUtils.showCancelableDialog(builder, false);
    }


    public void showCompleteJobDialog(String custId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        builder.setTitle("Job Complete");
        builder.setMessage("Do you want to Complete job?");
        // Tapping Yes passes the fragment and the bid id to LeadOngoingConfirmClickListener; the
        // bid itself was saved in selectedBid by closeJob.
        builder.setPositiveButton("Yes", new LeadOngoingConfirmClickListener(this,custId));
        builder.setNegativeButton("No", null);
        CommonUtils.showCancelableDialog(builder, false);
    }


}
