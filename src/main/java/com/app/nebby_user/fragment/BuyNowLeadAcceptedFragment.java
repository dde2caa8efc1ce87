/*
 * Shows the signed-in user's accepted buy-now bids in a list with All, Today, Yesterday, Last Week
 * and Custom date tabs, and handles the actions offered on each row. Each tab, pull-to-refresh,
 * retry and onResume resets pageNumber to 1, clears adapter.bids and calls
 * BidSubmitPresenter.placeBid for status Accepted over a millisecond range. The reply lands in
 * onBidModalN1, which either fills the adapter or shows the error panel. Some row actions open an
 * activity directly; others open a dialog whose listener class receives this fragment and sends
 * the request. The replies return through the callback methods here, several of which reload page
 * 1. State shared across these paths is pageNumber, filterType, selectedBid, the reused dialog
 * field and the adapter's bid list.
 */
package com.app.nebby_user.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.ChatActivity;
import com.app.nebby_user.JobCodeActivity;
import com.app.nebby_user.JobSummaryActivity;
import com.app.nebby_user.NotificationActionReceiver;
import com.app.nebby_user.ProviderProfileActivity;
import com.app.nebby_user.ServiceFeedbackActivity;
import com.app.nebby_user.modal.BidModal;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.Loc;
import com.app.nebby_user.modal.RescheduleModal;
import com.app.nebby_user.modal.RescheduleModel;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.gst;
import com.app.nebby_user.otpview.OtpView;
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.gson.Gson;
import com.oceana.bm.R;

import com.flurry.android.FlurryAgent;
import app.network.api.ApiProvider;
import app.network.callbacks.BidSubmitPresenter;
import app.network.callbacks.JobRepository;
import app.network.callbacks.ReschedulePresenter;
import app.network.api.ApiService;
import app.network.api.HeaderInterceptor;
import app.booking.dialog.ReasonsAdapter;
import app.api.callback.BidStatusCallback;
import app.api.callback.ResultCallback;
import app.api.callback.RescheduleCallback;
import app.ui.adapter.BuyNowLeadAcceptedAdapter;
import app.ui.adapter.LeadAcceptedAdapter;
import app.leads.AcceptBidListener;
import app.leads.BuyNowAcceptedScrollListener;
import app.leads.BuyNowCancelDialogListener;
import app.leads.BuyNowDateSetListener;
import app.leads.BuyNowJobCodeListener;
import app.leads.BuyNowJobCompleteListener;
import app.leads.CancelDialogDismissListener;
import app.leads.CancelReasonCallback;
import app.leads.CancelReasonSubmitListener;
import app.support.util.CommonUtils;
import app.cart.AppUtils;

import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import androidx.appcompat.app.AlertDialog;

/**
 * Acts as the callback target for the presenters and for both adapter listener interfaces, so
 * network replies and row actions all come back to methods of this one instance.
 */
public class BuyNowLeadAcceptedFragment extends Fragment implements BidStatusCallback, View.OnTouchListener, LeadAcceptedAdapter.BidActionListener, RescheduleCallback, View.OnClickListener, BuyNowLeadAcceptedAdapter.BidActionListener, ResultCallback {
    public static final int DEFAULT_INDEX;

    static {
        // The constant is assigned in a static initializer rather than inline, which keeps it out
        // of compile-time constant folding.
        DEFAULT_INDEX = 0;
    }

    public TextView retryButton;
    public boolean loadingMore = false;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Range ends in epoch milliseconds, taken from Calendar.getTime().getTime() by the Today,
     * Yesterday and Last Week tabs before those values are passed to loadBids.
     */
    public long lastWeekStart, lastWeekEnd, yesterdayStart, yesterdayEnd, startTime, endTime, timeStamp, elapsedTime;


