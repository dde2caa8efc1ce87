/*
 * Shows the signed-in user's completed bookings and the bids on each. It also handles the chat,
 * profile, feedback, charges-info and payment actions raised from the list. Loading runs in two
 * stages: a history request fills pendingDataList, then one bid request per booking runs in turn.
 * Each bid reply appends a filled SrvcSeekDataModal to modalList and starts the next request,
 * until the whole list is handed to the adapter. currentIndex and currentModal are the shared
 * cursor of that chain, and the reloads after payment, cancel or accept reset them before fetching
 * again. A guest sees a login prompt and no request is made.
 */
package com.app.nebby_user.drawer.history;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.ChatActivity;
import com.app.nebby_user.JobBookingActivity;
import com.app.nebby_user.PaymentActivity;
import com.app.nebby_user.ProviderProfileActivity;
import com.app.nebby_user.ServiceFeedbackActivity;
import com.app.nebby_user.category.MarginItemDecoration;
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
import app.ui.adapter.FinderCompleteHistoryAdapter;
import app.api.callback.BidActionCallback;
import app.history.bids.DismissClickListener;
import app.network.callbacks.BidPresenter;
import app.scroll.CenterSmoothScroller;
import app.cart.AppUtils;
import app.support.util.CommonUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * Serves both as the presenter's callback target and as the adapter's action listener; the
 * presenter is built with this fragment in onCreateView.
 */
public class FinderCompleteHistoryFragment extends Fragment implements BidActionCallback, BidsAdapter.BidsActionListener, View.OnClickListener {

    @BindView(R.id.layoutGuest)
    public RelativeLayout layoutGuest;
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    /**
     * Bookings from the last successful history reply, in server order; currentIndex points into
     * it while bids are loading.
     */
    public List<DataLst> pendingDataList = new ArrayList<>();
    public BidPresenter presenter;
    /**
     * Modal for the booking whose bid request is in flight; loadBidsAt creates it and
     * onBidCountLoaded appends it to modalList. Only one request is outstanding at a time, so a
     * single field is enough.
     */
    public SrvcSeekDataModal currentModal;
    public TextView retryText, errorText, errorDescription, noDataText, bidAmountText;
    public ImageView errorDescImage, errorImage;
    public RelativeLayout errorLayout;
    public TextView jobCategoryText, jobCostText;
    public Button submitButton;
    public Button cashButton, onlineButton;
    public FinderCompleteHistoryAdapter adapter;
    public BottomSheetDialog paymentSheet;
    public HomeActivity homeActivity;
    /**
     * Finished modals, one per booking, in the same order as pendingDataList; this list object
     * itself becomes adapter.items.
     */
    public ArrayList<SrvcSeekDataModal> modalList = new ArrayList<>();
    /**
     * Position of the next booking to load; after each successful bid reply it equals the number
     * of modals in modalList.
     */
    public int currentIndex = 0;
    /**
     * Started from the payment sheet's online button; its result callback is set up in the
     * constructor.
     */
    public ActivityResultLauncher<Intent> paymentLauncher;

    // Loads the bids of one booking; onBidCountLoaded then moves on to the next booking.
    public final void loadBidsAt(int position) {
        // Throws IndexOutOfBoundsException when position is outside pendingDataList, so callers
        // check currentIndex against its size first.
        DataLst currentData = pendingDataList.get(position);
        currentModal = new SrvcSeekDataModal();
        currentModal.dataLst = currentData;

        presenter.apiClient.getService()
                .getRequestBids(User.getCurrentUser().token, User.getCurrentUser().id, currentData.getId())
                .enqueue(presenter.new BidCountForward(false));
    }

