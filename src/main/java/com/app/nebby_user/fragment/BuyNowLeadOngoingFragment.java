/*
 * Shows the signed-in user's ongoing buy-now leads as a paged list and lets them act on each row.
 * The list is loaded by calling placeBid on a BidSubmitPresenter, which reports back through this
 * fragment's BidStatusCallback methods such as onBidModalN1. Every reload does the same three
 * steps: set pageNumber to 1, clear adapter.bids, then call placeBid with status "New". Reloads
 * come from onResume, swipe-to-refresh, the retry button, a successful login result, the
 * "refreshBuynowLead" local broadcast, and a 200 reply in onBidStatusU0 or onBidStatusV0. Row
 * actions arrive through the adapter's listener methods and open activities or dialogs; the
 * dialogs' listener classes receive this fragment. The fields selectedPosition, clickedPosition,
 * selectedBid and cancelDialog record which row or dialog a pending reply belongs to.
 */
package com.app.nebby_user.fragment;

import android.app.Activity;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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

import app.network.api.ApiProvider;
import app.booking.dialog.ReasonsAdapter;
import app.api.callback.BidStatusCallback;
import app.cart.AppUtils;
import app.leads.BuyNowOngoingCancelSubmitListener;
import app.leads.BuyNowConfirmListener;
import app.leads.BuyNowOngoingCancelReasonCallback;
import app.leads.BuyNowOngoingDismissClickListener;
import app.leads.BuyNowOngoingNoOpClickListener;
import app.leads.BuyNowOngoingOtpListener;
import app.leads.OngoingScrollListener;
import app.leads.OpenCreditListener;
import app.network.api.ApiService;
import app.network.api.HeaderInterceptor;
import app.network.callbacks.BidSubmitPresenter;
import app.support.util.CommonUtils;
import app.ui.adapter.BuyNowLeadOngoingAdapter;
import app.ui.adapter.LeadOngoingAdapter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements two adapter listener interfaces; the adapter built in onResume is a
 * BuyNowLeadOngoingAdapter with this fragment as its listener. onClick serves only the guest login
 * button, and onTouch hides the keyboard when the list is touched.
 */
public class BuyNowLeadOngoingFragment extends Fragment implements BidStatusCallback, LeadOngoingAdapter.BidActionListener, View.OnTouchListener, View.OnClickListener, BuyNowLeadOngoingAdapter.BidActionListener {

