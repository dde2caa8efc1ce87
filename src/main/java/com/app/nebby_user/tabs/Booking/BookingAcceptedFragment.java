/*
 * Lists the signed-in user's accepted service requests, each with its bid details, and runs the
 * dialogs and screens that act on them. BidPresenter answers through the callback methods:
 * onCategoryLoaded receives the Accepted list, then loadRequestAt and onBidCountLoaded walk
 * requestList one index at a time. That walk uses the shared fields currentIndex and selectedModel
 * and fills requestModels, the list the AcceptedBookingAdapter shows. Cancel dialogs record
 * paymentStatus before sending, so the cancel-result callbacks can decide whether to show a refund
 * notice. Every successful action resets currentIndex and requestModels before fetching again. An
 * activity receiver for "refresh" and a local receiver for "refreshAccept" restart the load from
 * outside.
 */
package com.app.nebby_user.tabs.Booking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.ChatActivity;
import com.app.nebby_user.JobBookingActivity;
import com.app.nebby_user.PaymentActivity;
import com.app.nebby_user.ProviderProfileActivity;
import com.app.nebby_user.ReListBuyNowActivity;
import com.app.nebby_user.RelistActivity;
import com.app.nebby_user.ServiceFeedbackActivity;
import com.app.nebby_user.customView.WrapContentLinearLayoutManager;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.SrvcBidRqstCount;
import com.app.nebby_user.modal.SrvcSeekDataModal;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.buynowTimeslot;
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.network.api.ApiProvider;
import app.network.api.ApiService;
import app.network.api.HeaderInterceptor;
import app.network.callbacks.BidPresenter;
import app.network.callbacks.CancelBidCallback;
import app.booking.dialog.ConfirmCancelBidListener;
import app.booking.dialog.ConfirmCancelListener;
import app.booking.dialog.CloseDialogListener;
import app.booking.dialog.DismissDialogInterfaceListener;
import app.booking.dialog.DismissListener;
import app.booking.dialog.FragmentDismissListener;
import app.booking.dialog.LoginRedirectListener;
import app.booking.dialog.OpenBidDetailsListener;
import app.booking.dialog.ReasonsAdapter;
import app.booking.dialog.ReasonsLoadCallback;
import app.booking.dialog.SafeDismissListener;
import app.booking.dialog.ShowDetailsListener;
import app.booking.dialog.SubmitCancelListener;
import app.booking.dialog.ViewDetailsListener;
import app.api.callback.BidActionCallback;
import app.api.callback.TimeslotCallback;
import app.cart.AppUtils;
import app.leads.RescheduleBottomSheet;
import app.scroll.CenterSmoothScroller;
import app.ui.adapter.AcceptedBookingAdapter;
import app.ui.adapter.BidsCountHost;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static app.cart.AppUtils.showToast;

/**
 * Fragment for the "Accepted" tab. It loads the user's accepted requests, then fetches bid details
 * for each request one at a time, in list order, and hands the rows to the adapter after the
 * last one has answered or the chain stops. It also hosts the cancel, relist, reschedule, chat,
 * profile and payment flows that the adapters call back into.
 */
