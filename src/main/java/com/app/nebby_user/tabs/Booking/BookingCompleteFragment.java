/*
 * Lists the signed-in user's completed bookings and fetches each booking's bid details one request
 * at a time. Every resume, retry or swipe clears the shared state and asks BidPresenter for
 * "Completed" bookings. A Category response fills dataList, and loadBidAt and onBidCountLoaded
 * then walk it by requestIndex, adding one SrvcSeekDataModal per booking to modelList until the
 * BookingAcceptedAdapter gets the finished list. Row taps return through the listener methods to
 * open chat, feedback, profile, details or charge dialogs, and accepting a bid opens a payment
 * bottom sheet whose online choice goes through paymentLauncher. Presenter failures map network
 * exceptions to an error panel or to toasts.
 */
package com.app.nebby_user.tabs.Booking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.ChatActivity;
import com.app.nebby_user.JobBookingActivity;
import com.app.nebby_user.PaymentActivity;
import com.app.nebby_user.ProviderProfileActivity;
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
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.ui.adapter.BidsAdapter;
import app.ui.adapter.BookingAcceptedAdapter;
import app.booking.dialog.CloseCompleteDialogListener;
import app.booking.dialog.SafeDismissCompleteListener;
import app.api.callback.BidActionCallback;
import app.network.callbacks.BidPresenter;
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
 * Acts as both the presenter's callback and the adapter's row listener, so network results and
 * taps share the same fields: dataList, modelList, requestIndex, currentModel and the views. Every
 * callback assumes onCreateView has already run, because the views, the presenter and the bottom
 * sheet are created there.
 */
public class BookingCompleteFragment extends Fragment implements BidActionCallback, BidsAdapter.BidsActionListener, View.OnClickListener {

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;

    @BindView(R.id.layout_guest)
    public RelativeLayout layoutGuest;

    @BindView(R.id.layout_loading)
    public RelativeLayout layoutLoading;


    @BindView(R.id.login)
    public Button login;

    /**
     * Found with findViewById in onCreateView rather than bound. Its click handler clears state
     * and fetches the completed bookings again.
     */
    public TextView retryButton;

    /**
     * Error panel shared by the network error handlers and by the non-200 branches of
     * onCategoryLoaded.
     */
    public RelativeLayout errorLayout;

    public ImageView errorDescImage;

    public TextView errorTitle, errorDescription, noDataText;

    /**
     * Payment choice buttons inside the bottom sheet. onAcceptClicked replaces their click
     * listeners on every call, so they always act on the bid passed to the latest call.
     */
    public Button cashButton,onlineButton;

    public TextView bidAmountText, jobCategoryText, jobCostText;

    public ImageView errorImage;

    /**
     * Replaced by a new instance around the same modelList after a successful save, accept or
     * payment. When a walk finishes, its items field is pointed back at modelList before
     * notifyDataSetChanged.
     */
    public BookingAcceptedAdapter bookingAdapter;

    public HomeActivity homeActivity;

    /**
     * Created in onCreateView with this fragment as its callback. onResume therefore relies on
     * onCreateView having run first.
     */
    public BidPresenter bookingPresenter;

    /**
     * Bookings from the latest successful Category response, in response order. requestIndex
     * points into this list.
     */
    public List<DataLst> dataList = new ArrayList<>();
    /**
     * One row model per processed booking, appended in dataList order. While the walk runs without
     * a stop, row i belongs to dataList.get(i).
     */
    public ArrayList<SrvcSeekDataModal> modelList = new ArrayList<>();

    /**
     * Index of the booking whose bid counts are awaited. Every reload path resets it to 0 so the
     * walk starts again from the first booking.
     */
    public int requestIndex = 0;
    /**
     * Built in onCreateView, shown by onAcceptClicked and dismissed after a successful accept or
     * payment.
     */
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Launches PaymentActivity from the bottom sheet's online button. Its result is handled by the
     * callback registered in the constructor.
     */
    public ActivityResultLauncher<Intent> paymentLauncher;