    public FinderCompleteHistoryFragment() {
        // Activity result launchers must be registered before the fragment is created, and the
        // constructor meets that rule. This first launcher only shows the loader on RESULT_OK.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        layoutLoading.setVisibility(View.VISIBLE);
                    }
                });

        paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK triggers the reload; a cancelled payment leaves the sheet and
                    // the list as they are.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        paymentSheet.dismiss();
                        layoutLoading.setVisibility(View.VISIBLE);

                        // The booking chain restarts from scratch: the cursor and list are reset
                        // and a fresh adapter replaces the old one before bookings are fetched
                        // again.
                        currentIndex = 0;
                        modalList.clear();
                        adapter = new FinderCompleteHistoryAdapter(getActivity(), this);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                        // The decoration is added only once, so repeated payments do not stack
                        // extra margins on the items.
                        if (recyclerView.getItemDecorationCount() == 0) {
                            recyclerView.addItemDecoration(new MarginItemDecoration(10, true));
                        }
                        recyclerView.setAdapter(adapter);
                        presenter.fetchBookings(User.getCurrentUser().token, User.getCurrentUser().id);
                    }
                });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // homeActivity stays null when any other activity hosts the fragment.
        if (context instanceof HomeActivity) {
            this.homeActivity = (HomeActivity) context;
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.booking_confirmed_frag, container, false);
        // Fills the four @BindView fields, which are null until this runs, so it must come before
        // the visibility calls below.
        ButterKnife.bind(this, view);
        // The presenter reports back to this fragment through the BidActionCallback methods.
        presenter = new BidPresenter(this);
        submitButton = view.findViewById(R.id.btnSubmit);
        retryText = view.findViewById(R.id.btnretry);
        errorLayout = view.findViewById(R.id.lyt);
        errorDescImage = view.findViewById(R.id.error_desc_img);
        errorText = view.findViewById(R.id.error_text);
        noDataText = view.findViewById(R.id.error_text1);
        errorDescription = view.findViewById(R.id.error_description);
        errorImage = view.findViewById(R.id.error_image);
        // With no signed-in user, the submit button opens login in a cleared task and finishes the
        // host, so back does not return here.
        if (User.getCurrentUser() == null) {
            layoutGuest.setVisibility(View.VISIBLE);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAdded()) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            });
        } else {
            layoutGuest.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.VISIBLE);
            // Requests the bookings with status "Completed", showing the loader until the reply is
            // handled.
            presenter.apiClient.getService()
                    .getRequestHistory(User.getCurrentUser().token, User.getCurrentUser().id, "Completed")
                    .enqueue(presenter.new CategoryForward(true));
        }
        // Retry repeats the start-up decision after hiding the error layout, so it works whether
        // or not the user has signed in meanwhile.
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.getCurrentUser() == null) {
                    layoutGuest.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isAdded()) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }
                    });
                } else {
                    errorLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutGuest.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.VISIBLE);
                    presenter.apiClient.getService()
                            .getRequestHistory(User.getCurrentUser().token, User.getCurrentUser().id, "Completed")
                            .enqueue(presenter.new CategoryForward(true));
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        adapter = new FinderCompleteHistoryAdapter(getActivity(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        CenterSmoothScroller mScroll = new CenterSmoothScroller(recyclerView.getContext());
        mScroll.setTargetPosition(adapter.getItemCount());
        linearLayoutManager.startSmoothScroll(mScroll);
        // The payment sheet is built once per view and reused by every onAcceptClicked call, which
        // fills these fields anew.
        paymentSheet = new BottomSheetDialog(getActivity(), 0);
        View payment_sheet = getLayoutInflater().inflate(R.layout.payment_bottomsheet, null);
        paymentSheet.setContentView(payment_sheet);
        paymentSheet.setCanceledOnTouchOutside(true);
        paymentSheet.setCancelable(true);
        bidAmountText = payment_sheet.findViewById(R.id.txtBidAmnt);
        jobCategoryText = payment_sheet.findViewById(R.id.jobCtgry);
        jobCostText = payment_sheet.findViewById(R.id.txtJobcost);
        cashButton = payment_sheet.findViewById(R.id.btnCash);
        onlineButton = payment_sheet.findViewById(R.id.btnOnline);
        RelativeLayout progressBar = payment_sheet.findViewById(R.id.layoutLoading);
        return view;
    }


    @Override
    public void onBidCountLoaded(Response<SrvcBidRqstCount> resp) {
        // A null response or body leaves the adapter untouched and goes straight to hiding the
        // loader, ending the chain.
        if (null != resp && null != resp.body()) {
            SrvcBidRqstCount body = resp.body();
            if (body.responseCode == 200) {
                // A booking with no bids still gets a modal, with no sections set, so modalList
                // keeps one entry per booking.
                if (body.bidsCounts == null || body.bidsCounts.length == 0) {
                    modalList.add(currentModal);
                    currentIndex++;
                    if (currentIndex < pendingDataList.size()) {
                        // Returning here keeps the loader up and defers the adapter update until
                        // the last booking has replied.
                        loadBidsAt(currentIndex);
                        return;
                    }
                } else {
                    // The reply's bids are wrapped into section lists and stored on the modal
                    // before it is appended.
                    ArrayList<List> itemsList = new ArrayList<>();
                    for (int i = 0; i < resp.body().bidsCounts.length; i++) {
                        List<BidsCount> bidsCountList = new ArrayList<>(Arrays.asList(resp.body().bidsCounts));
                        itemsList.add(bidsCountList);
                    }
                    currentModal.setAllItemInSection(itemsList);
                    modalList.add(currentModal);
                    currentIndex++;
                    if (currentIndex < pendingDataList.size()) {
                        loadBidsAt(currentIndex);
                        return;
                    }

                }
                // When adapter.items already is modalList, clearing it would wipe the list just
                // built, hence the identity check.
                if (adapter.items != modalList) {
                    adapter.items.clear();
                }
                adapter.items = modalList;
                adapter.notifyDataSetChanged();
            } else {
                String message = body.message;
                AppUtils.showToast(getActivity(), parentLayout, message);
                adapter.items = modalList;
                adapter.notifyDataSetChanged();
            }
        }
        // Reached on a null response or body, on a non-200 code, or after the final booking, so the loader
        // does not stay up once the chain ends.
        layoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onBidCountError(Throwable t) {
        // A network failure mid-chain still shows the bookings already loaded; onBidListError then
        // reports the error and hides the loader.
        adapter.items = modalList;
        adapter.notifyDataSetChanged();
        onBidListError(t);
    }

    @Override
    public void onCategoryLoaded(Response<Category> resp) {
        // Reset all state
        currentIndex = 0;
        modalList.clear();
        pendingDataList.clear();
        layoutLoading.setVisibility(View.GONE);

        // A failed, non-200 or empty reply shows only the no-data text in the error layout, with
        // retry hidden.
        if (null == resp || null == resp.body() || resp.body().getResponseCode() != 200
                || null == resp.body().getDataLst()
                || resp.body().getDataLst().length == 0) {

            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            errorDescription.setVisibility(View.GONE);
            retryText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(R.string.ndatafnd);
            errorDescImage.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Copied into a new ArrayList because Arrays.asList returns a fixed-size list, on
            // which the clear call at the next load would throw UnsupportedOperationException.
            pendingDataList = new ArrayList<>(Arrays.asList(resp.body().getDataLst()));
            // currentIndex was just reset to 0, so the chain starts at the first booking.
            loadBidsAt(currentIndex);
        }
    }

    @Override
    public void onBidListError(Throwable t) {
        // Only a missing host swaps the list for the no-internet error layout. Timeouts and
        // refused connections just show a toast, and any other throwable only hides the loader.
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
        layoutLoading.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onChargesInfoClicked(String priceType, String userType) {

    }

    @Override
    public void onHistoryChargesInfoClicked(String priceType, String userType) {
        if (isAdded()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
            builder.setTitle("");
            String message;
            // User type "sekr", in any case, wins over priceType and gets the visiting-charges
            // text.
            if (userType.equalsIgnoreCase("sekr")) {
                message = "Visiting charges must be paid to the service provider if he/she comes to your address and you don\u2019t take the services.";
            } else {
                // For other users, "inspection" falls through to the alert below and "bidnow"
                // opens the fixed-charges dialog instead. Any other price type returns with
                // nothing shown.
                if (!priceType.equalsIgnoreCase("inspection")) {
                    if (priceType.equalsIgnoreCase("bidnow")) {
                        Dialog dialog = new Dialog(getActivity());
                        TextView firstText = (TextView) CommonUtils.setupDialogView(dialog, R.layout.fixed_chareges,
                                android.R.color.transparent, false, R.id.tvFirst);
                        TextView headingText = dialog.findViewById(R.id.tvHeading);
                        TextView secondText = dialog.findViewById(R.id.tvSecond);
                        TextView okText = dialog.findViewById(R.id.tvOk);
                        ((TextView) dialog.findViewById(R.id.tvHeading1))
                                .setText("Fixed charges are inclusive of visiting charges.");
                        firstText.setText("Pay fixed charges after availing the services.");
                        headingText.setText("When are Visiting Charges are Applicable?");
                        secondText.setText("Visiting charges are applicable when customer doesn\u2019t take service and service provider reaches location.");
                        okText.setOnClickListener(new DismissClickListener(this, dialog));
                        dialog.show();
                    }
                    return;
                }
                message = "Service Provider will tell the charges for services after inspection.";
            }
            builder.setMessage(message);
            builder.setPositiveButton("Ok", null);
            builder.create().show();
        }
    }

    @Override
    public void onChatClicked(BidsCount data) {
        // The chat room name joins both user keys in sorted order, so both sides get the same one
        String rootName = "", s1 = User.getCurrentUser().name + User.getCurrentUser().id, s2 = data.getPrvdrNm() + data.getPrvdrId();

        // Example: s1 "a5" and s2 "b3" compare below zero, so the pair is built as (s1, s2).
        int retValue = s1.compareTo(s2);
        if (retValue < 0) {
            rootName = CommonUtils.buildPair(s1, s2).toString();
        } else if (retValue > 0) {
            rootName = CommonUtils.buildPair(s2, s1).toString();

        } else {
            // Equal keys leave the room name empty, and it is still passed to ChatActivity.
            rootName = "";
        }
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("toUserID", data.getPrvdrId());
        intent.putExtra("rootname", rootName);
        startActivity(intent);
    }

    @Override
    public void onGiveFeedbackClicked(BidsCount data) {
        Intent intent = new Intent(getActivity(), ServiceFeedbackActivity.class);
        intent.putExtra("feedback", "user");
        intent.putExtra("data", new Gson().toJson(data));
        startActivity(intent);
    }

    @Override
    public void onAcceptClicked(BidsCount bid) {
        // The sheet is shown first and then filled, reusing the views found in onCreateView.
        paymentSheet.show();
        StringBuilder builder = new StringBuilder();
        // Each category is followed by ", ", so ["A", "B"] yields "A, B, ". An empty list leaves
        // the previous bid's text in place.
        for (int i = 0; i < bid.getPrvdrCatNms().size(); i++) {
            builder.append(bid.getPrvdrCatNms().get(i) + ", ");
            jobCategoryText.setText(builder);
        }
        // Bid amount and job cost show the same value, each after the R.string.rs prefix.
        bidAmountText.setText(getResources().getString(R.string.rs) + " " + bid.getBidAmt());
        jobCostText.setText(getResources().getString(R.string.rs) + " " + bid.getBidAmt());

        // The listeners are replaced on every call, so they act on the bid passed in most
        // recently.
        cashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting cash highlights it and dims the online button; beyond that, it only
                // shows the loader when a user is signed in.
                cashButton.setBackgroundResource(R.drawable.border_white);
                cashButton.setTextColor(getResources().getColor(R.color.colorPrimary));

                onlineButton.setBackgroundResource(R.drawable.border_white_transparent);
                onlineButton.setTextColor(getResources().getColor(R.color.white));
                if (null == User.getCurrentUser()) {
                    return;
                }
                layoutLoading.setVisibility(View.VISIBLE);
            }
        });
        onlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlineButton.setBackgroundResource(R.drawable.border_white);
                onlineButton.setTextColor(getResources().getColor(R.color.colorPrimary));

                cashButton.setBackgroundResource(R.drawable.border_white_transparent);
                cashButton.setTextColor(getResources().getColor(R.color.white));

                if (null == User.getCurrentUser()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PaymentActivity.class);
                // The bid goes to PaymentActivity as Gson JSON; a RESULT_OK from it triggers the
                // reload set up in the constructor.
                intent.putExtra("bidObj", new Gson().toJson(bid));
                paymentLauncher.launch(intent, null);
            }
        });
    }

    @Override
    public void onBidsDropdownClicked(int pos) {

    }

    @Override
    public void onProviderProfileClicked(BidsCount data, int expYear, int expMonth) {
        // A null bid opens nothing.
        if (null == data) {
            return;
        }

        Intent intent = new Intent(getActivity(), ProviderProfileActivity.class);
        intent.putExtra("providerId", data.getPrvdrId());
        startActivity(intent);
    }

    @Override
    public void onViewDetailsClicked(DataLst dataLst) {
        if (dataLst == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), JobBookingActivity.class);
        intent.putExtra("bids", new Gson().toJson(dataLst));
        startActivity(intent);
    }

    @Override
    public void onDiscountInfoClicked() {
    }

    @Override
    public void acceptBidError(Throwable t) {
        // Hides the loader, then sorts the error the same way onBidListError does.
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
    public void onBidActionDone(Response<Success> resp) {
    }

    @Override
    public void onBidSaved(Response<Success> resp) {
    }

    @Override
    public void onBidActionFailed(Throwable thrown) {
        // Same handling as acceptBidError.
        layoutLoading.setVisibility(View.GONE);
        if (thrown instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (thrown instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
        } else if (thrown instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void onBidFetchError(Throwable t) {
    }

    @Override
    public void onBidCancelled(Response<Success> resp) {
        layoutLoading.setVisibility(View.GONE);
        // A null response or body shows a fixed failure text. A non-200 code shows the server's message
        // and keeps the current list.
        if (null == resp || null == resp.body()) {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Cancel Bid");
            return;
        }

        if (resp.body().responseCode != 200) {
            AppUtils.showToast(getActivity(), parentLayout, resp.body().messgae);
            return;
        }
        // On success the server's message is shown and the booking chain restarts with a fresh
        // adapter, as after a payment.
        AppUtils.showToast(getActivity(), parentLayout, resp.body().messgae);
        layoutLoading.setVisibility(View.VISIBLE);
        currentIndex = 0;
        modalList.clear();
        adapter = new FinderCompleteHistoryAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        presenter.fetchBookings(User.getCurrentUser().token, User.getCurrentUser().id);
    }

    @Override
    public void onBidDetailError(Throwable t) {
    }

    /**
     * Same rules as onBidCancelled: only a 200 code dismisses the payment sheet and reloads.
     * Otherwise the server's message, or a fixed failure text on a null response or body, is shown.
     */
    @Override
    public void acceptBidResponse(Response<Success> resp) {
        layoutLoading.setVisibility(View.GONE);
        if (null != resp && null != resp.body()) {
            Success body = resp.body();
            if (body.responseCode == 200) {
                // The sheet is closed only on success, so a rejected accept leaves it open for
                // another try.
                paymentSheet.dismiss();
                AppUtils.showToast(getActivity(), parentLayout, resp.body().messgae);
                layoutLoading.setVisibility(View.VISIBLE);
                currentIndex = 0;
                modalList.clear();
                adapter = new FinderCompleteHistoryAdapter(getActivity(), this);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                presenter.fetchBookings(User.getCurrentUser().token, User.getCurrentUser().id);
            } else {
                AppUtils.showToast(getActivity(), parentLayout, resp.body().messgae);
            }

        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Accept Bid");
        }
    }


}
