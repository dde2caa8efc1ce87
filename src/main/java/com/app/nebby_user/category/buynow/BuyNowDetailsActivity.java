/*
 * Runs a buy-now booking screen. The user picks a saved address, a day and a time slot, and
 * optionally a listed vendor, then submits a service request whose reply opens a payment summary.
 * onCreate binds the views and starts the address list, buy-now slot and promo requests. The
 * presenters and adapters created with this activity report back through its listener methods.
 * Choices are kept in shared fields (bidAdrs, bidAdrsId, bidDateString, bidtimeString,
 * bidDtTmlong, drctLstngId, drctVndrId, addressInRadius, bidSts), which the submit click checks
 * and copies into a FindServiceRequest. Signed-out users go through a mobile-number bottom sheet
 * and an OTP screen, and then the address list is fetched again.
 */
package com.app.nebby_user.category.buynow;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.ConvertSummary;
import com.app.nebby_user.OTPActivity;
import com.app.nebby_user.category.BottomSheettrms;
import com.app.nebby_user.category.MarginItemDecoration;
import com.app.nebby_user.category.NewSummary2;
import com.app.nebby_user.category.PaymentSummary1;
import com.app.nebby_user.category.PromoPresenters;
import com.app.nebby_user.category.PromoViews;
import com.app.nebby_user.category.BuyNowPromoAdapter;
import com.app.nebby_user.drawer.profile.address.AddAddressActivity;
import com.app.nebby_user.drawer.profile.address.AddressList;
import com.app.nebby_user.home.payment.lbl;
import com.app.nebby_user.modal.AddressRequest;
import com.app.nebby_user.modal.FindServiceRequest;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.LoginOtpResponse;
import com.app.nebby_user.modal.LoginRequest;
import com.app.nebby_user.modal.ManageAddress;
import com.app.nebby_user.modal.PromoCodesModal;
import com.app.nebby_user.modal.SrvcFeedbackRequest;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.Token;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.buynowTimeslot;
import com.app.nebby_user.modal.ctgryOption;
import com.app.nebby_user.modal.quanMdl;
import com.app.nebby_user.modal.timeslot;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.flurry.android.FlurryAgent;
import com.oceana.bm.R;

import app.address.ui.AddressApiClient;
import app.address.ui.AddressApiListener;
import app.api.callback.ConvertCallback;
import app.api.callback.TimeslotCallback;
import app.cart.AppUtils;
import app.login.presenter.LoginPresenter;
import app.login.presenter.LoginView;
import app.network.callbacks.ConvertFindCallback;
import app.network.callbacks.HomePresenter;
import app.network.callbacks.TimeslotPresenter;
import app.support.util.CommonUtils;
import app.ui.adapter.AddressAdapter;
import app.ui.adapter.TimeSlotAdapter;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * This one activity is the listener for every presenter and adapter it creates, so address, slot,
 * promo, login, conversion and vendor results all arrive as methods in this class. Several
 * inherited callbacks have empty bodies, so those events have no effect on this screen.
 */
public class BuyNowDetailsActivity extends AppCompatActivity implements View.OnClickListener, AddressApiListener, TimeslotCallback, AddressAdapter.AddressSelectListener, TimeSlotAdapter.TimeSlotListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LoginView, ConvertCallback,FavVendorInterface, BuyNowDateSlotFragment.dayInterface, PromoViews, BuyNowPromoAdapter.Promoclick {

    public static final int ADDRESS_RESULT = 1001;
    public static final String FETCHED_ADDRESS = "fetchedAddress";
    /**
     * Request code for the phone-number hint picker started from the login bottom sheet.
     * onActivityResult matches it either to read the picked credential or to open the manual
     * number dialog.
     */
    public static final int MOBILE_RESULT =1003;
    public static final int REDIRECT_OTP = 1009;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Not bound by ButterKnife: onCreate finds it inside the toolbar, and onClick compares the
     * clicked view with it to close the screen.
     */
    public ImageView imgBack;
    @BindView(R.id.rcyAddrs)
    public RecyclerView rcyAddrs;
    @BindView(R.id.addAddrs)
    public TextView addAddress;
    @BindView(R.id.rcysSlots)
    public RecyclerView rcysSlots;
    @BindView(R.id.choosedate)
    public TextView chooseDate;
    @BindView(R.id.crntDay)
    public TextView crntDay;
    @BindView(R.id.lblprntCtgry)
    public TextView lblPrntCtgry;
    @BindView(R.id.getbids)
    public Button getBids;
    /**
     * Shows the description length as count/500, for example 42/500, and is refreshed after every
     * edit of summary.
     */
    @BindView(R.id.pwdCounter)
    public TextView pwdCounter;
    /**
     * Free-text description that submit sends unchanged as dscrptn.
     */
    @BindView(R.id.summary)
    public EditText summary;
    /**
     * Loader shown while the address list is being fetched; addressResponse and
     * addressErrorResponse hide it.
     */
    @BindView(R.id.bidAdrsPrgsBar)
    public GifImageView bidAdrsPrgsBar;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    public double lat, lng;

    /**
     * Used only on the convert path, where submit calls convertToLeadRequest through this
     * presenter's api instead of findServicePresenter.postRequest.
     */
    public HomePresenter convertToBuyNowPresenter;
    /**
     * crDay starts as today's day of month and is replaced by the first slot day's dsplyDte once
     * slots load.
     */
    public int crDay,crMonth,crYear;
    @BindView(R.id.couponsLyt)
    public RelativeLayout CouponsLyt;
    /**
     * Set to true only by a 200 radius reply, and set to false by a 201, any other code or a null
     * reply. A radius failure leaves it unchanged. It starts false, so submit is refused until one
     * radius check has passed.
     */
    private boolean addressInRadius;
    /**
     * Read from the launching intent and sent as the request id, but only when fromConvert is
     * present.
     */
    public String srvsId;

    /**
     * Set to true when a result with request code 1567 comes back OK.
     */
    private boolean isGPS;
    /**
     * Date of the last slot day, used as the date picker's upper bound. It stays 0 until the slots
     * reply arrives.
     */
    public long maxDate;
    /**
     * Number of slot days in the last successful slots reply.
     */
    private int maxDay;
    /**
     * Date of the first slot day, used as the date picker's lower bound.
     */
    public long minDate;


    @BindView(R.id.slotProgressbar)
    public ProgressBar slotProgressbar;
    @BindView(R.id.layoutDate)
    public RelativeLayout layoutDate;
    @BindView(R.id.layoutTime)
    public RelativeLayout layoutTime;
    @BindView(R.id.bidDate)
    public TextView bidDate;
    @BindView(R.id.bid_time)
    public TextView bidTime;
    @BindView(R.id.bidsummary)
    public Button bidSummary;
    /**
     * A new instance replaces this adapter each time slots load or a day is chosen. The callers
     * clear bidtimeString at the same moment, so a time must be picked again for the new day.
     */
    public TimeSlotAdapter slotAdapter;
    public Date slctdDate;
    public ArrayList<timeslot> slotList = new ArrayList<>();
    /**
     * Passed to setSelectionEnabled on new slot adapters. Nothing in this class assigns it, so it
     * stays false.
     */
    public boolean first = false;
    public LoginPresenter loginPresenter;
    ///////bid data
    public String bidtimeString;
    /**
     * Display date of the chosen slot day. The first day fills it when slots load, and it changes
     * whenever another day is picked.
     */
    public String bidDateString;
    public String bidDatetimeString;
    public String selectedAdrs;
    /**
     * Address text built in onSelectedAdrs. It is null until an address is picked, and it is set
     * back to null after a new address is added, which forces a fresh pick before submit.
     */
    public String bidAdrs;
    public String bidAdrsId;
    /**
     * Long value that arrives with the chosen time slot. It is reset to 0 when slots load or a
     * date is picked in the dialog, and sent as dtTm.
     */
    public long bidDtTmlong;
    /**
     * Listing and vendor ids of a vendor tapped in the vendor grid. Choosing another address or
     * removing the vendor clears both, and submit marks a direct booking only when both are
     * non-empty.
     */
    private String drctLstngId;
    private String drctVndrId;
    public String finalJson;
    public HashMap<String,quanMdl> maps=new HashMap<>();
    public HashMap<String,ctgryOption> popMap=new HashMap<>();