    /**
     * Both launchers are registered in the constructor because the AndroidX result API requires
     * registration before the fragment is created. Launching later from a click handler is
     * allowed.
     */
    public BookingCompleteFragment() {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only a successful result shows the loading overlay.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    layoutLoading.setVisibility(View.VISIBLE);
                }
            }
        });

        // On RESULT_OK the sheet closes and the list restarts: index 0, an empty modelList, a
        // fresh adapter and a plain LinearLayoutManager, then a bids request with the user's token
        // and id. Any other result code leaves the screen as it was.
        paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    bottomSheetDialog.dismiss();
                    layoutLoading.setVisibility(View.VISIBLE);
                    requestIndex = 0;
                    modelList.clear();
                    bookingAdapter = new BookingAcceptedAdapter(modelList, getActivity(), BookingCompleteFragment.this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                    recyclerView.setAdapter(bookingAdapter);
                    bookingPresenter.fetchBids(User.getUser().token,User.getUser().id);
                }
            }
        });
    }

    /**
     * Model being filled for dataList.get(requestIndex). loadBidAt creates a new instance for each
     * booking, so rows already added to modelList are not overwritten.
     */
    public SrvcSeekDataModal currentModel;

    @Override
    public void onGiveFeedbackClicked(BidsCount countObj) {
        // The bid is passed as Gson JSON under "data". The "feedback" and "fromBookingComplete"
        // extras tell the feedback screen who is rating and which screen opened it.
        Intent intent = new Intent(getActivity(), ServiceFeedbackActivity.class);
        intent.putExtra("feedback", "user");
        intent.putExtra("fromBookingComplete", "complete");
        intent.putExtra("data", new Gson().toJson(countObj));
        startActivity(intent);
    }

    @Override
    public void onBidsDropdownClicked(int index) {

    }

    @Override
    public void onChatClicked(BidsCount count) {
        // Each side of the chat is named by its display name followed by its id, for example "Ann"
        // + "7" gives "Ann7".
        String prevRoot = User.getUser().name + User.getUser().id;
        String childRoot = count.getPrvdrNm() + count.getPrvdrId();
        // The two keys are joined with the one that sorts first in front, so swapping user and
        // provider gives the same room name. "Ann7" and "Bob3" give "Ann7Bob3" either way. Equal
        // keys leave rootname empty.
        String rootname = "";
        if (prevRoot.compareTo(childRoot) < 0) {
            rootname = prevRoot + childRoot;

        } else if (prevRoot.compareTo(childRoot) > 0) {
            rootname = childRoot + prevRoot;

        }

        // The provider id goes along as the chat peer, together with the computed room name.
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("toUserID", count.getPrvdrId());
        intent.putExtra("rootname", rootname);
        startActivity(intent);
    }

    @Override
    public void onAcceptClicked(BidsCount count) {
        // The sheet's text views and buttons were found in onCreateView, so this call needs the
        // view to exist. The texts are filled right after show.
        bottomSheetDialog.show();
        StringBuilder strBuilder = new StringBuilder();

        // The text is reset on every pass with the growing builder. After the loop it holds every
        // name followed by ", ", so ["Plumbing", "Wiring"] gives "Plumbing, Wiring, ". An empty
        // list leaves the text empty.
        jobCategoryText.setText("");
        for (int i = 0; i < count.getPrvdrCatNms().size(); i++) {
            String catNm = count.getPrvdrCatNms().get(i);
            strBuilder.append(catNm + ", ");
            jobCategoryText.setText(strBuilder);
        }

        // The bid amount fills both the bid and job cost fields. It is prefixed by the rs string
        // resource and a space, so an amount of 500 shows that string, a space, then "500".
        bidAmountText.setText(getResources().getString(R.string.rs) + " " + count.getBidAmt());
        jobCostText.setText(getResources().getString(R.string.rs) + " " + count.getBidAmt());


        // These listeners are new on each onAcceptClicked call, and each closes over that call's
        // bid.
        cashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chosen button gets the white border and primary text, and the other is
                // dimmed. Tapping either one swaps the two styles.
                cashButton.setBackgroundResource(R.drawable.border_white);
                cashButton.setTextColor(getResources().getColor(R.color.colorPrimary));

                onlineButton.setBackgroundResource(R.drawable.border_white_transparent);
                onlineButton.setTextColor(getResources().getColor(R.color.white));

                // With no signed-in user the tap only changes the styles. Otherwise it also shows
                // the loading overlay.
                if (User.getUser() == null) {
                } else {
                    layoutLoading.setVisibility(View.VISIBLE);

                }
            }
        });

        onlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlineButton.setBackgroundResource(R.drawable.border_white);
                onlineButton.setTextColor(getResources().getColor(R.color.colorPrimary));

                cashButton.setBackgroundResource(R.drawable.border_white_transparent);
                cashButton.setTextColor(getResources().getColor(R.color.white));

                if (User.getUser() == null) {
                } else {
                    // The bid is sent as Gson JSON under "bidObj". The payment result returns
                    // through paymentLauncher's callback, which reloads the list on RESULT_OK.
                    Intent intent = new Intent(getActivity(), PaymentActivity.class);
                    intent.putExtra("bidObj", new Gson().toJson(count));
                    paymentLauncher.launch(intent, null);
                }

            }
        });
    }

    @Override
    public void onChargesInfoClicked(String priceType, String userType) {
        // getActivity() is null once the fragment is detached, and the dialog builders below need
        // it as a context.
        if (isAdded()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.CustomDialogTheme);
            builder.setTitle("");
            // A userType of "provider" is checked first and wins over any priceType. A priceType
            // other than "inspection" or "bidnow" shows nothing.
            if (userType.equalsIgnoreCase("provider")) {

                builder.setMessage("Visiting charges must be paid to the service provider if he/she comes to your address and you don’t take the services.");
                builder.setPositiveButton("Ok", null);

                builder.create().show();

            } else if (priceType.equalsIgnoreCase("inspection")) {
                builder.setMessage(
                        "Service Provider will tell the charges for services after inspection. ");

                builder.setPositiveButton("Ok", null);

                builder.create().show();
            } else if (priceType.equalsIgnoreCase("bidnow")) {

                // Dialog for the "bidnow" price type. setCancelable(false) stops back presses and
                // outside taps from dismissing it, and the Ok text carries a
                // CloseCompleteDialogListener built from this fragment and the dialog.
                Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.fixed_chareges);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(false);
                TextView firstTextView = (TextView) dialog.findViewById(R.id.tvFirst);
                TextView tvHeading = (TextView) dialog.findViewById(R.id.tvHeading);
                TextView tvSecond = (TextView) dialog.findViewById(R.id.tvSecond);
                TextView tvOk = (TextView) dialog.findViewById(R.id.tvOk);
                TextView tvHeading1 = (TextView) dialog.findViewById(R.id.tvHeading1);
                tvHeading1.setText("Fixed charges are inclusive of visiting charges.");

                firstTextView.setText("Pay fixed charges after availing the services.");
                tvHeading.setText("When are Visiting Charges are Applicable?");
                tvSecond.setText("Visiting charges are applicable when customer doesn’t take service and service provider reaches location.");
                tvOk.setOnClickListener(new CloseCompleteDialogListener(this, dialog));

                dialog.show();

            }

        }
    }

    @Override
    public void onProviderProfileClicked(BidsCount count, int expYear, int expMonth) {
        // A null bid does nothing, so the adapter may pass one without a check.
        if (count == null) return;

        // Providers flagged as merchants open the profile by merchant id, and a null merchant id
        // only shows a toast. Others open by provider id. In both cases the provider's experience
        // in years and months travels in the "expYear" and "expMonth" extras.
        if (count.getMrchntprvdrFlag()) {
            // provider is provider + merchant both
            if (count.getMrchntId() != null) {
                Intent callProfileActivity = new Intent(getActivity(), ProviderProfileActivity.class);
                callProfileActivity.putExtra("mrchntId", count.getMrchntId());
                callProfileActivity.putExtra("expYear", expYear);
                callProfileActivity.putExtra("expMonth", expMonth);
                startActivity(callProfileActivity);
            } else {
                AppUtils.showToast(getActivity(), null, "Not found merchant details");
            }
        } else {
            Intent callProfileActivity = new Intent(getActivity(), ProviderProfileActivity.class);
            callProfileActivity.putExtra("providerId", count.getPrvdrId());
            callProfileActivity.putExtra("expYear", expYear);
            callProfileActivity.putExtra("expMonth", expMonth);
            startActivity(callProfileActivity);
        }

    }

    @Override
    public void onViewDetailsClicked(DataLst model) {

        if (model == null) return;

        // The whole booking is sent as Gson JSON under "bids" to the booking screen.
        Intent launcherIntent = new Intent(getActivity(), JobBookingActivity.class);
        launcherIntent.putExtra("bids", new Gson().toJson(model));
        startActivity(launcherIntent);

    }

    @Override
    public void onHistoryChargesInfoClicked(String priceType, String userType) {

    }

    /**
     * Load the bid detail & and stored data into model
     *
     * @param index the index
     * @remark this method crate new instance
     */
    public final void loadBidAt(int index) {
        // index must be below dataList.size(), or get throws IndexOutOfBoundsException.
        // onCategoryLoaded passes 0 only for a non-empty list, and onBidCountLoaded checks the
        // bound before calling.
        DataLst dataLst = dataList.get(index);
        currentModel = new SrvcSeekDataModal();
        currentModel.dataLst = dataLst;
        // Requests the bid counts for this booking's id. The reply is expected in onBidCountLoaded
        // or onBidCountError, which continue or end the walk.
        bookingPresenter.fetchBidCounts(User.getUser().token, User.getUser().id, dataLst.getId());

    }

    @Override
    public void onDiscountInfoClicked() {

        // Not cancelable, so the only way out is the Ok text, whose listener dismisses the dialog.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.discoun_info);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        TextView first = (TextView) dialog.findViewById(R.id.tvFirst);
        TextView ok = (TextView) dialog.findViewById(R.id.tvOk);
        TextView tvOk = (TextView) dialog.findViewById(R.id.tvHeading1);

        first.setText(R.string.discount_info);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();



    }

    @Override
    public void onBidCancelled(Response<Success> result) {
    }

    /**
     * A missing body is treated like a null response.
     */
    @Override
    public void onBidSaved(Response<Success> response) {
        // The overlay is hidden first so that both failure branches leave it down. The success
        // branch shows it again for the reload.
        layoutLoading.setVisibility(View.GONE);

        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {

                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);

                // Restarts the list from index 0 with a fresh adapter over the cleared modelList,
                // then requests bids again. The overlay stays up while that request runs.
                layoutLoading.setVisibility(View.VISIBLE);
                requestIndex = 0;
                modelList.clear();
                bookingAdapter = new BookingAcceptedAdapter(modelList, getActivity(), BookingCompleteFragment.this);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(bookingAdapter);
                bookingPresenter.fetchBids(User.getUser().token,User.getUser().id);

            } else {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
            }

        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
        }
    }


    @Override
    public void onBidFetchError(Throwable throwable) {

    }

    @Override
    public void onBidCountError(Throwable throwable) {
        // The walk stops here because no further loadBidAt call is made. The rows gathered so far
        // are still shown, and the failed booking gets no row.
        layoutLoading.setVisibility(View.GONE);
        bookingAdapter.items = modelList;
        bookingAdapter.notifyDataSetChanged();
    }

    /**
     * Each response advances a sequential chain. It appends currentModel, bumps requestIndex and
     * requests the next booking. Only after the last one, or when the chain stops, does it hand the list to the adapter, and
     * the early return keeps the loading overlay up until then. With 3 bookings there are 3 calls,
     * and the adapter updates when requestIndex reaches 3.
     */
    @Override
    public void onBidCountLoaded(Response<SrvcBidRqstCount> response) {


        // A null response or body, or a code other than 200, stops the chain here. The overlay is
        // hidden, and the rows gathered so far are pushed to the adapter.
        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                // A booking with no bid counts still gets a row, holding only its dataLst.
                if (response.body().bidsCounts == null || response.body().bidsCounts.length == 0) {
                    modelList.add(currentModel);
                    ++requestIndex;

                    // While bookings remain, the next request is sent and the early return keeps
                    // the overlay up. For 3 bookings, indexes 0 and 1 return here, and the third
                    // response falls through.
                    if (requestIndex < dataList.size()) {
                        loadBidAt(requestIndex);
                        return;
                    }

                    bookingAdapter.items = modelList;
                    bookingAdapter.notifyDataSetChanged();
                } else {
                    ArrayList<List<BidsCount>> sections = new ArrayList<>();
                    for (int index = 0; index < response.body().bidsCounts.length; index++) {
                        List<BidsCount> counts = new ArrayList<>(Arrays.asList(response.body().bidsCounts));
                        sections.add(counts);
                    }
                    currentModel.setAllItemInSection((ArrayList) sections);
                    modelList.add(currentModel);
                    ++requestIndex;

                    if (requestIndex < dataList.size()) {
                        loadBidAt(requestIndex);
                        return;
                    }

                    bookingAdapter.items = modelList;
                    bookingAdapter.notifyDataSetChanged();

                }
            }
        }

        // Reached after the last booking or any stop. The adapter points at modelList, and the
        // overlay is hidden.
        bookingAdapter.items = modelList;
        bookingAdapter.notifyDataSetChanged();
        layoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onBidActionFailed(Throwable throwable) {

    }

    @Override
    public void onBidActionDone(Response<Success> response) {
    }

    @Override
    public void onBidDetailError(Throwable throwable) {
        layoutLoading.setVisibility(View.GONE);
        // Only a missing host swaps the list for the full no-internet panel. A timeout or refused
        // connection shows a toast and keeps the list. Any other throwable only hides the overlay.
        if (throwable instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
            return;
        }
        if (throwable instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
            return;
        }

        if (throwable instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to connect server ");
            return;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching, and ButterKnife.bind must run before any bound
        // field is used below.
        final View view = inflater.inflate(R.layout.booking_cmp_frag, container, false);
        ButterKnife.bind(this, view);


        retryButton = (TextView) view.findViewById(R.id.btnretry);
        errorLayout = (RelativeLayout) view.findViewById(R.id.lyt);
        errorDescImage = (ImageView) view.findViewById(R.id.error_desc_img);
        errorTitle = (TextView) view.findViewById(R.id.error_text);
        errorDescription = (TextView) view.findViewById(R.id.error_description);
        errorImage = (ImageView) view.findViewById(R.id.error_image);
        noDataText = (TextView) view.findViewById(R.id.error_text1);

        // Sets the two colours of the pull-to-refresh spinner.
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));

        bookingPresenter = new BidPresenter(this);
        // Retry clears all walk state and hides the error panel before fetching again. With no
        // signed-in user it shows the guest layout instead.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modelList.clear();
                dataList.clear();
                requestIndex = 0;
                if (User.getUser() == null) {
                    layoutGuest.setVisibility(View.VISIBLE);
                } else {
                    layoutGuest.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.VISIBLE);
                    bookingPresenter.fetchBookings(User.getUser().token, "Completed", User.getUser().id);
                }
            }
        });

        // modelList is cleared and the adapter notified before the fetch, so old rows vanish at
        // once instead of after the response.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                modelList.clear();
                bookingAdapter.notifyDataSetChanged();
                dataList.clear();
                requestIndex = 0;
                if (User.getUser() == null) {
                    layoutGuest.setVisibility(View.VISIBLE);
                } else {
                    layoutGuest.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.VISIBLE);
                    bookingPresenter.fetchBookings(User.getUser().token, "Completed", User.getUser().id);
                }
                // The swipe spinner stops right away, and the layoutLoading overlay shows progress
                // for the fetch instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        recyclerView.setHasFixedSize(true);

        // The adapter holds the same modelList that the walk fills, so notifyDataSetChanged is
        // enough once rows are appended.
        bookingAdapter = new BookingAcceptedAdapter(modelList, getActivity(), this);
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bookingAdapter);
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(bookingAdapter.getItemCount());
        layoutManager.startSmoothScroll(centerSmoothScroller);



        //Bid view
        bottomSheetDialog = new BottomSheetDialog(getActivity(), 0);
        // Inflated without a parent because the bottom sheet supplies the container through
        // setContentView.
        View addressView = getLayoutInflater().inflate(R.layout.payment_bottomsheet, null);
        bottomSheetDialog.setContentView(addressView);

        RelativeLayout bRlayoutLoading;

        // The sheet can be closed by tapping outside it or by pressing back, which leaves the
        // chosen payment style on the buttons.
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(true);


        // These fields are used by onAcceptClicked, so they must be assigned before any accept
        // tap.
        bidAmountText = (TextView) addressView.findViewById(R.id.txtBidAmnt);
        jobCategoryText = (TextView) addressView.findViewById(R.id.jobCtgry);
        jobCostText = (TextView) addressView.findViewById(R.id.txtJobcost);
        cashButton = (Button) addressView.findViewById(R.id.btnCash);
        onlineButton = (Button) addressView.findViewById(R.id.btnOnline);
        bRlayoutLoading = addressView.findViewById(R.id.layoutLoading);


        // The fragment's own onClick handles the login button by comparing the clicked view with
        // login.
        login.setOnClickListener(this);

        return view;


    }

    @Override
    public void onClick(View view) {
        if (view == login) {
            if (isAdded()) {
                Intent i = new Intent(getActivity(), LoginActivity.class);
                // The flags clear the whole task so the login screen starts fresh, and finish()
                // also removes the host activity.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        homeActivity = homeActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        // Reloads on every resume, for example after returning from feedback or chat. The walk
        // state is reset first so stale rows or indexes are not mixed with the new data.
        super.onResume();
        modelList.clear();
        dataList.clear();
        requestIndex = 0;
        if (User.getUser() == null) {
            layoutGuest.setVisibility(View.VISIBLE);
        } else {
            layoutGuest.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.VISIBLE);
            bookingPresenter.fetchBookings(User.getUser().token, "Completed", User.getUser().id);
        }

    }

    /**
     * Same pattern as onBidSaved. A 200 closes the sheet and restarts the list from index 0 with a
     * fresh adapter. A missing body is treated like a null response.
     */
    @Override
    public void acceptBidResponse(Response<Success> response) {
        layoutLoading.setVisibility(View.GONE);

        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {

                // Only a 200 closes the sheet. An error code keeps it open and shows the server
                // message.
                bottomSheetDialog.dismiss();

                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);

                layoutLoading.setVisibility(View.VISIBLE);
                requestIndex = 0;
                modelList.clear();
                bookingAdapter = new BookingAcceptedAdapter(modelList, getActivity(), BookingCompleteFragment.this);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(bookingAdapter);
                bookingPresenter.fetchBids(User.getUser().token,User.getUser().id);

            } else {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
            }

        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Accept Bid");
        }
    }

    @Override
    public void acceptBidError(Throwable throwable) {
        layoutLoading.setVisibility(View.GONE);
        // Same exception mapping as onBidDetailError: a missing host shows the no-internet panel,
        // timeouts and refused connections only toast, and anything else just hides the overlay.
        if (throwable instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
            return;
        }
        if (throwable instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
            return;
        }

        if (throwable instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to connect server ");
            return;
        }
    }

    @Override
    public void onBidListError(Throwable throwable) {
        layoutLoading.setVisibility(View.GONE);
        // Same exception mapping again, here for a failed list request.
        if (throwable instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);


            AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
            return;
        }
        if (throwable instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout, "Server is not responding. Please try again");

            return;
        }

        if (throwable instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to connect server ");
            return;
        }
    }

    @Override
    public void onCategoryLoaded(Response<Category> response) {

        // Every Category response starts from a clean state, so an error branch leaves no
        // half-built list behind.
        requestIndex = 0;
        modelList.clear();
        dataList.clear();
        if (response != null && response.body() != null) {
            if (response.body().getResponseCode() == 200) {
                // A 200 with a null or empty list shows the no-data state and hides the list,
                // retry button, titles and images.
                if ((response.body().getDataLst() == null || response.body().getDataLst().length == 0)) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorImage.setVisibility(View.GONE);
                    errorTitle.setVisibility(View.GONE);
                    errorDescription.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    noDataText.setText(R.string.ndatafnd);
                    noDataText.setVisibility(View.VISIBLE);
                    errorDescImage.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    return;
                } else {
                    errorLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // The array is copied into an ArrayList because the list from Arrays.asList is
                    // fixed-size and the later clear() calls would throw
                    // UnsupportedOperationException.
                    dataList = new ArrayList<>(Arrays.asList(response.body().getDataLst()));
                    //load current category model
                    loadBidAt(requestIndex);
                }


            } else if (response.body().getResponseCode() == 403) {
                // For 403 the server message is shown as HTML in a WebView inside a non-cancelable
                // dialog. Its button carries a SafeDismissCompleteListener.
                String api = response.body().getMessage();
                // No dialog is built once the fragment is detached or the host activity is finishing.
                if (getActivity() == null || getActivity().isFinishing()) return;
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_403);
                Button updateButton = (Button) dialog.findViewById(R.id.btUpdateApp);
                WebView webView = (WebView) dialog.findViewById(R.id.webView);
                // loadData renders the message string itself as text/html in UTF-8. No URL is
                // loaded.
                webView.loadData(api,
                        "text/html", "utf-8");

                dialog.show();
                updateButton.setOnClickListener(new SafeDismissCompleteListener(this, dialog));
                return;
            } else if (response.body().getResponseCode() == 404) {
                // 404 shows the page-not-found image, title and description in the error panel in
                // place of the list.
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setImageResource(R.drawable.ic_404_icon);
                errorTitle.setText(R.string.PagenotFoundtxt);
                errorDescription.setText(R.string.pagentfound_desc);
                errorDescImage.setImageResource(R.drawable.page_not_found);
                layoutLoading.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                return;

            } else if (response.body().getResponseCode() == 500) {
                // 500 fills the same panel with the server-error image, title and description.
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setImageResource(R.drawable.ic_500_icon);
                errorTitle.setText(R.string.Intservererrortxt);
                errorDescription.setText(R.string.internal_server_desc);
                errorDescImage.setImageResource(R.drawable.ic_server_error);
                layoutLoading.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                return;

            } else {
                // Any other response code shows the same no-data state as an empty list.
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setVisibility(View.GONE);
                errorTitle.setVisibility(View.GONE);
                errorDescription.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(R.string.ndatafnd);
                errorDescImage.setVisibility(View.GONE);
                layoutLoading.setVisibility(View.GONE);

                recyclerView.setVisibility(View.GONE);
                return;
            }
        } else {
            // A null response or body is also shown as the no-data state, with the overlay and
            // list hidden.
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorTitle.setVisibility(View.GONE);
            errorDescription.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            noDataText.setText(R.string.ndatafnd);
            noDataText.setVisibility(View.VISIBLE);
            errorDescImage.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
    }


}