    public ImageView errorDescImage;
    public TextView errorTitle;
    public TextView errorText;
    public TextView errorDescription;
    public ImageView errorIcon;
    public RelativeLayout errorLayout;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.login)
    public Button login;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.layout_guest)
    public RelativeLayout layoutGuest;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvCustom)
    public TextView tvCustom;
    @BindView(R.id.tvToday)
    public TextView tvToday;
    @BindView(R.id.tvYesterday)
    public TextView tvYesterday;
    @BindView(R.id.tvLastWeek)
    public TextView tvLastWeek;
    @BindView(R.id.tvAll)
    public TextView tvAll;

    /**
     * A single Dialog that is created once in onCreateView and refilled by each rejectBid call.
     * onUpdateRescheduleResponse, onUpdateRescheduleError and onBidStatusD0 dismiss this instance.
     */
    public Dialog dialog;
    public BuyNowLeadAcceptedAdapter adapter;
    public ReasonsAdapter reasonsAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * The ReschedulePresenter that the ACCEPT receiver uses to send reschedule and
     * update-reschedule requests.
     */
    public ReschedulePresenter bidsController;
    public List<Bids> bidList = new ArrayList<>();
    /**
     * Page size sent with every placeBid call in this class.
     */
    public int pageSize = 10;
    /**
     * Set to 1 before every full reload, then overwritten in onBidModalN1 with the response's qnt
     * value.
     */
    public int pageNumber = 1;

    /**
     * The loader inside the reject dialog. It stays null until rejectBid runs for the first time,
     * which is why onBidStatusD0 checks it before hiding it.
     */
    public RelativeLayout cancelLayout;
    /**
     * Holds All, Today, Yesterday or LastWeek once the matching tab reloads; the Custom tab does
     * not set it in this class.
     */
    public String filterType;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, which then nulls it so that
     * onDestroy skips a second unregister.
     */
    public BroadcastReceiver acceptReceiver;
    public String filterTitle = "";
    /**
     * Created in onCreate, which runs before onCreateView and onResume, so it already exists when
     * those methods call loadBids.
     */
    public BidSubmitPresenter helper;
    public JobRepository presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The third argument, false, leaves attachment to the container to the fragment machinery.
        View view = inflater.inflate(R.layout.bid_accepted_frag, container, false);

        // Fills the @BindView fields, so it must run before recyclerView, login, the tab views or
        // the layouts are used below.
        ButterKnife.bind(this, view);
        retryButton = view.findViewById(R.id.btnretry);
        errorLayout = view.findViewById(R.id.lyt);
        errorDescImage = view.findViewById(R.id.error_desc_img);
        errorTitle = view.findViewById(R.id.error_text);
        errorText = view.findViewById(R.id.error_text1);
        errorDescription = view.findViewById(R.id.error_description);
        errorIcon = view.findViewById(R.id.error_image);
        // The adapter receives this fragment, which implements both BidActionListener interfaces,
        // so row taps reach acceptBid, rejectBid, startJob, closeJob and the other action methods.
        adapter = new BuyNowLeadAcceptedAdapter(getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        bidsController = new ReschedulePresenter(this);
        presenter = new JobRepository(this);
        hideKeyboardOnTouch(getActivity(), view.findViewById(R.id.parentLayout));

        // The scroll listener is given the fragment itself, so it can reach the public paging
        // fields and loadBids.
        recyclerView.addOnScrollListener(new BuyNowAcceptedScrollListener(this));

        acceptReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // bidId is tested first, so when both extras are present only the reschedule
                // request is sent. When neither is present, nothing happens.
                Bundle extras = intent.getExtras();
                String rescheduleBidId = extras.getString("bidId");
                String updateBidId = extras.getString("bidId1");
                // Only the update branch fills and sends this model.
                RescheduleModel model = new RescheduleModel();
                if (rescheduleBidId != null) {
                    ((NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(2121);
                    layoutLoading.setVisibility(View.VISIBLE);
                    bidsController.reschedule(User.getUser().token, User.getUser().id, rescheduleBidId);

                } else if (updateBidId != null) {
                    ((NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(2121);

                    // The update request is sent with an empty cancel reason, together with the
                    // user id and the bid id taken from bidId1.
                    model.cnclRsn = "";
                    model.userId = User.getUser().id;
                    model.bidId = updateBidId;
                    layoutLoading.setVisibility(View.VISIBLE);
                    bidsController.updateReschedule(User.getUser().token, model);
                }


            }
        };
        // Created once here and reused by rejectBid, so its content view is replaced on each
        // reject.
        dialog = new Dialog(getActivity());
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver is
        // registered on the activity and is removed again in onDestroyView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getActivity().registerReceiver(acceptReceiver, new IntentFilter("ACCEPT"), Context.RECEIVER_NOT_EXPORTED);
        else getActivity().registerReceiver(acceptReceiver, new IntentFilter("ACCEPT"));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh resets the view to the All tab. It uses the same reset sequence as the
        // retry button and the All tab, and then loads page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvToday);
                CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvYesterday);
                CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvCustom);
                CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvLastWeek);
                CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.colorPrimary, tvAll);
                tvAll.setBackgroundResource(R.drawable.bottom_border);
                tvLastWeek.setBackgroundResource(0);
                tvCustom.setBackgroundResource(0);
                tvYesterday.setBackgroundResource(0);
                tvToday.setBackgroundResource(0);
                layoutLoading.setVisibility(View.VISIBLE);
                layoutGuest.setVisibility(View.GONE);
                // The swipe spinner is stopped at once, and the full-screen layoutLoading shown
                // above stands in for it until onBidModalN1 or an error callback hides it.
                swipeRefreshLayout.setRefreshing(false);
                filterType = "All";
                pageNumber = 1;
                if (adapter != null) {
                    adapter.bids.clear();
                }
                // Set before the request and cleared again in onBidModalN1 only when rows come
                // back.
                loadingMore = true;
                // The All tab sends 0 for both range ends. loadBids passes them through to
                // placeBid unchanged.
                loadBids(0, 0);
            }
        });

        // Touching the list hides the soft keyboard. onTouch returns false, so scrolling still
        // works.
        recyclerView.setOnTouchListener(this);
        login.setOnClickListener(this);
        tvToday.setOnClickListener(this);
        tvYesterday.setOnClickListener(this);
        tvLastWeek.setOnClickListener(this);
        tvCustom.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        // Retry first hides the error panel, then performs the same All-tab reset and reload as
        // pull-to-refresh.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorLayout.setVisibility(View.GONE);
                CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvToday);
                CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvYesterday);
                CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvCustom);
                CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvLastWeek);
                CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.colorPrimary, tvAll);
                tvAll.setBackgroundResource(R.drawable.bottom_border);
                tvLastWeek.setBackgroundResource(0);
                tvCustom.setBackgroundResource(0);
                tvYesterday.setBackgroundResource(0);
                tvToday.setBackgroundResource(0);
                layoutLoading.setVisibility(View.VISIBLE);
                layoutGuest.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                filterType = "All";
                pageNumber = 1;
                if (adapter != null) {
                    adapter.bids.clear();
                }
                loadingMore = true;

                loadBids(0, 0);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // Runs each time the fragment comes back to the foreground, including after
        // JobCodeActivity, ChatActivity or the other screens opened here close. The list is
        // therefore reloaded, and the tab is set back to All, on each return.
        super.onResume();


        // Guests get the login panel and no request. layoutGuest is not hidden again in this
        // branch, so it relies on its layout default once a user exists.
        if (User.getUser() != null) {
            layoutLoading.setVisibility(View.VISIBLE);
            layoutGuest.setVisibility(View.GONE);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.colorPrimary, tvAll);
            tvAll.setBackgroundResource(R.drawable.bottom_border);

            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvToday);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvYesterday);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvCustom);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvLastWeek);

            tvLastWeek.setBackgroundResource(0);
            tvCustom.setBackgroundResource(0);
            tvYesterday.setBackgroundResource(0);
            tvToday.setBackgroundResource(0);
            pageNumber = 1;
            if (adapter != null) {
                adapter.bids.clear();
            }
            filterType = "All";
            // Unlike refresh and retry, this path leaves loadingMore unchanged.
            loadBids(0, 0);
        } else {
            layoutGuest.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBidStatusU0(Response<Success> response) {
        // The loader is hidden first so that every branch ends without it. The 200 branch then
        // shows it again for the reload.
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
                    BmApplication mainApp = BmApplication.getInstance();
                    // The bundle built here goes only to Firebase Analytics; the custom event
                    // tracker and Flurry are logged by event name alone.
                    Bundle bundle = CommonUtils.putInt(70, CommonUtils.createAppParamMap(mainApp, "type", "Services"), "version");
                    mainApp
                            .eventTracker
                            .logEvent("LeadBuyNowStrtJob");
                    mainApp.firebaseAnalytics.logEvent("LeadBuyNowStrtJob", bundle);
                    FlurryAgent.logEvent("LeadBuyNowStrtJob", true);
                    // Reloads page 1 with a 0..0 range whichever tab is highlighted, and the tab
                    // highlight is left unchanged.
                    helper.placeBid(User.getUser().token, User.getUser().id, "Accepted", 0, 0, true, pageNumber, pageSize);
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
        // The loader is hidden first; a body whose code is not 200 then ends here with no toast.
        layoutLoading.setVisibility(View.GONE);
        if (response != null) {
            if (response.body() != null) {
                if (response.body().responseCode == 200) {
                    AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
                    Intent intent = new Intent(getActivity(), JobCodeActivity.class);
                    // selectedBid holds the bid last passed to closeJob, serialized to JSON with
                    // the job code from the response sent as otp.
                    intent.putExtra("data", new Gson().toJson(selectedBid));
                    intent.putExtra("otp", response.body().jbCd);
                    startActivity(intent);
                }
            } else {
                AppUtils.showToast(getActivity(), parentLayout, "Failed to Complete Job");
            }
        } else {

            AppUtils.showToast(getActivity(), parentLayout, "Failed to Complete Job");
        }
    }

    @Override
    public void acceptBid(Bids bid) {
        // Rows with no bid are ignored. On Yes, AcceptBidListener receives this fragment and the
        // bid and carries out the accept.
        if (bid == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        builder.setTitle("Accept Reschedule");
        builder.setMessage("Are you sure want to Accept Reschedule?");
        AcceptBidListener onPositiveListener = new AcceptBidListener(this, bid);
        builder.setPositiveButton("Yes", onPositiveListener);
        builder.setNegativeButton("No", null);
        CommonUtils.showCancelableDialog(builder, false);
    }

    @Override
    public void cancelRequest(Bids bid) {
        // A signed-in user is required, because User.getUser() is dereferenced before the dialog
        // opens.
        if (bid == null) return;
        String userId = User.getUser().id;
        showCancelBidDialog(bid);
    }

    @Override
    public void closeJob(Bids bid) {
        // selectedBid is assigned before the null check, so a null bid clears it.
        // onBidStatusX0 and onResultSuccess both serialize whatever was last stored here.
        selectedBid = bid;
        if (bid == null) return;
        // Guests return here, but only after selectedBid has already been stored.
        if (User.getUser() == null) return;
        String userId = User.getUser().id;
        showCompleteJobDialog(bid.getBidId());
    }

    /**
     * Fills the shared dialog with the reject layout, starts loading the reschedule cancel reasons
     * into its list, and wires the Reject button.
     */
    @Override
    public void rejectBid(final Bids item) {
        if (item == null) return;
        // getWindow() is read before setContentView, and the transparent background lets the
        // layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_reject_reschedule);
        dialog.setCancelable(true);
        dialog.setTitle("");
        final Button btReject = dialog.findViewById(R.id.btReject);
        ImageView close = dialog.findViewById(R.id.imgClose);
        close.setOnClickListener(new CancelDialogDismissListener(this));
        final EditText describe=dialog.findViewById(R.id.etDescribe);
        RecyclerView rGrCancell = dialog.findViewById(R.id.rGrCancell);
        // Repeats the keyboard-hiding walk on the dialog's own view tree each time the dialog is
        // filled.
        hideKeyboardOnTouch(getActivity(), dialog.findViewById(R.id.parentLayout));
        cancelLayout = dialog.findViewById(R.id.Loader);
        // Shown until the reasons arrive or a reject reply reaches onBidStatusD0, which hides it.
        cancelLayout.setVisibility(View.VISIBLE);
        // A new OkHttp client and Retrofit instance are built on every reject. Both connect and
        // read time out after 30 seconds, and HeaderInterceptor adds headers to every request.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        httpClient.addInterceptor(HeaderInterceptor.INSTANCE);
        // The base URL is resolved through ApiProvider.baseUrl from a fixed string.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(ApiProvider.baseUrl("https://api.marketplace.example/user/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(httpClient.build());
        ApiService apiService = retrofitBuilder.build().create(ApiService.class);
        // Asks for reasons of the Rescheduled kind. CancelReasonCallback receives this fragment
        // and the dialog's RecyclerView and fills it asynchronously.
        apiService.getCancelReasons(User.getUser().token, false, "", "Rescheduled")
                .enqueue(new CancelReasonCallback(this, rGrCancell));
        // The model starts empty; CancelReasonSubmitListener is handed the description field, this
        // model and the bid, and fills the model when Reject is pressed.
        final RescheduleModel model = new RescheduleModel();
        btReject.setOnClickListener(new CancelReasonSubmitListener(this, describe, model, item));
        dialog.show();
    }

    @Override
    public void chatWithCustomer(Bids item) {
        // Builds a chat root name that both parties can derive. Each side is name plus id, and the
        // two strings are joined in lexicographic order, e.g. ab1 and cd2 give ab1cd2 followed by
        // ReqstId- and the request id.
        String fullName = User.getUser().name + User.getUser().id;
        String name = item.getName() + item.getSekrId();
        String key, rootName = "";
        // When the two strings are equal, neither branch runs, and rootName stays the empty string
        // it was declared with.
        if (fullName.compareTo(name) < 0) {
            key = fullName + name;
            rootName = key + "ReqstId-" + item.getUsrReqId();
        } else if (fullName.compareTo(name) > 0) {
            key = name + fullName;
            rootName = key + "ReqstId-" + item.getUsrReqId();
        }
        Intent i = new Intent(getActivity(), ChatActivity.class);
        i.putExtra("toUserID", item.getSekrId());
        i.putExtra("rootname", rootName);
        i.putExtra("usrReqId", item.getUsrReqId());
        i.putExtra("prvdrTyp", "user");
        startActivity(i);
    }

    @Override
    public void onBidModalN1(Response<BidModal> response) {
        // Every reply hides the loader first, whatever the outcome.
        layoutLoading.setVisibility(View.GONE);
        if (response != null) {
            if (response.body() != null) {
                // The list is emptied as soon as any body arrives, before the response code is
                // checked, so an error reply also leaves the list empty.
                adapter.bids.clear();
                adapter.notifyDataSetChanged();
                if (response.body().responseCode == 200) {
                    int count = response.body().count;
                    // The next page number is taken from the server's qnt field rather than
                    // incremented here.
                    pageNumber = response.body().qnt;
                    // A null or empty bids array falls through to the no-data message.
                    if (response.body().bids != null && response.body().bids.size() != 0) {
                        errorLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        // The null is added and removed again at once, so it never stays in the
                        // list. The response bids are then appended to adapter.bids, which was
                        // cleared just above, so each successful load replaces the rows.
                        bidList.add(null);
                        adapter.notifyItemInserted(bidList.size() - 1);
                        bidList.remove(bidList.size() - 1);
                        adapter.notifyItemRemoved(bidList.size());
                        bidList = adapter.bids;
                        bidList.addAll(response.body().bids);
                        adapter.bids = bidList;
                        adapter.notifyDataSetChanged();
                        loadingMore = false;
                    } else {
                        // The empty-result state shows only the no-data text; the icon, title,
                        // description, image and retry button are hidden.
                        errorLayout.setVisibility(View.VISIBLE);
                        errorIcon.setVisibility(View.GONE);
                        errorTitle.setVisibility(View.GONE);
                        errorDescription.setVisibility(View.GONE);
                        retryButton.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(R.string.ndatafnd);
                        errorDescImage.setVisibility(View.GONE);
                        layoutLoading.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                } else if (response.body().responseCode == 404) {
                    // The 404 and 500 branches change the panel's images and texts but not the
                    // visibility of the views inside it, so views hidden by an earlier reply stay
                    // hidden.
                    errorLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorIcon.setImageResource(R.drawable.ic_404_icon);
                    errorTitle.setText(R.string.PagenotFoundtxt);
                    errorDescription.setText(R.string.pagentfound_desc);
                    errorDescImage.setImageResource(R.drawable.page_not_found);
                    swipeRefreshLayout.setVisibility(View.GONE);
                } else if (response.body().responseCode == 500) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorIcon.setImageResource(R.drawable.ic_500_icon);
                    errorTitle.setText(R.string.Intservererrortxt);
                    errorDescription.setText(R.string.internal_server_desc);
                    errorDescImage.setImageResource(R.drawable.ic_server_error);
                    swipeRefreshLayout.setVisibility(View.GONE);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorIcon.setVisibility(View.GONE);
                    errorTitle.setVisibility(View.GONE);
                    errorDescription.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    // Any other code shows the server's message. toString() is called on message
                    // directly, so a non-null message is expected here.
                    errorText.setText(response.body().message.toString());
                    errorDescImage.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            } else {
                // A response with no body shows a fixed failure text.
                errorLayout.setVisibility(View.VISIBLE);
                errorIcon.setVisibility(View.GONE);
                errorTitle.setVisibility(View.GONE);
                errorDescription.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText("Failed to fetch Bids.");
                errorDescImage.setVisibility(View.GONE);
                layoutLoading.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            // A null response shows the same no-data text as an empty result.
            errorLayout.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);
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

    @Override
    public void onClick(View v) {
        // Login is only started while the fragment is attached. The flags start a new task and
        // clear the old one, and the host activity is finished as well.
        if (v == login && isAdded()) {
            Intent i = new Intent(getActivity(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            getActivity().finish();
        }
        // The checks are separate ifs rather than else-ifs; because v is a single view, at most
        // one tab branch runs per click.
        if (v == tvAll) {
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.colorPrimary, tvAll);
            tvAll.setBackgroundResource(R.drawable.bottom_border);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvLastWeek);
            tvLastWeek.setBackgroundResource(0);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvCustom);
            tvCustom.setBackgroundResource(0);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvYesterday);
            tvYesterday.setBackgroundResource(0);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvToday);
            tvToday.setBackgroundResource(0);
            layoutLoading.setVisibility(View.VISIBLE);
            pageNumber = 1;
            if (adapter != null) {
                adapter.bids.clear();
            }
            filterType = "All";
            // Like the refresh path, the All tab sends a 0..0 range.
            loadBids(0, 0);


        }
        if (v == tvToday) {
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.colorPrimary, tvToday);
            tvToday.setBackgroundResource(R.drawable.bottom_border);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvAll);
            tvAll.setBackgroundResource(0);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvLastWeek);
            tvLastWeek.setBackgroundResource(0);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvCustom);
            tvCustom.setBackgroundResource(0);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvYesterday);
            tvYesterday.setBackgroundResource(0);
            layoutLoading.setVisibility(View.VISIBLE);
            // Today runs from 00:00:00.000 to 23:59:59.999 of the current day.
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
            todayCalendar.set(Calendar.MINUTE, 0);
            todayCalendar.set(Calendar.SECOND, 00);
            todayCalendar.set(Calendar.MILLISECOND, 0);
            Calendar todayCalendarNext = Calendar.getInstance();

            todayCalendarNext.set(Calendar.HOUR_OF_DAY, 23);
            todayCalendarNext.set(Calendar.MINUTE, 59);
            todayCalendarNext.set(Calendar.SECOND, 59);
            todayCalendarNext.set(Calendar.MILLISECOND, 999);
            pageNumber = 1;
            if (adapter != null) {
                adapter.bids.clear();
            }
            filterType = "Today";
            // Both ends are read in local time. On a day with no clock change they are 86,399,999
            // ms apart, i.e. 23 h 59 m 59.999 s.
            startTime = todayCalendar.getTime().getTime();
            endTime = todayCalendarNext.getTime().getTime();

            loadBids(startTime, endTime);

        }
        if (v == tvYesterday) {
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvToday);
            tvToday.setBackgroundResource(0);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvLastWeek);
            tvLastWeek.setBackgroundResource(0);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvCustom);
            tvCustom.setBackgroundResource(0);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.colorPrimary, tvYesterday);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvAll);
            tvAll.setBackgroundResource(0);
            tvYesterday.setBackgroundResource(R.drawable.bottom_border);
            layoutLoading.setVisibility(View.VISIBLE);

            // Both ends of this range are first moved one calendar day back with add(DATE, -1),
            // and only then are the time fields set.
            Calendar yesterdayCalendar = Calendar.getInstance();
            yesterdayCalendar.add(Calendar.DATE, -1);

            // MILLISECOND is not set in this branch, so both ends keep the millisecond value of
            // the moment each Calendar was created. Start 00:01:01 and end 23:59:59 are 86,338
            // seconds apart, give or take those milliseconds.
            yesterdayCalendar.set(Calendar.HOUR_OF_DAY, 00);
            yesterdayCalendar.set(Calendar.MINUTE, 1);
            yesterdayCalendar.set(Calendar.SECOND, 01);
            Calendar yesterdayCalendarNext = Calendar.getInstance();
            yesterdayCalendarNext.add(Calendar.DATE, -1);
            yesterdayCalendarNext.set(Calendar.HOUR_OF_DAY, 23);
            yesterdayCalendarNext.set(Calendar.MINUTE, 59);
            yesterdayCalendarNext.set(Calendar.SECOND, 59);
            pageNumber = 1;
            if (adapter != null) {
                adapter.bids.clear();
            }
            // The yesterday range goes into its own fields rather than startTime and endTime, so a
            // Today range held earlier is not overwritten.
            filterType = "Yesterday";
            yesterdayStart = yesterdayCalendar.getTime().getTime();
            yesterdayEnd = yesterdayCalendarNext.getTime().getTime();
            loadBids(yesterdayStart, yesterdayEnd);


        }
        if (v == tvLastWeek) {

            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvToday);
            tvToday.setBackgroundResource(0);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvYesterday);
            tvYesterday.setBackgroundResource(0);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvCustom);
            tvCustom.setBackgroundResource(0);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.colorPrimary, tvLastWeek);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvAll);
            tvAll.setBackgroundResource(0);
            tvLastWeek.setBackgroundResource(R.drawable.bottom_border);
            layoutLoading.setVisibility(View.VISIBLE);

            // The start is seven days before today at 00:01:00. The end is today at 23:59:59, so
            // the range spans eight calendar days.
            Calendar weekCalendarStart = Calendar.getInstance();
            weekCalendarStart.add(Calendar.DATE, -7);
            weekCalendarStart.set(Calendar.HOUR_OF_DAY, 00);
            weekCalendarStart.set(Calendar.MINUTE, 01);
            weekCalendarStart.set(Calendar.SECOND, 00);
            Calendar weekCalendarEnd = Calendar.getInstance();
            // Adding 0 days leaves the date unchanged, so the end stays on today.
            weekCalendarEnd.add(Calendar.DATE, 0);
            weekCalendarEnd.set(Calendar.HOUR_OF_DAY, 23);
            weekCalendarEnd.set(Calendar.MINUTE, 59);
            weekCalendarEnd.set(Calendar.SECOND, 59);

            pageNumber = 1;
            if (adapter != null) {
                adapter.bids.clear();
            }
            filterType = "LastWeek";
            // With no clock change, the span from 00:01:00 seven days back to 23:59:59 today is
            // 604,800 + 86,339 = 691,139 seconds.
            lastWeekStart = (weekCalendarStart.getTime().getTime());
            lastWeekEnd = (weekCalendarEnd.getTime().getTime());
            loadBids(lastWeekStart, lastWeekEnd);

        }
        if (v == tvCustom) {

            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvToday);
            tvToday.setBackgroundResource(0);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvLastWeek);
            tvLastWeek.setBackgroundResource(0);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvYesterday);
            tvYesterday.setBackgroundResource(0);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.colorPrimary, tvCustom);
            tvCustom.setBackgroundResource(R.drawable.bottom_border);
            CommonUtils.setBuyNowTextColor(BuyNowLeadAcceptedFragment.this, R.color.black, tvAll);
            tvAll.setBackgroundResource(0);
            // This tab only changes the highlight and opens a picker. It neither clears the list
            // nor shows the loader here; BuyNowDateSetListener receives this fragment and the
            // calendar c for the date that is picked.
            final Calendar c = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new BuyNowDateSetListener(this,c), c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            // Setting the minimum to now disables every date before today, so only today or later
            // can be chosen.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
            datePickerDialog.show();


        }
    }

    @Override
    public void onGstLoaded(Response<gst> response) {

    }

    @Override
    public void onGstError(Throwable t) {
        // Hides the loader for every error. Only the three exception types below produce a toast,
        // and their messages match the other error handlers.
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {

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
        // Only these three exception types give a message. Any other error hides the loader and
        // the list and shows the error panel with no message.
        errorLayout.setVisibility(View.VISIBLE);
        // Only the no-connection case rewrites the panel's title, description and image; the
        // timeout and connect cases keep whatever the panel last showed.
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
     * The common load entry point. It is a no-op for guests and sends status Accepted, the given
     * range, true, the current pageNumber and pageSize 10. Callers reset pageNumber and clear the
     * list first.
     */
    public final void loadBids(long startAt, long endAt) {
        if (User.getUser() != null) {
            helper.placeBid(User.getUser().token, User.getUser().id, "Accepted", startAt, endAt, true, pageNumber, pageSize);
        }
    }


    @Override
    public void onBidStatusQ(Response<Success> response) {

    }

    @Override
    public void onBidStatusUError(Throwable t) {

    }

    @Override
    public void onRescheduleModelLoaded(Response<RescheduleModel> response) {
        // Returns early when the fragment is not added or is hidden, so a late reply does not
        // touch views or start a reload.
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        if (response != null && response.body() != null) {

            // responseCode is unboxed with intValue(), so the server must send a code whenever a
            // body is present.
            if (response.body().responseCode.intValue() == 200) {

                // After a 200 reply, the list is reloaded from page 1 with a 0..0 range. The
                // message toast below is shown for any code.
                layoutLoading.setVisibility(View.VISIBLE);
                pageNumber = 1;
                if (adapter != null) {
                    adapter.bids.clear();
                }
                helper.placeBid(User.getUser().token, User.getUser().id, "Accepted", 0, 0, true, pageNumber, pageSize);
            }
            Toast.makeText(getActivity(), CommonUtils.startBuilder("").append(response.body().message).toString(), Toast.LENGTH_SHORT).show();
        } else {

            // A missing response or body gives a generic toast and no reload.
            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRescheduleUserLoaded(Response<User> body) {
    }

    @Override
    public void onRescheduleModalLoaded(Response<RescheduleModal> response) {

    }

    @Override
    public void startJob(Bids bid) {
        if (bid == null) return;
        // Requires a signed-in user. The local named sekrId actually holds the bid id, and it is
        // passed to the job-code listener.
        String userId = User.getUser().id;
        String sekrId = bid.getBidId();
        // This local Dialog shadows the field, so onRejectReschedule and onBidStatusD0 never
        // dismiss the job code dialog.
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_jobcode);
        dialog.setCancelable(true);
        dialog.setTitle("JOB CODE");
        final OtpView otpView = (OtpView) dialog.findViewById(R.id.otp_view);
        Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);
        // BuyNowJobCodeListener receives the OTP view, the user id, the bid id and this local
        // dialog, so it can read the entered code and close the dialog itself.
        btnSubmit.setOnClickListener(new BuyNowJobCodeListener(this, otpView, userId, sekrId, dialog));
        dialog.show();
    }

    @Override
    public void onRescheduleResponse(Response<RescheduleModel> response) {

    }

    @Override
    public void onRescheduleModalError(Throwable t) {
    }

    @Override
    public void onRescheduleUserError(Throwable t) {
    }

    @Override
    public void onUpdateRescheduleResponse(Response<RescheduleModel> response) {
        if (!isVisible()) return;
        // Closes the shared reject dialog, then reloads page 1. The reload runs whether the reply
        // succeeded or not.
        dialog.dismiss();
        // The loader is set to GONE and then straight back to VISIBLE, so it ends up shown while
        // the reload runs.
        layoutLoading.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.VISIBLE);
        pageNumber = 1;
        if (adapter != null) {
            adapter.bids.clear();
        }
        helper.placeBid(User.getUser().token, User.getUser().id, "Accepted", 0, 0, true, pageNumber, pageSize);
        if (response != null && response.body() != null) {
            response.body().responseCode.intValue();


            Toast.makeText(getActivity(), CommonUtils.startBuilder("").append(response.body().message).toString(), Toast.LENGTH_SHORT).show();
        } else {

            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // helper is created here rather than in onCreateView, so it survives view recreation and
        // exists before any loadBids call.
        super.onCreate(savedInstanceState);
        helper = new BidSubmitPresenter(this);
        NotificationActionReceiver notificationActionReceiver = new NotificationActionReceiver();
    }

    @Override
    public void onDestroyView() {
        // The receiver lives only as long as the view. Nulling it here is what stops onDestroy
        // from unregistering it a second time.
        super.onDestroyView();
        if (acceptReceiver != null) {
            getActivity().unregisterReceiver(acceptReceiver);
            acceptReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This path unregisters only if the receiver is still set and the fragment is still
        // attached, e.g. when onDestroyView did not run first.
        if (isAdded()) {
            if (acceptReceiver != null) {
                getActivity().unregisterReceiver(acceptReceiver);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the keyboard for any touch on the list. Returning false leaves the event
        // unconsumed, so the RecyclerView still scrolls and handles clicks.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return false;
    }

    // Hides the soft keyboard whenever a non-input view of the tree is touched.
    public static void hideKeyboardOnTouch(final Context context, View view) {
        // EditText and ScrollView get no listener, so they keep their own touch handling; every
        // other view has its existing touch listener replaced. Each recursive call has its own
        // try, so an exception in one child is caught in that frame and the siblings are still
        // walked.
        try {
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        return false;
                    }

                });
            }
            // Recurses into every ViewGroup, including ScrollViews, so inputs nested inside them
            // are reached as well.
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

    @Override
    public void onRescheduleError(Throwable t) {

    }

    @Override
    public void showSummary(Bids bid) {
        // Rows with no bid are ignored; otherwise the whole bid is sent to JobSummaryActivity as
        // JSON.
        if (bid == null) return;
        Intent i = new Intent(getActivity(), JobSummaryActivity.class);
        i.putExtra("bids", new Gson().toJson(bid));
        startActivity(i);
    }

    @Override
    public void viewProfile(Bids bid) {
        if (bid == null) return;
        // Passes only the provider id to ProviderProfileActivity.
        Intent in = new Intent(getActivity(), ProviderProfileActivity.class);
        in.putExtra("sekrId", bid.getSekrId());
        startActivity(in);
    }

    /**
     * Only closeJob assigns this field in this class.
     */
    public Bids selectedBid;

    @Override
    public void giveFeedback(Bids bid) {
        // There is no null check here; Gson turns a null bid into the JSON text null.
        Intent intent = new Intent(getActivity(), ServiceFeedbackActivity.class);
        intent.putExtra("data", new Gson().toJson(bid));
        intent.putExtra("feedback", "provider");
        startActivity(intent);
    }

    @Override
    public void trackLocation(Loc location) {
        if (location == null) return;
        try {
            // The uri puts element 1 first and element 0 second, e.g. coordinates [77.5, 12.9]
            // give loc:12.9,77.5.
            double lattitude = location.getCoordinates()[0];
            double Longitutde = location.getCoordinates()[1];
            String uri = "http://maps.google.com/maps?q=loc:" + Longitutde + "," + lattitude + " (Point)";
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
            // Pins the intent to one maps app activity. If that app is missing, startActivity
            // throws, and the catch below shows a toast; a short or null coordinates array ends in
            // the same catch.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The toast is guarded by isAdded, because getActivity() returns null once the
            // fragment is detached.
            if (isAdded()) {
                Toast.makeText(getActivity(), "Location not found", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onRescheduleModelError(Throwable t) {
        // Same visibility guard as the success path, so a late error does not touch a hidden or
        // detached view.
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

    @Override
    public void onUpdateRescheduleError(Throwable t) {
        if (!isVisible()) return;
        // Closes the shared reject dialog even on failure, so the user is not left on it after the
        // request ends.
        dialog.dismiss();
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
     * The confirm step before completing a job. On Yes, BuyNowJobCompleteListener receives this
     * fragment and the bid id and sends the request.
     */
    public void showCompleteJobDialog(final String bidId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        builder.setTitle("Job Complete");
        builder.setMessage("Do you want to Complete job?");
        BuyNowJobCompleteListener onPositiveListener = new BuyNowJobCompleteListener(this, bidId);
        builder.setPositiveButton("Yes", onPositiveListener);
        builder.setNegativeButton("No", null);
        CommonUtils.showCancelableDialog(builder, false);
    }

    @Override
    public void onResultSuccess(Response<Success> response) {
        // Hidden or detached fragments ignore the reply.
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        // The response itself is dereferenced without a null check, so callers must pass a
        // non-null Response.
        Success body = response.body();
        if (body != null) {
            if (body.responseCode == 200) {
                // On success, opens provider feedback for selectedBid and finishes the host
                // activity, so the user does not come back to this list.
                Intent in = new Intent(getActivity(), ServiceFeedbackActivity.class);
                in.putExtra("data", new Gson().toJson(selectedBid));
                in.putExtra("feedback", "provider");
                startActivity(in);
                getActivity().finish();
            } else {

                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);

            }
        } else {

            AppUtils.showToast(getActivity(), parentLayout, "Failed to Complete Job");
        }
    }

    @Override
    public void onResultError(Throwable t) {
        // Any other error type only hides the loader and the list.
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        // Only the no-connection case opens the error panel; the timeout and connect cases leave
        // the list hidden and just show a toast.
        if (t instanceof UnknownHostException) {
            errorLayout.setVisibility(View.VISIBLE);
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

    @Override
    public void onBidStatusO0Error(Throwable t) {

    }

    @Override
    public void onBidStatusD0(Response<Success> response) {
        // Closes the shared reject dialog and its loader before checking the reply, so both are
        // cleared on every outcome.
        dialog.dismiss();
        if (cancelLayout != null) cancelLayout.setVisibility(View.GONE);
        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {

                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);

                if (User.getUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    pageNumber = 1;
                    if (adapter != null) {
                        adapter.bids.clear();
                    }
                    // After a successful cancel, page 1 is reloaded with a 0..0 range, the same
                    // reload the other success handlers use.
                    helper.placeBid(User.getUser().token, User.getUser().id, "Accepted", 0, 0, true, pageNumber, pageSize);
                }
            } else {

                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
            }
        } else {

            AppUtils.showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
        }
    }

    @Override
    public void onBidStatusX0Error(Throwable t) {

    }

    @Override
    public void onBidStatusV0(Response<Success> response) {

    }

    @Override
    public void onBidStatusYError(Throwable t) {
        // Hides the loader for any error and shows a toast for the three network exception types,
        // with the same wording as the other handlers.
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {

            AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {

            AppUtils.showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {

            AppUtils.showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void onBidStatusI0Error(Throwable t) {
        // Mirrors onResultError but has no visibility guard, so it assumes the fragment's views
        // are still present.
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            errorLayout.setVisibility(View.VISIBLE);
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
     * The confirm step before cancelling a bid. On Yes, BuyNowCancelDialogListener receives this
     * fragment and the bid and sends the cancel; the reply handlers above then hide the loader and
     * reload.
     */
    public void showCancelBidDialog(Bids bids) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        builder.setTitle("Cancel Bid");
        builder.setMessage("Are you sure want to cancel Bid");
        BuyNowCancelDialogListener onPositiveListener = new BuyNowCancelDialogListener(this, bids);
        builder.setPositiveButton("Yes", onPositiveListener);
        builder.setNegativeButton("No", null);
        CommonUtils.showCancelableDialog(builder, false);
    }
}
