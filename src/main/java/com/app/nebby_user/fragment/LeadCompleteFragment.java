/*
 * Shows the signed-in user's completed bids in a paged RecyclerView and reacts to the results of
 * bid-related network calls. onCreate creates the presenter with this fragment as its callback
 * target. onCreateView binds the views, wires the adapter and scroll listener, then either
 * requests page 1 with status "Completed" or shows the guest panel with a login button. The first
 * load, Retry and pull-to-refresh each reset page to 1 and clear adapter.bids before requesting.
 * The presenter's replies come back through the callback methods below, which fill the list, show
 * toasts, re-request the list or switch the error panel on.
 */
package com.app.nebby_user.fragment;

import android.app.Activity;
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

import androidx.annotation.NonNull;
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

import app.ui.adapter.LeadCompleteAdapter;
import app.api.callback.BidStatusCallback;
import app.leads.LeadCompleteDismissClickListener;
import app.leads.LeadCompleteNoOpClickListener;
import app.leads.LeadCompleteScrollListener;
import app.network.callbacks.BidSubmitPresenter;
import app.cart.AppUtils;
import app.support.util.CommonUtils;

import retrofit2.Response;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class LeadCompleteFragment extends Fragment implements BidStatusCallback, LeadCompleteAdapter.BidActionListener, View.OnTouchListener, View.OnClickListener {
    /**
     * Holds the bids list that the RecyclerView draws; after the first successful page, bidList
     * refers to this same list.
     */
    public LeadCompleteAdapter adapter;
    /**
     * Starts as a separate empty list; onBidModalN1 replaces it with adapter.bids, so from then on
     * both names point at one list.
     */
    public List<Bids> bidList = new ArrayList<>();
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    public BidSubmitPresenter presenter;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;

    @BindView(R.id.layoutGuest)
    public RelativeLayout layoutGuest;

    @BindView(R.id.btnSubmit)
    public Button login;

    /**
     * Sent as the page size with every list request.
     */
    public int pageSize = 10;
    /**
     * Page number sent with each list request; set to 1 on every full reload and overwritten with
     * the response's qnt after each successful fetch.
     */
    public int page = 1;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Cleared after a page has been appended in onBidModalN1; nothing in this class sets it to
     * true.
     */
    public boolean loading = false;
    /**
     * These error-panel views are looked up with findViewById in onCreateView, not bound through
     * ButterKnife.
     */
    public TextView errorText, errorText1, errorDescription, retryButton;
    public ImageView errorImage, errorDescImage;
    public RelativeLayout errorLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before any view does, but its callbacks touch views, so replies
        // rely on onCreateView having run.
        presenter = new BidSubmitPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bid, container, false);
        // Must run before the bound fields below are used; it fills recyclerView,
        // swipeRefreshLayout, the layouts and login.
        ButterKnife.bind(this, v);
        retryButton = (TextView) v.findViewById(R.id.btnretry);
        errorLayout = (RelativeLayout) v.findViewById(R.id.lyt);
        errorDescImage = (ImageView) v.findViewById(R.id.error_desc_img);
        errorText = (TextView) v.findViewById(R.id.error_text);
        errorText1 = (TextView) v.findViewById(R.id.error_text1);
        errorDescription = (TextView) v.findViewById(R.id.error_description);
        errorImage = (ImageView) v.findViewById(R.id.error_image);
        // Passing this as the listener sends row actions back to submitBid, onBidSummaryClick,
        // onBidOpen and onFeedbackClick.
        adapter = new LeadCompleteAdapter(getActivity(), this);
        linearLayoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new LeadCompleteScrollListener(this));

        // A null user is treated as a guest: the guest panel is shown and no request is sent.
        if (User.getUser() != null) {
            layoutLoading.setVisibility(View.VISIBLE);
            layoutGuest.setVisibility(View.GONE);
            page = 1;
            if (adapter != null) {
                adapter.bids.clear();
            }
            // Requests page 1 of bids with status "Completed"; the reply arrives through one of
            // this fragment's callbacks.
            presenter.placeBid(User.getUser().token, User.getUser().id, "Completed", 0, 0, false, page, pageSize);
        } else {
            layoutGuest.setVisibility(View.VISIBLE);
        }
        // Any touch on the list hides the soft keyboard (see onTouch).
        recyclerView.setOnTouchListener(this);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry hides the error panel, then repeats the same first-page load as above.
                errorLayout.setVisibility(View.GONE);
                if (User.getUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    layoutGuest.setVisibility(View.GONE);
                    page = 1;
                    if (adapter != null) {
                        adapter.bids.clear();
                    }
                    presenter.placeBid(User.getUser().token, User.getUser().id, "Completed", 0, 0, false, page, pageSize);
                } else {
                    layoutGuest.setVisibility(View.VISIBLE);
                }

            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (User.getUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    layoutGuest.setVisibility(View.GONE);
                    // The pull-down spinner is stopped at once; the layoutLoading overlay shows
                    // progress instead while the request runs.
                    swipeRefreshLayout.setRefreshing(false);
                    page = 1;
                    if (adapter != null) {
                        adapter.bids.clear();
                    }
                    presenter.placeBid(User.getUser().token, User.getUser().id, "Completed", 0, 0, false, page, pageSize);
                }
            }
        });
        login.setOnClickListener(this);
        return v;
    }

    @Override
    public void onBidStatusD0(Response<Success> response) {
    }

    /**
     * On code 200, shows the server message and requests the list again with the current page
     * value; adapter.bids is not cleared first. Other codes only show the message.
     */
    @Override
    public void onBidStatusV0(Response<Success> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response != null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
                if (User.getUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    presenter.placeBid(User.getUser().token, User.getUser().id, "Completed", 0, 0, false, page, pageSize);
                }
            } else {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
            }
        } else {
            // A null response gets a fixed message instead of a server one.
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
        }
    }

    @Override
    public void submitBid(@Nullable Bids bid, int amount) {
        AppUtils.hideKeyboard(getActivity());
        if (amount <= 0) {
            AppUtils.showToast(getActivity(), parentLayout, "Bid amount 0 is not valid");
            return;
        }
        showBidConfirmDialog();
    }

    @Override
    public void onBidSummaryClick(Bids bids) {
        if (bids == null) return;
        Intent intent = new Intent(getActivity(), JobSummaryActivity.class);
        // The whole bid is sent as Gson JSON under "bids", so the receiving screen has to parse it
        // back into the same type.
        intent.putExtra("bids", new Gson().toJson(bids));
        startActivity(intent);
    }


    /**
     * Builds a confirmation dialog whose buttons get listener objects holding this fragment, and
     * shows it with the false flag passed to showCancelableDialog.
     */
    public final void showBidConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        builder.setMessage(R.string.bid_sure_text);
        builder.setPositiveButton("Done", new LeadCompleteNoOpClickListener(this));
        builder.setNegativeButton("No", new LeadCompleteDismissClickListener(this));
        CommonUtils.showCancelableDialog(builder, false);
    }

    @Override
    public void onBidOpen(Bids bids) {
        if (bids == null) return;
        Intent intent = new Intent(getActivity(), ProviderProfileActivity.class);
        // Only the bid's sekrId is passed, not the whole bid.
        intent.putExtra("sekrId", bids.getSekrId());
        startActivity(intent);
    }

    @Override
    public void onFeedbackClick(Bids bids) {
        // Unlike the other row handlers, there is no null check here; the bid goes as JSON under
        // "data", with a fixed "feedback" value of "provider".
        Intent intent = new Intent(getActivity(), ServiceFeedbackActivity.class);
        intent.putExtra("data", new Gson().toJson(bids));
        intent.putExtra("feedback", "provider");
        startActivity(intent);
    }



    @Override
    public void onBidModalN1(Response<BidModal> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                layoutLoading.setVisibility(View.GONE);
                // The next page number comes from the server's qnt rather than a local increment;
                // for example, a reply with qnt 2 makes the next request ask for page 2.
                page = response.body().qnt;
                int size = response.body().count;
                // This also hides swipeRefreshLayout, so an empty later page hides the rows
                // already shown from earlier pages.
                if (response.body().bids == null || response.body().bids.size() == 0) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorImage.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                    errorDescription.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    errorText1.setVisibility(View.VISIBLE);
                    errorText1.setText(R.string.ndatafnd);
                    errorDescImage.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    return;
                }
                errorLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                // The null goes into whatever list bidList holds at this moment. From the second
                // page on, that is adapter.bids itself, so the null is removed again below.
                bidList.add(null);
                adapter.notifyItemInserted(bidList.size() - 1);  // null entry appended as a placeholder row
                // Worked example: with 10 rows shown, the placeholder makes 11, the remove brings
                // it back to 10, and adding 10 new bids gives 20.
                bidList = adapter.bids;
                bidList.remove(null);
                bidList.addAll(response.body().bids);
                // Keeps the adapter pointed at the grown list; notifyDataSetChanged then redraws
                // every row.
                adapter.bids = bidList;
                adapter.notifyDataSetChanged();
                loading = false;
            } else if (response.body().responseCode == 404) {
                // This branch and the 500 branch set images and text but no visibility, so views
                // hidden by an earlier empty or other-code reply stay hidden.
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setImageResource(R.drawable.ic_404_icon);
                errorText.setText(R.string.PagenotFoundtxt);
                errorDescription.setText(R.string.pagentfound_desc);
                errorDescImage.setImageResource(R.drawable.page_not_found);
                swipeRefreshLayout.setVisibility(View.GONE);
                return;
            } else if (response.body().responseCode == 500) {
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setImageResource(R.drawable.ic_500_icon);
                errorText.setText(R.string.Intservererrortxt);
                errorDescription.setText(R.string.internal_server_desc);
                errorDescImage.setImageResource(R.drawable.ic_server_error);
                swipeRefreshLayout.setVisibility(View.GONE);
                return;
            } else {
                // The text comes from the response body's message field, shown in errorText1 only.
                errorText1.setText(response.body().message);
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                errorDescription.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                errorText1.setVisibility(View.VISIBLE);
                errorDescImage.setVisibility(View.GONE);
                layoutLoading.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
                return;
            }
        } else if (response != null) {
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            errorDescription.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            errorText1.setVisibility(View.VISIBLE);
            errorText1.setText("Failed to fetch Bids.");
            errorDescImage.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
            return;
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            errorDescription.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            errorText1.setVisibility(View.VISIBLE);
            errorText1.setText(R.string.ndatafnd);
            errorDescImage.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBidStatusQ(Response<Success> response) {
    }

    /**
     * On code 200, opens JobCodeActivity with "data" holding the JSON of null and "otp" holding
     * the job code from the reply.
     */
    @Override
    public void onBidStatusX0(Response<Success> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response != null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
                Intent intent = new Intent(getActivity(), JobCodeActivity.class);
                intent.putExtra("data", new Gson().toJson((Object) null));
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
     * Leaves the screen unchanged, including the loading overlay.
     */
    @Override
    public void onBidStatusUError(Throwable t) {

    }

    @Override
    public void onBidStatusYError(Throwable t) {

    }

    /**
     * Same handling as onBidStatusV0: on 200 a toast and a list request with the current page,
     * otherwise just the server message.
     */
    @Override
    public void onBidStatusU0(Response<Success> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response != null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
                if (User.getUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    presenter.placeBid(User.getUser().token, User.getUser().id, "Completed", 0, 0, false, page, pageSize);
                }
            } else {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
            }
        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
        }
    }

    @Override
    public void onGstLoaded(Response<gst> response) {

    }

    /**
     * Network failure handler. The list and spinner are hidden before the type check, so even an
     * unrecognised throwable leaves the list hidden, with the error panel but no message.
     */
    @Override
    public void onGstError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        // Every failure shows the error panel and its Retry; only an unknown host fills in its text.
        errorLayout.setVisibility(View.VISIBLE);
        // Only a failed host lookup fills the panel's text and images; timeouts and refused
        // connections just show a toast over the emptied screen.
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
        } else {
            // Unknown throwables get no toast, but the panel shown above stays visible.
            return;
        }
    }

    /**
     * Same failure handling as onGstError, for a different call.
     */
    @Override
    public void onBidStatusO0Error(Throwable t) {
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
        } else {
            return;
        }
    }

    /**
     * Same failure handling as onGstError.
     */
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
        } else {
            return;
        }
    }

    @Override
    public void onBidStatusX0Error(Throwable t) {

    }

    /**
     * Same failure handling as onGstError.
     */
    @Override
    public void onBidStatusI0Error(Throwable t) {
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
        } else {
            return;
        }
    }

    /**
     * Returning false leaves the event to the RecyclerView, so scrolling still works after the
     * keyboard is hidden.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }

    @Override
    public void onClick(View view) {
   // isAdded guards the getActivity() calls, which return null once the fragment is detached.
   if (view==login&&isAdded()){
            Intent i = new Intent(getActivity(), LoginActivity.class);
            // NEW_TASK with CLEAR_TASK starts login in a fresh task and drops the existing
            // activity stack; the host activity is finished as well.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            getActivity().finish();
        }
    }
}
