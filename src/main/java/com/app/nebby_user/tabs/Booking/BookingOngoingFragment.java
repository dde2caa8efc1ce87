/*
 * Lists the signed-in user's new bookings together with the bids each one has received, and
 * handles the actions offered on those rows. A booking list arriving in onCategoryLoaded is copied
 * into dataList; loadBidCount and onBidCountLoaded then walk it one entry at a time, with
 * currentIndex as the cursor, adding one SrvcSeekDataModal row per entry to itemList and handing
 * the finished list to the BidsCountAdapter. Taps on a row come back through the adapter callbacks
 * and open dialogs or activities for accepting bids, cancelling, charge details, buy-now
 * conversion, provider profiles and chat. Presenter replies land in the matching callback methods.
 * A user who is not signed in sees a login prompt instead. Swipe, retry, the "refreshNewLead"
 * local broadcast and successful actions all restart the load from index 0.
 */
package com.app.nebby_user.tabs.Booking;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.ChatActivity;
import com.app.nebby_user.JobBookingActivity;
import com.app.nebby_user.ProviderProfileActivity;
import com.app.nebby_user.ServiceFeedbackActivity;
import com.app.nebby_user.category.buynow.BuyNowDetailsActivity;
import com.app.nebby_user.customView.WrapContentLinearLayoutManager;
import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.FindServiceRequest;
import com.app.nebby_user.modal.SrvcBidRqstCount;
import com.app.nebby_user.modal.SrvcSeekDataModal;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.gson.Gson;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.oceana.bm.R;

import app.network.api.ApiProvider;
import app.network.callbacks.BidPresenter;
import app.network.callbacks.BookingChargePresenter;
import app.network.callbacks.BuyNowConvertCallback;
import app.network.callbacks.HomePresenter;
import app.network.api.ApiService;
import app.network.api.HeaderInterceptor;
import app.booking.dialog.CancelBookingClickListener;
import app.booking.dialog.CancelDialogClickListener;
import app.booking.dialog.CancelReasonsCallback;
import app.booking.dialog.DialogDismissListener;
import app.booking.dialog.DismissClickListener;
import app.booking.dialog.ReasonsAdapter;
import app.api.callback.BidActionCallback;
import app.api.callback.BidTagCallback;
import app.api.callback.ConvertCallback;
import app.ui.adapter.BidsCountHost;
import app.ui.adapter.BidsCountAdapter;
import app.scroll.CenterSmoothScroller;
import app.support.util.CommonUtils;
import app.cart.AppUtils;
import retrofit2.Response;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;
import okhttp3.OkHttpClient;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;


/**
 * Implements four callback interfaces so that both the row adapter and the three presenters can
 * report back into this one fragment; many of the interface methods have empty bodies here.
 */
public class BookingOngoingFragment extends Fragment implements BidActionCallback, BidsCountHost.BidActionListener, BidTagCallback, ConvertCallback {
    /**
     * Both are set from the tapped BidsCount by onBidCountClicked and onBidCountViewed; bidTitle
     * is set only by the latter.
     */
    public String bidTitle, bidId;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public static final int START_POSITION = 0;

