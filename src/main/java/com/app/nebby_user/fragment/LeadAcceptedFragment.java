/*
 * Lists the signed-in user's bids whose status is "Accepted" in a paged RecyclerView, with date
 * tabs, pull-to-refresh and per-row actions. fetchBids asks BidSubmitPresenter for one page.
 * onBidModalN1 receives the BidModal response and either appends its bids to the adapter's list or
 * fills the shared error layout. Row actions arrive through the adapter's listener methods and
 * open dialogs whose listener classes are handed this fragment; several of the status and
 * reschedule result callbacks then reset the page and reload. Two receivers start work from
 * outside the screen: one registered on the activity for "ACCEPT", and one local receiver for
 * "refreshBidacceptLead".
 */
package com.app.nebby_user.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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

import app.network.api.ApiProvider;
import app.network.callbacks.ReschedulePresenter;
import app.network.callbacks.BidSubmitPresenter;
import app.network.api.ApiService;
import app.network.api.HeaderInterceptor;
import app.booking.dialog.ReasonsAdapter;
import app.api.callback.RescheduleCallback;
import app.api.callback.BidStatusCallback;
import app.ui.adapter.LeadAcceptedAdapter;
import app.client.core.leads.LeadAcceptRescheduleListener;
import app.leads.LeadAcceptedDismissListener;
import app.leads.LeadCancelReasonsLoader;
import app.leads.RescheduleSubmitListener;
import app.leads.LeadCancelDialogListener;
import app.leads.LeadJobCodeListener;
import app.leads.LeadJobActionListener;
import app.leads.LeadDialogCloseListener;
import app.leads.DialogDismissClickListener;
import app.leads.LeadAcceptedDateListener;
import app.leads.LeadAcceptedScrollListener;
import app.cart.AppUtils;
import com.flurry.android.FlurryAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lists the user's bids in "Accepted" status, with date-filter tabs and a swipe refresh. It
 * receives row actions from LeadAcceptedAdapter and results from the bid and reschedule presenters.
 * Every reload resets page to 1 and clears the adapter's list first, so that results are not
 * appended to a stale list.
 */
public class LeadAcceptedFragment extends Fragment implements BidStatusCallback, View.OnTouchListener, LeadAcceptedAdapter.BidActionListener, RescheduleCallback, View.OnClickListener {

