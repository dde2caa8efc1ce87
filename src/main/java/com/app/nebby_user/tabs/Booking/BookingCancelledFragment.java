/*
 * Lists the signed-in user's cancelled bookings with their bid counts. onCreateView binds the
 * views and, for a user, asks BidPresenter for "Cancelled" bookings. onCategoryLoaded stores them
 * in dataList and starts a chain: loadDataAt requests the bid counts of dataList[index], and
 * onBidCountLoaded appends that entry to seekDataList, advances index and requests the next,
 * handing the list to the adapter after the last. index, dataList, seekDataList and
 * currentSeekData are shared by that chain, so each reload resets them first. Guests see a panel
 * whose button restarts the app at LoginActivity, and failure callbacks show toasts or an error
 * panel.
 */
package com.app.nebby_user.tabs.Booking;

import android.app.Activity;
import android.app.Dialog;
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

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.ProviderProfileActivity;
import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.SrvcBidRqstCount;
import com.app.nebby_user.modal.SrvcSeekDataModal;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.oceana.bm.R;

import app.api.callback.BidActionCallback;
import app.booking.dialog.ChargesOkListener;
import app.booking.dialog.DismissCancelledListener;
import app.booking.dialog.ShowLoadingListener;
import app.cart.AppUtils;
import app.network.callbacks.BidPresenter;
import app.scroll.CenterSmoothScroller;
import app.support.util.CommonUtils;
import app.ui.adapter.CancelledBookingBidAdapter;
import app.ui.adapter.BookingOngoingAdapter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class BookingCancelledFragment extends Fragment implements BidActionCallback, CancelledBookingBidAdapter.BidGroupListener, View.OnClickListener {

    public TextView errorDescription,errorText,retryButton,errorSubText;
    public RelativeLayout errorLayout;
    public ImageView errorImage,errorDescImage;

    /**
     * Bookings returned by the last load, in server order; loadDataAt reads them by index.
     */
    public List<DataLst> dataList = new ArrayList<>();
    /**
     * Entries shown by the list. The adapter is built on this same list object, so clearing it
     * also empties what the adapter holds.
     */
    public ArrayList<SrvcSeekDataModal> seekDataList = new ArrayList<>();
    public BookingOngoingAdapter adapter;
    /**
     * Position in dataList of the booking whose bid counts are awaited; it is reset to 0 before
     * each new load.
     */
    public int index = 0;
    public BidPresenter bidPresenter;
    public BottomSheetDialog paymentSheet;
    /**
     * Entry built by loadDataAt for the booking being fetched, then filled in and appended by
     * onBidCountLoaded.
     */
    public SrvcSeekDataModal currentSeekData;
    /**
     * Looked up from R.id.btnSubmit, the same view that is bound to login.
     */
    public Button submitButton;
    @BindView(R.id.layoutGuest)
    public RelativeLayout layoutGuest;
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.btnSubmit)
    public Button login;

    /**
     * Both result callbacks are registered here because registerForActivityResult must be called
     * before the fragment is created.
     */
    public BookingCancelledFragment() {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {

                layoutLoading.setVisibility(View.VISIBLE);

            }
        });
        // On success this callback dismisses the payment sheet and rebuilds the list from empty
        // with a new adapter, then asks the presenter to refresh bids.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                paymentSheet.dismiss();

                layoutLoading.setVisibility(View.VISIBLE);
                index = 0;
                seekDataList.clear();
                adapter = new BookingOngoingAdapter(seekDataList, getActivity(), this);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(adapter);

                bidPresenter.refreshBids(User.getUser().token, User.getUser().id);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.booking_cmp_frag, container, false);
        // Fills the @BindView fields; it must come before any of them is used below.
        ButterKnife.bind(BookingCancelledFragment.this, rootView);

        // The error panel views are not among the bound fields, so they are looked up by hand.
        errorLayout = rootView.findViewById(R.id.lyt);
        retryButton=rootView.findViewById(R.id.btnretry);
        errorDescImage=rootView.findViewById(R.id.error_desc_img);
        errorText=rootView.findViewById(R.id.error_text);
        errorDescription=rootView.findViewById(R.id.error_description);
        errorImage=rootView.findViewById(R.id.error_image);
        errorSubText=rootView.findViewById(R.id.error_text1);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
        // The presenter reports results back through this fragment's BidActionCallback methods.
        bidPresenter = new BidPresenter(this);
        submitButton=rootView.findViewById(R.id.btnSubmit);
        // Retry repeats the start-up check: guests get the login panel, and signed-in users get a
        // fresh load of cancelled bookings.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.getUser() == null) {
                    layoutGuest.setVisibility(View.VISIBLE);
                    submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isAdded()) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                // NEW_TASK with CLEAR_TASK starts login in a cleared task, and
                                // finish() ends the current activity so back does not return here.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }
                    });
                } else {
                    layoutGuest.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.VISIBLE);
                    index = 0;
                    bidPresenter.loadBookings(User.getUser().token, "Cancelled", User.getUser().id);
                }
            }
        });

        // Same guest check as retry, run once when the view is created.
        if (User.getUser() == null) {
            layoutGuest.setVisibility(View.VISIBLE);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAdded()) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            });
        } else {
            layoutGuest.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.VISIBLE);
            // index goes back to 0 so the bid-count chain begins at the first booking.
            index = 0;
            bidPresenter.loadBookings(User.getUser().token, "Cancelled", User.getUser().id);
        }

        // Pull-to-refresh empties both lists and resets index before reloading, so the chain
        // neither appends to nor indexes into stale data.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                seekDataList.clear();
                // adapter is already set here, since the listener can only fire after onCreateView
                // has returned.
                adapter.notifyDataSetChanged();
                dataList.clear();
                index=0;

                if (User.getUser() == null) {
                    layoutGuest.setVisibility(View.VISIBLE);
                } else {
                    layoutGuest.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.VISIBLE);
                    bidPresenter.loadBookings(User.getUser().token, "Cancelled", User.getUser().id);
                }

                // The pull spinner stops at once; layoutLoading shows progress while the load
                // runs.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        recyclerView.setHasFixedSize(true);
        // The adapter holds seekDataList itself, which the chain fills and then announces with
        // notifyDataSetChanged.
        adapter = new BookingOngoingAdapter(seekDataList, getActivity(), this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        // Targets the position equal to the current item count, which is 0 while seekDataList is
        // still empty.
        centerSmoothScroller.setTargetPosition(adapter.getItemCount());
        layoutManager.startSmoothScroll(centerSmoothScroller);

        // The payment sheet is built once per view and dismissed after a bid is accepted or a
        // launched activity returns OK.
        paymentSheet = new BottomSheetDialog(getActivity(), 0);
        View view = getLayoutInflater().inflate(R.layout.payment_bottomsheet, null);
        paymentSheet.setContentView(view);
        paymentSheet.setCanceledOnTouchOutside(true);
        paymentSheet.setCancelable(true);
        TextView txtBidAmnt = view.findViewById(R.id.txtBidAmnt);
        TextView jobCtgry = view.findViewById(R.id.jobCtgry);
        TextView txtJobcost = view.findViewById(R.id.txtJobcost);
        Button btnCash = view.findViewById(R.id.btnCash);
        Button btnOnline = view.findViewById(R.id.btnOnline);
        RelativeLayout layoutLoading = view.findViewById(R.id.layoutLoading);

        // Replaces any listener set above on the same button with this fragment's onClick, which
        // also opens login.
        login.setOnClickListener(this);

        return rootView;
    }

    /**
     * Requires 0 <= index < dataList.size(), otherwise dataList.get throws. A new entry is made
     * for each booking so each row keeps its own data.
     */
    public final void loadDataAt(int index) {
        DataLst dataLst = dataList.get(index);
        currentSeekData = new SrvcSeekDataModal();
        currentSeekData.dataLst = dataLst;

        // Without a signed-in user no request is made and the chain goes no further.
        if (User.getUser() != null)
            bidPresenter.loadBidCounts(User.getUser().token,
                    User.getUser().id, dataLst.getId());


    }

    @Override
    public void onCategoryLoaded(Response<Category> response) {
        // The reset runs before the response is checked, so every outcome, including an error,
        // starts from empty lists.
        index = 0;
        seekDataList.clear();
        dataList.clear();

        if (response != null && response.body() != null) {
            if (response.body().getResponseCode() == 200) {//success
                if (response.body().getDataLst() != null && response.body().getDataLst().length != 0) {

                    // Copied into an ArrayList because Arrays.asList is fixed-size, and
                    // dataList.clear() would then throw on the next load.
                    dataList = new ArrayList<>(Arrays.asList(response.body().getDataLst()));
                    errorLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Starts the chain at the first booking; loading stays visible until the chain
                    // ends.
                    loadDataAt(index);
                } else {

                    // An empty list shows only the sub-text with the no-data string and hides the
                    // list.
                    errorLayout.setVisibility(View.VISIBLE);
                    errorImage.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                    errorDescription.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    errorSubText.setVisibility(View.VISIBLE);
                    errorSubText.setText(R.string.ndatafnd);
                    errorDescImage.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else if(response.body().getResponseCode() == 403)
            {
                // A 403 carries an HTML message. It is shown in a WebView inside a dialog that
                // cannot be cancelled and is closed only through its button.
                String htmlData = response.body().getMessage();
                // Skips the dialog when the activity is finishing, because showing a dialog on a
                // finishing activity can fail.
                if(getActivity().isFinishing())
                {
                    return;
                }
                final Dialog successDialog = new Dialog(getActivity());
                successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                successDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                successDialog.setCancelable(false);
                successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                successDialog.setContentView(R.layout.dialog_403);
                Button btUpdateApp =  successDialog.findViewById(R.id.btUpdateApp);


                WebView mWebview  = (WebView) successDialog.findViewById(R.id.webView);

                mWebview.loadData(htmlData , "text/html", "utf-8");

                successDialog.show();

                btUpdateApp.setOnClickListener(new DismissCancelledListener(this, successDialog));
            }

            else if(response.body().getResponseCode() == 404){

                // 404 and 500 fill the error panel's image and texts with page-not-found or
                // server-error content.
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setImageResource(R.drawable.ic_404_icon);
                errorText.setText(R.string.PagenotFoundtxt);
                errorDescription.setText(R.string.pagentfound_desc);
                errorDescImage.setImageResource(R.drawable.page_not_found);
                layoutLoading.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }else if(response.body().getResponseCode() == 500){

                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setImageResource(R.drawable.ic_500_icon);
                errorText.setText(R.string.Intservererrortxt);
                errorDescription.setText(R.string.internal_server_desc);
                errorDescImage.setImageResource(R.drawable.ic_server_error);
                layoutLoading.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
            else {

                // Any other response code is shown the same way as an empty list.
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                errorDescription.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                errorSubText.setVisibility(View.VISIBLE);
                errorSubText.setText(R.string.ndatafnd);
                errorDescImage.setVisibility(View.GONE);
                layoutLoading.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {

            // A missing response or body also ends in the no-data panel.
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            errorDescription.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            errorSubText.setVisibility(View.VISIBLE);
            errorSubText.setText(R.string.ndatafnd);
            errorDescImage.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Asks for confirmation: Yes is handled by ShowLoadingListener, and No only closes the dialog.
     */
    public void showCancelDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        dialogBuilder.setTitle("Cancel Bid");
        dialogBuilder.setMessage("Are you sure want to cancel Bid");
        dialogBuilder.setPositiveButton("Yes", new ShowLoadingListener(this));
        dialogBuilder.setNegativeButton("No", null);
        CommonUtils.showCancelableDialog(dialogBuilder, false);
    }

    /**
     * listKey is tested first: "sekr" shows the visiting-charges text whatever key is, and only
     * then does key "inspection" show the inspection text. For example, key "inspection" with
     * listKey "sekr" gives the visiting-charges text. listKey must not be null, and key must not
     * be null when listKey is not "sekr".
     */
    public void showChargesDialog(String key, String listKey) {

        if (isAdded()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
            String description;
            if (listKey.equalsIgnoreCase("sekr")) {
                description = "Visiting charges must be paid to the service provider if he/she comes to your address and you don’t take the services.";
            } else if (key.equalsIgnoreCase("inspection")) {
                description = "Service Provider will tell the charges for services after inspection.";
            } else {
                // "bidnow" gets its own custom dialog; any other key shows nothing.
                if (key.equalsIgnoreCase("bidnow")) {

                    final Dialog successDialog = new Dialog(getActivity());
                    // The returned view is cast to TextView and given the first line of text.
                    final TextView textView = (TextView) CommonUtils.setupDialogView(successDialog, R.layout.fixed_chareges, android.R.color.transparent, false, R.id.tvFirst);

                    TextView headingText = successDialog.findViewById(R.id.tvHeading);
                    TextView headingText1 = successDialog.findViewById(R.id.tvHeading1);
                    TextView descText = successDialog.findViewById(R.id.tvSecond);
                    TextView btnOk = successDialog.findViewById(R.id.tvOk);


                    headingText1.setText("Fixed charges are inclusive of visiting charges.");
                    textView.setText("Pay fixed charges after availing the services.");
                    headingText.setText("When are Visiting Charges are Applicable?");
                    descText.setText("Visiting charges are applicable when customer doesn’t take service and service provider reaches location.");

                    btnOk.setOnClickListener(new ChargesOkListener(this, successDialog));
                    successDialog.show();

                }
                // Returns before the AlertDialog code, which serves only the two plain-text cases.
                return;
            }

            dialogBuilder.setMessage(description);
            dialogBuilder.setNegativeButton("Ok", null);
            dialogBuilder.create().show();

        }
    }

    /**
     * Each response finishes one booking of the chain. Only a 200 with a body adds currentSeekData
     * and moves on; any other response ends the chain without adding it.
     */
    @Override
    public void onBidCountLoaded(Response<SrvcBidRqstCount> response) {
        if (response != null && response.body() != null && response.body().responseCode == 200) {//success

            // With no counts, the entry is added without sections.
            if (response.body().bidsCounts == null || response.body().bidsCounts.length == 0) {

                seekDataList.add(currentSeekData);

                // The pre-increment advances first, then checks. With 3 bookings, the third
                // response raises index to 3, which is not below 3, so the full list goes to the
                // adapter.
                if (++index < dataList.size()) {
                    loadDataAt(index);
                    // Returning here keeps layoutLoading visible while the next request runs.
                    return;
                } else {
                    adapter.items = seekDataList;
                    adapter.notifyDataSetChanged();
                }

            } else {
                // Builds one section per bid count, each section holding a full list of all the
                // counts; 2 counts give 2 sections of 2 items each.
                ArrayList<List> list = new ArrayList<>();
                for (int i = 0; i < response.body().bidsCounts.length; i++) {
                    list.add(new ArrayList<>(Arrays.asList(response.body().bidsCounts)));
                }
                currentSeekData.setAllItemInSection(list);

                seekDataList.add(currentSeekData);

                if (++index < dataList.size()) {
                    loadDataAt(index);
                    return;
                } else {
                    adapter.items = seekDataList;
                    adapter.notifyDataSetChanged();
                }

            }
        }
        // Reached when the chain ends or when a response is not a usable 200.
        layoutLoading.setVisibility(View.GONE);
    }

    /**
     * A null bidsCount does nothing. Individual providers open ProviderProfileActivity with
     * providerId and merchants with mrchntId. In both cases jobId and catId go into the extras
     * keyed expYear and expMonth.
     */
    public void openProviderProfile(BidsCount bidsCount, int jobId, int catId) {

        if (bidsCount == null) {
            return;
        }

        if (!bidsCount.getMrchntprvdrFlag()) {
            // Not merchant. So move to individual proiver screen

            // Start profile screen
            Intent intent = new Intent(getActivity(), ProviderProfileActivity.class);
            intent.putExtra("providerId", bidsCount.getPrvdrId());
            intent.putExtra("expYear", jobId);
            intent.putExtra("expMonth", catId);
            startActivity(intent);

        } else {
            if (bidsCount.getMrchntId() != null) {

                // Start merchant screen
                Intent intent = new Intent(getActivity(), ProviderProfileActivity.class);
                intent.putExtra("mrchntId", bidsCount.getMrchntId());
                intent.putExtra("expYear", jobId);
                intent.putExtra("expMonth", catId);
                startActivity(intent);

            } else {
                // A merchant without a merchant id gets a toast instead.
                AppUtils.showToast(getActivity(), null, "Not found merchant details");
            }
        }

    }

    /**
     * Hides loading first. On a 200 it closes the payment sheet, shows the message and starts over
     * with an empty list, a new adapter and a bid refresh. Needs a signed-in user, since
     * User.getUser() is read without a check.
     */
    @Override
    public void acceptBidResponse(Response<Success> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response != null && response.body() != null) {//success
            if (response.body().responseCode == 200) {
                paymentSheet.dismiss();
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);

                layoutLoading.setVisibility(View.VISIBLE);
                index = 0;
                seekDataList.clear();
                adapter = new BookingOngoingAdapter(seekDataList, getActivity(), this);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                bidPresenter.refreshBids(User.getUser().token, User.getUser().id);

            } else {
                // Other codes show the server message and leave the list as it is.
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
            }
        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Accept Bid");
        }
    }

    @Override
    public void onBidSaved(Response<Success> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response != null && response.body() != null) {//success
            if (response.body().responseCode == 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
                layoutLoading.setVisibility(View.VISIBLE);
                index = 0;
                seekDataList.clear();
                adapter = new BookingOngoingAdapter(seekDataList, getActivity(), this);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                bidPresenter.refreshBids(User.getUser().token, User.getUser().id);

            } else {
                AppUtils.showToast(getActivity(), parentLayout, response.body().messgae);
            }
        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
        }
    }

    @Override
    public void onBidCancelled(Response<Success> response) {

    }

    /**
     * Shows whatever entries the chain had collected before the failure, then hides loading and
     * reports the error through onBidDetailError.
     */
    @Override
    public void onBidCountError(Throwable t) {
        adapter.items = seekDataList;
        adapter.notifyDataSetChanged();
        onBidDetailError(t);
    }

    @Override
    public void onBidFetchError(Throwable t) {

    }

    @Override
    public void onBidListError(Throwable t) {

    }

    /**
     * Only the three network exceptions produce a toast; any other Throwable just hides loading.
     */
    @Override
    public void onBidDetailError(Throwable t) {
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
    public void onBidActionDone(Response<Success> response) {

    }

    /**
     * With no connection the list is swapped for the error panel with the no-internet image and
     * texts; timeouts and connect failures only show a toast.
     */
    @Override
    public void onBidActionFailed(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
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

    /**
     * Same handling as onBidActionFailed, applied to a failed bid acceptance.
     */
    @Override
    public void acceptBidError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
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
    public void onClick(View view) {
        // Acts only for the login button and only while attached, as getActivity() is needed for
        // the intent and for finish().
        if (view == login && isAdded()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        }
    }
}