public class BookingAcceptedFragment extends Fragment implements BidActionCallback, BidsCountHost.BidActionListener
        , GoogleApiClient.ConnectionCallbacks
        , GoogleApiClient.OnConnectionFailedListener, TimeslotCallback {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.layout_guest)
    public RelativeLayout layoutGuest;
    @BindView(R.id.btn_login)
    public Button login;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    /**
     * Built on requestModels, the same list the chain fills. Successful accept, cancel and payment
     * results replace it with a fresh instance bound to the cleared list, and onBidCountLoaded
     * also assigns adapter.items directly when the chain ends.
     */
    public AcceptedBookingAdapter adapter;
    @BindView(R.id.swipe_reffreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Error panel views, looked up by id in onCreateView. The list and error callbacks toggle them
     * to show the no-data, 404, 500 or no-connection state, and retry hides the panel again.
     */
    public RelativeLayout errorLayout;
    /**
     * Both cancel-dialog builders reassign loaderLayout, so it always points at the spinner of
     * whichever cancel dialog was built last. sheetLoader is the spinner inside the payment sheet.
     */
    public RelativeLayout loaderLayout, sheetLoader;
    public ImageView errorDescImage, errorIcon;
    public TextView errorText, errorDescription, errorMessage;
    /**
     * The request last picked for cancellation. showCancelRequestDialog and
     * onChooseAnotherProviderClicked set it; onBidCountClicked opens the own-cancel dialog without
     * touching it.
     */
    public DataLst selectedData;
    public Dialog ownCancelDialog, cancelDialog;
    /**
     * The raw Accepted requests in server order. currentIndex walks this list, and
     * onCategoryLoaded replaces it with a new mutable copy of the response array.
     */
    public List<DataLst> requestList = new ArrayList<>();
    /**
     * Rows built so far by the chain. One row is appended for each request whose detail call
     * returned 200, in the same order as requestList.
     */
    public ArrayList<SrvcSeekDataModal> requestModels = new ArrayList<>();
    public BottomSheetDialog paymentSheet;
    /**
     * Overwritten by every loadRequestAt call, so after a complete chain it holds the id of the
     * last request in the list.
     */
    public String serviceRequestId;
    /**
     * The row whose detail response is still pending. onBidCountLoaded attaches the bids to this
     * object and appends it to requestModels.
     */
    public SrvcSeekDataModal selectedModel;
    /**
     * Index in requestList of the detail call in flight, and after a finished chain equal to
     * requestList.size(). Every fresh fetch resets it to 0 first so the chain starts at the first
     * request.
     */
    public int currentIndex = 0;
    public TextView retryButton;
    public BidPresenter bidPresenter;
    public Dialog reasonDialog;
    /**
     * Starts empty so that, in the own-cancel dialog, a submit before any reason is chosen is
     * rejected. Each submit tap copies the current selection from reasonAdapter into it.
     */
    public String selectedReason = "";
    public ReasonsAdapter reasonAdapter;
    /**
     * Set when a cancel dialog opens and read later by the cancel-result callbacks. A
     * case-insensitive match on "paid" decides whether a refund notice is shown.
     */
    public String paymentStatus;
    /**
     * Handles the "refresh" action registered on the activity in onCreateView. It repeats the
     * reset of the signed-in branch there and reads User.getUser() without a null check, so it
     * needs a signed-in user when the broadcast arrives.
     */
    public BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            layoutGuest.setVisibility(View.GONE);
            requestModels.clear();
            requestList.clear();
            currentIndex = 0;
            layoutLoading.setVisibility(View.VISIBLE);
            bidPresenter.fetchBids(User.getUser().token, "Accepted", User.getUser().id);
        }
    };
    public Button cashButton, onlineButton;
    public TextView bidAmountText, jobCostText, jobCategoryText;
    /**
     * Amount taken from the sheet last opened. The online button sends it to the payment screen as
     * bidAmt.
     */
    public Double bidAmount;
    /**
     * Set in the constructor; the online payment button launches through it, so the result returns
     * to the callback registered there.
     */
    public ActivityResultLauncher<Intent> paymentLauncher;

    /**
     * The Activity Result API requires registration before the fragment reaches the created state,
     * which is why both launchers are registered in the constructor. Registering later throws.
     */
    public BookingAcceptedFragment() {
        registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        layoutLoading.setVisibility(View.VISIBLE);
                    }
                }
        );
        // On a successful payment the sheet closes and the list is rebuilt from scratch through
        // fetchUserBids. The new adapter is bound to the cleared requestModels so no stale rows
        // stay visible while the fetch runs.
        paymentLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        paymentSheet.dismiss();
                        layoutLoading.setVisibility(View.VISIBLE);
                        currentIndex = 0;
                        requestModels.clear();
                        adapter = new AcceptedBookingAdapter(requestModels, getActivity(), this);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                        recyclerView.setAdapter(adapter);
                        bidPresenter.fetchUserBids(User.getUser().token, User.getUser().id);
                    }

                }
        );
    }

    /**
     * Builds the request-cancel dialog directly on the fragment's fields. reasonDialog and
     * loaderLayout are replaced, and the reason list loads asynchronously while the dialog is
     * already showing. The submit button gets a fresh Success object for SubmitCancelListener to
     * fill and send.
     */
    public static void showCancelRequestDialog(BookingAcceptedFragment fragment, BidsCount bidsCount, DataLst lst) {
        fragment.selectedData = lst;

        fragment.reasonDialog = new Dialog(fragment.getActivity());
        fragment.reasonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        fragment.reasonDialog.setContentView(R.layout.cancel_dialog);
        fragment.reasonDialog.setCancelable(true);
        fragment.reasonDialog.setTitle("");
        // Taken from the request here. The cancel-result callbacks later compare it with "paid" to
        // choose between a plain toast and a refund notice.
        fragment.paymentStatus = lst.getPaySts();

        Button btReject = fragment.reasonDialog.findViewById(R.id.btReject);
        TextView tvDes = fragment.reasonDialog.findViewById(R.id.tvDes);
        // Pointing loaderLayout at this dialog's spinner lets ReasonsLoadCallback and the
        // cancel-result callbacks hide the spinner that is actually on screen.
        fragment.loaderLayout = fragment.reasonDialog.findViewById(R.id.Loader);
        RecyclerView rGrCancell = fragment.reasonDialog.findViewById(R.id.rGrCancell);
        EditText etDescribe = fragment.reasonDialog.findViewById(R.id.etDescribe);
        ImageView imgClose = fragment.reasonDialog.findViewById(R.id.imgClose);
        tvDes.setText("Are you sure you want to cancel your request?");
        // Taps outside the dialog's text field close the keyboard, so it does not cover the reason
        // list or the submit button.
        setupHideKeyboard(fragment.getActivity(), fragment.reasonDialog.findViewById(R.id.parentLayout));
        fragment.loaderLayout.setVisibility(View.VISIBLE);

        // A new client with 30-second connect and read timeouts and the shared header interceptor
        // is built each time this dialog opens. It is separate from the client the presenter uses.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        httpClient.addInterceptor(HeaderInterceptor.INSTANCE);

        Retrofit.Builder builder
                = new Retrofit.Builder()
                .baseUrl(ApiProvider.baseUrl("https://api.backend.example/client/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build());
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The reason list depends on getBuyNow(), getBidSts() and getReqSts() of the request. The
        // loader stays visible until ReasonsLoadCallback finishes.
        Call<CancelReasonModal> call = apiService.getCancelReasons(User.getUser().token, lst.getBuyNow(), lst.getBidSts(), lst.getReqSts());

        // enqueue returns at once, so the dialog below is shown before the reasons arrive. The
        // callback fills rGrCancell when they do.
        call.enqueue(new ReasonsLoadCallback(fragment, rGrCancell));
        imgClose.setOnClickListener(new DismissListener(fragment));

        // One Success instance per dialog; SubmitCancelListener writes the cancel fields into it
        // on submit.
        Success success = new Success();
        btReject.setOnClickListener(new SubmitCancelListener(fragment, etDescribe, success, bidsCount));
        fragment.reasonDialog.show();
    }

    /**
     * Shared reload used by swipe-to-refresh and the refreshAccept broadcast. When User.getUser() is
     * null it shows the guest layout and makes no request. Otherwise it clears state and fetches
     * the Accepted list.
     */
    public static void reloadRequests(BookingAcceptedFragment fragment) {
        // Clearing and notifying first empties the visible list at once, before the new fetch
        // answers.
        fragment.requestModels.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.requestList.clear();
        // The next onCategoryLoaded restarts the chain from index 0, so a stale index cannot point
        // past the new list.
        fragment.currentIndex = 0;

        if (User.getUser() == null) {
            fragment.layoutGuest.setVisibility(View.VISIBLE);
            // Guest mode: the login button is wired and no request is sent, so the list stays
            // empty.
            fragment.login.setOnClickListener(new LoginRedirectListener(fragment));
        } else {
            fragment.layoutGuest.setVisibility(View.GONE);
            fragment.layoutLoading.setVisibility(View.VISIBLE);
            fragment.bidPresenter.fetchBids(User.getUser().token, "Accepted", User.getUser().id);
        }
    }

    /**
     * Walks the view tree depth-first from the given root. Every view except an EditText or
     * ScrollView gets a touch listener that hides the keyboard. setOnTouchListener replaces any
     * touch listener the view already had.
     */
    public static void setupHideKeyboard(Context context, View view) {
        try {
            // Touching anything except a text field or scroll container hides the soft keyboard
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View touchedView, MotionEvent event) {
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(touchedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Returning false leaves the touch unconsumed, so clicks and other normal
                        // handling still reach the view after the keyboard is hidden.
                        return false;
                    }
                });
            }
            // A ScrollView is a ViewGroup, so its children are still visited even though the
            // ScrollView itself gets no listener.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    setupHideKeyboard(context, ((ViewGroup) view).getChildAt(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelNewRequestClicked(DataLst data, int index) {

    }

    /**
     * The whole BidsCount is serialised with Gson under "data", so the feedback screen must parse
     * the same JSON shape.
     */
    @Override
    public void onFeedbackRequested(BidsCount bidsCount) {
        Intent intent = new Intent(getActivity(), ServiceFeedbackActivity.class);
        intent.putExtra("feedback", "user");

        intent.putExtra("data", new Gson().toJson(bidsCount));
        startActivity(intent);
    }

    /**
     * Opens RescheduleBottomSheet as a child fragment over parentLayout. Its arguments carry the
     * request id, its status, category, timestamp and slot index.
     */
    @Override
    public void onDataLstSelected(DataLst data) {
        RescheduleBottomSheet fragment = new RescheduleBottomSheet();
        Bundle bundle = new Bundle();
        // The mode travels as a key whose value is its own name. Exactly one of "buyNow" or
        // "bidding" is present in the bundle, chosen by getBuyNow().
        String title = data.getBuyNow() ? "buyNow" : "bidding";
        bundle.putString(title, title);
        bundle.putString("prntCatNm", data.getPrntCatNm());
        bundle.putString("srvcReqId", String.valueOf(data.getId()));
        bundle.putString("reqSts", data.getReqSts());
        bundle.putLong("date", data.getDtTm());
        bundle.putInt("index", data.getTmSlotIndx());
        fragment.setArguments(bundle);

        // The child fragment manager ties the sheet to this fragment's lifecycle, so it goes away
        // with the fragment.
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_in_down);
        transaction.replace(R.id.parentLayout, fragment);
        // Putting the transaction on the back stack lets the back button remove the sheet instead
        // of leaving the screen.
        transaction.addToBackStack("");
        transaction.commit();

    }

    @Override
    public void onBookingDetailsRequested(DataLst data) {
        // A null row is ignored, so no details screen opens with empty data.
        if (data == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), JobBookingActivity.class);
        // The request goes to JobBookingActivity as Gson JSON under "bids".
        intent.putExtra("bids", new Gson().toJson(data));
        startActivity(intent);
    }

    @Override
    public void onItemRemoved(int index) {
    }

    @Override
    public void onBidChargesInfoClicked(String priceType, String userType) {
    }

    @Override
    public void onBidsDropdownClicked(int position) {

    }


    /**
     * Logs the chat event as buy or bid according to getBuyNow(), then opens ChatActivity with the
     * derived root name.
     */
    @Override
    public void onChatClicked(BidsCount bidsCount) {
        // The analytics event suffix and the eventChat type both follow getBuyNow(), so buy-now
        // and bidding chats are counted apart.
        if (bidsCount.getBuyNow()) {
            BmApplication.getInstance().logAllEvent("chat", "_buy");
        } else {
            BmApplication.getInstance().logAllEvent("chat", "_bid");
        }
        BmApplication.getInstance().eventChat(bidsCount.getId(), bidsCount.getBuyNow() ? "buy" : "bid");
        // Stays empty when the two keys are equal, because neither ordering branch below runs in
        // that case.
        String rootName = "";
        // The user's own key is the name followed directly by the id, with no separator between
        // them.
        String copyUserId = User.getUser().name + User.getUser().id;
        // The partner key uses getMrchntNm() when it is non-null and falls back to getPrvdrNm().
        // Either way it is suffixed with getPrvdrId(), which is also sent as toUserID, so it stays
        // tied to the same recipient.
        String copyToUserName = bidsCount.getMrchntNm() != null ? bidsCount.getMrchntNm() + bidsCount.getPrvdrId() : bidsCount.getPrvdrNm() + bidsCount.getPrvdrId();
        // The two keys are ordered lexicographically so both sides of a conversation build the
        // same root name whichever of them opens the chat. For example, with copyUserId "u1" and
        // partner key "p2", "p2" sorts first, giving "p2u1ReqstId-" followed by
        // bidsCount.getUsrReqId(). The user opening the chat from the other side gets the same
        // string.
        if (copyUserId.compareTo(copyToUserName) < 0) {
            rootName = copyUserId + "" + copyToUserName + "ReqstId-" + bidsCount.getUsrReqId();
        } else if (copyUserId.compareTo(copyToUserName) > 0) {
            rootName = copyToUserName + "" + copyUserId + "ReqstId-" + bidsCount.getUsrReqId();
        }
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        // The provider id is sent both as toUserID and inside the root name, so the chat screen
        // can address the same recipient.
        intent.putExtra("toUserID", bidsCount.getPrvdrId());
        intent.putExtra("rootname", rootName);
        intent.putExtra("prvdrTyp", bidsCount.getPrvdrTyp());
        intent.putExtra("usrReqId", bidsCount.getUsrReqId());
        startActivity(intent);
    }

    @Override
    public void onCancelRequestClicked(BidsCount bidsCount, DataLst lst) {
        // A null bid ends the call before any dialog is built.
        if (bidsCount == null) {
            return;
        }
        String userId = User.getUser().id;
        showCancelOptions(bidsCount, lst);
    }

    /**
     * Builds the cancel-options dialog. When getRchdlSts() is true, only cancel and relist are
     * offered. Otherwise reschedule is wired as well, and cancel goes through a different listener.
     */
    public void showCancelOptions(BidsCount bidsCount, DataLst lst) {
        cancelDialog = new Dialog(getActivity());
        cancelDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cancelDialog.setContentView(R.layout.dialog_cancel);
        cancelDialog.setCancelable(true);
        // Any touch outside a text field or scroll container in the dialog hides the keyboard.
        BookingAcceptedFragment.setupHideKeyboard(getActivity(), cancelDialog.findViewById(R.id.parentLayout));

        Button btCancel = cancelDialog.findViewById(R.id.btCancel);
        Button btReList = cancelDialog.findViewById(R.id.btReList);
        Button btReschedule = cancelDialog.findViewById(R.id.btReschedule);
        final TextView tv_heading = cancelDialog.findViewById(R.id.tv_heading);
        ImageView imgClose = cancelDialog.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new FragmentDismissListener(this));
        // The text, the listener attached to cancel and which of the relist and reschedule actions
        // are offered all follow getRchdlSts().
        if (bidsCount.getRchdlSts()) {
            tv_heading.setText("Instead of cancelling, we recommend relisting your service request.");
            btCancel.setOnClickListener(new ConfirmCancelListener(this, bidsCount, lst));
            btReList.setOnClickListener(new ViewDetailsListener(this, lst));
            // INVISIBLE, unlike GONE, keeps the button's space, so the other buttons keep their
            // positions.
            btReschedule.setVisibility(View.INVISIBLE);
        } else {
            tv_heading.setText("Instead of cancelling, we recommend you to reschedule or relist your request as per your convenience.");
            btCancel.setOnClickListener(new ConfirmCancelBidListener(this, bidsCount, lst));
            btReList.setOnClickListener(new ShowDetailsListener(this, lst));
            btReschedule.setOnClickListener(new OpenBidDetailsListener(this, lst));
        }

        cancelDialog.show();
    }

    /**
     * Relisting cancels the current request and posts a new one. getBuyNow() picks the buy-now
     * relist screen. Both branches send the request as the same "data" JSON extra. The dialog
     * cannot be dismissed without choosing Yes or No.
     */
    public final void showRelistConfirm(final DataLst lst) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        builder.setTitle("Re-List");
        builder.setMessage("Do you want to Re-list request ?  Relisting the request will cancel this request and a new request will be posted.");

        // The buy-now relist screen and the bidding relist screen both receive the whole request
        // as JSON.
        builder.setPositiveButton("Yes", (dialog, which) -> {
            Intent intent;
            //if buy now
            if (lst.getBuyNow()) {
                intent = new Intent(getActivity(), ReListBuyNowActivity.class);
                intent.putExtra("data", new Gson().toJson(lst));
                startActivity(intent);
            } else {
                intent = new Intent(getActivity(), RelistActivity.class);
                intent.putExtra("data", new Gson().toJson(lst));
                startActivity(intent);
            }
        });
        // A null listener makes No simply close the dialog.
        builder.setNegativeButton("No", null);
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void onBidCountViewed(BidsCount bidsCount) {

    }

    /**
     * Opens the provider profile. When getMrchntprvdrFlag() is true the merchant id from
     * getMrchntId() is sent under mrchntId, and a null id stops with a toast. Otherwise
     * getPrvdrId() is sent under providerId.
     */
    @Override
    public void onProviderProfileClicked(BidsCount bidsCount, int expYear, int expMonth) {
        // A null bid opens nothing.
        if (bidsCount == null) return;
        Intent intent;
        String profileId, idExtraKey;
        if (bidsCount.getMrchntprvdrFlag()) {
            // A merchant provider with no merchant id shows a toast and stops before any intent is
            // built.
            if (bidsCount.getMrchntId() == null) {
                showToast(getActivity(), null, "Not found merchant details");
                return;
            }
            intent = new Intent(getActivity(), ProviderProfileActivity.class);
            profileId = bidsCount.getMrchntId();
            idExtraKey = "mrchntId";
        } else {
            intent = new Intent(getActivity(), ProviderProfileActivity.class);
            profileId = bidsCount.getPrvdrId();
            idExtraKey = "providerId";
        }
        intent.putExtra(idExtraKey, profileId);
        // The experience values from the adapter are passed through unchanged.
        intent.putExtra("expYear", expYear);
        intent.putExtra("expMonth", expMonth);
        startActivity(intent);

    }

    @Override
    public void onBidCountClicked(BidsCount bidsCount) {
        // Unlike onChooseAnotherProviderClicked, this path leaves selectedData as it was before
        // opening the own-cancel dialog.
        if (bidsCount == null) return;
        showOwnCancelDialog(bidsCount);
    }

    @Override
    public void onInfoRequested(DataLst data) {
        // A null row is ignored; otherwise the user is asked to confirm a relist.
        if (data == null) return;
        showRelistConfirm(data);
    }

    @Override
    public void onConvertToBuyNowClicked(DataLst data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_postbid, container, false);
        // Bind runs first because every @BindView field used below is null until it does.
        ButterKnife.bind(this, view);
        retryButton = view.findViewById(R.id.btnretry);
        errorLayout = view.findViewById(R.id.lyt);
        errorDescImage = view.findViewById(R.id.error_desc_img);
        errorText = view.findViewById(R.id.error_text);
        errorDescription = view.findViewById(R.id.error_description);
        errorIcon = view.findViewById(R.id.error_image);
        errorMessage = view.findViewById(R.id.error_text1);
        // The activity_postbid layout has its own toolbar, which this tab hides.
        toolbar.setVisibility(View.GONE);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
        // The presenter reports back through this fragment's callback methods, so it is created
        // per view.
        bidPresenter = new BidPresenter(this);
        // Registered on the host activity for the plain "refresh" action; onDestroy unregisters
        // it.
        getActivity().registerReceiver(reloadReceiver, new IntentFilter("refresh"));
        // With no signed-in user only the guest layout and its login button show, and nothing is
        // fetched.
        if (User.getUser() == null) {
            layoutGuest.setVisibility(View.VISIBLE);
            login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skipped when the fragment is detached, because getActivity() would be null
                    // below.
                    if (!isAdded()) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // The flags clear the existing task so the login screen becomes the only
                    // activity, and the host activity is finished as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().finish();
                }
            });
        } else {
            // Resets the chain state and shows the spinner before fetching, so onCategoryLoaded
            // starts from index 0 on empty lists.
            layoutGuest.setVisibility(View.GONE);
            requestModels.clear();
            requestList.clear();
            currentIndex = 0;
            layoutLoading.setVisibility(View.VISIBLE);
            bidPresenter.fetchBids(User.getUser().token, "Accepted", User.getUser().id);
        }
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry checks the sign-in state again at tap time, so signing out while the error
                // panel shows leads to the guest layout.
                if (User.getUser() == null) {
                    layoutGuest.setVisibility(View.VISIBLE);
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!isAdded()) {
                                return;
                            }
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    });
                } else {
                    layoutGuest.setVisibility(View.GONE);
                    // Only retry hides the error panel itself; the other reload paths leave it to
                    // onCategoryLoaded.
                    errorLayout.setVisibility(View.GONE);
                    requestModels.clear();
                    requestList.clear();
                    currentIndex = 0;
                    layoutLoading.setVisibility(View.VISIBLE);
                    bidPresenter.fetchBids(User.getUser().token, "Accepted", User.getUser().id);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BookingAcceptedFragment.reloadRequests(BookingAcceptedFragment.this);
                // The swipe spinner stops right away; layoutLoading shows progress during the
                // fetch instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // The row count changes as requests load; setHasFixedSize only tells RecyclerView that
        // content changes won't resize the view itself.
        recyclerView.setHasFixedSize(true);
        // The adapter shares the requestModels list object, so rows added by the chain are visible
        // to it once it is notified.
        adapter = new AcceptedBookingAdapter(requestModels, getActivity(), this);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(adapter.getItemCount());
        layoutManager.startSmoothScroll(smoothScroller);
        // The payment sheet is built once per view and reused. onPaymentSheetRequested refills its
        // texts and rebinds its buttons each time it opens.
        paymentSheet = new BottomSheetDialog(getActivity(), 0);
        // A null root is passed because the sheet supplies its own container, which is why the
        // lint warning is suppressed.
        @SuppressLint("InflateParams") View sheetView = getLayoutInflater().inflate(R.layout.payment_bottomsheet, null);
        paymentSheet.setContentView(sheetView);
        paymentSheet.setCanceledOnTouchOutside(true);
        paymentSheet.setCancelable(true);
        bidAmountText = sheetView.findViewById(R.id.txtBidAmnt);
        jobCategoryText = sheetView.findViewById(R.id.jobCtgry);
        jobCostText = sheetView.findViewById(R.id.txtJobcost);
        cashButton = sheetView.findViewById(R.id.btnCash);
        onlineButton = sheetView.findViewById(R.id.btnOnline);
        sheetLoader = sheetView.findViewById(R.id.layoutLoading);
        // Keyboard-hiding touch listeners are attached across the whole tab layout.
        setupHideKeyboard(getActivity(), view.findViewById(R.id.parentLayout));

        return view;
    }

    /**
     * Shows the payment sheet for one bid. Skills are joined with a trailing separator; for
     * example, ["Plumbing", "Tiling"] becomes "Plumbing, Tiling, ". With an empty skill list the
     * category text is left as it was. The same amount getBidAmt() fills both the bid and job cost
     * fields.
     */
    @Override
    public void onPaymentSheetRequested(BidsCount bidsCount) {
        // The sheet is shown first and filled right after, while still on the main thread.
        paymentSheet.show();
        StringBuilder builder = new StringBuilder();
        List<String> skills = bidsCount.getPrvdrCatNms();
        for (int titlesnxt = 0; titlesnxt < skills.size(); titlesnxt++) {
            builder.append(skills.get(titlesnxt) + ", ");
            // The text is set on each pass; only the last pass matters, and its value holds every
            // skill.
            jobCategoryText.setText(builder);
        }
        bidAmountText.setText(getResources().getString(R.string.rs) + " " + bidsCount.getBidAmt());
        jobCostText.setText(getResources().getString(R.string.rs) + " " + bidsCount.getBidAmt());
        // The same amount is copied so the online button's listener can send it as a double.
        bidAmount = (double) bidsCount.getBidAmt();
        // Cash only restyles the two buttons and shows layoutLoading; no request is sent from this
        // listener.
        cashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cashButton.setBackgroundResource(R.drawable.border_white);
                cashButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                onlineButton.setBackgroundResource(R.drawable.border_white_transparent);
                onlineButton.setTextColor(getResources().getColor(R.color.white));
                // A signed-out user sees only the restyle, without the spinner.
                if (User.getUser() == null) {
                    return;
                }
                layoutLoading.setVisibility(View.VISIBLE);
            }
        });

        // Online launches the payment screen through paymentLauncher, so a RESULT_OK comes back to
        // the callback registered in the constructor and reloads the list.
        onlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onlineButton.setBackgroundResource(R.drawable.border_white);
                onlineButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                cashButton.setBackgroundResource(R.drawable.border_white_transparent);
                cashButton.setTextColor(getResources().getColor(R.color.white));
                if (User.getUser() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PaymentActivity.class);
                // The payment screen gets the bid id, the request id and the amount copied when
                // the sheet opened.
                intent.putExtra("bidId", bidsCount.getId());
                intent.putExtra("srvcReqId", bidsCount.getUsrReqId());
                intent.putExtra("bidAmt", bidAmount);
                paymentLauncher.launch(intent);
            }
        });
    }

    @Override
    public void onChooseAnotherProviderClicked(BidsCount bidsCount, DataLst lst) {
        // Records the request before the own-cancel dialog opens.
        selectedData = lst;
        showOwnCancelDialog(bidsCount);
    }

    /**
     * Cancel dialog for dropping the accepted provider. Reasons are fetched with false,
     * getBidSts() and an empty string. paymentStatus comes from the bid's getPaySts() here,
     * rather than from the request's getPaySts() as in the request-cancel dialog.
     */
    public final void showOwnCancelDialog(BidsCount bidsCount) {
        ownCancelDialog = new Dialog(getActivity());
        ownCancelDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ownCancelDialog.setContentView(R.layout.cancel_dialog_own);
        ownCancelDialog.setCancelable(true);
        ownCancelDialog.setTitle("");
        setupHideKeyboard(getActivity(), ownCancelDialog.findViewById(R.id.parentLayout));
        // Calls toString() on getPaySts(), so that value must be non-null when this dialog opens.
        paymentStatus = bidsCount.getPaySts().toString();
        Button btReject = ownCancelDialog.findViewById(R.id.btReject);
        ImageView imgClose = ownCancelDialog.findViewById(R.id.imgClose);
        // From here on loaderLayout is this dialog's spinner, which the response handlers and the
        // submit button toggle.
        loaderLayout = ownCancelDialog.findViewById(R.id.Loader);
        RecyclerView rGrCancell = ownCancelDialog.findViewById(R.id.rGrCancell);
        EditText etDescribe = ownCancelDialog.findViewById(R.id.etDescribe);


        final TextView tvDes = ownCancelDialog.findViewById(R.id.tvDes);
        tvDes.setText("Do you want to cancel this \n provider and go for another provider?");
        loaderLayout.setVisibility(View.VISIBLE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        httpClient.addInterceptor(HeaderInterceptor.INSTANCE);

        Retrofit.Builder builder
                = new Retrofit.Builder()
                .baseUrl(ApiProvider.baseUrl("https://api.backend.example/client/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build());
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<CancelReasonModal> call;
        // Needs a signed-in user, because the token is read without a null check.
        call = apiService.getCancelReasons(User.getUser().token, false, bidsCount.getBidSts(), "");
        call.enqueue(new Callback<CancelReasonModal>() {
            @Override
            public void onFailure(Call<CancelReasonModal> call, Throwable t) {
                loaderLayout.setVisibility(View.GONE);
                // The toast needs an attached fragment because requireContext() throws once it is
                // detached.
                if (isAdded()) {
                    AppUtils.showToast(requireContext(), null, "Failed to fetch reasons");
                }
            }

            @Override
            public void onResponse(Call<CancelReasonModal> call, Response<CancelReasonModal> response) {
                loaderLayout.setVisibility(View.GONE);
                // Nothing is done once the fragment is detached.
                if (!isAdded()) return;
                CancelReasonModal responseModal = response.body();
                // Any missing body, non-200 code, missing data or empty reason list shows the same
                // failure toast and leaves the list empty.
                if (responseModal == null || responseModal.getResponseCode() != 200 || response.body().getData() == null ||
                        response.body().getData().getReasons() == null
                        || response.body().getData().getReasons().size() <= 0) {
                    AppUtils.showToast(requireContext(), null, "Failed to fetch reasons");
                    return;
                }
                // Held in a field so the submit button can read the reason the user chose.
                reasonAdapter = new ReasonsAdapter(requireContext(), response.body().getData().getReasons());
                rGrCancell.setLayoutManager(new LinearLayoutManager(requireActivity()));
                rGrCancell.setAdapter(reasonAdapter);
            }
        });


        imgClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closing is skipped when the dialog is not showing.
                if (ownCancelDialog != null) {
                    if (ownCancelDialog.isShowing()) {
                        ownCancelDialog.dismiss();
                    }
                }
            }
        });
        Success success = new Success();
        btReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the reasons never loaded, reasonAdapter is null and selectedReason keeps
                // whatever value it had before.
                if (reasonAdapter != null) {
                    selectedReason = reasonAdapter.selectedReason;
                }
                if (selectedReason == null || selectedReason.isEmpty()) {
                    AppUtils.showToast(requireContext(), null, "Please choose the reason");
                    return;
                }
                // The trimmed text must be non-empty, but the untrimmed text is what gets sent
                // below.
                if (etDescribe.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), "Please describe", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both the dialog spinner and the tab spinner show until a cancel callback hides
                // them.
                loaderLayout.setVisibility(View.VISIBLE);
                layoutLoading.setVisibility(View.VISIBLE);
                // Success carries the user, the bid, the reason code and the free-text description
                // for the cancel call.
                success.userId = User.getUser().id;
                success.bidId = bidsCount.getId();
                if (selectedReason != null) {
                    success.cnclRsn = selectedReason;
                }
                success.cnclDesc = etDescribe.getText().toString();
                BidPresenter presenter = bidPresenter;
                String token = User.getUser().token;
                // The cancel call goes through the presenter's own API client; CancelBidCallback
                // passes the result back to the presenter.
                presenter.apiClient.getService().cancelBid(token, success).enqueue(new CancelBidCallback(presenter));
            }
        });

        ownCancelDialog.show();
    }

    /**
     * Only shows the discount information dialog. It triggers no reload.
     */
    @Override
    public void onDiscountInfoClicked() {
        Dialog myDialog = new Dialog(getActivity());
        myDialog.setContentView(R.layout.discoun_info);
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so only OK closes it.
        myDialog.setCancelable(false);
        TextView tvFirst = myDialog.findViewById(R.id.tvFirst);
        TextView tvOk = myDialog.findViewById(R.id.tvOk);
        TextView tvHeading1 = myDialog.findViewById(R.id.tvHeading1);
        tvFirst.setText(R.string.discount_info);
        tvOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    @Override
    public void onCategoryLoaded(Response<Category> response) {
        // A response that arrives while the tab is not visible is dropped, leaving the current
        // screen as it is.
        if (!isVisible()) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        // The chain state is reset again, because a list fetch can arrive without passing through
        // the reset paths.
        currentIndex = 0;
        requestModels.clear();
        requestList.clear();


        if (response != null && response.body() != null) {
            if (response.body().getResponseCode() == 200) {
                // A 200 with no requests shows the no-data message with retry hidden, and the list
                // stays hidden.
                if (response.body().getDataLst() == null || response.body().getDataLst().length == 0) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorIcon.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                    errorMessage.setVisibility(View.VISIBLE);
                    errorDescription.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    errorMessage.setText(R.string.ndatafnd);
                    errorDescImage.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    errorLayout.setVisibility(View.GONE);
                    // Copied into a new ArrayList so the list is a mutable ArrayList rather than a
                    // fixed-size view of the array.
                    requestList = new ArrayList<>(Arrays.asList(response.body().getDataLst()));
                    // Starts the detail chain at index 0; the adapter is refreshed only when the
                    // chain ends.
                    loadRequestAt(currentIndex);
                }
                return;
            } else {
                if (response.body().getResponseCode() == 403) {
                    // The 403 message is HTML and is rendered in the dialog's WebView.
                    String message = response.body().getMessage();
                    String mimeType = "text/html";
                    String encoding = "utf-8";

                    // No dialog is built for a finishing activity, since its window is going away.
                    if (getActivity().isFinishing()) {

                        return;
                    }
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Not cancelable, so only the dialog button closes it, through
                    // SafeDismissListener.
                    dialog.setCancelable(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_403);

                    Button dialogButton = dialog.findViewById(R.id.btUpdateApp);
                    WebView webView = dialog.findViewById(R.id.webView);

                    webView.loadData(message, mimeType, encoding);
                    dialog.show();

                    dialogButton.setOnClickListener(new SafeDismissListener(this, dialog));

                    return;
                } else if (response.body().getResponseCode() == 404) {
                    // A 404 shows the page-not-found panel with its own icon and text, and hides
                    // the list.
                    errorLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorIcon.setImageResource(R.drawable.ic_404_icon);
                    errorText.setText(R.string.PagenotFoundtxt);
                    errorDescription.setText(R.string.pagentfound_desc);
                    errorDescImage.setImageResource(R.drawable.page_not_found);
                    layoutLoading.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    return;
                } else if (response.body().getResponseCode() == 500) {
                    // A 500 shows the server-error panel and hides the list.
                    errorLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorIcon.setImageResource(R.drawable.ic_500_icon);
                    errorText.setText(R.string.Intservererrortxt);
                    errorDescription.setText(R.string.internal_server_desc);
                    errorDescImage.setImageResource(R.drawable.ic_server_error);
                    layoutLoading.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
            }
        }
        // Reached for a null response or body, and for any code other than 200, 403, 404 or 500,
        // such as 401. Each of these shows the same no-data panel.
        errorLayout.setVisibility(View.VISIBLE);
        errorIcon.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        errorDescription.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        errorMessage.setText(R.string.ndatafnd);
        errorMessage.setVisibility(View.VISIBLE);
        errorDescImage.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Loads one request of the sequential chain. It records the request in selectedModel and kicks
     * off its bid-detail fetch; onBidCountLoaded continues with the next index. Only one fetch is
     * ever in flight, which is why selectedModel can be a single field. serviceRequestId ends up
     * holding the id of the last request fetched.
     */
    public final void loadRequestAt(int index) {
        // Callers pass only indices below requestList.size(), so this get stays in range.
        DataLst lst = requestList.get(index);
        SrvcSeekDataModal srvcSeekDataModal = new SrvcSeekDataModal();
        srvcSeekDataModal.dataLst = lst;
        selectedModel = srvcSeekDataModal;
        serviceRequestId = lst.getId();
        // With no signed-in user no detail call is made, so onBidCountLoaded is never reached for
        // this index and the chain stops.
        if (User.getUser() != null) {
            layoutLoading.setVisibility(View.VISIBLE);
            bidPresenter.fetchBidDetails(User.getUser().token, User.getUser().id, lst.getId());
        }
    }

    /**
     * Continues the chain started by loadRequestAt. Each 200 response appends selectedModel to
     * requestModels and advances currentIndex. The adapter is refreshed when currentIndex
     * reaches requestList.size() or the chain stops. With three requests, three detail calls run
     * back to back, currentIndex goes 1, 2, 3, and the adapter is updated once after the third. Only a 200 body
     * moves the chain forward.
     */
    @Override
    public void onBidCountLoaded(Response<SrvcBidRqstCount> response) {
        layoutLoading.setVisibility(View.GONE);
        // A null response returns without refreshing the adapter, so rows gathered so far are not
        // shown.
        if (response == null) {
            return;
        }

        if (response.body() != null) {
            SrvcBidRqstCount bidCountObj = response.body();
            if (bidCountObj.responseCode == 200) {
                // A request with no bids still gets a row; it is appended without any bid
                // sections.
                if (bidCountObj.bidsCounts == null || bidCountObj.bidsCounts.length == 0) {
                    requestModels.add(selectedModel);
                    currentIndex++;
                    if (currentIndex < requestList.size()) {
                        loadRequestAt(currentIndex);
                    } else {
                        adapter.items = requestModels;
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
                ArrayList<List<BidsCount>> rqDetails = new ArrayList<List<BidsCount>>();
                for (int i = 0; i < response.body().bidsCounts.length; i++) {
                    rqDetails.add(new ArrayList<BidsCount>(Arrays.asList(response.body().bidsCounts)));
                }
                // The bids are attached before the row is appended, so the adapter has them when
                // it binds the row.
                selectedModel.setAllItemInSection((ArrayList) rqDetails);
                requestModels.add(selectedModel);
                currentIndex++;
                if (currentIndex < requestList.size()) {
                    loadRequestAt(currentIndex);

                } else {
                    adapter.items = requestModels;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
        }
        // Reached for a missing body or a non-200 code. The chain stops and the rows gathered so
        // far are shown: with three requests where the second returns 500, only the first row
        // appears.
        layoutLoading.setVisibility(View.GONE);
        adapter.items = requestModels;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBidFetchError(Throwable e) {
    }

    @Override
    public void onBidSaved(Response<Success> response) {
        layoutLoading.setVisibility(View.GONE);
        reasonDialog.dismiss();
        loaderLayout.setVisibility(View.GONE);
        cancelDialog.dismiss();

        if (response == null || response.body() == null) {
            showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
            return;
        }
        if (response.body().responseCode == 200) {
            // Only a paid booking gets the refund alert; the toast below shows in both cases.
            if (paymentStatus.equalsIgnoreCase("Paid")) {
                String message = response.body().messgae.toString();
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
                alertBuilder.setTitle("Refund").setMessage(message);
                alertBuilder.setPositiveButton("OK", new DismissDialogInterfaceListener(this));
                alertBuilder.setCancelable(false);
                alertBuilder.create().show();
            }
            showToast(getActivity(), parentLayout, response.body().messgae);
            // On success the list is reloaded with a fresh adapter on the cleared requestModels.
            // requestList is replaced by onCategoryLoaded when the fetch answers.
            layoutLoading.setVisibility(View.VISIBLE);
            currentIndex = 0;
            requestModels.clear();
            adapter = new AcceptedBookingAdapter(requestModels, getActivity(), this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            bidPresenter.fetchBids(User.getUser().token, "Accepted", User.getUser().id);
        } else {
            showToast(getActivity(), parentLayout, response.body().messgae);

        }
    }

    @Override
    public void onChargesInfoClicked(String priceType, String userType) {
        // Skipped when detached, since the dialog needs the activity.
        if (!isAdded()) {
            return;
        }
        AlertDialog.Builder Builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        Builder.setTitle("");
        // A provider user always gets the visiting-charges note. For other users the price type
        // picks the message, and a type other than "inspection" or "bidnow" shows nothing.
        if (userType.equalsIgnoreCase("provider")) {
            Builder.setMessage("Visiting charges must be paid to the service provider if he/she comes to your address and you don’t take the services.");
            Builder.setNegativeButton("Ok", null);
            AlertDialog alert = Builder.create();
            alert.show();
        } else {
            if (priceType.equalsIgnoreCase("inspection")) {
                Builder.setMessage("Service Provider will tell the charges for services after inspection.");
                Builder.setNegativeButton("Ok", null);
                AlertDialog alert = Builder.create();
                alert.show();
            }
            if (priceType.equalsIgnoreCase("bidnow")) {
                Dialog myDialog = new Dialog(getActivity());
                myDialog.setContentView(R.layout.fixed_chareges);
                myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                myDialog.setCancelable(false);
                TextView tvFirst = myDialog.findViewById(R.id.tvFirst);
                TextView tvHeading = myDialog.findViewById(R.id.tvHeading);
                TextView tvSecond = myDialog.findViewById(R.id.tvSecond);
                TextView tvOk = myDialog.findViewById(R.id.tvOk);
                TextView tvHeading1 = myDialog.findViewById(R.id.tvHeading1);
                tvHeading1.setText("Fixed charges are inclusive of visiting charges.");
                tvFirst.setText("Pay fixed charges after availing the services.");
                tvHeading.setText("When are Visiting Charges are Applicable?");
                tvSecond.setText("Visiting charges are applicable when customer doesn’t take service and service provider reaches location.");
                // CloseDialogListener is given both this fragment and the dialog it closes.
                tvOk.setOnClickListener(new CloseDialogListener(this, myDialog));
                myDialog.show();
            }
        }
    }

    @Override
    public void acceptBidResponse(Response<Success> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response == null || response.body() == null) {
            showToast(getActivity(), parentLayout, "Failed to Accept Bid");
            return;
        }
        if (response.body().responseCode == 200) {
            paymentSheet.dismiss();
            showToast(getActivity(), parentLayout, response.body().messgae);
            layoutLoading.setVisibility(View.VISIBLE);
            currentIndex = 0;
            requestModels.clear();
            adapter = new AcceptedBookingAdapter(requestModels, getActivity(), this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            bidPresenter.fetchUserBids(User.getUser().token, User.getUser().id);
        } else {
            showToast(getActivity(), parentLayout, response.body().messgae);
        }
    }

    @Override
    public void onBidCountError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        sheetLoader.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void onBidDetailError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        adapter.items = requestModels;
        adapter.notifyDataSetChanged();
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            showToast(getActivity(), parentLayout, "Failed to connect server ");
        }

    }

    @Override
    public void onBidListError(Throwable t) {
        if (!isVisible()) {
            return;
        }
        ownCancelDialog.dismiss();
        loaderLayout.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void postRequestResonse(Response<Success> response) {
        if (!isVisible()) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);

        Toast.makeText(getActivity(),
                response != null && response.body() != null ?

                        ("" + response.body().messgae) :

                        "Something went wrong"
                , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void postRequestError(Throwable e) {
        if (!isVisible()) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        if (e instanceof UnknownHostException) {
            showToast(getActivity(), parentLayout, "No Internet Connection");
            return;
        }

        if (e instanceof SocketTimeoutException) {
            showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
            return;
        }
        if (e instanceof ConnectException) {
            showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null && reloadReceiver != null) {
            getActivity().unregisterReceiver(reloadReceiver);
        }
        if (getActivity() != null) LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(acceptReceiver);
    }

    @Override
    public void onBidActionFailed(Throwable e) {
        layoutLoading.setVisibility(View.GONE);
        if (e instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (e instanceof SocketTimeoutException) {
            showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
        } else if (e instanceof ConnectException) {
            showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void acceptBidError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void onBidActionDone(Response<Success> response) {
        if (!isVisible()) {
            return;
        }
        ownCancelDialog.dismiss();
        loaderLayout.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
        if (response == null || response.body() == null) {
            showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
            return;
        }

        if (response.body().responseCode == 200) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
            // The paid message is used only when the server also sent text; otherwise the standard
            // cancel string is shown.
            if (paymentStatus.equalsIgnoreCase("paid") && response.body().messgae != null) {
                String message = "You have successfully cancelled the accepted bid. You can now choose another bid (price quote) in the ongoing tab. \n \n" + response.body().messgae;
                alertDialogBuilder.setMessage(message);
            } else {
                alertDialogBuilder.setMessage(R.string.snack_bar_cancel_text);
            }
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.setAction("getsrvcBids");
                    startActivity(intent);
                }
            };
            alertDialogBuilder.setPositiveButton("OK", listener);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.create().show();
            layoutLoading.setVisibility(View.VISIBLE);
            currentIndex = 0;
            requestModels.clear();
            adapter = new AcceptedBookingAdapter(requestModels, getActivity(), this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            bidPresenter.fetchBids(User.getUser().token, "Accepted", User.getUser().id);
        }
        // Runs for every non-null body, so a 200 shows both the alert and this toast.
        showToast(getActivity(), parentLayout, response.body().messgae);
    }

    /**
     * Result of the cancel call from the reason dialog or the own-cancel dialog. The open dialogs
     * close. On 200 a paid booking gets a refund notice, and the Accepted list is fetched again
     * without the booking.
     */
    @Override
    public void onBidCancelled(Response<Success> response) {
        if (!isVisible()) {
            return;
        }
        // Each dialog is dismissed only if it was created, since a cancel can come from either
        // dialog path.
        for (Dialog dialog : new Dialog[]{reasonDialog, cancelDialog, ownCancelDialog}) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        loaderLayout.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
        if (response != null && response.body() != null && response.body().responseCode == 200) {
            // A null paymentStatus counts as unpaid, so no refund alert appears.
            if (paymentStatus != null && paymentStatus.equalsIgnoreCase("paid")) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
                alertBuilder.setTitle("Refund").setMessage(response.body().messgae);
                alertBuilder.setPositiveButton("OK", new DismissDialogInterfaceListener(this));
                alertBuilder.setCancelable(false);
                alertBuilder.create().show();
            }
            // reloadRequests clears the rows and shows the guest layout when the user is signed
            // out.
            reloadRequests(this);
            showToast(getActivity(), parentLayout, response.body().messgae);
            return;
        }
        showToast(getActivity(), parentLayout, "Something went wrong");
    }

    /**
     * Created in onCreate, registered for "refreshAccept" in onResume and removed in onDestroy.
     */
    public BroadcastReceiver acceptReceiver;

    /**
     * An inner class so onReceive can hand the enclosing fragment to reloadRequests.
     */
    public class AcceptRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadRequests(BookingAcceptedFragment.this);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the same instance exists for both onResume and onDestroy.
        acceptReceiver = new AcceptRefreshReceiver();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Unregistering before registering keeps the receiver registered at most once, however
        // many times the fragment resumes.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(acceptReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(acceptReceiver, new IntentFilter("refreshAccept"));
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void buynowTimeslotsResponse(Response<buynowTimeslot> viewvisitorslotModal) {

    }

    @Override
    public void bidTimeslotsResponse(Response<buynowTimeslot> viewvisitorslotModal) {

    }

    @Override
    public void buynowslotsError(Throwable e) {

    }

    @Override
    public void bidNowlotsError(Throwable e) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