    public LinearLayoutManager layoutManager;
    /**
     * Records which button of the bid popup was pressed, true for yes and false for no, and is
     * passed to fetchBookingCharge as its last argument.
     */
    public boolean acceptingBid;
    /**
     * Fetches the booking charge for a chosen bid; it is created in onCreateView with this
     * fragment as its callback target.
     */
    public BookingChargePresenter bidPresenter;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_loading)
    public RelativeLayout layoutLoading;
    /**
     * Rows built by the bid-count walk, one per dataList entry handled so far. The adapter is
     * built on this same list, and onBidCountLoaded assigns it to adapter.bookings once the walk
     * ends.
     */
    public ArrayList<SrvcSeekDataModal> itemList = new ArrayList<>();

    public ReasonsAdapter actionListener;
    /**
     * Created fresh by each onCancelNewRequestClicked and dismissed by onBidCancelled, so a cancel
     * reply must not arrive before a dialog has been opened.
     */
    public Dialog cancelDialog;
    public BidsCountAdapter adapter;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    //Error
    public RelativeLayout errorLayout;
    /**
     * Sends the convert-to-lead request in onConvertToBuyNowClicked.
     */
    public HomePresenter convertPresenter;
    public ImageView errorImage, errorDescImage;
    public TextView errorTitle, errorSubtitle, errorDescription, retryButton;

    public String selectedLabel;
    /**
     * Loader inside the payment bottom sheet. It is looked up in onCreateView and hidden by
     * acceptBidResponse and acceptBidError.
     */
    public RelativeLayout bidLoadingLayout;
    /**
     * Created in onCreate and registered with LocalBroadcastManager in onResume.
     */
    public BroadcastReceiver refreshReceiver;
    /**
     * Index into dataList of the entry whose bid counts are being fetched. It is reset to 0 before
     * each fresh load and moves up by one per successful bid-count reply.
     */
    public int currentIndex = 0;
    /**
     * Issues the booking-list, bid-count and bid-list requests. It is also the presenter whose api
     * client sends the cash payment from the first result callback.
     */
    public BidPresenter ongoingPresenter;
    @BindView(R.id.layout_guest)
    public RelativeLayout layoutGuest;
    @BindView(R.id.login)
    public Button login;
    /**
     * Id of the entry last sent for buy-now conversion, kept so the reply handler can forward it.
     */
    public String serviceId;
    /**
     * Row being built for dataList[currentIndex]. loadBidCount replaces it before each bid-count
     * request, and onBidCountLoaded appends it to itemList.
     */
    public SrvcSeekDataModal currentItem;
    /**
     * Booking entries to be walked. Replaced wholesale in onCategoryLoaded, emptied in place there
     * and swapped for a new instance by reloadList.
     */
    public List<DataLst> dataList = new ArrayList();

    /**
     * Built once per view in onCreateView and dismissed after a successful accept or a successful
     * payment result.
     */
    public BottomSheetDialog paymentSheet;
    /**
     * Payment status of the item whose cancel dialog was opened last. onBidCancelled shows the
     * refund notice only when this equals "paid", ignoring case.
     */
    public String paymentStatus;

    /**
     * Adapter position of the row being cancelled; it stays -1 until onCancelNewRequestClicked
     * sets it.
     */
    public int currentPosition = -1;


    /**
     * Both result callbacks are registered in the constructor, because the Activity Result API
     * accepts registration only before the fragment reaches the CREATED state.
     */
    public BookingOngoingFragment() {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only RESULT_OK acts; a cancelled or failed result leaves the screen untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    layoutLoading.setVisibility(View.VISIBLE);
                    Success success = new Success();
                    // Assumes a signed-in user; User.getCurrentUser() is dereferenced without a
                    // null check.
                    success.userId = User.getCurrentUser().id;
                    success.bidId = null;
                    success.setPaySts("Cash");
                    BidPresenter presenter = ongoingPresenter;
                    String token = User.getCurrentUser().token;
                    // Records a cash payment for the current user with no bid id attached.
                    // The reply goes to this fragment, the view of the presenter that made the call.
                    presenter.apiClient.getApi().placeOrder(token, success).enqueue(new retrofit2.Callback<Success>() {
                        @Override
                        public void onResponse(retrofit2.Call<Success> call, Response<Success> response) {
                            presenter.view.onBidSaved(response);
                        }

                        @Override
                        public void onFailure(retrofit2.Call<Success> call, Throwable t) {
                            presenter.view.onBidActionFailed(t);
                        }
                    });
                }
            }
        });

        // Second result: a completed payment closes the sheet, notifies other screens and rebuilds
        // the list from scratch.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    paymentSheet.dismiss();
                    // Sent through the activity's global sendBroadcast, not through
                    // LocalBroadcastManager, so receivers registered with the local manager do not
                    // get it.
                    Intent intent = new Intent("toAcceptTab");
                    getActivity().sendBroadcast(intent);
                    layoutLoading.setVisibility(View.VISIBLE);
                    currentIndex = 0;
                    // The list is cleared and a new adapter installed before the request, so stale
                    // rows disappear while the reply is pending.
                    itemList.clear();
                    adapter = new BidsCountAdapter(itemList, getActivity(), BookingOngoingFragment.this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(adapter);
                    ongoingPresenter.getBids(User.getCurrentUser().token, User.getCurrentUser().id);
                }
            }
        });
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The error views are looked up by hand before ButterKnife.bind, which fills the @BindView
        // fields.
        View view = inflater.inflate(R.layout.activity_postbid, container, false);
        retryButton = view.findViewById(R.id.btnretry);
        errorLayout = view.findViewById(R.id.lyt);
        errorDescImage = view.findViewById(R.id.error_desc_img);
        errorTitle = view.findViewById(R.id.error_text);
        errorDescription = view.findViewById(R.id.error_description);
        errorImage = view.findViewById(R.id.error_image);
        errorSubtitle = view.findViewById(R.id.error_text1);

        // Must come before any use of toolbar, swipeRefreshLayout, layoutGuest, login,
        // layoutLoading or recyclerView below, because those fields stay null until bind runs.
        ButterKnife.bind(this, view);
        toolbar.setVisibility(View.GONE);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorPrimaryDark));
        // The presenters exist only after this point, so any callback or click that reaches them
        // before onCreateView has run would meet a null field.
        ongoingPresenter = new BidPresenter(this);
        convertPresenter = new HomePresenter(this);
        bidPresenter=new BookingChargePresenter(this);

        // With no signed-in user, no request is sent and only the login prompt is shown.
        if (User.getCurrentUser() == null) {
            layoutGuest.setVisibility(View.VISIBLE);
            login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAdded()) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        // These flags clear the existing task, so LoginActivity starts as the only
                        // activity, and finish() then closes the host activity as well.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            });
        } else {
            layoutGuest.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.VISIBLE);
            currentIndex = 0;
            // Requests the bookings with status "New". The loader stays visible until a reply or
            // error handler hides it.
            ongoingPresenter.getBookings(User.getCurrentUser().token,"New",User.getCurrentUser().id);

        }
        // The swipe spinner is stopped at once; layoutLoading, shown by reloadList, then serves as
        // the progress indicator.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadList();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Retry repeats the start-up branch, and also hides the error layout before loading again.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.getCurrentUser() == null) {
                    layoutGuest.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    login.setOnClickListener(new View.OnClickListener() {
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
                    errorLayout.setVisibility(View.GONE);
                    currentIndex = 0;
                    ongoingPresenter.getBookings(User.getCurrentUser().token,"New",User.getCurrentUser().id);
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        // The adapter is built on the itemList instance current at this moment, and this fragment
        // is its action listener.
        adapter = new BidsCountAdapter(itemList, getActivity(), this);
        // Kept in the layoutManager field; onBidsDropdownClicked scrolls through this instance.
        layoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        recyclerView.setAdapter(adapter);
        // Targets adapter.getItemCount(), which is the size of itemList when the view is created.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(adapter.getItemCount());
        layoutManager.startSmoothScroll(smoothScroller);

        // The payment sheet and its inner views are built once per view, and only bidLoadingLayout
        // is kept for later use.
        paymentSheet = new BottomSheetDialog(getActivity(), 0);
        View child = getLayoutInflater().inflate(R.layout.payment_bottomsheet, null);
        paymentSheet.setContentView(child);
        paymentSheet.setCanceledOnTouchOutside(true);
        paymentSheet.setCancelable(true);
        TextView txtBidAmnt = child.findViewById(R.id.txtBidAmnt);
        TextView tvJobName = child.findViewById(R.id.jobCtgry);
        TextView txtJobcost = child.findViewById(R.id.txtJobcost);

        Button btnCash = child.findViewById(R.id.btnCash);
        Button btnOnline = child.findViewById(R.id.btnOnline);
         bidLoadingLayout = child.findViewById(R.id.layoutLoading);

        return view;
    }

    /**
     * Pins the chosen row near the top, with the adapter's item count used as the pixel offset
     * from the top edge. For example, position 2 with 5 rows places row 2 five pixels below the
     * top. NO_POSITION or a missing adapter does nothing.
     */
    @Override
    public void onBidsDropdownClicked(int position) {
        if(position!=RecyclerView.NO_POSITION && adapter!=null){
            layoutManager.scrollToPositionWithOffset(position, adapter.getItemCount());
        }
    }

    /**
     * Hides both loaders first, then branches on the reply. Code 200 closes the sheet, shows the
     * server message and reloads the "New" bookings from index 0. Any other code shows the server
     * message only. A null response or body shows a fixed failure message.
     */
    @Override
    public void acceptBidResponse(Response<Success> response) {
        bidLoadingLayout.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
        if(response!=null && response.body()!=null) {
            if (response.body().responseCode == 200) {
                paymentSheet.dismiss();
                AppUtils.showToast(getActivity(), parentLayout,response.body().messgae);

                currentIndex=0;
                itemList.clear();
                adapter=new BidsCountAdapter(itemList,getActivity(),BookingOngoingFragment.this);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                layoutLoading.setVisibility(View.VISIBLE);
                ongoingPresenter.getBookings(User.getCurrentUser().token,"New",User.getCurrentUser().id);
                return;
            }
            else{
                AppUtils.showToast(getActivity(),parentLayout, response.body().messgae);
                return;
            }
        }
        AppUtils.showToast(getActivity(), parentLayout,"Failed to Accept Bid");

    }



    /**
     * A null item does nothing. Otherwise the whole item goes to JobBookingActivity as JSON under
     * "bids".
     */
    @Override
    public void onInfoRequested(DataLst item) {
        if (item == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), JobBookingActivity.class);
        intent.putExtra("bids", new Gson().toJson(item));
        startActivity(intent);

    }

    /**
     * Does nothing unless the fragment is attached. userType "sekr", in any case, shows the
     * visiting-charges note whatever priceType is. Otherwise "inspection" shows an alert and
     * "bidnow" a custom dialog, and any other priceType shows nothing. Both strings must be
     * non-null, since equalsIgnoreCase is called on them.
     */
    @Override
    public void onBidChargesInfoClicked(String priceType, String userType) {
        if (isAdded()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
            if(userType.equalsIgnoreCase("sekr")){
                builder.setTitle("");
                builder.setMessage(("Visiting charges must be paid to the service provider if he/she comes to your address and you don’t take the services."));
                builder.setNegativeButton("Ok", null);
                builder.create().show();
            }else {
                if (priceType.equalsIgnoreCase("inspection")) {
                    builder.setTitle("");
                    builder.setMessage(("Service Provider will tell the charges for services after inspection."));
                    builder.setNegativeButton("Ok", null);
                    builder.create().show();
                } else if (priceType.equalsIgnoreCase("bidnow")) {
                    Dialog dialog = new Dialog(getActivity());
                   // The helper's returned view is cast to TextView and used as the first text
                   // line. The other views are then found in the same dialog.
                   TextView tvOne= (TextView) CommonUtils.setupDialogView(dialog, R.layout.fixed_chareges, android.R.color.transparent, false, R.id.tvFirst);
                    TextView tvTwo= dialog.findViewById(R.id.tvHeading);
                    TextView tvThree= dialog.findViewById(R.id.tvSecond);
                    TextView ok= (TextView) dialog.findViewById(R.id.tvOk);
                    TextView tvFour= (TextView) dialog.findViewById(R.id.tvHeading1);
                    tvFour.setText("Fixed charges are inclusive of visiting charges.");
                    tvOne.setText("Pay fixed charges after availing the services.");
                    tvTwo.setText("When are Visiting Charges are Applicable?");
                    tvThree.setText("Visiting charges are applicable when customer doesn’t take service and service provider reaches location.");
                    // The listener gets the dialog so that OK can close it.
                    ok.setOnClickListener(new DismissClickListener(this,dialog));
                    dialog.show();
                }
            }
        }
    }

    /**
     * Replies that arrive while the fragment is not visible are dropped and leave the loader as it
     * is. srvsId is the serviceId stored by onConvertToBuyNowClicked when the conversion was
     * requested.
     */
    @Override
    public void onStartConvert(Response<Success> response) {
        if(!isVisible()){
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        if(response!=null && response.body()!=null) {
            // Code 200 opens BuyNowDetailsActivity with the category, amounts, a "convertToBuyNow"
            // marker, the stored serviceId and the order summary as JSON.
            if (response.body().responseCode == 200) {
                Intent intent = new Intent(getActivity(), BuyNowDetailsActivity.class);
                intent.putExtra("parentCtgryNm",response.body().name);
                intent.putExtra("parentCtgryId",response.body().id);
                intent.putExtra("amount", response.body().getAmount());
                intent.putExtra("totalAmt", response.body().getTotalAmt());
                intent.putExtra("fromConvert", "convertToBuyNow");
                intent.putExtra("srvsId", serviceId);
                intent.putExtra("OrderSummary",new Gson().toJson(response.body().ordrSmry));
                startActivity(intent);
                return;
            } else {
                // Any other code shows the server's message as a short toast.
                Toast.makeText(getActivity(), "" + response.body().messgae, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Reached only when the response or its body is null.
        AppUtils.showToast(getActivity(), parentLayout,"Something went wrong. Please try again");
    }

    @Override
    public void onStartConvertFailure(Throwable t) {
        // A failure that arrives while the fragment is hidden is dropped, and the loader is left
        // as it is.
        if(!isVisible()){
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        // Only the three network exception types get a message; any other error just hides the
        // loader.
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(getActivity(), parentLayout,"No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout,"Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout,"Failed to connect server ");

        }
    }

    @Override
    public void onSuccessConverted(Response<FindServiceRequest> response) {

    }

    @Override
    public void onfailureConverted(Throwable e) {

    }

    @Override
    public void onDataLstSelected(DataLst dataLst) {
    }

    /**
     * A null dataLst does nothing. Otherwise the loader is shown and the convert-to-lead request
     * is sent, with its reply handled by a BuyNowConvertCallback built on the presenter.
     */
    @Override
    public void onConvertToBuyNowClicked(DataLst dataLst) {
        if (dataLst != null) {
            serviceId = dataLst.getId();
            layoutLoading.setVisibility(View.VISIBLE);
            HomePresenter presenter = convertPresenter;
            String token = User.getCurrentUser().token;
            String id = dataLst.getId();
            // The request reads the token from the current user, so a signed-in user is required
            // here.
            presenter.api.getApi().convertToLead(token, id).enqueue(new BuyNowConvertCallback(presenter));
        }

    }

    @Override
    public void onChargesInfoClicked(String priceType, String userType) {

    }

    /**
     * Entry point of the bid-count walk. It first restores the error child views, which the
     * no-data branch may have hidden, then empties itemList and dataList and resets the cursor.
     * The reply is then classified: 200 with a non-empty list starts the walk, 404 and 500 get
     * their own screens, and everything else, including 200 with an empty or null list, falls
     * through to "no data".
     */
    @Override
    public void onCategoryLoaded(Response<Category> body) {
        showErrorViews();
        currentIndex=0;
        itemList.clear();
        dataList.clear();
        layoutLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if(body!=null && body.body()!=null){
            if(body.body().getResponseCode()==200){
                if(body.body().getDataLst()!=null&& body.body().getDataLst().length!=0){
                    errorLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // dataList becomes a new list copied from the reply's array, which
                    // loadBidCount then reads by index.
                    dataList=new ArrayList<>(Arrays.asList(body.body().getDataLst()));
                    // The walk starts at index 0 because currentIndex was reset above.
                    loadBidCount(currentIndex);
                    return;
                }
            }else if(body.body().getResponseCode()==404) {
                // The 404 screen keeps the retry button visible, because showErrorViews ran at the
                // top of this method.
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setImageResource(R.drawable.ic_404_icon);
                errorTitle.setText(R.string.PagenotFoundtxt);
                errorDescription.setText(R.string.pagentfound_desc);
                errorDescImage.setImageResource(R.drawable.page_not_found);
                layoutLoading.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                return;

            } else if (body.body().getResponseCode() == 500) {
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setImageResource(R.drawable.ic_500_icon);
                errorTitle.setText(R.string.Intservererrortxt);
                errorDescription.setText(R.string.internal_server_desc);
                errorDescImage.setImageResource(R.drawable.ic_server_error);
                layoutLoading.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                return;
            }
        }
        // No usable list: show the "no data" state
        errorLayout.setVisibility(View.VISIBLE);
        // The no-data state hides the retry button too, leaving swipe-to-refresh as the way to
        // load again.
        errorImage.setVisibility(View.GONE);
        errorTitle.setVisibility(View.GONE);
        errorDescription.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        errorSubtitle.setVisibility(View.VISIBLE);
        errorSubtitle.setText(R.string.ndatafnd);
        errorDescImage.setVisibility(View.GONE);

        layoutLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }
    /**
     * Requires 0 <= i < dataList.size(), because get throws outside that range. It replaces
     * currentItem with a fresh row linked to entry i, then requests that entry's bid counts. With
     * no signed-in user nothing is requested and the walk stops at this entry.
     */
    public final void loadBidCount(int i) {
        DataLst item=dataList.get(i);
        currentItem =new SrvcSeekDataModal();
        currentItem.dataLst = item;
        item.getId();
        if(User.getCurrentUser()!=null){
            layoutLoading.setVisibility(View.VISIBLE);
            ongoingPresenter.getBidCounts(User.getCurrentUser().token,User.getCurrentUser().id,item.getId());

        }


    }

    /**
     * Continues the walk one entry per reply. For example, with three entries each reply appends
     * currentItem and moves currentIndex up. The third reply brings it to 3, which is not below 3,
     * so the adapter receives the list. A null body or a non-200 code stops the walk with no
     * adapter update.
     */
    @Override
    public void onBidCountLoaded(Response<SrvcBidRqstCount> body) {
        layoutLoading.setVisibility(View.GONE);
        if(body!=null&& body.body()!=null){
            if(body.body().responseCode==200){
                if(body.body().bidsCounts!=null && body.body().bidsCounts.length!=0){
                    ArrayList<List> objects=new ArrayList<>();
                    for(int j=0;j<body.body().bidsCounts.length;j++){
                        List<BidsCount> listitem=new ArrayList<>(Arrays.asList(body.body().bidsCounts));
                        objects.add(listitem);
                    }

                        // Entries with counts get their section lists attached before being
                        // appended.
                        currentItem.setAllItemInSection(objects);
                        itemList.add(currentItem);
                        currentIndex = currentIndex + 1;
                        if (currentIndex < dataList.size()) {
                            loadBidCount(currentIndex);
                            return;
                        }

                }else {
                    // An entry with no bid counts still gets a row, with no sections.
                    itemList.add(currentItem);
                    currentIndex = currentIndex + 1;
                    if (currentIndex < dataList.size()) {
                        loadBidCount(currentIndex);
                        return;
                    }

                }
                // Assigning adapter.bookings, not just notifying, makes the adapter show the
                // current itemList even after reloadList has swapped in a new instance.
                adapter.bookings=itemList;
                adapter.notifyDataSetChanged();
            }
        }
        // Hides the loader on every path that does not request the next entry.
        layoutLoading.setVisibility(View.GONE);

    }

    /**
     * Shares its logic with onBidFetchError, onBidDetailError and onBidActionFailed.
     * UnknownHostException replaces the list with a full no-internet screen, with its top icon
     * hidden. A timeout or a refused connection shows only a toast. Other errors just hide the
     * loader. No further request is sent, so the walk stops here.
     */
    @Override
    public void onBidCountError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            showErrorViews();
            errorImage.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(), parentLayout,"No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout,"Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout,"Failed to connect server ");
        }
    }

    @Override
    public void onBidFetchError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            showErrorViews();
            errorImage.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(), parentLayout,"No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout,"Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout,"Failed to connect server ");
        }
    }

    @Override
    public void onBidDetailError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        if(t instanceof UnknownHostException){
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            showErrorViews();
            errorImage.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(), parentLayout,"No Internet Connection");
        }else if(t instanceof SocketTimeoutException){
            AppUtils.showToast(getActivity(), parentLayout,"Server is not responding. Please try again");
        }else if(t instanceof ConnectException){
            AppUtils.showToast(getActivity(), parentLayout,"Failed to connect server ");
        }
    }

    @Override
    public void onBidListError(Throwable t) {

    }

    @Override
    public void onBidActionDone(Response<Success> response) {

    }

    /**
     * Works only after onCancelNewRequestClicked has set cancelDialog and currentPosition. Replies
     * that arrive while the fragment is not visible are dropped, and the dialog stays open.
     */
    @Override
    public void onBidCancelled(Response<Success> response) {
        if(!isVisible()){
            return;
        }
        cancelDialog.dismiss();
        layoutLoading.setVisibility(View.GONE);
        if(response!=null&& response.body()!=null){
            if(response.body().responseCode==200){
                // The refund notice is shown only for a paid item. It is shown through
                // CommonUtils, and the false flag is passed as its cancelable argument.
                if (paymentStatus != null && paymentStatus.equalsIgnoreCase("paid")) {
                    String msg= response.body().messgae.toString();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
                    builder.setTitle("Refund");
                    builder.setMessage((msg));
                    builder.setPositiveButton("OK", new DialogDismissListener(this));
                    CommonUtils.showCancelableDialog(builder, false);

                }
                // Removes the row locally first. For example, cancelling position 1 of 4 rows
                // removes it and re-binds positions 1 to 3. reloadList then fetches the whole list
                // again.
                adapter.bookings.remove(currentPosition);
                adapter.notifyItemRemoved(currentPosition);
                adapter.notifyItemRangeChanged(currentPosition, adapter.bookings.size());
                reloadList();
                Toast.makeText(getActivity(), "" + response.body().messgae, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // A null body or a non-200 code shows this fixed message, not the server's.
        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();


    }

    /**
     * Opens the feedback screen in "user" mode, with the bid passed as JSON under "data".
     */
    @Override
    public void onFeedbackRequested(BidsCount item) {
        Intent intent= new Intent(getActivity(),ServiceFeedbackActivity.class);
        intent.putExtra("feedback","user");
        intent.putExtra("data",new Gson().toJson(item));
        startActivity(intent);
    }

    /**
     * Also receives the failure of the cash payment request sent from the first result callback.
     */
    @Override
    public void onBidActionFailed(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        if(t instanceof UnknownHostException){
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            showErrorViews();
            errorImage.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(), parentLayout,"No Internet Connection");
        }else if(t instanceof SocketTimeoutException){
            AppUtils.showToast(getActivity(), parentLayout,"Server is not responding. Please try again");
        }else if(t instanceof ConnectException){
            AppUtils.showToast(getActivity(), parentLayout,"Failed to connect server ");
        }
    }

    /**
     * Unlike the other error handlers, this hides the payment sheet's loader, not layoutLoading,
     * and it shows a generic toast for any other exception type.
     */
    @Override
    public void acceptBidError(Throwable t) {
        bidLoadingLayout.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            showErrorViews();
            errorImage.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(getActivity(), parentLayout,"No Internet Connection");

        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout,"Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout,"Failed to connect server ");
        } else {
            AppUtils.showToast(getActivity(), parentLayout,"Something went wrong");
        }
    }

    @Override
    public void onCancelRequestClicked(BidsCount item, DataLst dataLst) {

    }

    /**
     * Stores the row position and the item's payment status for onBidCancelled, builds a new
     * cancel dialog, loads the cancel reasons into its list and wires the close and reject
     * buttons. item must be non-null, because getPaySts and getBuyNow are called on it.
     */
    @Override
    public void onCancelNewRequestClicked(DataLst item, int position) {
        currentPosition=position;
        cancelDialog = new Dialog(getActivity());
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        cancelDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cancelDialog.setContentView(R.layout.cancel_dialog6);
        cancelDialog.setCancelable(true);
        cancelDialog.setTitle("");

        // paymentStatus is cleared first and set only when the item has a status, so an item with
        // a null status leaves it null.
        paymentStatus = null;
        if (item.getPaySts() != null) {
            paymentStatus=item.getPaySts();
        }

        Button btnReject =  cancelDialog.findViewById(R.id.btReject);
        ImageView imgClose =  cancelDialog.findViewById(R.id.imgClose);
        RelativeLayout loader =  cancelDialog.findViewById(R.id.Loader);
        EditText etDescribe =  cancelDialog.findViewById(R.id.etDescribe);
        RecyclerView rGrCancell =  cancelDialog.findViewById(R.id.rGrCancell);
        // This local shadows the field of the same name, so the loader shown and handed on below
        // is the dialog's own, not the fragment's.
        RelativeLayout layoutLoading =  cancelDialog.findViewById(R.id.Loader);
        TextView tDes =  cancelDialog.findViewById(R.id.tvDes);
        tDes.setText("Why would you like to cancel the services?");

        layoutLoading.setVisibility(View.VISIBLE);
        // The reasons are fetched through a Retrofit client built on the spot, with 30-second
        // connect and read timeouts and the shared header interceptor.
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(30L, TimeUnit.SECONDS);
        client.readTimeout(30L, TimeUnit.SECONDS);
        client.addInterceptor(HeaderInterceptor.INSTANCE);

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiProvider.baseUrl("https://api.booking.example/user/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(client.build());

        // Sends the item's buy-now value plus two empty strings. The callback receives the
        // dialog's loader and reason list so it can fill them when the reply arrives.
        builder.build().create(ApiService.class).getCancelReasons(User.getCurrentUser().token,item.getBuyNow(),"","")
                .enqueue(new CancelReasonsCallback(this,layoutLoading,rGrCancell));

        imgClose.setOnClickListener(new CancelDialogClickListener(this));

        Success success = new Success();
        // The reject handler gets the reason box, the dialog loader, a new Success object to fill
        // and the item being cancelled.
        btnReject.setOnClickListener(new CancelBookingClickListener(this,etDescribe,layoutLoading,success,item));

        cancelDialog.show();


    }


    @Override
    public void onBookingDetailsRequested(DataLst dataLst) {

    }

    @Override
    public void onItemRemoved(int position) {

    }

    @Override
    public void onDiscountInfoClicked() {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, before onResume first registers it.
        refreshReceiver = new RefreshReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unregistering first, which LocalBroadcastManager ignores for a receiver it does not
        // hold, keeps repeated resumes from stacking duplicate registrations.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("refreshNewLead"));
    }

    /**
     * Restores the error views hidden by the no-data state, except errorSubtitle, whose visibility
     * it leaves unchanged.
     */
    private void showErrorViews() {
        errorImage.setVisibility(View.VISIBLE);
        errorTitle.setVisibility(View.VISIBLE);
        errorDescription.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        errorDescImage.setVisibility(View.VISIBLE);
    }



    /**
     * Assigns new list instances instead of clearing the old ones. The adapter keeps showing the
     * previous items until the new chain finishes and assigns adapter.bookings. The recycler stays
     * hidden until onCategoryLoaded shows it again.
     */
    public final void reloadList() {
        itemList=new ArrayList<>();
        dataList=new ArrayList<>();
        currentIndex = 0;
        // A guest gets the login prompt again, and no request is sent.
        if (User.getCurrentUser() == null) {
            layoutGuest.setVisibility(View.VISIBLE);
            login.setOnClickListener(new View.OnClickListener() {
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
            recyclerView.setVisibility(View.GONE);
            // Same "New" request as the start-up load; its reply restarts the walk from index 0.
            ongoingPresenter.getBookings(User.getCurrentUser().token,"New",User.getCurrentUser().id);
        }
    }



    /**
     * A null item does nothing. Merchant providers are opened by mrchntId, and a null mrchntId
     * shows a toast and stops. Other providers are opened by providerId. The experience years and
     * months are forwarded in both cases.
     */
    @Override
    public void onProviderProfileClicked(BidsCount item, int expYear, int expMonth) {
        if(item==null){
            return;
        }
        Intent intent;
        if(item.getMrchntprvdrFlag()) {
            if( item.getMrchntId()==null){
                AppUtils.showToast(getActivity(),null,"Not found merchant details");
                return;
            }
            intent= new Intent(getActivity(),ProviderProfileActivity.class);
            intent.putExtra("mrchntId" , item.getMrchntId());
        }else {
            intent= new Intent(getActivity(),ProviderProfileActivity.class);
            intent.putExtra("providerId" ,item.getPrvdrId());
        }
        intent.putExtra("expYear",expYear);
        intent.putExtra("expMonth",expMonth);
        startActivity(intent);
    }

    @Override
    public void onChatClicked(BidsCount item) {
        // Each side's key is its display name followed by its id; a signed-in user is assumed.
        String username=User.getCurrentUser().name + User.getCurrentUser().id;
        String userBid =item.getPrvdrNm() + item.getPrvdrId();
        // Chat room name joins both sides in sorted order; equal keys give an empty name
        int order = username.compareTo(userBid);
        String rootname;
        if(order<0){
            // For example, with username "u5" and provider key "p9", "u5".compareTo("p9") is
            // positive, so the else branch gives "p9u5". The provider's side computes the same
            // name from the opposite order.
            rootname = username + userBid;
        }else if(order<=0){
            rootname = "";
        }else {
            rootname = userBid + username;
        }
        Intent intent= new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("toUserID",item.getPrvdrId());
        intent.putExtra("rootname",rootname);
        startActivity(intent);


    }

    /**
     * Clears hasPendingBid, records the bid id and shows a confirmation popup that can only be
     * closed by its controls. Yes and No both request the booking charge and differ only in the
     * acceptingBid flag. The close icon just dismisses the popup.
     */
    @Override
    public void onBidCountClicked(BidsCount item) {
        hasPendingBid=false;
        double netAmount = item.netAmount;
        bidId=item.getId();
        final Dialog popup=new Dialog(requireContext());
        popup.setCanceledOnTouchOutside(false);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.setContentView(R.layout.custombidpopup);
        ImageView imgClo = popup.findViewById(R.id.imgClo);
        Button yes = popup.findViewById(R.id.yes);
        Button no = popup.findViewById(R.id.no);
        imgClo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics events are recorded only on Yes, before the charge request goes out.
                BmApplication.getInstance().resetEvents();
                BmApplication.getInstance().saveBidId(item.getId());
                BmApplication.getInstance().trackBid(item.getId(),"bidNow");
                BmApplication.getInstance().logEvent("acptRqst","_bid");
                acceptingBid = true;
                layoutLoading.setVisibility(View.VISIBLE);
                bidPresenter.fetchBookingCharge(User.getCurrentUser().token,item.getUsrReqId(),item.getId(),User.getCurrentUser().id,acceptingBid);
                popup.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                acceptingBid = false;
                layoutLoading.setVisibility(View.VISIBLE);
                bidPresenter.fetchBookingCharge(User.getCurrentUser().token,item.getUsrReqId(),item.getId(),User.getCurrentUser().id,acceptingBid);
                popup.dismiss();
            }
        });
        popup.show();
    }

    @Override
    public void onPaymentSheetRequested(BidsCount item) {

    }

    /**
     * Same popup flow as onBidCountClicked, but it sets hasPendingBid and also stores the bid
     * text, so getBidTxt must return non-null.
     */
    @Override
    public void onBidCountViewed(BidsCount item) {
        hasPendingBid=true;
        bidTitle =item.getBidTxt().toString();
        bidId=item.getId();
        final Dialog popup=new Dialog(requireContext());
        popup.setCanceledOnTouchOutside(false);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.setContentView(R.layout.custombidpopup);
        ImageView imgClo = popup.findViewById(R.id.imgClo);
        Button yes = popup.findViewById(R.id.yes);
        Button no = popup.findViewById(R.id.no);
        imgClo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BmApplication.getInstance().resetEvents();
                BmApplication.getInstance().saveBidId(item.getId());
                BmApplication.getInstance().trackBid(item.getId(),"bidNow");
                BmApplication.getInstance().logEvent("acptRqst","_bid");
                acceptingBid = true;
                layoutLoading.setVisibility(View.VISIBLE);
                bidPresenter.fetchBookingCharge(User.getCurrentUser().token,item.getUsrReqId(),item.getId(),User.getCurrentUser().id,acceptingBid);
                popup.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                acceptingBid = false;
                layoutLoading.setVisibility(View.VISIBLE);
                bidPresenter.fetchBookingCharge(User.getCurrentUser().token,item.getUsrReqId(),item.getId(),User.getCurrentUser().id,acceptingBid);
                popup.dismiss();
            }
        });
        popup.show();
    }


    @Override
    public void onChooseAnotherProviderClicked(BidsCount item, DataLst dataLst) {

    }
    /**
     * Set to true by onBidCountViewed and to false by onBidCountClicked.
     */
    public boolean hasPendingBid = false;

    /**
     * An inner class, so each broadcast it receives reloads this fragment's list.
     */
    public class RefreshReceiver extends BroadcastReceiver {
        public RefreshReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            reloadList();
        }
    }

    /**
     * Handles the cash payment reply. Code 200 shows the message, then clears and rebuilds the
     * list and requests it through getBids, not getBookings. Any other code shows the server
     * message, and a null response or body shows a fixed failure message.
     */
    @Override
    public void onBidSaved(Response<Success> response) {
        layoutLoading.setVisibility(View.GONE);
        if(response!=null&& response.body()!=null){
            if(response.body().responseCode==200){
                AppUtils.showToast(getActivity(), parentLayout,response.body().messgae);
                layoutLoading.setVisibility(View.VISIBLE);
                currentIndex=0;
                itemList.clear();
                adapter=new BidsCountAdapter(itemList,getActivity(),BookingOngoingFragment.this);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                ongoingPresenter.getBids(User.getCurrentUser().token,User.getCurrentUser().id);
                return;
            }
            else{
                AppUtils.showToast(getActivity(),parentLayout, response.body().messgae);
                return;
            }
        }
        AppUtils.showToast(getActivity(), parentLayout,"Failed to Cancel Bid");

    }
}