    public boolean noneAbove = false;
    /**
     * Slot days from the last successful slots reply, empty until then. dayClickBuyNow reads it by
     * position, and the date dialog searches it by dsplyDte.
     */
    private List<buynowTimeslot.dataLst> slotlist = new ArrayList<>();
    /**
     * Serves both the address list fetch, through CommonUtils.dispatchMessage, and the radius
     * check for the chosen address. Both replies return to this activity.
     */
    public AddressApiClient addressPresenter;
    /**
     * Becomes true once any address list reply arrives, whatever its content. Nothing here sets it
     * back to false, and submit requires it.
     */
    private boolean bidSts;
    /**
     * The mobile login sheet from callBottomSheet. Each OTP branch dismisses it before opening
     * OTPActivity.
     */
    public BottomSheetDialog adrsBottomSheet;
    /**
     * Built with enableAutoManage in onCreate, so its connection follows this activity's
     * lifecycle. The hint picker needs it to build its intent.
     */
    public GoogleApiClient mGoogleApiClient;
    /**
     * Phone number for the OTP login, taken from the hint picker or from the manual dialog.
     * Opening the sheet resets it to an empty string.
     */
    public String number;
    public RelativeLayout bottomLoading;
    public Button btnContinue;
    public EditText etMobile;
    /**
     * Any non-null value sends the submission through the convert request and makes the summary
     * button open ConvertSummary.
     */
    public String fromConvert;
    /**
     * Compared with "true" in the summary click to log the summary as buy or bid, and passed on to
     * NewSummary2.
     */
    public String buyNow;
    /**
     * Fetches the buy-now slots and posts the plain submission. Replies arrive in
     * buynowTimeslotsResponse / buynowslotsError and postRequestResonse / postRequestError.
     */
    public TimeslotPresenter findServicePresenter;
    public PromoPresenters promoPresenters;
    public BuyNowPromoAdapter promocodeAdapters;
    public FavVendorAdapter adapter;

    @BindView(R.id.recyCoupons)
    public RecyclerView recyCoupons;
    public RelativeLayout layoutWork, layoutHome, layoutOther;
    public TextView txtWork, txtHome, txtOther;
    public View viewWork, viewHome, viewOther;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    public RecyclerView rvAddressBottom;
    public TextView txtAddAddress;