    /**
     * The BindView fields are filled by ButterKnife.bind in onCreateView, so they are null until
     * the view exists. The receivers, click handlers and presenter callbacks that touch them all
     * depend on onCreateView having run.
     */
    @BindView(R.id.rvBids)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_Loader)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layoutGuest)
    public RelativeLayout layoutGuest;
    @BindView(R.id.login)
    public Button login;
    public static final int ZERO_VALUE = 0;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;

    /**
     * Created once per fragment instance in onCreate with this fragment as its callback, so it
     * outlives view recreation. Every list load, whether a tab click, retry, refresh or a
     * post-action reload, goes through its placeBid call.
     */
    public BidSubmitPresenter bidSubmitPresenter;
    /**
     * Holds the rows on screen. Its public bids list is the one that reloads clear and that
     * onBidModalN1 appends to.
     */
    public LeadAcceptedAdapter bidsAdapter;
    /**
     * Created in onCreateView and used only by acceptReceiver to send an accept or an update of a
     * reschedule for a bid id taken from a broadcast.
     */
    public ReschedulePresenter reschedulePresenter;
    public LinearLayoutManager layoutManager;
    public boolean isPullRefresh = false;
    /**
     * Set in onAttach and cleared in onDetach. The retry handler reads its colours through this
     * field, while most other handlers call getActivity instead.
     */
    public Context context;
    /**
     * Page size sent with every placeBid call, so each request asks for at most 10 rows.
     */
    public int pageSize = 10;
    /**
     * Starts as a private empty list. The first non-empty page replaces it with the adapter's own
     * list, so from then on both fields name the same list and clearing one clears the other.
     */
    public List<Bids> bidList = new ArrayList<Bids>();
    /**
     * Page number sent with the next placeBid. Reloads set it to 1, and onBidModalN1 overwrites it
     * with the qnt value from each successful response, so the server decides the next page.
     */
    public int page = 1;
    public ReasonsAdapter reasonsAdapter;
    public String filterLabel = "";
    /**
     * Built once in onCreateView and reused by rejectBid, which swaps its content view on each
     * call. The cancel result and both reschedule-update callbacks dismiss it.
     */
    public Dialog actionDialog;
    /**
     * The progress view inside the reject/reschedule dialog, looked up fresh each time rejectBid
     * fills actionDialog.
     */
    public RelativeLayout dialogLoader;
    public TextView retryButton;
    /**
     * The bid whose close-job request is in flight. It is written by closeJob and read by
     * onBidStatusX0.
     */
    public Bids selectedBid;
    /**
     * Error views are looked up by id rather than bound. They are shared by the list response
     * handler and the network error handlers, which show or hide parts of them per case.
     */
    public TextView errorText, errorDescription, errorTitle;
    public ImageView errorImage, errorDescImage;
    public RelativeLayout errorLayout;

    @BindView(R.id.rlLoader)
    public RelativeLayout layoutLoading;

    @BindView(R.id.tvToday)
    public TextView tvToday;

    @BindView(R.id.tvYesterday)
    public TextView tvYesterday;

    @BindView(R.id.tvLastWeek)
    public TextView tvLastWeek;

    @BindView(R.id.tvCustom)
    public TextView tvCustom;

    @BindView(R.id.tvAll)
    public TextView tvAll;



    /**
     * Records which tab started the current load: "All", "Today", "Yesterday" or "LastWeek" in the
     * shown code.
     */
    public String selectedFilter;
    // Set by LeadAcceptedScrollListener once a further page was requested; selectedReason holds
    // the cancel or reschedule reason picked in the reasons dialog.
    public boolean loadingMore;
    public String selectedReason;
    /**
     * refreshReceiver is created in onCreate and registered only between onResume and onPause.
     * acceptReceiver is created in onCreateView and stays registered on the activity.
     */
    public BroadcastReceiver refreshReceiver, acceptReceiver;


    /**
     * Epoch-millisecond bounds computed in onClick from the device calendar and passed as the
     * start and end of fetchBids.
     */
    public long todayStart, todayEnd, yesterdayStart, yesterdayEnd, lastWeekStart, lastWeekEnd, customStart, customEnd;

    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so setup
     * happens in the lifecycle methods instead.
     */
    public LeadAcceptedFragment() {
        // Required empty public constructor
    }

    /**
     * Binds views, builds the adapter and presenters, and attaches the listeners. It does not load
     * data itself; the first load comes from onResume, which runs after this on every start.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bid_accepted_frag, container, false);
        ButterKnife.bind(this, rootView);
        // These error views are not annotated with BindView, so they are looked up by id right
        // after binding.
        retryButton = rootView.findViewById(R.id.btnretry);
        errorLayout = rootView.findViewById(R.id.lyt);
        errorDescImage = rootView.findViewById(R.id.error_desc_img);
        errorText = rootView.findViewById(R.id.error_text);
        errorTitle = rootView.findViewById(R.id.error_text1);
        errorDescription = rootView.findViewById(R.id.error_description);
        errorImage = rootView.findViewById(R.id.error_image);
        layoutManager = new LinearLayoutManager(getActivity());
               // The adapter gets this fragment as its BidActionListener, so its row buttons land
               // in showSummary, rejectBid, closeJob and the other action methods below.
               bidsAdapter = new LeadAcceptedAdapter(getActivity(), this);
        recyclerView.setLayoutManager(layoutManager);
                reschedulePresenter = new ReschedulePresenter(this);
        // Walks the whole layout tree once so that touching any non-text view hides the soft
        // keyboard.
        setupHideKeyboard(getActivity(), rootView.findViewById(R.id.parentLayout));
        // The scroll listener receives the fragment itself, so it can read and set the paging
        // fields such as page and loadingMore.
        recyclerView.addOnScrollListener(new LeadAcceptedScrollListener(this));

        // The fragment instance can outlive its view. If onCreateView runs again, the receiver
        // from the previous view is still registered on the activity, and unregistering it first
        // prevents two receivers handling the same broadcast.
        if (acceptReceiver != null) getActivity().unregisterReceiver(acceptReceiver);
        // Reads two optional extras. "bidId" sends a reschedule call for that bid; otherwise
        // "bidId1" sends an update-reschedule with an empty cancel reason. If both are present,
        // only "bidId" is acted on. Both branches first cancel the notification with id 2121 and
        // show the loader.
        acceptReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Retrieve the extra data from the intent
                Bundle extras = intent.getExtras();
                String rescheduleBidId = extras.getString("bidId");
                String updateBidId = extras.getString("bidId1");
                // The model is created on every broadcast but filled and sent only in the "bidId1"
                // branch.
                RescheduleModel model =new RescheduleModel();
                if (rescheduleBidId!=null){
                    NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    //Dismiss or Cancel the existing Notification
                    notificationManager.cancel(2121);
                    // Shown before the request. onRescheduleModelLoaded and
                    // onUpdateRescheduleResponse hide it, and then show it again when they start a
                    // reload.
                    layoutLoading.setVisibility(View.VISIBLE);
                    reschedulePresenter.reschedule(User.getUser().token, User.getUser().id,rescheduleBidId);
                }
                else if(updateBidId!=null){
                    NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    //Dismiss or Cancel the existing Notification
                    notificationManager.cancel(2121);
                    // An empty cancel reason goes with the update; only the user id and bid id
                    // carry values.
                    model.cnclRsn = "";
                    model.userId = User.getUser().id;
                    model.bidId = updateBidId;
                    layoutLoading.setVisibility(View.VISIBLE);
                    reschedulePresenter.updateReschedule(User.getUser().token,model);
                }
            }
        };
             // One Dialog per view, shared by rejectBid and the reschedule result callbacks that
             // dismiss it.
             actionDialog = new Dialog(getActivity());
      // The receiver is registered on the activity rather than the fragment, so it only stops when
      // onDestroy, or the next onCreateView, unregisters it. RECEIVER_NOT_EXPORTED limits it to
      // broadcasts sent from inside this app.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
          getActivity().registerReceiver(acceptReceiver, new IntentFilter("ACCEPT"), Context.RECEIVER_NOT_EXPORTED);
      else getActivity().registerReceiver(acceptReceiver, new IntentFilter("ACCEPT"));

        recyclerView.setAdapter(bidsAdapter);
        // Retry restores the All tab, clears the error view and the list, and reloads page 1 with
        // 0 for both date bounds, which is the same request that onResume and pull-to-refresh
        // send.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorLayout.setVisibility(View.GONE);
                tvToday.setTextColor(ContextCompat.getColor(context, R.color.black));
                tvYesterday.setTextColor(ContextCompat.getColor(context, R.color.black));
                tvCustom.setTextColor(ContextCompat.getColor(context, R.color.black));
                tvLastWeek.setTextColor(ContextCompat.getColor(context, R.color.black));
                tvAll.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                tvAll.setBackgroundResource(R.drawable.bottom_border);
                tvLastWeek.setBackgroundResource(0);
                tvCustom.setBackgroundResource(0);
                tvYesterday.setBackgroundResource(0);
                tvToday.setBackgroundResource(0);
                layoutLoading.setVisibility(View.VISIBLE);
                layoutGuest.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                page = 1;
                if (bidsAdapter != null) bidsAdapter.bids.clear();
                selectedFilter = "All";
                fetchBids(0, 0);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // With no signed-in user the spinner is stopped and nothing is requested, so a
                // guest pulling down sees no change.
                if (User.getUser() == null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }

                tvToday.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                tvYesterday.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                tvCustom.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                tvLastWeek.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                tvAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvAll.setBackgroundResource(R.drawable.bottom_border);
                tvLastWeek.setBackgroundResource(0);
                tvCustom.setBackgroundResource(0);
                tvYesterday.setBackgroundResource(0);
                tvToday.setBackgroundResource(0);
                layoutLoading.setVisibility(View.VISIBLE);
                layoutGuest.setVisibility(View.GONE);
                // The swipe spinner is stopped at once; the full-screen layoutLoading shows
                // progress for the rest of the request.
                swipeRefreshLayout.setRefreshing(false);
                page = 1;

                if (bidsAdapter != null) bidsAdapter.bids.clear();

                selectedFilter = "All";
                // The flag is set here and only cleared when a non-empty page arrives in
                // onBidModalN1.
                isPullRefresh = true;
                fetchBids( 0, 0);

            }
        });
        // Touching the list hides the keyboard. onTouch returns false, so scrolling and item
        // clicks still work.
        recyclerView.setOnTouchListener(this);
        login.setOnClickListener(this);
        tvToday.setOnClickListener(this);
        tvYesterday.setOnClickListener(this);
        tvLastWeek.setOnClickListener(this);
        tvCustom.setOnClickListener(this);
        tvAll.setOnClickListener(this);

        return rootView;
    }

    /**
     * Registers the local refresh receiver, then reloads from page 1 on the All tab every time the
     * fragment resumes. Returning from a row action such as the job summary therefore always shows
     * a fresh first page. A guest user sees the login layout instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so refresh broadcasts are handled only while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("refreshBidacceptLead"));
        if (User.getUser() != null) {
            layoutLoading.setVisibility(View.VISIBLE);
            layoutGuest.setVisibility(View.GONE);

            tvAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tvAll.setBackgroundResource(R.drawable.bottom_border);
            tvToday.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvYesterday.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvCustom.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvLastWeek.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvLastWeek.setBackgroundResource(0);
            tvCustom.setBackgroundResource(0);
            tvYesterday.setBackgroundResource(0);
            tvToday.setBackgroundResource(0);
            page = 1;
            if (bidsAdapter != null) bidsAdapter.bids.clear();

            selectedFilter = "All";
            fetchBids( 0, 0);
        } else {
            // Without a user nothing is fetched, and layoutGuest offers the login button handled
            // in onClick.
            layoutGuest.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here keeps a paused fragment from reloading a list it is not showing.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
    }

    /**
     * Kept so the retry handler can resolve colours; it is null again after onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lives for the whole fragment instance, so a pending result can still arrive after a view
        // recreation and update the new view's fields.
        bidSubmitPresenter = new BidSubmitPresenter(this);
        NotificationActionReceiver notificationActionReceiver = new NotificationActionReceiver();
        // Registered in onResume under the "refreshBidacceptLead" action, which resets the tabs
        // and reloads.
        refreshReceiver = new BidsResetReceiver();


    }


    /**
     * Requests one page of "Accepted" bids for the signed-in user, using the current page field
     * and pageSize. Callers reset page and clear the list beforehand. When no user is signed in it
     * does nothing, and layoutLoading stays in whatever state the caller set.
     */
    public final void fetchBids(long startDate, long endDate) {


        if (User.getUser() != null)
            bidSubmitPresenter.placeBid(User.getUser().token, User.getUser().id, "Accepted", startDate, endDate, false, page, pageSize);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (acceptReceiver != null) {

           // Matches the registration in onCreateView. Without it the activity would keep a
           // receiver that references this fragment's views.
           requireActivity().unregisterReceiver(acceptReceiver);

        }

    }


    /**
     * Hides the loader and then chooses one of five outcomes. A 200 with bids appends them. A 200
     * with no bids shows the "no data" title. A 404 or 500 shows the matching image and texts. Any
     * other code shows the server message. A missing body or a null response each show a plain
     * title.
     */
    @Override
    public void onBidModalN1(Response<BidModal> response) {
        layoutLoading.setVisibility(View.GONE);

        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                int count = response.body().count;
                // The next page number comes from the response's qnt, not from a local increment.
                // For example, after a first page the server might return qnt 2, and the next
                // scroll load then asks for page 2.
                page = response.body().qnt;

                // A null list and an empty list are treated alike, as the "no data" case.
                if (response.body().bids != null && response.body().bids.size() != 0) {
                    errorLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // A null row is appended and removed again, with an insert and then a removal
                    // notified at the tail, before the real rows are added. The list ends as it
                    // started.
                    bidList.add(null);
                    bidsAdapter.notifyItemInserted(bidList.size() - 1);
                    bidList.remove(bidList.size() - 1);
                    bidsAdapter.notifyItemRemoved(bidList.size());
                    // After this line bidList and the adapter's bids are the same list object. The
                    // addAll therefore grows the adapter's data directly, and the assignment back
                    // is the same reference.
                    bidList = bidsAdapter.bids;
                    bidList.addAll(response.body().bids);
                    bidsAdapter.bids = this.bidList;
                    bidsAdapter.notifyDataSetChanged();
                    isPullRefresh = false;
                } else{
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
            } else {
                // The 404 and 500 branches set images and texts and hide the swipe layout. They
                // leave the other error child views visible or hidden as an earlier case left
                // them.
                if (response.body().responseCode == 404) {
                    errorLayout.setVisibility(View.VISIBLE);

                    //code 404 means "Not Found"
                    errorLayout.setVisibility(View.VISIBLE);
                    errorImage.setImageResource(R.drawable.ic_404_icon);
                    errorText.setText(R.string.PagenotFoundtxt);
                    errorDescription.setText(R.string.pagentfound_desc);
                    errorDescImage.setImageResource(R.drawable.page_not_found);
                    swipeRefreshLayout.setVisibility(View.GONE);
                } else if (response.body().responseCode == 500) {
                    //code 500 means "Internal Server Error"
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
                    errorTitle.setVisibility(View.VISIBLE);
                    // Shows the server's own message for any response code other than 200, 404 and
                    // 500.
                    errorTitle.setText(response.body().message.toString());
                    errorDescImage.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        } else if (response != null) {
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            errorDescription.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            errorTitle.setVisibility(View.VISIBLE);
            errorDescImage.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            errorTitle.setText("Failed to fetch Bids.");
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
    public void onRescheduleModalError(Throwable t) {

    }

    @Override
    public void onGstLoaded(Response<gst> response) {

    }

    /**
     * Hides the swipe layout along with the loader, so the error view is the only content left on
     * screen.
     */
    @Override
    public void onGstError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        // Uses the same handling as onBidStatusO1Error: only an unknown host fills the error view.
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

    /**
     * For a 200 result it shows the server message, logs a "LeadBidNowStrtJob" event with the
     * app's tracker, Firebase and Flurry, and reloads page 1 of the All list. For any other code
     * it shows the message only. A null response or body gives a fixed toast instead.
     */
    @Override
    public void onBidStatusU0(Response<Success> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response != null && response.body() != null) {
            // The body is checked for null before responseCode is read.
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);

                if (User.getUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    page = 1;
                    if (bidsAdapter != null) bidsAdapter.bids.clear();
                    // The same event title goes to all three trackers. The bundle carries only a
                    // "type" string and a fixed "version" number.
                    BmApplication app = BmApplication.getInstance();
                    Bundle analyticsBundle = new Bundle();
                    analyticsBundle.putString("type", "Services");
                    analyticsBundle.putInt("version", 70);
                    String title = "LeadBidNowStrtJob";
                    app.eventTracker.logEvent(title);
                    app.firebaseAnalytics.logEvent(title, analyticsBundle);
                    FlurryAgent.logEvent(title, true);
                    // The reload calls placeBid directly with 0 bounds instead of calling
                    // fetchBids; the user has already been checked just above.
                    bidSubmitPresenter.placeBid(User.getUser().token, User.getUser().id, "Accepted", 0, 0, false, page, pageSize);


                }

            } else
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
        } else
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Cancel Bid");

    }

    @Override
    public void onBidStatusI0Error(Throwable t) {

    }

    /**
     * Dismisses the shared dialog and its loader before looking at the result. A 200 reloads page
     * 1; any other code only shows the server message.
     */
    @Override
    public void onBidStatusD0(Response<Success> response) {
        // dialogLoader is assigned only when rejectBid opens its dialog, so the loader line is
        // skipped until that dialog has been built.
        actionDialog.dismiss();
        if (dialogLoader != null) dialogLoader.setVisibility(View.GONE);

        if (response != null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);

                if (User.getUser() != null) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    page = 1;
                    if (bidsAdapter != null) bidsAdapter.bids.clear();
                    bidSubmitPresenter.placeBid(User.getUser().token, User.getUser().id, "Accepted", 0, 0, false, page, pageSize);

                }

            } else
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
        } else
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
    }

    /**
     * On a 200, opens JobCodeActivity with the bid saved by closeJob, serialised as JSON, and the
     * returned jbCd passed under "otp". Any other outcome only shows a toast.
     */
    @Override
    public void onBidStatusX0(Response<Success> response) {

        layoutLoading.setVisibility(View.GONE);
        // Unlike the cancel handler, this one checks for a null body before reading
        // responseCode.
        if(response!=null&&response.body()!=null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
                Intent jobcode = new Intent(getActivity(), JobCodeActivity.class);
                jobcode.putExtra("data",new Gson().toJson(selectedBid));
                jobcode.putExtra("otp",response.body().jbCd);
                startActivity(jobcode);
            } else {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
            }
        }
        else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Complete Job");
        }

    }

    @Override
    public void onBidStatusX0Error(Throwable t) {

    }

    @Override
    public void onBidStatusO1Error(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        // Every failure shows the error view with its Retry. Only an unknown host fills it in;
        // timeouts and refused connections add a toast, and any other Throwable nothing more.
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

    /**
     * Unlike onBidStatusO1Error, the error layout is shown only for an unknown host. Timeouts and
     * refused connections only toast, and the swipe layout stays hidden.
     */
    @Override
    public void onBidStatusUError(Throwable t) {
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
        public void onBidStatusQ(Response<Success> response) {

        }

    @Override
        public void onBidStatusV0(Response<Success> response) {

    }

    @Override
    public void onRescheduleResponse(Response<RescheduleModel> response) {

    }

    @Override
    public void trackLocation(Loc loc) {
        // A bid without a location does nothing.
        if (loc == null) return;
        try {
            // Index 0 and index 1 of the coordinate array are read. An array shorter than two
            // throws, which the catch below turns into the "Location not found" toast.
            double lati = loc.getCoordinates()[0];
            double longi = loc.getCoordinates()[1];
            // Create a Uri from an intent string. Use the result to create an Intent.
            String url = "http://maps.google.com/maps?q=loc:" + longi + "," + lati + " (Point)";
            Uri gmmIntentUri = Uri.parse(url);

            // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Make the Intent explicit by setting the Google Maps package
            mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

            // Because the intent names one maps activity explicitly, startActivity throws
            // ActivityNotFoundException when that app is absent. The catch handles this and shows
            // the toast only while the fragment is still added.
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
            if (isAdded())
                Toast.makeText(getActivity(), "Location not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same handling as onBidStatusUError: the error layout appears only for an unknown host.
     */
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
    public void onDetach() {
        super.onDetach();
        // Clearing the field means the retry handler must not run while the fragment is detached.
        context = null;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Hides the soft keyboard for the window of the touched view.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }

    @Override
    public void showSummary(Bids bids) {
        // Passes the whole bid to JobSummaryActivity as a JSON string under "bids".
        if(bids==null)
            return;
        Intent objectIntent = new Intent(getActivity(), JobSummaryActivity.class);
        objectIntent.putExtra("bids", new Gson().toJson(bids));
        startActivity(objectIntent);

    }

    /**
     * Reuses actionDialog for a reason picker. It clears the window background, sets the dialog
     * layout, shows the loader, starts an asynchronous request for "Rescheduled" reasons whose
     * result goes to LeadCancelReasonsLoader with the dialog's list, and wires submit to
     * RescheduleSubmitListener. The dialog is shown before the reasons arrive.
     */
    @Override
    public void rejectBid(Bids bids) {
        if(bids==null)
            return;
        actionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        actionDialog.setContentView(R.layout.dialog_reject_reschedule);
        actionDialog.setCancelable(true);
        actionDialog.setTitle("");
        // This local RecyclerView hides the fragment's list field inside the method. It is the
        // reasons list inside the dialog.
        RecyclerView recyclerView = actionDialog.findViewById(R.id.rGrCancell);
        Button submitButton = actionDialog.findViewById(R.id.btReject);
        dialogLoader = actionDialog.findViewById(R.id.Loader);
        ImageView imgClose = actionDialog.findViewById(R.id.imgClose);

        // The close icon dismisses through a listener that is given this fragment, so it can reach
        // actionDialog.
        imgClose.setOnClickListener(new LeadAcceptedDismissListener(this));

        final EditText Describe = actionDialog.findViewById(R.id.etDescribe);
        setupHideKeyboard(getActivity(), actionDialog.findViewById(R.id.parentLayout));
        dialogLoader.setVisibility(View.VISIBLE);


        // A new OkHttp client and Retrofit instance are built on every call, with 30-second
        // connect and read timeouts and the shared header interceptor.
        final OkHttpClient.Builder oh = new OkHttpClient.Builder();
        oh.connectTimeout(30, TimeUnit.SECONDS);
        oh.readTimeout(30, TimeUnit.SECONDS);
        oh.addInterceptor(HeaderInterceptor.INSTANCE);
        Retrofit.Builder builder = new Retrofit.Builder();


        // The base URL is passed through ApiProvider.baseUrl. Retrofit requires the final URL to
        // end in a slash.
        builder.baseUrl(ApiProvider.baseUrl("https://api.service.example/client/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(oh.build());
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.getCancelReasons(User.getUser().token, false, "","Rescheduled").enqueue(new LeadCancelReasonsLoader(this, recyclerView));
        final RescheduleModel model = new RescheduleModel();
        // The listener gets the description field, an empty model and the bid. Reading the chosen
        // reason and text happens in it when submit is tapped.
        submitButton.setOnClickListener(new RescheduleSubmitListener(this, Describe, model, bids));
        actionDialog.show();


    }

    /**
     * Returns early when the fragment is not visible, so a late result does not touch hidden
     * views. A 200 reloads page 1. Any non-null body then shows its message, and a missing body
     * shows a generic toast.
     */
    @Override
    public void onRescheduleModelLoaded(Response<RescheduleModel> response) {
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        if(response!=null&&response.body()!=null)
        {
            if (response.body().responseCode == 200) {
                // The loader hidden two lines above is shown again because a reload is starting.
                layoutLoading.setVisibility(View.VISIBLE);
                page=1;
                if(bidsAdapter!=null)bidsAdapter.bids.clear();
                    bidSubmitPresenter.placeBid(User.getUser().token, User.getUser().id, "Accepted", 0, 0, false, page, pageSize);
           }
            Toast.makeText(getActivity(), "" + response.body().message, Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onRescheduleModalLoaded(Response<RescheduleModal> response) {

    }

    @Override
    public void onRescheduleUserLoaded(Response<User> response) {

    }
    /**
     * Recursively attaches a keyboard-hiding touch listener to every view in the tree except
     * EditText and ScrollView, and descends into every ViewGroup, including a ScrollView's
     * children. setOnTouchListener replaces any touch listener a view already had. The listener
     * returns false, so the view still handles the touch.
     */
    public static void setupHideKeyboard(final Context context, View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        try {
            // EditText is skipped so that tapping a field can open the keyboard. ScrollView is
            // skipped so that its scrolling is not interfered with.
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        return false;

                    }
                });

            }
            //If a layout container, iterate over children
            if (view instanceof ViewGroup) {
                // The recursion reaches nested layouts at any depth; leaf views end it because
                // they are not ViewGroups.
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View innerView = ((ViewGroup) view).getChildAt(i);
                    setupHideKeyboard(context, innerView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog and reloads page 1 whatever the outcome, before reading the body. The
     * toasts after that only report the result.
     */
    @Override
    public void onUpdateRescheduleResponse(Response<RescheduleModel> response) {
        if (!isVisible()) return;
        actionDialog.dismiss();
        layoutLoading.setVisibility(View.GONE);
        // The loader is hidden and then shown straight away; the visible state is the one that
        // lasts while the reload runs.
        layoutLoading.setVisibility(View.VISIBLE);
        page=1;
        if(bidsAdapter!=null)bidsAdapter.bids.clear();
        bidSubmitPresenter.placeBid(User.getUser().token, User.getUser().id, "Accepted", 0, 0, false, page, pageSize);


        if(response!=null&&response.body()!=null)
        {
            if (response.body().responseCode == 200) {
             }
            Toast.makeText(getActivity(), "" + response.body().message, Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();


        }
    }



    @Override
    public void onRescheduleUserError(Throwable t) {

    }

    @Override
    public void onRescheduleError(Throwable t) {

    }

    /**
     * Only hides the loader and shows a toast for the three network error types; the list and any
     * open dialog are left as they are.
     */
    @Override
    public void onRescheduleModelError(Throwable t) {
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
    public void onBidStatusYError(Throwable t) {

    }

    /**
     * Also dismisses actionDialog, so a failed update closes the reason picker along with the
     * toast.
     */
    @Override
    public void onUpdateRescheduleError(Throwable t) {
        if (!isVisible()) return;
        actionDialog.dismiss();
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
     * Asks for confirmation in a dialog that cannot be dismissed by tapping outside or pressing
     * back. Only "Yes" acts, through LeadAcceptRescheduleListener with the bid; "No" has no
     * listener and just closes.
     */
    @Override
    public void acceptBid(Bids bids) {
        if(bids==null)
            return;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        alertDialog.setTitle("Accept Reschedule");

        alertDialog.setMessage("Are you sure want to Accept Reschedule?");

        DialogInterface.OnClickListener acceptRescheduleListener = new LeadAcceptRescheduleListener(this, bids);
        alertDialog.setPositiveButton("Yes", acceptRescheduleListener);
        alertDialog.setNegativeButton("No", null);
        alertDialog.setCancelable(false);
        alertDialog.create().show();
    }

    @Override
    public void cancelRequest(Bids bids) {
        // A null bid is ignored before the confirmation dialog is built.
        if(bids==null)
            return;
        String userId = User.getUser().id;
        showCancelBidDialog(bids);
    }

    @Override
    public void closeJob(Bids bids) {
        // selectedBid is recorded before the null checks, and onBidStatusX0 serialises it
        // into the JobCodeActivity intent. A second closeJob before the first response arrives
        // replaces it.
        selectedBid=bids;
        if(bids==null)
            return;
        // Without a signed-in user the confirm dialog is not shown, but selectedBid has already
        // been set above.
        if(User.getUser()==null)
            return;
        String usrId = User.getUser().id;
         showCompleteJobDialog(bids.getBidId());
    }

    /**
     * Opens a dialog with an OTP entry view. Submitting hands the view, user id, bid id and dialog
     * to LeadJobCodeListener, which reads the code on submit.
     */
    @Override
    public void startJob(Bids bids) {
        if(bids==null)
            return;
        String userId = User.getUser().id;
        String bidid = bids.getBidId();
        // A fresh Dialog is built on every call rather than reusing actionDialog.
        Dialog dialog1 = new Dialog(getActivity());
        actionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setContentView(R.layout.dialog_jobcode);
        dialog1.setCancelable(true);
        dialog1.setTitle("JOB CODE");

        // set the custom dialog components
        OtpView otpView =  dialog1.findViewById(R.id.otp_view);

        Button dialogButton = (Button) dialog1.findViewById(R.id.btnSubmit);
        dialogButton.setOnClickListener(new LeadJobCodeListener(this, otpView, userId, bidid, dialog1));

        dialog1.show();
    }

    /**
     * Builds a chat room name from the two users' name-plus-id strings, ordered so both sides
     * derive the same name. For example, user1 "B2" and user2 "A5" compare greater than zero,
     * giving "A5B2ReqstId-" plus the request id. If the strings are equal, rootname stays empty.
     */
    @Override
    public void chatWithCustomer(Bids bids) {

        Intent chat_room = new Intent(getActivity(), ChatActivity.class);
        String user1 = User.getUser().name + User.getUser().id;
        String user2 = bids.getName() + bids.getSekrId();
        String rootname = "";
        if (user1.compareTo(user2) < 0) {
            rootname = user1 + user2 + "ReqstId-" + bids.getUsrReqId();
        } else if (user1.compareTo(user2) > 0) {
            rootname = user2 + user1 + "ReqstId-" + bids.getUsrReqId();

        }
        // The other user's id and the request id are passed separately from the room name.
        chat_room.putExtra("toUserID", bids.getSekrId());
        chat_room.putExtra("rootname", rootname);
        chat_room.putExtra("usrReqId", bids.getUsrReqId());
        startActivity(chat_room);

    }

    @Override
    public void giveFeedback(Bids bids) {
        // Passes the bid as JSON under "data", with "feedback" set to "provider".
        Intent servicefeedback = new Intent(getActivity(), ServiceFeedbackActivity.class);
        servicefeedback.putExtra("data", new Gson().toJson(bids));
        servicefeedback.putExtra("feedback", "provider");
        startActivity(servicefeedback);
    }

    @Override
    public void viewProfile(Bids bids) {
        // Only the seeker id is passed; ProviderProfileActivity works from that id.
        if(bids==null)
            return;
        Intent servicefeedback = new Intent(getActivity(), ProviderProfileActivity.class);
        servicefeedback.putExtra("sekrId",bids.getSekrId());
        startActivity(servicefeedback);
    }

    /**
     * Each view is tested with its own if rather than an else-if chain. Only one can match,
     * because the comparisons are by identity.
     */
    @Override
    public void onClick(View v) {
        // Login starts LoginActivity in a new cleared task and finishes the current activity, so
        // back does not return to this screen.
        if (v == login) {
            if (isAdded()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        }
        if (v == tvAll) {
            tvAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tvAll.setBackgroundResource(R.drawable.bottom_border);
            tvLastWeek.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvLastWeek.setBackgroundResource(0);
            tvCustom.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvCustom.setBackgroundResource(0);
            tvYesterday.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvYesterday.setBackgroundResource(0);
            tvToday.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvToday.setBackgroundResource(0);
            layoutLoading.setVisibility(View.VISIBLE);

            page = 1;

            if (bidsAdapter != null) bidsAdapter.bids.clear();

            selectedFilter = "All";

            fetchBids(0, 0);

        }
        if (v == tvToday) {
            tvToday.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tvToday.setBackgroundResource(R.drawable.bottom_border);
            tvAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvAll.setBackgroundResource(0);
            tvLastWeek.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvLastWeek.setBackgroundResource(0);
            tvCustom.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvCustom.setBackgroundResource(0);
            tvYesterday.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvYesterday.setBackgroundResource(0);

            layoutLoading.setVisibility(View.VISIBLE);

            // Only hour, minute and second are set, so milliseconds keep their current value. At
            // 14:30:12.345 the start becomes 00:01:00.345 today and the end 23:59:59.345 today.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 1);
            cal.set(Calendar.SECOND, 0);

            Calendar cal1 = Calendar.getInstance();
            cal1.set(Calendar.HOUR_OF_DAY, 23);
            cal1.set(Calendar.MINUTE, 59);
            cal1.set(Calendar.SECOND, 59);

            page = 1;

            if (bidsAdapter != null) bidsAdapter.bids.clear();

            selectedFilter = "Today";
            // The bounds are kept in fields as well as passed, so other code holding the fragment
            // can reuse them.
            todayStart = cal.getTime().getTime();
            todayEnd = cal1.getTime().getTime();

            fetchBids(todayStart, todayEnd);

        }
        if (v == tvYesterday) {
            tvToday.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvToday.setBackgroundResource(0);
            tvLastWeek.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvLastWeek.setBackgroundResource(0);
            tvCustom.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvCustom.setBackgroundResource(0);
            tvYesterday.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tvAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvAll.setBackgroundResource(0);
            tvYesterday.setBackgroundResource(R.drawable.bottom_border);
            layoutLoading.setVisibility(View.VISIBLE);

            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 1);
            cal.set(Calendar.SECOND, 1);

            Calendar cal1 = Calendar.getInstance();
            cal1.add(Calendar.DATE, 1);
            cal1.set(Calendar.HOUR_OF_DAY, 23);
            cal1.set(Calendar.MINUTE, 59);
            cal1.set(Calendar.SECOND, 59);

            page = 1;

            if (bidsAdapter != null) bidsAdapter.bids.clear();

            selectedFilter = "Yesterday";
            yesterdayStart = cal.getTime().getTime();
            yesterdayEnd = cal1.getTime().getTime();

            fetchBids(yesterdayStart, yesterdayEnd);

        }
        if (v == tvLastWeek) {
            tvToday.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvToday.setBackgroundResource(0);
            tvYesterday.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvYesterday.setBackgroundResource(0);
            tvCustom.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvCustom.setBackgroundResource(0);
            tvLastWeek.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tvAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvAll.setBackgroundResource(0);
            tvLastWeek.setBackgroundResource(R.drawable.bottom_border);
            layoutLoading.setVisibility(View.VISIBLE);

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 1);
            cal.set(Calendar.SECOND, 0);

            Calendar cal1 = Calendar.getInstance();
            cal1.add(Calendar.DATE, 7);
            cal1.set(Calendar.HOUR_OF_DAY, 23);
            cal1.set(Calendar.MINUTE, 59);
            cal1.set(Calendar.SECOND, 59);


            page = 1;

            if (bidsAdapter != null) bidsAdapter.bids.clear();

            selectedFilter = "LastWeek";
            lastWeekStart = cal.getTime().getTime();
            lastWeekEnd = cal1.getTime().getTime();

            fetchBids(lastWeekStart, lastWeekEnd);

        }
        if (v == tvCustom) {
            tvToday.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvToday.setBackgroundResource(0);
            tvLastWeek.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvLastWeek.setBackgroundResource(0);
            tvYesterday.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvYesterday.setBackgroundResource(0);
            tvCustom.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tvCustom.setBackgroundResource(R.drawable.bottom_border);
            tvAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tvAll.setBackgroundResource(0);

            // This tab only restyles the tabs and opens a date picker. LeadAcceptedDateListener
            // receives the calendar and handles the chosen date, and no load starts in this
            // branch.
            Calendar cal = Calendar.getInstance();

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new LeadAcceptedDateListener(this, cal),
                    cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            // The minimum date is the current moment, so earlier days cannot be picked.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
            datePickerDialog.show();

        }

    }


    /**
     * Resets the tabs to All and fetches with 0/0 bounds. It resets page and clears the
     * adapter's list before fetching.
     */
    public class BidsResetReceiver extends BroadcastReceiver {

        /**
         * Needs an enclosing fragment, so it is created from within the fragment in onCreate.
         */
        public BidsResetReceiver() {

        }

        /**
         * Same reset as retry and pull-to-refresh, but the colours come from the receiver's
         * context. Guests are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (User.getUser() == null) return;
            tvToday.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvYesterday.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvCustom.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvLastWeek.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvAll.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            tvAll.setBackgroundResource(R.drawable.bottom_border);
            tvLastWeek.setBackgroundResource(0);
            tvCustom.setBackgroundResource(0);
            tvYesterday.setBackgroundResource(0);
            tvToday.setBackgroundResource(0);
            layoutLoading.setVisibility(View.VISIBLE);
            layoutGuest.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);

            page = 1;
            if (bidsAdapter != null) bidsAdapter.bids.clear();
            selectedFilter = "All";
            fetchBids(0, 0);

        }
    }
    /**
     * A confirmation that cannot be dismissed by tapping outside or pressing back. "Yes" goes to
     * LeadCancelDialogListener with the bid; "No" just closes.
     */
    public void showCancelBidDialog(Bids bids) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        alertDialog.setTitle("Cancel Bid");

        alertDialog.setMessage("Are you sure want to cancel Bid");

        DialogInterface.OnClickListener cancelBidListener = new LeadCancelDialogListener(this, bids);
        alertDialog.setPositiveButton("Yes", cancelBidListener);
        alertDialog.setNegativeButton("No", null);
        alertDialog.setCancelable(false);
        alertDialog.create().show();
    }
    /**
     * Builds a yes/no dialog from a general layout, hiding its amount and GST fields and setting
     * the question text. "Yes" hands the bid id to LeadJobActionListener. "No" and the close icon
     * each get a listener holding this dialog.
     */
    public void showCompleteJobDialog(String bidid) {
        Dialog dialog1 = new Dialog(getActivity());
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setCancelable(true);
        dialog1.setContentView(R.layout.custom_dialogs);
        // The dialog is shown before its views are configured. findViewById works here because
        // setContentView has already run.
        dialog1.show();
        TextView close_dialog = dialog1.findViewById(R.id.tvGST);
        TextView dialog_txt = dialog1.findViewById(R.id.lblGst);
        TextView amntRcvd = dialog1.findViewById(R.id.tvAmntRcvd);
        TextView lblAmntRcvd = dialog1.findViewById(R.id.lblamntrcvd);
        amntRcvd.setVisibility(View.GONE);
        lblAmntRcvd.setVisibility(View.GONE);
        close_dialog.setVisibility(View.GONE);
        dialog_txt.setVisibility(View.GONE);
        ImageView imgClose = dialog1.findViewById(R.id.ivClose);
        TextView title = dialog1.findViewById(R.id.title);
        Button btnNo = dialog1.findViewById(R.id.btNo);
        Button btnYes = dialog1.findViewById(R.id.btYes);
        title.setText("Do you want to Complete job?");
        // Only the bid id is passed. The bid itself stays in selectedBid for onBidStatusX0.
        btnYes.setOnClickListener(new LeadJobActionListener(this, bidid));
        btnNo.setOnClickListener(new LeadDialogCloseListener(this, dialog1));
        imgClose.setOnClickListener(new DialogDismissClickListener(this, dialog1));


    }

}