    /**
     * Set to true by swipe-to-refresh and back to false once onBidModalN1 appends a non-empty
     * page.
     */
    public boolean isRefreshing = false;
    /**
     * Every fresh load sets this to 1 before calling placeBid; onBidModalN1 then replaces it with
     * the reply's qnt value.
     */
    public int pageNumber = 1;
    public int pageSize = 10;
    /**
     * Copied from the reply's count field on every onBidModalN1 that carries a body.
     */
    public int totalCount;
    /**
     * Starts as a separate list. After the first non-empty page, onBidModalN1 points this field at
     * adapter.bids, so from then on both names refer to the same list.
     */
    public List<Bids> bidList = new ArrayList<>();
    public BidSubmitPresenter bidPresenter;
    public BuyNowLeadOngoingAdapter adapter;
    /**
     * Row that onBidStatusQ removes on a 200 reply; -1 means no row has been chosen.
     */
    public int selectedPosition = -1;
    /**
     * These error-screen views are looked up by hand in onCreateView rather than through
     * ButterKnife; the load and error callbacks switch them on and off.
     */
    public TextView retryButton, errorTitle, errorDescription, errorMessage;
    public RelativeLayout emptyLayout;
    public ImageView errorIcon, errorDescImage;
    public String lastMessage;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.layout_loading)
    public RelativeLayout layoutLoading;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;

    @BindView(R.id.login)
    public Button login;

    @BindView(R.id.layout_guest)
    public RelativeLayout layoutGuest;
    /**
     * Set by closeJob; onBidStatusX0 serialises it to JSON for JobCodeActivity.
     */
    public Bids selectedBid;
    /**
     * Created once in onCreate, registered in onResume and unregistered in onPause, so broadcasts
     * arrive only while the fragment is resumed.
     */
    public BroadcastReceiver refreshReceiver;
    /**
     * Built anew by each rejectBid call; onBidStatusD0 dismisses the most recent one.
     */
    public Dialog cancelDialog;
    public ReasonsAdapter bidDialogHelper;
    /**
     * Registered in the field initialiser because registerForActivityResult must be called before
     * the fragment is created. onBidNow launches JobDetailActivity through this launcher, so its
     * result decides whether the list reloads.
     */
    public ActivityResultLauncher<Intent> loginLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),

                    result -> {
                        // Reloads only when the launched screen returned RESULT_OK and a user is
                        // signed in; otherwise the list is left untouched.
                        if (result.getResultCode() == Activity.RESULT_OK &&
                                User.getUser() != null) {
                            layoutLoading.setVisibility(View.VISIBLE);
                            pageNumber = 1;

                            if (adapter != null) {
                                // onBidModalN1 appends to adapter.bids, so clearing the list first
                                // makes page 1 replace the old rows instead of being added after
                                // them.
                                adapter.bids.clear();
                            }

                            // Uses the same arguments as every other reload in this class, so all
                            // entry points request the same list.
                            bidPresenter.placeBid(
                                    User.getUser().token,
                                    User.getUser().id,
                                    "New",
                                    0,
                                    0,
                                    true,
                                    pageNumber,
                                    pageSize
                            );
                        }
                    });
    /**
     * Row index passed into rejectBid; onBidStatusD0 uses it to remove that row once the
     * cancellation succeeds.
     */
    public int clickedPosition;


    /**
     * Opens the reject dialog for one row. It shows the dialog's loader, requests the cancel
     * reasons, and wires the close and reject buttons to listener classes that receive this
     * fragment. The submit listener receives the description field, the loader, a new Success
     * object and the bid. A later onBidStatusD0 relies on clickedPosition and cancelDialog, which
     * are set here.
     */
    @Override
    public void rejectBid(Bids acceptBid, int position) {
        clickedPosition = position;

        // getActivity() must be non-null here. The dialog is stored in a field so that
        // onBidStatusD0 can dismiss it later.
        cancelDialog = new Dialog(getActivity());
        // A transparent window background lets the shape drawn by the cancel_dialog layout show
        // instead of the default dialog frame.
        cancelDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cancelDialog.setContentView(R.layout.cancel_dialog);
        cancelDialog.setCancelable(true);
        cancelDialog.setTitle("");
        Button reject = cancelDialog.findViewById(R.id.btReject);
        TextView tvdesc = cancelDialog.findViewById(R.id.tvDes);
        RelativeLayout load = cancelDialog.findViewById(R.id.Loader);
        RecyclerView rv = cancelDialog.findViewById(R.id.rGrCancell);
        EditText des = cancelDialog.findViewById(R.id.etDescribe);
        ImageView imgclose = cancelDialog.findViewById(R.id.imgClose);
        tvdesc.setText("Are you sure you want to Reject the Service request?");

        // The loader stays visible while the reasons are fetched. The callback receives both the
        // loader and the RecyclerView for the reasons.
        load.setVisibility(View.VISIBLE);

        // Create OkHttp client
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Both connect and read time out after 30 seconds. HeaderInterceptor.INSTANCE is added to
        // every request made through this client.
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        httpClient.addInterceptor(HeaderInterceptor.INSTANCE);

        // Retrofit instance
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiProvider.baseUrl("https://api.service.example/user/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        // A new OkHttp client, Retrofit instance and service are built on every rejectBid call;
        // none of them is kept in a field.
        ApiService service = retrofit.create(ApiService.class);

        // The reasons are requested with the user's token, the bid's getBuyNow() value, the status
        // "New" and an empty string. The reply is handled asynchronously by
        // BuyNowOngoingCancelReasonCallback.
        service.getCancelReasons(User.getUser().token, acceptBid.getBuyNow(), "New", "")
                .enqueue(new BuyNowOngoingCancelReasonCallback(this, load, rv));

        imgclose.setOnClickListener(new BuyNowOngoingDismissClickListener(this));
        Success success = new Success();
        reject.setOnClickListener(new BuyNowOngoingCancelSubmitListener(this, des, load, success, acceptBid));

        cancelDialog.show();

    }


    /**
     * Asks the user to confirm a bid cancellation; "Yes" is handled by
     * BuyNowOngoingNoOpClickListener and "No" only closes the dialog.
     * CommonUtils.showCancelableDialog receives the builder with the flag false.
     */
    public void showCancelBidDialog() {
        AlertDialog.Builder confirmBid = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        confirmBid.setTitle("Cancel Bid");
        confirmBid.setMessage("Are you sure want to cancel Bid");
        confirmBid.setPositiveButton("Yes", new BuyNowOngoingNoOpClickListener(this));
        confirmBid.setNegativeButton("No", null);
        CommonUtils.showCancelableDialog(confirmBid, false);
    }

    /**
     * Asks the user to confirm finishing a job; "Yes" passes bidId to BuyNowConfirmListener, and
     * the presenter's reply returns through onBidStatusX0.
     */
    public void showCompleteJobDialog(String bidId) {
        AlertDialog.Builder confirmBid = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        confirmBid.setTitle("Job Complete");
        confirmBid.setMessage("Do you want to Complete job?");
        confirmBid.setPositiveButton("Yes", new BuyNowConfirmListener(this, bidId));
        confirmBid.setNegativeButton("No", null);
        CommonUtils.showCancelableDialog(confirmBid, false);
    }

    /**
     * Handles the reply for a status change on the row at selectedPosition. A 200 reply removes
     * that row. A 400 reply opens a dialog titled "Bm Credit" whose "Add Credit" button is handled
     * by OpenCreditListener. Any other code only shows the server message.
     */
    @Override
    public void onBidStatusQ(Response<Success> response) {
        // Replies can arrive after the fragment is hidden or detached; returning early keeps the
        // method from touching views or a null activity.
        if (!isVisible()) return;

        layoutLoading.setVisibility(View.GONE);

        if (response.body() != null) {
            Success success = response.body();


            if (success.responseCode == 200) {
                // Concatenating with "" makes a null message display as the text "null" instead of
                // throwing.
                Toast.makeText(getActivity(), "" + response.body().messgae, Toast.LENGTH_SHORT).show();
                // Example: with 5 rows and selectedPosition 2, row 2 is removed and the range from
                // 2 with count 4 is marked as changed, so the rows after it rebind with their new
                // positions.
                adapter.bids.remove(selectedPosition);
                adapter.notifyItemRemoved(selectedPosition);
                adapter.notifyItemRangeChanged(selectedPosition, adapter.bids.size());

            } else if (success.responseCode == 400) {
                String message = success.messgae;
                AlertDialog.Builder gotoHomepage = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
                gotoHomepage.setTitle("Bm Credit");
                gotoHomepage.setMessage(message);

                gotoHomepage.setPositiveButton("Add Credit", new OpenCreditListener(this));

                gotoHomepage.setNegativeButton("Cancel", null);
                CommonUtils.showCancelableDialog(gotoHomepage, false);


            } else {
                Toast.makeText(getActivity(), "" + response.body().messgae, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "something went wrong !! please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On a 200 reply this shows the message and reloads page 1; the reload needs a signed-in user.
     * A non-200 body shows only the server message. A null response or body shows "Failed to
     * Cancel Bid".
     */
    @Override
    public void onBidStatusU0(Response<Success> response) {
        if (!isVisible()) return;

        layoutLoading.setVisibility(View.GONE);

        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);

                if (User.getUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    pageNumber = 1;
                    if (adapter != null) {
                        adapter.bids.clear();
                    }
                    bidPresenter.placeBid(User.getUser().token, User.getUser().id, "New", 0, 0, true, pageNumber, pageSize);
                }

            } else {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
            }
        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
        }
    }

    /**
     * Only UnknownHostException, SocketTimeoutException and ConnectException produce a toast; any
     * other throwable just hides the loader.
     */
    @Override
    public void onBidStatusUError(Throwable t) {
        if (!isVisible()) return;

        layoutLoading.setVisibility(View.GONE);

        if (t instanceof UnknownHostException) {

            AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout, "Server is not responding. Please try again");

        } else if (t instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }

    /**
     * Same handling as onBidStatusU0: a 200 reply shows the message and reloads page 1, other
     * bodies show the server message, and a missing body shows "Failed to Cancel Bid".
     */
    @Override
    public void onBidStatusV0(Response<Success> response) {

        if (!isVisible()) return;

        layoutLoading.setVisibility(View.GONE);

        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);

                if (User.getUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    pageNumber = 1;
                    if (adapter != null) {
                        adapter.bids.clear();
                    }
                    bidPresenter.placeBid(User.getUser().token, User.getUser().id, "New", 0, 0, true, pageNumber, pageSize);
                }

            } else {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
            }
        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
        }
    }

    /**
     * On a 200 reply this opens JobCodeActivity with selectedBid as JSON under "data" and the
     * reply's jbCd under "otp". selectedBid must already have been set by closeJob, which starts
     * this flow.
     */
    @Override
    public void onBidStatusX0(Response<Success> response) {
        if (!isVisible()) return;

        layoutLoading.setVisibility(View.GONE);

        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
                Intent intent = new Intent(getActivity(), JobCodeActivity.class);
                intent.putExtra("data", new Gson().toJson(selectedBid));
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
     * Every failure produces the same "Failed to Complete Job" message, whatever the cause.
     */
    @Override
    public void onBidStatusX0Error(Throwable t) {
        if (!isVisible()) return;

        layoutLoading.setVisibility(View.GONE);
        AppUtils.showToast(getActivity(), parentLayout, "Failed to Complete Job");
    }

    /**
     * Runs only for the guest login button. isAdded() guards the getActivity() calls. NEW_TASK
     * together with CLEAR_TASK clears the current task before LoginActivity starts, and the host
     * activity is also finished.
     */
    @Override
    public void onClick(View v) {
        if (v == login) {
            if (isAdded()) {
                Intent login = new Intent(getActivity(), LoginActivity.class);
                login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(login);
                getActivity().finish();
            }
        }

    }

    /**
     * The presenter gets this fragment as its callback before any view exists. The receiver is
     * created once here and reused across every resume and pause.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bidPresenter = new BidSubmitPresenter(this);
        refreshReceiver = new RefreshReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // ButterKnife.bind must run before any @BindView field is used; the listeners below depend
        // on swipeRefreshLayout, layoutGuest and login being bound.
        View view = inflater.inflate(R.layout.fragment_bid, container, false);
        ButterKnife.bind(this, view);
        retryButton = view.findViewById(R.id.btnretry);
        emptyLayout = view.findViewById(R.id.lyt);
        errorDescImage = view.findViewById(R.id.error_desc_img);
        errorTitle = view.findViewById(R.id.error_text);
        errorMessage = view.findViewById(R.id.error_text1);
        errorDescription = view.findViewById(R.id.error_description);
        errorIcon = view.findViewById(R.id.error_image);

        // hideKeyboardOnTouch walks the whole tree under parentLayout, so touching any non-text
        // view hides the keyboard.
        View parent = view.findViewById(R.id.parentLayout);

        hideKeyboardOnTouch(getActivity(), parent);


        // A guest gets the spinner stopped and the guest layout shown, with no request sent. For a
        // signed-in user the swipe spinner is stopped at once and the full-screen layoutLoading
        // overlay shows progress instead.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (User.getUser() == null) {
                    swipeRefreshLayout.setRefreshing(false);
                    layoutGuest.setVisibility(View.VISIBLE);
                    return;
                }
                layoutLoading.setVisibility(View.VISIBLE);
                layoutGuest.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                pageNumber = 1;
                if (adapter != null) {
                    adapter.bids.clear();
                }
                isRefreshing = true;
                bidPresenter.placeBid(User.getUser().token, User.getUser().id, "New", 0, 0, true, pageNumber, pageSize);
            }
        });

        // Retry reloads page 1 for a signed-in user and shows the guest layout otherwise.
        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (User.getUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    layoutGuest.setVisibility(View.GONE);
                    pageNumber = 1;
                    if (adapter != null) {
                        adapter.bids.clear();
                    }
                    bidPresenter.placeBid(User.getUser().token, User.getUser().id, "New", 0, 0, true, pageNumber, pageSize);
                } else {
                    layoutGuest.setVisibility(View.VISIBLE);
                }
            }
        });

        login.setOnClickListener(this);


        return view;
    }

    /**
     * Handles one page of the list. pageNumber and totalCount are copied from the body before the
     * code is checked. A 200 reply with at least one bid appends the bids and returns. 404 and 500
     * show their own error screens and also return. Any other case, including 200 with a null or
     * empty list, falls through to a "no data" message. A null body shows "Failed to fetch Bids.",
     * and the closing lines then hide the error image, the loader and the list.
     */
    @Override
    public void onBidModalN1(Response<BidModal> response) {
        if (!isVisible()) return;

        layoutLoading.setVisibility(View.GONE);

        if (response.body() != null) {
            pageNumber = response.body().qnt;
            totalCount = response.body().count;
            if (response.body().responseCode == 200) {

                if (response.body().bids != null && response.body().bids.size() != 0) {
                    emptyLayout.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    // A null entry is added and reported as inserted. The following lines switch
                    // bidList to adapter.bids, remove the first null from it, append the new bids
                    // and redraw everything. Example: 10 rows plus a page of 10 bids gives 20
                    // rows.
                    bidList.add(null);
                    adapter.notifyItemInserted(bidList.size() - 1);


                    bidList = adapter.bids;
                    bidList.remove(null);
                    bidList.addAll(response.body().bids);
                    adapter.bids = bidList;
                    adapter.notifyDataSetChanged();
                    isRefreshing = false;
                    return;
                }
            } else if (response.body().responseCode == 404) {

                // This branch and the 500 branch return before the shared hiding at the end of the
                // method, so their error image and title stay visible.
                emptyLayout.setVisibility(View.VISIBLE);
                errorIcon.setImageResource(R.drawable.ic_404_icon);
                errorTitle.setText(R.string.PagenotFoundtxt);
                errorDescription.setText(R.string.pagentfound_desc);
                errorDescImage.setImageResource(R.drawable.page_not_found);
                swipeRefreshLayout.setVisibility(View.GONE);
                return;
            } else if (response.body().responseCode == 500) {
                emptyLayout.setVisibility(View.VISIBLE);
                errorIcon.setImageResource(R.drawable.ic_500_icon);
                errorTitle.setText(R.string.Intservererrortxt);
                errorDescription.setText(R.string.internal_server_desc);
                errorDescImage.setImageResource(R.drawable.ic_server_error);
                swipeRefreshLayout.setVisibility(View.GONE);
                return;
            }

            // Empty list or unexpected response code
            emptyLayout.setVisibility(View.VISIBLE);
            // The plain message replaces the icon, title, description and retry button, so the
            // retry button is hidden on this screen.
            errorIcon.setVisibility(View.GONE);
            errorTitle.setVisibility(View.GONE);
            errorDescription.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(R.string.ndatafnd);

        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);
            errorTitle.setVisibility(View.GONE);
            errorDescription.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText("Failed to fetch Bids.");
        }

        errorDescImage.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);

    }

    @Override
    public void onGstLoaded(Response<gst> response) {

    }

    /**
     * The list is hidden for every failure. Only UnknownHostException also shows the empty layout
     * with offline texts; a timeout or connect failure shows just a toast.
     */
    @Override
    public void onGstError(Throwable t) {
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            emptyLayout.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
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
     * Dismisses the dialog from the latest rejectBid first, so cancelDialog must have been set. On
     * a 200 reply this removes the row at clickedPosition, using the same remove-then-notify steps
     * as onBidStatusQ.
     */
    @Override
    public void onBidStatusD0(Response<Success> response) {
        if (!isVisible()) return;
        cancelDialog.dismiss();
        layoutLoading.setVisibility(View.GONE);

        if (response.body() != null) {
            Success success = response.body();


            if (success.responseCode == 200) {
                adapter.bids.remove(clickedPosition);
                adapter.notifyItemRemoved(clickedPosition);
                adapter.notifyItemRangeChanged(clickedPosition, adapter.bids.size());
                Toast.makeText(getActivity(), "" + response.body().messgae, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "" + response.body().messgae, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "something went wrong !! please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike onBidStatusO1Error, this keeps the list visible. It adds the offline screen only for
     * UnknownHostException, and it uses plain Toasts instead of AppUtils.showToast.
     */
    @Override
    public void onBidStatusO0Error(Throwable t) {
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        if (t instanceof UnknownHostException) {
            emptyLayout.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (t instanceof SocketTimeoutException) {
            Toast.makeText(getActivity(), "Server is not responding. Please try again", Toast.LENGTH_SHORT).show();

        } else if (t instanceof ConnectException) {
            Toast.makeText(getActivity(), "Failed to connect server", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Shows toasts only; the list and error screen keep their current state.
     */
    @Override
    public void onBidStatusYError(Throwable t) {
        if (!isVisible()) return;

        layoutLoading.setVisibility(View.GONE);

        if (t instanceof UnknownHostException) {

            AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout, "Server is not responding. Please try again");

        } else if (t instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }

    /**
     * The empty layout is shown and the list hidden before the cause is checked, so any failure
     * replaces the list. Only UnknownHostException fills in the offline texts.
     */
    @Override
    public void onBidStatusO1Error(Throwable t) {
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        if (t instanceof UnknownHostException) {
            errorIcon.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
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
     * Hides the list for every failure, but shows the offline screen only when the host cannot be
     * resolved.
     */
    @Override
    public void onBidStatusI0Error(Throwable t) {
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            emptyLayout.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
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
     * A new adapter is created and attached on each resume, so returning to this screen always
     * starts again from page 1 for a signed-in user. The receiver is registered here and
     * unregistered in onPause, which keeps registrations paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("refreshBuynowLead"));
        adapter = new BuyNowLeadOngoingAdapter(getActivity(), this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnScrollListener(new OngoingScrollListener(this));
        recyclerView.setAdapter(adapter);
        if (User.getUser() != null) {
            layoutLoading.setVisibility(View.VISIBLE);
            layoutGuest.setVisibility(View.GONE);
            pageNumber = 1;
            if (adapter != null) {
                adapter.bids.clear();
            }

            bidPresenter.placeBid(User.getUser().token, User.getUser().id, "New", 0, 0, true, pageNumber, pageSize);
        } else {
            layoutGuest.setVisibility(View.VISIBLE);
        }
        // The recycler uses this fragment's onTouch, which hides the keyboard on any touch.
        recyclerView.setOnTouchListener(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
    }

    /**
     * Returns false so the touch is not consumed and the RecyclerView still scrolls and handles
     * taps.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService
                (Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return false;
    }


    /**
     * Opens the job details for the row, passing the bid as JSON together with the "buynow" and
     * "fromService" extras.
     */
    @Override
    public void acceptBid(Bids acceptBid, int position) {
        Intent intent = new Intent(getActivity(), JobDetailActivity.class);
        intent.putExtra("bids", new Gson().toJson(acceptBid));
        intent.putExtra("buynow", "true");
        intent.putExtra("fromService", "service");
        startActivity(intent);
    }

    /**
     * Uses loginLauncher instead of startActivity so that a RESULT_OK result from
     * JobDetailActivity reloads the list.
     */
    @Override
    public void onBidNow(Bids bids) {
        Intent intent = new Intent(getActivity(), JobDetailActivity.class);
        intent.putExtra("bids", new Gson().toJson(bids));
        loginLauncher.launch(intent, null);
    }

    /**
     * Null bids are ignored; otherwise only the confirmation dialog is shown, and its "Yes"
     * listener takes it from there.
     */
    @Override
    public void cancelRequest(Bids acceptBid) {
        if (acceptBid == null) return;
        String providerId = User.getUser().id;

        showCancelBidDialog();


    }

    /**
     * selectedBid is assigned before the null checks, so a null bid leaves it null. Its value is
     * read later in onBidStatusX0 once the completion is confirmed.
     */
    @Override
    public void closeJob(Bids bids) {
        selectedBid = bids;
        if (bids == null) return;
        if (User.getUser() == null) return;
        String providerId = User.getUser().id;
        String bidId = bids.getBidId();
        showCompleteJobDialog(bidId);
    }

    /**
     * Opens a job-code dialog. Its submit button gets the OtpView, the user id, the bid id and the
     * dialog, so BuyNowOngoingOtpListener can read the code and close the dialog itself.
     */
    @Override
    public void startJob(Bids bids) {
        if (bids == null) return;

        String providerId = User.getUser().id;
        String bidId = bids.getBidId();
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_jobcode);
        dialog.setCancelable(true);
        dialog.setTitle("JOB CODE");
        OtpView otpView = dialog.findViewById(R.id.otp_view);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new BuyNowOngoingOtpListener(this, otpView, providerId, bidId, dialog));
        dialog.show();
    }

    /**
     * Builds a room name that is the same from both sides by always putting the smaller of the two
     * name+id strings first. Example: "x1" and "y2" give buildPair("x1", "y2") whichever side
     * opens the chat. If the two strings are equal, userName stays empty.
     */
    @Override
    public void openChat(Bids bids) {
        String fromUserName = User.getUser().name + User.getUser().id;
        String toUserName = bids.getName() + bids.getSekrId();
        String userName = "";
        if (fromUserName.compareTo(toUserName) < 0) {
            userName = CommonUtils.buildPair(fromUserName, toUserName).toString();
        } else if (fromUserName.compareTo(toUserName) > 0) {
            userName = CommonUtils.buildPair(toUserName, fromUserName).toString();
        }

        Intent goToChatPage = new Intent(getActivity(), ChatActivity.class);
        goToChatPage.putExtra("toUserID", bids.getSekrId());
        goToChatPage.putExtra("rootname", userName);
        goToChatPage.putExtra("usrReqId", bids.getUsrReqId());
        startActivity(goToChatPage);
    }

    /**
     * Reloads page 1 whenever the "refreshBuynowLead" local broadcast arrives while the fragment
     * is resumed, and also stops any swipe spinner.
     */
    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            layoutLoading.setVisibility(View.VISIBLE);
            layoutGuest.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            pageNumber = 1;
            if (adapter != null) {
                adapter.bids.clear();
            }

            bidPresenter.placeBid(User.getUser().token, User.getUser().id, "New", 0, 0, true, pageNumber, pageSize);
        }
    }


    /**
     * Ignores null bids and otherwise opens JobSummaryActivity with the bid as JSON.
     */
    @Override
    public void showSummary(Bids bids) {
        if (bids == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), JobSummaryActivity.class);
        intent.putExtra("bids", new Gson().toJson(bids));
        startActivity(intent);
    }

    /**
     * Only the provider's sekrId is passed, so ProviderProfileActivity loads the profile by id
     * rather than from the bid.
     */
    @Override
    public void showProfile(Bids bids) {
        if (bids == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ProviderProfileActivity.class);
        intent.putExtra("sekrId", bids.getSekrId());
        startActivity(intent);
    }

    /**
     * Sends the bid as JSON under "data" and the value "provider" under "feedback" to
     * ServiceFeedbackActivity.
     */
    @Override
    public void showFeedback(Bids bids) {
        Intent intent = new Intent(getActivity(), ServiceFeedbackActivity.class);
        intent.putExtra("data", new Gson().toJson(bids));
        intent.putExtra("feedback", "provider");
        startActivity(intent);
    }

    @Override
    public void showDiscount() {

        Dialog dialog = new Dialog(getActivity());

        // The view returned by CommonUtils.setupDialogView is cast to TextView and receives the
        // discount text. The other views are then looked up in the same dialog.
        TextView tv = (TextView) CommonUtils.setupDialogView(dialog, R.layout.discoun_info, android.R.color.transparent, false, R.id.tvFirst);
        TextView ok = (TextView) dialog.findViewById(R.id.tvOk);
        TextView one = (TextView) dialog.findViewById(R.id.tvHeading1);

        tv.setText(R.string.discount_info);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Element 1 of the coordinates is written before element 0. Example: {77.5, 12.9} gives
     * q=loc:12.9,77.5 (Point). The intent names one maps app class directly, so if that app is
     * missing, or the array is too short, the exception is caught and "Location not found" is
     * shown while the fragment is added.
     */
    @Override
    public void showLocation(Loc loc) {
        if (loc == null) {
            return;
        }
        try {
            String uri = "http://maps.google.com/maps?q=loc:" + loc.getCoordinates()[1] + "," + loc.getCoordinates()[0] + " (Point)";
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(uri));
            intent.setClassName("com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (isAdded())
                Toast.makeText(getActivity(), "Location not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Walks a view tree recursively. Every view that is not an EditText or ScrollView gets a touch
     * listener that hides the keyboard and returns false, so normal touch handling continues.
     * ViewGroups, ScrollViews included, pass each child down again. Any exception is printed and
     * ignored, so a failure partway through stops the walk silently.
     */
    public static void hideKeyboardOnTouch(final Context context, View view) {
        try {
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        return false;
                    }
                });
            }

            //If a layout container, iterate over children and seed recursion.
            if (view instanceof ViewGroup) {

                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                    View innerView = ((ViewGroup) view).getChildAt(i);

                    hideKeyboardOnTouch(context, innerView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