    public TextView retry;
    public ImageView error_image;
    public TextView error_text;
    public TextView error_text1;
    public TextView error_description;
    public ImageView error_desc_image;
    public RelativeLayout error_screen;
    /**
     * Content container. Unknown-host failures hide it and show error_screen, and the retry button
     * shows it again.
     */
    public FrameLayout framelyt;
@BindView(R.id.rcy_FavVendors)
public RecyclerView rcyFavVendor;
    @BindView(R.id.parentLayout)
    public LinearLayout parentLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buy_now_details);
        // Must run before any @BindView field is touched, because every bound field is null until
        // this call.
        butterknife.ButterKnife.bind( this );

        GoogleApiClient.Builder googleApiClientBuilder = new GoogleApiClient.Builder(this);

        googleApiClientBuilder.addConnectionCallbacks(this);
        // enableAutoManage connects and disconnects the client with this activity's start and
        // stop, and it reports unresolved failures to onConnectionFailed.
        googleApiClientBuilder.enableAutoManage(this, this);
        // The credentials API is the one the hint picker in callBottomSheet uses.
        googleApiClientBuilder.addApi(com.google.android.gms.auth.api.Auth.CREDENTIALS_API);
        mGoogleApiClient = googleApiClientBuilder.build();

        framelyt =  (FrameLayout) findViewById(R.id.framelyt);
        retry =(TextView) findViewById(R.id.btnretry);
        error_screen = (RelativeLayout) findViewById(R.id.lyt);
        error_desc_image = (ImageView) findViewById(R.id.error_desc_img);
        error_text = (TextView) findViewById(R.id.error_text);
        error_text1 = (TextView) findViewById(R.id.error_text1);
        error_description = (TextView) findViewById(R.id.error_description);
        error_image = (ImageView) findViewById(R.id.error_image);

        // With nested scrolling off, the address list scrolls as part of the outer
        // NestedScrollView instead of by itself.
        rcyAddrs.setNestedScrollingEnabled(false);
        scrollView.setNestedScrollingEnabled(false);

        // Submit starts with the bg_getbid background. Only a 200 radius reply switches it to the
        // button background.
        getBids.setBackgroundResource(R.mipmap.bg_getbid);

        Intent intent=getIntent();
        // fromConvert and srvsId may be absent, which gives null. buyNow is read from the extras
        // bundle and is later compared with "true".
        fromConvert=intent.getStringExtra("fromConvert");
        srvsId = intent.getStringExtra("srvsId");
        buyNow = getIntent().getExtras().getString("buyNow");
        imgBack = toolbar.findViewById(R.id.imgBack);
        imgBack.setOnClickListener( this );

        addAddress.setOnClickListener( this );
        layoutDate.setOnClickListener( this );
        layoutTime.setOnClickListener( this );
        getBids.setOnClickListener( this );
        bidSummary.setOnClickListener( this );
        crntDay.setOnClickListener( this );
        // Each presenter is given this activity as its callback target, so every reply lands in
        // one of the listener methods below.
        promoPresenters=new PromoPresenters(this);
        addressPresenter = new AddressApiClient(this);
        convertToBuyNowPresenter=new HomePresenter(this);
        findServicePresenter=new TimeslotPresenter(this);
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        // Walks the whole layout tree from parentLayout so that a touch outside a text field hides
        // the keyboard.
        setHideKeyboardOnTouch(this, findViewById(R.id.parentLayout));
        // Only a stored user gets the address list. A signed-out user sees no addresses until the
        // OTP login finishes.
        if (User.getUser() != null) {
            bidAdrsPrgsBar.setVisibility(View.VISIBLE);
            CommonUtils.dispatchMessage(addressPresenter, User.getUser().token, User.getUser().id, false);
        }
        // When there is no intent, the retry button, the slot adapter, the slot and promo requests
        // and the counter watcher are never set up.
        if (getIntent()==null){
            return;
        }

        // Retry repeats the loads from onCreate after an error screen. With a user it reloads
        // addresses, slots and promos with the user token. Without one it uses the launch token
        // and an empty user id for promos, or toasts if there is no launch token either.
        retry.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick (View v){

                if (User.getUser() != null) {
                    framelyt.setVisibility(View.VISIBLE);
                    error_screen.setVisibility(View.GONE);
                    bidAdrsPrgsBar.setVisibility(View.VISIBLE);
                    CommonUtils.dispatchMessage(addressPresenter, User.getUser().token, User.getUser().id, false);
                }

                if (User.getUser() != null) {

                    framelyt.setVisibility(View.VISIBLE);
                    error_screen.setVisibility(View.GONE);
                    slotProgressbar.setVisibility(View.VISIBLE);
                    // The current time in milliseconds is sent as the reference time for the slot
                    // list. buynowTimeslotsResponse or buynowslotsError hides the progress bar
                    // again.
                    findServicePresenter.buyNowTimeslots(User.getUser().token, Calendar.getInstance().getTimeInMillis());
                    promoPresenters.getPromo(User.getUser().token, User.getUser().id, BmApplication.getInstance().getCity(), BmApplication.getInstance().getCategoryParentId(), "true");
                } else {
                    if (Launch.loadLaunch() == null) {

                        AppUtils.showToast(BuyNowDetailsActivity.this, null, "Token is null");
                    } else {
                        framelyt.setVisibility(View.VISIBLE);
                        error_screen.setVisibility(View.GONE);

                        slotProgressbar.setVisibility(View.VISIBLE);
                        findServicePresenter.buyNowTimeslots(Launch.loadLaunch().getToken(),Calendar.getInstance().getTimeInMillis());
                        promoPresenters.getPromo(Launch.loadLaunch().getToken(), "", BmApplication.getInstance().getCity(), BmApplication.getInstance().getCategoryParentId(), "true");
                    }
                }
            }
        } );
        lblPrntCtgry.setText( BmApplication.getInstance().getCategoryParentName());
        // Starts with an empty adapter in a four-column grid. The slots reply replaces it with one
        // that holds the first day's slots.
        slotAdapter = new TimeSlotAdapter(this,this);
        rcysSlots.setLayoutManager(new GridLayoutManager(this,4));
        rcysSlots.setAdapter(slotAdapter);
        crDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Slots and promos use the signed-in user's token, or else the launch token with an empty
        // user id for promos. If neither token exists, only a toast appears and no slots ever
        // load.
        if (User.getUser() != null) {
            slotProgressbar.setVisibility(View.VISIBLE);
            findServicePresenter.buyNowTimeslots(User.getUser().token, Calendar.getInstance().getTimeInMillis());
            promoPresenters.getPromo(User.getUser().token, User.getUser().id, BmApplication.getInstance().getCity(), BmApplication.getInstance().getCategoryParentId(), "true");
        } else {
            if (Launch.loadLaunch() == null) {
                AppUtils.showToast(this, null, "Token is null");
            } else {
                slotProgressbar.setVisibility(View.VISIBLE);
                findServicePresenter.buyNowTimeslots(Launch.loadLaunch().getToken(),Calendar.getInstance().getTimeInMillis());
                promoPresenters.getPromo(Launch.loadLaunch().getToken(),"", BmApplication.getInstance().getCity(),BmApplication.getInstance().getCategoryParentId(),"true");
            }
        }
        summary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw character count. Nothing here stops input past 500.
                int count = s.toString().length();
                pwdCounter.setText(count + "/500");
            }
        });
    }


    /**
     * The address text and id are stored before the radius check returns. Submission is gated
     * separately by addressInRadius. For example, house "12", landmark "Park", city "Pune" gives
     * "12 Park Pune".
     */
    @Override
    public void onSelectedAdrs(AddressList address) {
        AddressRequest addressRadiusRequest = new AddressRequest();
        addressRadiusRequest.adrsId = address.getId();
        // This overlay stays up until onSuccessAddressRadius or onFailureAddressRadius hides it.
        layoutLoading.setVisibility(View.VISIBLE);

        bidAdrs = address.getHouseNo()+" "+address.getLandmark()+" "+address.getCity();
        bidAdrsId = address.getId();
        // Clears any vendor picked for the previous address, so a direct booking never carries
        // over to a newly chosen address.
        drctLstngId = "";
        drctVndrId = "";
        addressRadiusRequest.setCatPrntId(BmApplication.getInstance().getCategoryParentId());
        addressRadiusRequest.setCartId( BmApplication.getInstance().getCartId());
        // The user id is added only when it is non-null and non-empty, and the cart and parent
        // category ids are always sent.
        if (User.getUser() != null && User.getUser().id != null && !User.getUser().id.isEmpty()) {
            addressRadiusRequest.setUserId(User.getUser().id);
        }


        addressPresenter.verifyAddressRaduis(User.getUser().token, addressRadiusRequest);
    }

    /**
     * Reply to the address list fetch. bidSts becomes true and the submit background resets even
     * for a null or non-200 reply. A 200 with at least one address installs a fresh
     * AddressAdapter. An empty array leaves any previous list on screen.
     */
    @Override
    public void addressResponse(Response<ManageAddress> response) {
        bidSts = true;
        getBids.setBackgroundResource(R.mipmap.bg_getbid);

        bidAdrsPrgsBar.setVisibility(View.GONE);
        if (response != null && response.body()!= null) {
            if (response.body().getResponseCode().intValue() == 200) {
                if (response.body().getAddressList().length != 0) {
                    ArrayList<AddressList> lstAdrs = new ArrayList<>(Arrays.asList(response.body().getAddressList()));
                    if (lstAdrs.size() == 0) {
                        return;
                    }
                    AddressAdapter adapter = new AddressAdapter( this,this);
                    rcyAddrs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
                    // Adds the divider only once, so reloading after login or after adding an
                    // address does not stack extra dividers.
                    if (rcyAddrs.getItemDecorationCount() == 0) {
                        rcyAddrs.addItemDecoration(new DividerItemDecoration(rcyAddrs.getContext(),DividerItemDecoration.VERTICAL));
                    }
                    rcyAddrs.setAdapter(adapter);
                    adapter.setAddresses(lstAdrs);

                    adapter.notifyDataSetChanged();

                }
            }
        }
    }

    /**
     * Only hides the loader. There is no error screen or message for a failed address fetch.
     */
    @Override
    public void addressErrorResponse(Throwable error) {
        bidAdrsPrgsBar.setVisibility(View.GONE);
    }


    /**
     * Empty; this screen uses selectedTimeBuynow instead.
     */
    @Override
    public void selectedTime(String catId) {

    }

    /**
     * Time-slot callback in buy-now mode. It stores the slot label and its long value for submit,
     * then logs the time-slot analytics events under the current parent category name with the buy
     * tag.
     */
    @Override
    public void selectedTimeBuynow(String timestamp,long l) {
        bidtimeString = timestamp;
        bidDtTmlong = l;
        BmApplication.getInstance().logTotalTimeSlot();
        BmApplication.getInstance().logAllEvent("tmSlot", "_buy");
        BmApplication.getInstance().logTimeSlot(BmApplication.getInstance().getCategoryParentName());
        BmApplication.getInstance().logTimeSlotEvent( BmApplication.getInstance().getCategoryParentName(),"buy");
    }

    /**
     * Opens the mobile login sheet for a signed-out user. Tapping the phone field starts the hint
     * picker with MOBILE_RESULT, and onActivityResult then sets number and fills the field.
     * Continue sends a login OTP request with number and the stored device token, and the answer
     * arrives in loginOtpResponse.
     */
    public final void callBottomSheet() {
        adrsBottomSheet = new BottomSheetDialog(this,0);
        View adrsBottomSheetLayout =getLayoutInflater().inflate(R.layout.bottom_mobile_login,null);
        adrsBottomSheet.setContentView(adrsBottomSheetLayout);
        etMobile = adrsBottomSheetLayout.findViewById(R.id.edtPhoneNo);

        bottomLoading= adrsBottomSheetLayout.findViewById(R.id.layoutLoading);
        btnContinue= adrsBottomSheetLayout.findViewById(R.id.btnSubmit);
        btnContinue.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue does nothing while number is empty. Typing straight into etMobile does
                // not change number, so only the picker or the manual dialog can set it.
                if (number.isEmpty()){
                    return;
                }
                LoginRequest loginRequest = new LoginRequest();
                // Overwrites the field with number, so the text sent always matches what is shown
                // after Continue.
                etMobile.setText(number);

                loginRequest.mobile = number;
                loginRequest.dvcTkn = Token.getToken();

                bottomLoading.setVisibility(View.VISIBLE);
                loginPresenter.requestLoginOtpWithNumber(loginRequest, number);

            }
        } );


        etMobile.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a phone-number hint request with a cancel button. Google Play services
                // shows the picker and returns the chosen credential.
                CredentialPickerConfig config = new CredentialPickerConfig.Builder().setShowCancelButton( true ).build();
                HintRequest request = new HintRequest.Builder().setHintPickerConfig( config ).setPhoneNumberIdentifierSupported( true ).build();
                PendingIntent pendingIntent = com.google.android.gms.auth.api.Auth.CredentialsApi.getHintPickerIntent( mGoogleApiClient, request );
                try {
                    // The result returns through onActivityResult with MOBILE_RESULT, not through
                    // the ActivityResultLaunchers. A send failure is only printed.
                    startIntentSenderForResult( pendingIntent.getIntentSender(), MOBILE_RESULT, null, 0, 0, 0 );
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        } );

        adrsBottomSheet.setCanceledOnTouchOutside(true);
        adrsBottomSheet.setCancelable(true);
        adrsBottomSheet.show();

    }

    /**
     * Day-strip callback with a position in slotlist. It clears the chosen time, shows the day's
     * display date and gives a new adapter that day's base date and slots. The position must be a
     * valid index, and an empty slotlist makes get throw. Unlike the dialog path, it leaves
     * bidDtTmlong and setSelectionEnabled untouched.
     */
    @Override
    public void dayClickBuyNow(int day) {
        bidtimeString = "";
        if (slotlist==null){
            return;
        }
        crntDay.setText(slotlist.get(day).dsplyDate);

        bidDateString=slotlist.get(day).dsplyDate;
        slotAdapter = new TimeSlotAdapter(this,this);
        slotAdapter.buyNowMode = true;
        slotAdapter.baseTime = slotlist.get(day).date;
        slotAdapter.buyNowTimes = slotlist.get(day).tmSlots;
        rcysSlots.setAdapter(slotAdapter);
    }

    /**
     * Reply to the OTP request from the sheet. Body codes 200, 201 and 401, and error-body codes
     * 201 and 401, all lead to the same step: dismiss the sheet, start the SMS retriever and open
     * OTPActivity through redirectOtpIntentResultLauncher as a signup with redirect set. Any other
     * body code toasts the server message.
     */
    @Override
    public void loginOtpResponse(Response<User> response, String mobileNumber) {
        bottomLoading.setVisibility(View.GONE);
        if (response.body() != null) {

            if (response.body().getResponseCode() == 401) {
                adrsBottomSheet.dismiss();
                // The SMS retriever is started before OTPActivity opens, so it is already running
                // while that screen waits for the code.
                starSmsListener();
                Intent intent = new Intent( this, OTPActivity.class );
                intent.putExtra( "SignUpEmpty", "empty" );
                if (mobileNumber != null) {
                    // The number is prefixed with +91-, so 9000000000 is sent as +91-9000000000.
                    intent.putExtra( "mobile", "+91-" + mobileNumber );

                }
                intent.putExtra("redirect", true);
                intent.putExtra( "id", response.body().id );
                intent.putExtra( "type", "signup" );
                redirectOtpIntentResultLauncher.launch( intent, null );
            } else if (response.body().getResponseCode() == 201) {
                adrsBottomSheet.dismiss();
                starSmsListener();
                Intent intent = new Intent( this, OTPActivity.class );
                intent.putExtra( "SignUpEmpty", "empty" );
                if (mobileNumber != null) {
                    intent.putExtra( "mobile", "+91-" + mobileNumber );
                }
                intent.putExtra( "id", response.body().id );
                intent.putExtra( "type", "signup" );
                intent.putExtra("redirect", true);
                redirectOtpIntentResultLauncher.launch( intent, null );
            } else if (response.body().getResponseCode() == 200) {
                adrsBottomSheet.dismiss();
                starSmsListener();
                Intent intent = new Intent( this, OTPActivity.class );
                intent.putExtra( "SignUpEmpty", "empty" );
                if (mobileNumber != null) {
                    intent.putExtra( "mobile", "+91-" + mobileNumber );
                }
                intent.putExtra( "id", response.body().id );
                intent.putExtra( "type", "signup" );
                intent.putExtra("redirect", true);
                redirectOtpIntentResultLauncher.launch( intent, null );
            } else {
                Toast.makeText( this, "" + response.body().message, Toast.LENGTH_SHORT ).show();
            }
        } else {
            // With no body, the error body is parsed as a User with Gson. A 400 shows its message,
            // other codes do nothing, and a read or parse failure shows the generic retry toast.
            Gson gson = new Gson();
            TypeAdapter<User> adapter = gson.getAdapter(User.class);
            try {
                if (response.errorBody() != null) {
                    User message = adapter.fromJson(response.errorBody().string());
                    if (message.getResponseCode() ==  201) {
                        adrsBottomSheet.dismiss();
                        starSmsListener();
                        Intent intent = new Intent( this, OTPActivity.class );
                        intent.putExtra( "SignUpEmpty", "empty" );
                        if (mobileNumber != null) {
                            intent.putExtra( "mobile", "+91-" + mobileNumber );
                        }

                        intent.putExtra( "id", message.id );
                        intent.putExtra( "type", "signup" );
                        intent.putExtra("redirect", true);
                        redirectOtpIntentResultLauncher.launch( intent, null );
                    } else if (message.getResponseCode() == 400) {
                        AppUtils.showToast(this, parentLayout, message.message);
                    } else if (message.getResponseCode() == 401) {
                        adrsBottomSheet.dismiss();
                        starSmsListener();
                        Intent intent = new Intent( this, OTPActivity.class );
                        intent.putExtra( "SignUpEmpty", "empty" );
                        if (mobileNumber != null) {
                            intent.putExtra( "mobile", "+91-" + mobileNumber );
                        }

                        intent.putExtra( "id", message.id );
                        intent.putExtra( "redirect", true );
                        intent.putExtra( "type", "signup" );
                        redirectOtpIntentResultLauncher.launch( intent, null );
                    }
                } else {
                    AppUtils.showToast(this, null, "Something went wrong. Please try again");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(this, null, "Something went wrong. Please try again");
            }
        }
    }

    /**
     * Transport failure of the OTP request: the sheet's loader is hidden and the generic toast
     * shown, and the sheet stays open.
     */
    @Override
    public void loginOtpError(Throwable error) {
        bottomLoading.setVisibility(View.GONE);
        AppUtils.showToast(this, null, "Something went wrong. Please try again");
    }

    /**
     * These LoginView callbacks have empty bodies. Only the two-argument loginOtpResponse and
     * loginOtpError act on this screen.
     */
    @Override
    public void loginOtpResponse(Response<User> response) {

    }

    @Override
    public void loginResponse(Response<User> response) {

    }

    @Override
    public void loginErrorResponse(Throwable error) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    /**
     * Handles results started with startActivityForResult or startIntentSenderForResult: request
     * code 1567 sets isGPS on success, and MOBILE_RESULT carries the phone hint. The address and
     * OTP screens return through their ActivityResultLaunchers instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );

        if (requestCode == 1567){
            if (resultCode == RESULT_OK) {
                isGPS = true;
            }

        }

        if (requestCode == MOBILE_RESULT) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Credential credential = data.getParcelableExtra( Credential.EXTRA_KEY );
                    // Removes +91 from the credential id, so +919000000000 becomes 9000000000,
                    // which is then shown in the sheet's field.
                    number = credential.getId().replace( "+91", "" );
                    etMobile.setText( number );
                    // When no device token is stored yet, one is fetched in the background and
                    // saved for later OTP requests as dvcTkn. A failed task leaves it unset.
                    if (Token.getToken()==null||Token.getToken().isEmpty()){
                        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener( new OnCompleteListener<InstanceIdResult>() {

                            @Override
                            public void onComplete(Task<InstanceIdResult> task) {
                                if (!task.isSuccessful()) {
                                    return;
                                }
                                // Get new Instance ID token
                                Token.saveToken( task.getResult().getToken() );

                            }
                        } );
                    }

                }

            }else {

                // Any result other than OK from the picker, including a cancel, opens this manual
                // entry dialog instead.
                final Dialog dialog = new Dialog( this );
                dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
                dialog.setCancelable( true );
                dialog.setContentView( R.layout.dialog_signin_otp );
                setHideKeyboardOnTouch(BuyNowDetailsActivity.this, dialog.findViewById(R.id.parentLayout));

                final EditText etMobNumber = dialog.findViewById( R.id.etMobNumber );
                Button btDone = dialog.findViewById( R.id.btDone );
                etMobNumber.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // When the field holds exactly one character and it is 0 to 5, the field
                        // is cleared, so a number typed digit by digit cannot start with those
                        // digits. Pasted text longer than one character is not checked.
                        if (s.length() == 1 && (s.toString().startsWith( "0" ) || s.toString().startsWith( "1" )
                                || s.toString().startsWith( "2" ) || s.toString().startsWith( "3" )
                                || s.toString().startsWith( "4" ) || s.toString().startsWith( "5" ))) {
                            s.clear();
                        }

                    }
                });

                btDone.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accepts exactly 10 characters after trimming, and number keeps the
                        // untrimmed text. For example, " 9000000000" passes because it trims to 10
                        // characters, and number then still holds the leading space.
                        if (CommonUtils.isTextBlank( etMobNumber )) {
                            Toast.makeText( BuyNowDetailsActivity.this, "Please enter mobile number", Toast.LENGTH_SHORT ).show();
                        } else if (etMobNumber.getText().toString().trim().length() > 10) {
                            Toast.makeText( BuyNowDetailsActivity.this, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT ).show();

                        } else if (etMobNumber.getText().toString().trim().length() < 10) {
                            Toast.makeText( BuyNowDetailsActivity.this, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT ).show();

                        } else {
                            number = etMobNumber.getText().toString();
                            etMobile.setText( number );
                            dialog.dismiss();
                        }
                    }
                } );
                dialog.show();
            }
        }
    }

    /**
     * Each branch is a separate if that compares the clicked view by identity. The views differ,
     * so one click matches at most one branch.
     */
    @Override
    public void onClick(View v) {

        if (v == imgBack) {
            finish();
        }
        // Only hides the keyboard; no other action follows.
        if (v == chooseDate) {
            AppUtils.hideKeyboard(this);
        }
        // The picker is limited to minDate..maxDate from the loaded slots. The chosen date is
        // matched to a slot day by day of month only, and the first match wins. Like
        // dayClickBuyNow, this path clears any earlier chosen time and uses a new adapter.
        if (v == crntDay) {
            AppUtils.hideKeyboard(this);
            final Calendar calendar = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(BuyNowDetailsActivity.this,R.style.dateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    calendar.set(Calendar.YEAR,year);
                    calendar.set(Calendar.MONTH,month+1);
                    calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                    for (buynowTimeslot.dataLst dataLst :slotlist){
                        // For a pick of the 14th, the first day with dsplyDte 14 is used. A day
                        // with dsplyDte 0 is never chosen, and a pick with no matching day changes
                        // nothing.
                        if (dataLst.dsplyDte!=0 && dataLst.dsplyDte == dayOfMonth){
                            bidtimeString = "";
                            bidDtTmlong = 0;
                            slotAdapter = new TimeSlotAdapter(BuyNowDetailsActivity.this,BuyNowDetailsActivity.this);
                            crntDay.setText(dataLst.dsplyDate);
                            bidDateString = dataLst.dsplyDate ;
                            slotAdapter.buyNowMode = true;
                            slotAdapter.setSelectionEnabled(first);
                            slotAdapter.baseTime = dataLst.date;
                            slotAdapter.buyNowTimes = dataLst.tmSlots;
                            rcysSlots.setAdapter(slotAdapter);
                            break;
                        }

                    }
                }
            },calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // Both bounds are 0 until the slots reply has arrived.
            dialog.getDatePicker().setMinDate(minDate);
            calendar.add(Calendar.YEAR, 0);
            dialog.getDatePicker().setMaxDate(maxDate);
            dialog.show();
        }
        // A signed-out user, or one with an empty token, gets the login sheet with number reset. A
        // signed-in user opens AddAddressActivity only when the GPS provider is on. Otherwise a
        // toast appears and the system location settings open.
        if (v == addAddress) {
            if (User.getUser() == null || User.getUser().token == null || User.getUser().token.isEmpty()) {
                number="";
                callBottomSheet();
            } else {
                LocationManager manager = ((LocationManager)getSystemService(Context.LOCATION_SERVICE));

                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                    Intent intent = new Intent(this, AddAddressActivity.class);
                    intent.putExtra("action", "add");
                    intent.putExtra("cutomerType","customer");
                    // The result comes back through addressIntentResultLauncher, which clears
                    // bidAdrs and reloads the address list.
                    addressIntentResultLauncher.launch(intent, null);
                }else {
                    AppUtils.showToast(this,null,"Location is not enable");
                    Intent intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                    startActivity(intent);
                }
            }
        }
        // Submission gates, checked in this order: an address was picked (bidAdrs), the address
        // list has loaded (bidSts), the radius check passed (addressInRadius), a date is set, and a
        // time is set. Each failed gate shows a message and returns before anything is logged or
        // sent.
        if (v == getBids) {
            if (bidAdrs == null) {
                AppUtils.showToast(this, parentLayout,"Address is required");
                return;
            }if (!bidSts){
                AppUtils.showToast(this, parentLayout,"Address is required");
                return;
            }

            if (!addressInRadius){
                radiusOutDialog("Service providers are not available for services at this address. Please choose a different address.");
                return;
            }

            if (bidDateString == null || bidDateString.isEmpty()) {
                AppUtils.showToast(this, parentLayout,"Choose Booking Date");
                return;
            }
            if (bidtimeString == null || bidtimeString.isEmpty()) {
                AppUtils.showToast(this, parentLayout,"Choose Booking Time");
                return;
            }

            // Pay-now analytics: total, per category and per category for "buy"
            BmApplication application = BmApplication.getInstance();
            // Each of the three analytics bundles puts the same int, 70, under the key version.
            // The category and buy variants build their event names from the parent category name.
            Bundle totalBundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createAppParamMap(application, "type", "Services"), "version");
            application.eventTracker.logEvent("Total_payNow", totalBundle);
            application.firebaseAnalytics.logEvent("Total_payNow", totalBundle);
            FlurryAgent.logEvent("Total_payNow", true);


            BmApplication.getInstance().logAllEvent("paynow", "_buy");
            BmApplication categoryApplication = BmApplication.getInstance();
            String categoryName = BmApplication.getInstance().getCategoryParentName();
            Bundle categoryBundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
            categoryApplication.eventTracker.logEvent(CommonUtils.appendAppString(categoryApplication, categoryName, new StringBuilder(), "_payNow"), categoryBundle);
            FlurryAgent.logEvent(CommonUtils.logAnalyticsEvent(categoryApplication.firebaseAnalytics, CommonUtils.appendAppString(categoryApplication, categoryName, new StringBuilder(), "_payNow"), categoryBundle)
                    .append(categoryApplication.stripNonLetters(categoryName)).append("_payNow").toString(), true);
            BmApplication buyApplication = BmApplication.getInstance();
            String buyCategoryName = BmApplication.getInstance().getCategoryParentName();
            HashMap buyParams = CommonUtils.createSingleMap("type", "Services");
            Bundle buyBundle = CommonUtils.putIntAndCreateBundle(70, buyParams, "version", "fb_content_type", "Service");
            buyApplication.eventTracker.logEvent(CommonUtils.appendAppStrings(buyApplication, buyCategoryName, new StringBuilder(), "buy", "_payNow"), buyBundle);
            FlurryAgent.logEvent(CommonUtils.appendAppStrings(buyApplication, buyCategoryName,
                    CommonUtils.logAnalyticsEvent(buyApplication.firebaseAnalytics, CommonUtils.appendAppStrings(buyApplication, buyCategoryName, new StringBuilder(), "buy", "_payNow"), buyBundle),
                    "buy", "_payNow"), buyParams, true);
            // The request copies the stored choices: the address id and text from onSelectedAdrs,
            // the display date of the chosen day, and the time label and long value from
            // selectedTimeBuynow.
            FindServiceRequest findServiceRequest = new FindServiceRequest();

            findServiceRequest.setUserId(User.getUser().id);
            findServiceRequest.setCartId(BmApplication.getInstance().getCartId());
            findServiceRequest.setAdrsId(bidAdrsId);
            findServiceRequest.setAdrs(bidAdrs);
            findServiceRequest.setDteTm(bidDateString);
            findServiceRequest.setTmSlot(bidtimeString);
            findServiceRequest.setDtTm(bidDtTmlong);
            // srvsId is sent as the request id only on the convert path, which means only when the
            // fromConvert extra was present.
            if (fromConvert!=null){
                findServiceRequest.setId(srvsId);
            }

            findServiceRequest.setPrntCatId(BmApplication.getInstance().getCategoryParentId());
            findServiceRequest.setPrntCatNm(BmApplication.getInstance().getCategoryParentName());
            // Every submission from this screen is marked as buy now, and the description is sent
            // even when it is empty.
            findServiceRequest.setBuyNow(true);
            findServiceRequest.setDscrptn(summary.getText().toString());
            // Direct booking is set only when both ids are non-empty. vendorBookNowClick sets
            // them, and vendorBookNowRemoveClick and onSelectedAdrs clear them.
            if (drctLstngId!=null&&!drctLstngId.isEmpty()){
                if (drctVndrId!=null&&!drctVndrId.isEmpty()) {
                    findServiceRequest.setDrctBook(true);
                    findServiceRequest.setDrctLstngId(drctLstngId);
                    findServiceRequest.setDrctVndrId(drctVndrId);
                }
            }
            // The reply and failure handlers hide this overlay again: postRequestResonse,
            // onSuccessConverted, postRequestError and onfailureConverted.
            layoutLoading.setVisibility(View.VISIBLE);

            // The convert path calls convertToLeadRequest directly through the HomePresenter's api
            // with a ConvertFindCallback. The plain path goes through
            // findServicePresenter.postRequest.
            if (fromConvert!=null){
                HomePresenter presenter = convertToBuyNowPresenter;
                presenter.api.getApiService().convertToLeadRequest(User.getUser().token,findServiceRequest).enqueue(new ConvertFindCallback(presenter));
            }else {
                findServicePresenter.postRequest(User.getUser().token, findServiceRequest);
            }
        }
        // Without fromConvert, logs the summary as buy when buyNow equals "true" and as bid
        // otherwise, then opens NewSummary2 and closes this screen. On the convert path it opens
        // ConvertSummary with all of this intent's extras and keeps this screen open.
        if (v == bidSummary){
            if (fromConvert==null){
                if(buyNow.equals("true")) {
                    BmApplication.getInstance().logSummaryEvent(BmApplication.getInstance().getCategoryParentName(), "buy");
                }else {
                    BmApplication.getInstance().logSummaryEvent(BmApplication.getInstance().getCategoryParentName(), "bid");
                }
                BmApplication.getInstance().logAllEvent("smary", "_buy");

                BmApplication.getInstance().logTotalSummary();
                BmApplication.getInstance().logSummary(BmApplication.getInstance().getCategoryParentName());
                Intent intent = new Intent(this, NewSummary2.class);
                intent.putExtra("buyNow",buyNow);
                startActivity(intent);
                finish();
            }else {
                Intent intent = new Intent(this, ConvertSummary.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        }
    }

    /**
     * Promo card callback: puts the promo's terms, description, code and credit message into the
     * fragment arguments and shows a BottomSheettrms with the tag BottomSheetTag.
     */
    public void promoClick(String trmsConditions,String dscrption,String promoCode,String creditMsg){
        Bundle args     = new Bundle();
        args.putString( "TermsConditions", trmsConditions );
        args.putString( "dscrption", dscrption );
        args.putString( "promoCode", promoCode );
        args.putString( "creditMessage", creditMsg );
        BottomSheettrms bottomSheetForFragemnt = new BottomSheettrms();
        bottomSheetForFragemnt.setArguments( args );
        bottomSheetForFragemnt.show( getSupportFragmentManager(), "BottomSheetTag" );
    }

    /**
     * Reply to getPromo. A 200 with a list installs a horizontal BuyNowPromoAdapter, and a 200
     * with a null list hides the coupons section. Any other reply toasts. A non-null but empty
     * list still installs an adapter with no items and leaves the section visible.
     */
    @Override
    public void promoResponse(Response<PromoCodesModal> promoCodesModalResponse) {
        layoutLoading.setVisibility(View.GONE);

        if (promoCodesModalResponse.body() != null && promoCodesModalResponse.body().getResponseCode() == 200) {
            if (promoCodesModalResponse.body().getDataLst() != null) {
                    promocodeAdapters = new BuyNowPromoAdapter(promoCodesModalResponse.body().getDataLst(),this,this);

                    CommonUtils.setLinearLayoutManager( LinearLayoutManager.HORIZONTAL,false, recyCoupons);
                    // Adds the 12 margin decoration only once, so reloading promos after a retry
                    // does not add spacing again.
                    if (recyCoupons.getItemDecorationCount() == 0) {
                        recyCoupons.addItemDecoration(new MarginItemDecoration( 12, false));
                    }
                    recyCoupons.setAdapter(promocodeAdapters);


            } else {
                CouponsLyt.setVisibility( View.GONE);
            }
        } else {
            AppUtils.showToast(this, null, "Failed to fetch offers");
        }
    }

    @Override
    public void promoError(Throwable error) {
        layoutLoading.setVisibility(View.GONE);

        // Only a missing host swaps the content for the error screen with its retry button.
        // Timeouts, refused connections and other failures only toast.
        if (error instanceof UnknownHostException) {
            framelyt .setVisibility( View.GONE);
            error_screen.setVisibility(View.VISIBLE);
            error_image.setVisibility(View.GONE);
            error_text.setText(R.string.noIntConnection);
            error_description.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection);
            Toast.makeText( this, "No Internet Connection", Toast.LENGTH_SHORT ).show();
        } else if (error instanceof SocketTimeoutException) {
            Toast.makeText( this, "Server is not responding. Please try again", Toast.LENGTH_SHORT ).show();
        } else if (error instanceof ConnectException) {
            Toast.makeText( this, "Failed to connect server", Toast.LENGTH_SHORT ).show();
        } else {
            Toast.makeText( this, "Something went wrong. Please try again", Toast.LENGTH_SHORT ).show();
        }
    }

    /**
     * Shows msg in a dialog with an empty title and an OK button that only dismisses it. It is
     * used by the radius gate in submit and by a 201 radius reply.
     */
    public void radiusOutDialog(String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder( this, R.style.CustomDialogTheme );
        alertDialog.setTitle("");

        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * Reply to buyNowTimeslots. On a 200 with days, slotlist is replaced, the picker bounds become
     * the first and last days' dates, and the first day is preselected while the chosen time is
     * cleared. For example, three days dated d0, d1 and d2 give minDate d0, maxDate d2 and maxDay
     * 3.
     */
    @Override
    public void buynowTimeslotsResponse(Response<buynowTimeslot> listResponse) {
        slotProgressbar.setVisibility(View.GONE);
        // The slot grid is made visible for every reply, including one that failed.
        rcysSlots.setVisibility(View.VISIBLE);
        if (listResponse.body() != null && listResponse.body().responseCode == 200 ) {
            if (listResponse.body().dataLst != null && !listResponse.body().dataLst.isEmpty()) {
                slotlist = listResponse.body().dataLst;
                maxDate = slotlist.get(slotlist.size()-1).date;
                minDate = slotlist.get(0).date;
                maxDay = listResponse.body().dataLst.size();
                crDay = listResponse.body().dataLst.get(0).dsplyDte ;
                // The chosen time is cleared on every reload, including one after a retry, so the
                // user must pick a time again for the preselected first day.
                bidtimeString = null;
                bidDtTmlong = 0;
                crntDay.setText(slotlist.get(0).dsplyDate);

                bidDateString=slotlist.get(0).dsplyDate;
                slotAdapter = new TimeSlotAdapter(this,this);
                slotAdapter.buyNowMode = true;
                slotAdapter.setSelectionEnabled(first);
                slotAdapter.baseTime = slotlist.get(0).date;
                slotAdapter.buyNowTimes = slotlist.get(0).tmSlots;
                rcysSlots.setAdapter(slotAdapter);
            } else {
                AppUtils.showToast(this,parentLayout,"Failed to fetch slots ");
            }
        } else {
            AppUtils.showToast(this,parentLayout,"Failed to fetch slots ");
        }
    }

    @Override
    public void bidTimeslotsResponse(Response<buynowTimeslot> listResponse) {

    }

    /**
     * Failure of the slot request. An unknown host swaps in the error screen with retry, timeouts
     * and refused connections get fixed messages, and any other error toasts the exception's own
     * message.
     */
    @Override
    public void buynowslotsError(Throwable error) {
        slotProgressbar.setVisibility(View.GONE);
        if (error instanceof UnknownHostException) {
            framelyt .setVisibility( View.GONE);
            error_screen.setVisibility(View.VISIBLE);
            error_image.setVisibility(View.GONE);
            error_text.setText(R.string.noIntConnection);
            error_description.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(this,parentLayout,"No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(this,parentLayout,"Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(this,parentLayout,"Failed to connect server ");
        } else {
            AppUtils.showToast(this,parentLayout,error.getMessage());
        }
    }

    /**
     * Empty; the bid slot callbacks are not used by this buy-now screen.
     */
    @Override
    public void bidNowlotsError(Throwable error) {

    }

    /**
     * Connection callbacks required by GoogleApiClient; these empty bodies do nothing here.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
    /**
     * Starts the Play services SMS retriever. Both listeners are empty, so whether it started is
     * not checked here.
     */
    public final void starSmsListener() {
        Task<Void> task = SmsRetriever.getClient( BuyNowDetailsActivity.this ).startSmsRetriever();

        task.addOnSuccessListener( new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        } );
        task.addOnFailureListener( new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        } );
    }
    /**
     * Registered as a field initializer so that it exists before the activity starts, which
     * registerForActivityResult requires. On OK it clears bidAdrs, so the user must pick again
     * from the reloaded list. bidSts and addressInRadius keep their current values.
     */
    public ActivityResultLauncher<Intent> addressIntentResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                if (User.getUser().id != null) {
                    bidAdrs = null;
                    CommonUtils.dispatchMessage(addressPresenter, User.getUser().token, User.getUser().id, false);
                }
            }

        }
    });

    /**
     * Result of OTPActivity. On OK it toasts success, reloads addresses if a user is now stored,
     * and broadcasts headerFresh and notiFresh locally for receivers of those actions. Slots and
     * promos are not fetched again with the new user token.
     */
    public ActivityResultLauncher<Intent> redirectOtpIntentResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                AppUtils.showToast(BuyNowDetailsActivity.this, null, "Login Successfully!");
                if (User.getUser() != null) {
                    bidAdrsPrgsBar.setVisibility(View.VISIBLE);
                    CommonUtils.dispatchMessage(addressPresenter, User.getUser().token, User.getUser().id, false);
                }
                CommonUtils.sendBroadcastAction("headerFresh", LocalBroadcastManager.getInstance(BuyNowDetailsActivity.this));
                CommonUtils.sendBroadcastAction("notiFresh", LocalBroadcastManager.getInstance(BuyNowDetailsActivity.this));
            }
        }
    });

    /**
     * Recursively gives every view except EditText and ScrollView a touch listener that hides the
     * soft keyboard. Returning false lets the touch carry on to the view, so clicks still work. It
     * replaces any touch listener those views had. NestedScrollView is not a ScrollView subclass,
     * so it does get the listener.
     */
    public static void setHideKeyboardOnTouch(final Context context, View view) {
        try {
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener( new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService( Context.INPUT_METHOD_SERVICE );
                        imm.hideSoftInputFromWindow( v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
                        return false;
                    }
                } );
            }

            //If a layout container, iterate over children
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View innerView = ((ViewGroup) view).getChildAt( i );
                    setHideKeyboardOnTouch( context, innerView );
                }
            }
        } catch (Exception exception) {
            // An exception here is printed and ends the walk, so views later in the tree keep no
            // keyboard-hiding listener.
            exception.printStackTrace();
        }

    }

    /**
     * Result of verifyRadius from onSelectedAdrs. The isFinishing guard stops the UI from being
     * touched after the screen is closing. A 200 opens submission and shows the vendor grid. A 201
     * shows the server message in a dialog. Anything else shows a toast. Every non-200 case clears
     * addressInRadius.
     */
    @Override
    public void onSuccessAddressRadius(Response<VerifyRadiusModel> response) {
        if (isFinishing()) {
            return;
        }
        layoutLoading.setVisibility( View.GONE);
        if (response != null && response.body() != null) {
            if (response.body().getResponseCode() == 200) {
                BmApplication.getInstance().logTotalSelectedAddress();
                BmApplication.getInstance().logAllEvent("slctdAdrs", "_buy");

                BmApplication.getInstance().logSelectAddress(BmApplication.getInstance().getCategoryParentName());
                BmApplication.getInstance().logSelectAddressEvent( BmApplication.getInstance().getCategoryParentName(),"buy");
                // Enables the button again, since a failed radius call in onFailureAddressRadius
                // disables it.
                getBids.setEnabled(true);
                addressInRadius = true;
                getBids.setBackgroundResource(R.mipmap.button);
                getBids.setTextColor(getResources().getColor(R.color.white));
                // An empty vendor list hides the grid and clears the old adapter's data, so
                // vendors for a previous address do not remain.
                if (response.body().dataLst == null || response.body().dataLst.isEmpty()) {
                    rcyFavVendor.setVisibility(View.GONE);
                    if (adapter!=null){
                        adapter.getDataLst().clear();
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // The previous adapter's list is cleared before a new adapter with this
                    // address's vendors takes its place in a two-column grid.
                    if (adapter!=null){
                        adapter.getDataLst().clear();
                    }
                    adapter = new FavVendorAdapter(response.body().dataLst, this);
                    rcyFavVendor.setVisibility(View.VISIBLE);
                    rcyFavVendor.setLayoutManager(new GridLayoutManager(this, 2));
                    rcyFavVendor.setAdapter(adapter);


                }

            } else if (response.body().getResponseCode() == 201) {
                addressInRadius = false;
                getBids.setBackgroundResource(R.mipmap.bg_getbid);
                radiusOutDialog(response.body().getMessage());
            } else {
                addressInRadius = false;
                getBids.setBackgroundResource(R.mipmap.bg_getbid);
                Toast.makeText(this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else {
            addressInRadius = false;
            getBids.setBackgroundResource(R.mipmap.bg_getbid);
            Toast.makeText(this, "something went wrong !! please try again", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * A failed radius call disables the submit button. addressInRadius keeps whatever value it had
     * before.
     */
    @Override
    public void onFailureAddressRadius(Throwable error) {
        if (isFinishing()) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        getBids.setBackgroundResource(R.mipmap.bg_getbid);
        getBids.setEnabled(false);
        // Besides the unknown-host screen, only timeouts and refused connections get a message.
        // Other errors just leave the button disabled.
        if (error instanceof UnknownHostException) {
            framelyt.setVisibility( View.GONE);
            error_screen.setVisibility(View.VISIBLE);
            error_image.setVisibility( View.GONE);
            error_text.setText(R.string.noIntConnection);
            error_description.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection);

            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (error instanceof SocketTimeoutException) {
            Toast.makeText(this, "Server is not responding. Please try again", Toast.LENGTH_SHORT).show();
        } else if (error instanceof ConnectException) {
            Toast.makeText(this, "Failed to connect server", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reply on the convert path. A 200 opens PaymentSummary1 with each amount field as a string
     * extra, and with the lbl list as JSON when it is present. A non-200 body toasts its messgae
     * field.
     */
    @Override
    public void onSuccessConverted(Response<FindServiceRequest> findServiceRequestResponse) {
        layoutLoading.setVisibility(View.GONE);
        getBids.setEnabled(true);
        if (findServiceRequestResponse!=null) {
            if (findServiceRequestResponse.body()!=null) {
                if (findServiceRequestResponse.body().getResponseCode() == 200) {

                    Intent intent = new Intent(this, PaymentSummary1.class);
                    intent.putExtra("amount", String.valueOf(findServiceRequestResponse.body().getAmount()));
                    intent.putExtra("totalAmt", String.valueOf(findServiceRequestResponse.body().getTotalAmt()));
                    intent.putExtra("rfrlCrdts", String.valueOf(findServiceRequestResponse.body().getRfrlCrdtsUsable()));
                    intent.putExtra("discount", String.valueOf(findServiceRequestResponse.body().getDiscount()));
                    intent.putExtra("igst", String.valueOf(findServiceRequestResponse.body().getIgst()));
                    intent.putExtra("cgst", String.valueOf(findServiceRequestResponse.body().getCgst()));
                    intent.putExtra("srvcReqId", String.valueOf(findServiceRequestResponse.body().getSrvcReqId()));

                    intent.putExtra("netAmt", String.valueOf(findServiceRequestResponse.body().getNetAmount()));
                    intent.putExtra("bmCredits", String.valueOf(findServiceRequestResponse.body().getBmCredits()));
                    intent.putExtra("cnvyncChrg",String.valueOf( findServiceRequestResponse.body().cnvyncChrg ) );
                    if (findServiceRequestResponse.body().getLbl() != null && !findServiceRequestResponse.body().getLbl().isEmpty()) {
                        Type type = new com.google.gson.reflect.TypeToken<List<lbl>>() {
                        }.getType();
                        // The TypeToken gives Gson the full List<lbl> type, so the list is written
                        // as a JSON array of lbl objects.
                        intent.putExtra("lbl", new Gson().toJson(findServiceRequestResponse.body().getLbl(), type));
                    }
                    startActivity(intent);
                } else {
                    AppUtils.showToast(this, parentLayout, findServiceRequestResponse.body().messgae);
                }
            } else {
                // With no body, the error body is parsed as LoginOtpResponse, and a 400 shows its
                // message. The generic toast after the try runs in every no-body case, after any
                // toast shown inside it.
                Gson gson = new Gson();
                TypeAdapter<LoginOtpResponse> adapter = gson.getAdapter(LoginOtpResponse.class);
                try {
                    if (findServiceRequestResponse.errorBody() != null) {
                        LoginOtpResponse message = adapter.fromJson(findServiceRequestResponse.errorBody().string());
                        if (message.responseCode ==  400) {
                            AppUtils.showToast(this, parentLayout, message.message);
                        }
                    } else {
                        AppUtils.showToast(this, parentLayout, "Something went wrong. Please try again");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    AppUtils.showToast(this, parentLayout, "Something went wrong. Please try again");

                }
                AppUtils.showToast(this, parentLayout, "Something went wrong. Please try again");

            }
        } else {
            // Reached only when the response object itself is null.
            AppUtils.showToast(this, parentLayout, "Failed to find services");
        }

    }

    @Override
    public void onStartConvert(Response<Success> successResponse) {
    }

    @Override
    public void onSuccessCancelFeedBack(Response<SrvcFeedbackRequest> srvcFeedbackRequestResponse) {

    }

    @Override
    public void onFailureCancelFeedBack(Throwable error) {

    }

    @Override
    public void onStartConvertFailure(Throwable error) {
    }

    /**
     * Transport failure on the convert path. It hides the overlay, enables submit, and shows the
     * same network messages as postRequestError. Other errors show nothing.
     */
    @Override
    public void onfailureConverted(Throwable error) {
        layoutLoading.setVisibility(View.GONE);
        getBids.setEnabled(true);
        if (error instanceof UnknownHostException) {
            framelyt.setVisibility( View.GONE);
            error_screen.setVisibility(View.VISIBLE);
            error_image.setVisibility( View.GONE);
            error_text.setText(R.string.noIntConnection);
            error_description.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(this, parentLayout,"No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout,"Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout,"Failed to connect server ");
        }
    }

    /**
     * Reply to the plain submit. On a 200, a non-empty popUpMsg appears as HTML in a dialog that
     * cannot be cancelled, and its button continues to PaymentSummary1. Without a popUpMsg,
     * PaymentSummary1 opens at once with the extra fields parentCatNm, buyNow, credits and
     * promocredits, which the popup path leaves out.
     */
    @Override
    public void postRequestResonse(Response<Success> successResponse) {
        layoutLoading.setVisibility(View.GONE);
        getBids.setEnabled(true);
        double credits = 0;
        double promocredits = 0;
        if (successResponse!=null) {
            if (successResponse.body()!=null) {
                if (successResponse.body().responseCode == 200) {
                    if (successResponse.body().popUpMsg != null && !successResponse.body().popUpMsg.isEmpty()) {
                        String url = successResponse.body().popUpMsg;
                        // Returns before the dialog is built when the activity is finishing,
                        // because a dialog shown on a finishing activity's window can fail.
                        if (isFinishing()) {
                            return;
                        }
                        final Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(false);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_403);
                        Button button = dialog.findViewById(R.id.btUpdateApp);
                        WebView webView = dialog.findViewById(R.id.webView);
                        ImageView imgBack = dialog.findViewById(R.id.imgBack);
                        TextView lblAdtional = dialog.findViewById(R.id.lbladdsrvc);

                        // The popUpMsg text is loaded as HTML content with UTF-8 encoding, not
                        // fetched as a page.
                        webView.loadData(url, "text/html", "utf-8");
                        dialog.show();
                        // isFinish is fixed at false and is captured by the listener, so the
                        // button always dismisses the dialog and opens PaymentSummary1.
                        boolean isFinish = false;
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null && dialog.isShowing()) {
                                    if (isFinish) {
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                        Intent intent = new Intent(BuyNowDetailsActivity.this, PaymentSummary1.class);
                                        intent.putExtra("amount", String.valueOf(successResponse.body().getAmount()));
                                        intent.putExtra("totalAmt", String.valueOf(successResponse.body().getTotalAmt()));
                                        intent.putExtra("rfrlCrdts", String.valueOf(successResponse.body().getRfrlCrdtsUsable()));
                                        intent.putExtra("discount", String.valueOf(successResponse.body().getDiscount()));
                                        intent.putExtra("igst", String.valueOf(successResponse.body().getIgst()));
                                        intent.putExtra("cgst", String.valueOf(successResponse.body().getCgst()));
                                        intent.putExtra("srvcReqId", String.valueOf(successResponse.body().getSrvcReqId()));

                                        intent.putExtra("netAmt", String.valueOf(successResponse.body().getNetAmount()));
                                        intent.putExtra("bmCredits", String.valueOf(successResponse.body().bmCredits));
                                        intent.putExtra("cnvyncChrg", String.valueOf(successResponse.body().cnvyncChrg));
                                        if (successResponse.body().getLbl() != null && !successResponse.body().getLbl().isEmpty()) {
                                            Type type = new com.google.gson.reflect.TypeToken<List<lbl>>() {
                                            }.getType();
                                            intent.putExtra("lbl", new Gson().toJson(successResponse.body().getLbl(), type));
                                        }
                                        startActivity(intent);
                                    }
                                } else {
                                    Toast.makeText(BuyNowDetailsActivity.this, "Erorr, Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }else {
                        credits = successResponse.body().credits;
                        promocredits = successResponse.body().promoCredits;
                        Intent intent = new Intent(this, PaymentSummary1.class);
                        intent.putExtra("parentCatNm", BmApplication.getInstance().getCategoryParentName());
                        intent.putExtra("buyNow", "true");
                        intent.putExtra("amount", String.valueOf(successResponse.body().getAmount()));
                        intent.putExtra("totalAmt", String.valueOf(successResponse.body().getTotalAmt()));
                        intent.putExtra("rfrlCrdts", String.valueOf(successResponse.body().getRfrlCrdtsUsable()));
                        intent.putExtra("discount", String.valueOf(successResponse.body().getDiscount()));
                        intent.putExtra("igst", String.valueOf(successResponse.body().getIgst()));
                        intent.putExtra("cgst", String.valueOf(successResponse.body().getCgst()));
                        intent.putExtra("srvcReqId", String.valueOf(successResponse.body().getSrvcReqId()));
                        intent.putExtra("netAmt", String.valueOf(successResponse.body().getNetAmount()));
                        intent.putExtra("bmCredits", String.valueOf(successResponse.body().bmCredits));
                        intent.putExtra("cnvyncChrg", String.valueOf(successResponse.body().cnvyncChrg));
                        intent.putExtra("credits", String.valueOf(successResponse.body().credits));
                        intent.putExtra("promocredits", String.valueOf(successResponse.body().promoCredits));
                        if (successResponse.body().getLbl() != null && !successResponse.body().getLbl().isEmpty()) {
                            Type type = new com.google.gson.reflect.TypeToken<List<lbl>>() {
                            }.getType();
                            intent.putExtra("lbl", new Gson().toJson(successResponse.body().getLbl(), type));
                        }
                        startActivity(intent);
                    }
                } else {
                    AppUtils.showToast(this, parentLayout, successResponse.body().messgae);
                }
            } else {
                // Same error-body handling as onSuccessConverted: a 400 gives its message, and the
                // generic toast after the try always follows.
                Gson gson = new Gson();
                TypeAdapter<LoginOtpResponse> adapter = gson.getAdapter(LoginOtpResponse.class);
                try {
                    if (successResponse.errorBody() != null) {
                        LoginOtpResponse message = adapter.fromJson(successResponse.errorBody().string());
                        if (message.responseCode == 400) {
                            AppUtils.showToast(this, parentLayout, message.message);
                        }
                    } else {
                        AppUtils.showToast(this, parentLayout, "Something went wrong. Please try again");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    AppUtils.showToast(this, parentLayout, "Something went wrong. Please try again");
                }
                AppUtils.showToast(this, parentLayout, "Something went wrong. Please try again");

            }
        } else {
            AppUtils.showToast(this, parentLayout, "Failed to find services");
        }

    }

    /**
     * Transport failure of the plain submit. An unknown host swaps in the retry screen, and
     * timeouts and refused connections toast. Any other error only hides the overlay and enables
     * submit again.
     */
    @Override
    public void postRequestError(Throwable error) {
        layoutLoading.setVisibility(View.GONE);
        getBids.setEnabled(true);
        if (error instanceof UnknownHostException) {
            framelyt.setVisibility( View.GONE);
            error_screen.setVisibility(View.VISIBLE);
            error_image.setVisibility( View.GONE);
            error_text.setText(R.string.noIntConnection);
            error_description.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(this, parentLayout,"No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout,"Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout,"Failed to connect server ");
        }
    }
    /**
     * Vendor tile callback: keeps the tapped vendor's listing id and id, so the next submit is
     * marked as a direct booking with that vendor.
     */
    @Override
    public void vendorBookNowClick(VerifyRadiusModel.dataLst dataLst) {
        drctLstngId = dataLst.getDrctLstngId();
        drctVndrId = dataLst.getId();
    }

    /**
     * Emptying both ids makes the next submit skip direct booking.
     */
    @Override
    public void vendorBookNowRemoveClick() {
        drctLstngId = "";
        drctVndrId = "";
    }

    /**
     * Empty; addresses are not deleted from this screen.
     */
    @Override
    public void deleteAddrsResponse(Response<Success> response) {

    }

    @Override
    public void deleteAddrsError(Throwable error) {

    }
}
