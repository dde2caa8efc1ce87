/*
 * Lets a user request bids for a service: they pick a saved address, a date and a time slot from
 * lists the server supplies, add an optional description, and post a find-service request.
 * onCreate wires the views and starts the address, time-slot and promo-code fetches, and the
 * presenter callbacks fill the screen and the shared selection fields as answers arrive. The
 * address fields come from onSelectedAdrs, getBid from the radius check, the date fields from the
 * slot response or the date picker, and bidtimeString from the slot adapter. The getBids click
 * checks these fields in a fixed order before posting. A user without a token gets a mobile-number
 * sheet that requests an OTP and opens OTPActivity, and an OK result from it reloads the
 * addresses.
 */
package com.app.nebby_user.category.bidnow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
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

import app.ui.adapter.AddressAdapter;
import app.ui.adapter.PromoCodesAdapter;
import app.ui.adapter.TimeSlotAdapter;
import app.api.callback.TimeslotCallback;
import app.address.ui.AddressApiClient;
import app.address.ui.AddressApiListener;
import app.login.presenter.LoginPresenter;
import app.login.presenter.LoginView;
import app.network.callbacks.TimeslotPresenter;
import app.cart.AppUtils;
import com.app.nebby_user.BmApplication;
import com.app.nebby_user.OTPActivity;
import com.app.nebby_user.category.BottomSheettrms;
import com.app.nebby_user.category.MarginItemDecoration;
import com.app.nebby_user.category.NewSummary2;
import com.app.nebby_user.category.PromoPresenters;
import com.app.nebby_user.category.PromoViews;
import com.app.nebby_user.category.BidNowPromoAdapter;
import com.app.nebby_user.category.buynow.VerifyRadiusModel;
import com.app.nebby_user.drawer.profile.address.AddAddressActivity;
import com.app.nebby_user.drawer.profile.address.AddressList;
import com.app.nebby_user.home.HomeActivity;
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
import app.support.util.CommonUtils;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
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
import com.oceana.bm.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Response;

/**
 * Acts as the listener for its own views, both API clients, the address and slot adapters, the
 * Google API client and both promo adapters, so every callback shares the selection fields below.
 */
public class TechnicianActivity extends AppCompatActivity implements View.OnClickListener,
        AddressApiListener, TimeslotCallback, AddressAdapter.AddressSelectListener,
        TimeSlotAdapter.TimeSlotListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LoginView , PromoViews,
        PromoCodesAdapter.PromoClickListener, BidNowPromoAdapter.Promoclick{
    /**
     * Compared against the address array length and the list size in addressResponse.
     */
    public static final int ZERO = 0;
    /**
     * Epoch millis sent as the request's dtTm. onCreate sets it to the current time, a slot
     * response moves it to the first day's dateEpoc, the date picker moves it to the picked day's
     * dateEpoc, and selectedTimeBuynow overwrites it with the value the adapter passes.
     */
    public  long bidDtTmlong;
    public FrameLayout framelyt;
    public TextView retry;
    /**
     * Mobile number for the OTP login. The addAddress click resets it to an empty string before
     * opening the sheet, and onActivityResult fills it from the hint picker or from the
     * manual-entry dialog.
     */
    public String number;
    /**
     * bottomLoading belongs to the login bottom sheet, not to the activity layout, so it stays
     * null until callBottomSheet runs; loginOtpError checks for that.
     */
    public RelativeLayout error_screen, bottomLoading;
    public ImageView error_desc_image, error_image;
    public TextView error_text, error_description;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.addAddress)
    public TextView addAddress;
    @BindView(R.id.parentLayout)
    public LinearLayout parentLayout;
    @BindView(R.id.rcyAddrs)
    public RecyclerView rcyAddrs;
    @BindView(R.id.bidAddressPrgsBar)
    public GifImageView bidAdrsPrgsBar;
    @BindView(R.id.layoutDate)
    public RelativeLayout layoutDate;
    @BindView(R.id.chooseDate)
    public TextView chooseDate;
    @BindView(R.id.crntDay)
    public TextView crntDay;
    @BindView(R.id.rcysSlots)
    public RecyclerView rcysSlots;
    @BindView(R.id.lblPrntCtgry)
    public TextView lblPrntCtgry;
    @BindView(R.id.getBids)
    public Button getBids;
    @BindView(R.id.bidSummary)
    public Button bidSummary;
    @BindView(R.id.layoutTime)
    public RelativeLayout layoutTime;
    @BindView(R.id.summary_brf)
    public EditText summary;
    @BindView(R.id.pwdCounterTextView)
    public TextView pwdCounter;
    public TimeslotPresenter findServicePresenter;
    public AddressApiClient addressPresenter;
    public TimeSlotAdapter slotAdapter;
    /**
     * bidDateString and bidtimeString are the labels sent as dteTm and tmSlot. bidAdrs is the
     * joined address text and bidAdrsId is the chosen address id. The getBids validation treats a
     * null or empty value here as "not chosen".
     */
    public String bidDateString,bidtimeString,bidAdrs,bidAdrsId;
    /**
     * Starts as an empty list so the date picker loop has nothing to match before the first slot
     * response arrives. Each entry is one day, with its date number, label, epoch and slot list.
     */
    public List<buynowTimeslot.dataLst> slotlist;
    /**
     * Epoch bounds for the date picker, taken from the first and last day of the slot list; both
     * stay 0 until a non-empty slot list arrives.
     */
    public long maxDate,minDate;
    /**
     * Set to true by every addressResponse call, whatever the response held; getBids refuses to
     * post while it is false.
     */
    public boolean bidSts;
    /**
     * True only after the radius check for the chosen address answers 200. Any other answer or
     * failure resets it to false, and getBids then shows the out-of-radius dialog.
     */
    public boolean getBid;
    public ImageView imgBack;
    @BindView(R.id.promocode_recycler)
    public RecyclerView recyCoupons;
    @BindView(R.id.coupons_lyt)
    public RelativeLayout CouponsLyt;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    public PromoPresenters promoPresenters;
    public BottomSheetDialog adrsBottomSheet;
    public EditText etMobile;
    public Button btnContinue;
    public BidNowPromoAdapter promocodeAdapters;
    public LoginPresenter loginPresenter;
    public GoogleApiClient mGoogleApiClient;
    @BindView(R.id.slotProgressbar)
    public ProgressBar slotProgressbar;
    /**
     * Both launchers are created in the constructor, because registerForActivityResult has to run
     * before the activity is started.
     */
    public ActivityResultLauncher<Intent> addressIntentResultLauncher;
    public ActivityResultLauncher<Intent> redirectOtpIntentResultLauncher;

    public TechnicianActivity(){
        new ArrayList<>();
        new HashMap<>();
        new HashMap<>();
        slotlist = new ArrayList<>();
        // Returning from AddAddressActivity with RESULT_OK reloads the address list, but only for
        // a user who already has an id.
        addressIntentResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            if (User.getUser().id != null) {
                                // Clears the old selection so the user has to pick again from the
                                // refreshed list before getBids accepts an address.
                                bidAdrs = null;
                                CommonUtils.dispatchMessage(addressPresenter, User.getUser().token, User.getUser().id, false);
                            }
                        }
                    }
                });
        // Runs when OTPActivity finishes after the login sheet; OK means the login succeeded, and
        // any other result only shows a retry toast.
        redirectOtpIntentResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            AppUtils.showToast(TechnicianActivity.this, null, "Login Successfully!");
                            if (User.getUser() != null) {
                                // Shows the address spinner again; addressResponse or
                                // addressErrorResponse hides it when the reload answers.
                                bidAdrsPrgsBar.setVisibility(View.VISIBLE);
                                CommonUtils.dispatchMessage(addressPresenter, User.getUser().token, User.getUser().id, false);
                            }
                            // Local broadcasts with these two action names let receivers elsewhere
                            // in the app refresh their header and notifications after the login.
                            CommonUtils.sendBroadcastAction("headerFresh", LocalBroadcastManager.getInstance(TechnicianActivity.this));
                            CommonUtils.sendBroadcastAction("notiFresh", LocalBroadcastManager.getInstance(TechnicianActivity.this));
                        }else{
                            AppUtils.showToast(TechnicianActivity.this, null, "Please try again");
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds the annotated fields, since every
        // @BindView lookup runs against this view tree.
        setContentView(R.layout.activity_get_quotes);
        ButterKnife.bind(this, getWindow().getDecorView());
        framelyt = findViewById(R.id.framelyt);
        retry = findViewById(R.id.btnretry);
        error_screen = findViewById(R.id.lyt);
        error_desc_image = findViewById(R.id.error_desc_img);
        error_text = findViewById(R.id.error_text);
        TextView errorText1 = findViewById(R.id.error_text1);
        error_description = findViewById(R.id.error_description);
        error_image = findViewById(R.id.error_image);
        // The credentials API client backs the phone-number hint picker in callBottomSheet.
        // enableAutoManage ties its connect and disconnect to this activity's lifecycle and
        // reports failures to onConnectionFailed.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.enableAutoManage(this, this);
        builder.addApi(Auth.CREDENTIALS_API);
        mGoogleApiClient = builder.build();
        // getBids starts with the inactive background; only a 200 from the radius check swaps in
        // the active one.
        getBids.setBackgroundResource(R.mipmap.bg_getbid);
        // With nested scrolling off, the address list and the scroll view move together with the
        // outer page instead of scrolling inside it.
        rcyAddrs.setNestedScrollingEnabled(false);
        scrollView.setNestedScrollingEnabled(false);
        Intent intent = getIntent();
        imgBack = toolbar.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        addAddress.setOnClickListener(this);
        layoutDate.setOnClickListener(this);
        layoutTime.setOnClickListener(this);
        getBids.setOnClickListener(this);
        bidSummary.setOnClickListener(this);
        crntDay.setOnClickListener(this);
        promoPresenters = new PromoPresenters(this);
        addressPresenter = new AddressApiClient(this);
        findServicePresenter = new TimeslotPresenter(this);
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        // Walks the whole tree under parentLayout so that a touch on any non-text view hides the
        // keyboard.
        setHideKeyboardOnTouch(this, findViewById(R.id.parentLayout));
        // Addresses are fetched only for a logged-in user; a guest sees no list until they log in
        // through the sheet.
        if (User.getUser() != null) {
            bidAdrsPrgsBar.setVisibility(View.VISIBLE);
            CommonUtils.dispatchMessage(addressPresenter, User.getUser().token, User.getUser().id, false);
        }
        // Without a launching intent, the slot grid, the slot fetch and the promo fetch are all
        // skipped.
        if (getIntent() == null) {
            return;
        }
        lblPrntCtgry.setText(BmApplication.getInstance().getCategoryParentName());
        slotAdapter = new TimeSlotAdapter(this, this);
        // Slots appear four to a row.
        rcysSlots.setLayoutManager(new GridLayoutManager(this, 4));
        rcysSlots.setAdapter(slotAdapter);
        bidDtTmlong = Calendar.getInstance().getTimeInMillis();
        // A logged-in user's token is used for the slot and promo calls; otherwise the launch
        // token is used with an empty user id, and with no launch token neither call is made.
        if (User.getUser() != null) {
            findServicePresenter.bidNowTimeslots(User.getUser().token, Calendar.getInstance().getTimeInMillis());
            promoPresenters.getPromo(User.getUser().token, User.getUser().id, BmApplication.getInstance().getCity(), BmApplication.getInstance().getCategoryParentId(), "false");
        } else {
            if (Launch.loadLaunch() == null) {
                AppUtils.showToast(this, null, "Token is null");
            } else {
                findServicePresenter.bidNowTimeslots(Launch.loadLaunch().getToken(), Calendar.getInstance().getTimeInMillis());
                promoPresenters.getPromo(Launch.loadLaunch().getToken(), "", BmApplication.getInstance().getCity(), BmApplication.getInstance().getCategoryParentId(), "false");
            }
        }
        // Retry hides the error screen and repeats the same fetches onCreate makes, choosing the
        // token the same way.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (User.getUser() != null) {
                    framelyt.setVisibility(View.VISIBLE);
                    error_screen.setVisibility(View.GONE);
                    bidAdrsPrgsBar.setVisibility(View.VISIBLE);
                    CommonUtils.dispatchMessage(addressPresenter, User.getUser().token, User.getUser().id, false);
                }

                if (User.getUser() != null) {
                    framelyt.setVisibility(View.VISIBLE);
                    error_screen.setVisibility(View.GONE);
                    findServicePresenter.bidNowTimeslots(User.getUser().token, Calendar.getInstance().getTimeInMillis());
                } else {
                    if (Launch.loadLaunch() == null) {
                        AppUtils.showToast(TechnicianActivity.this, null, "Token is null");
                        // Returns here when both the user and the launch token are missing, so the
                        // guest branch of the promo call below only runs when a launch token
                        // exists.
                        return;
                    } else {
                        framelyt.setVisibility(View.VISIBLE);
                        error_screen.setVisibility(View.GONE);
                        findServicePresenter.bidNowTimeslots(Launch.loadLaunch().getToken(), Calendar.getInstance().getTimeInMillis());
                    }
                }
                if (User.getUser() != null) {
                    promoPresenters.getPromo(User.getUser().token, User.getUser().id, BmApplication.getInstance().getCity(), BmApplication.getInstance().getCategoryParentId(), "false");
                } else {
                    promoPresenters.getPromo(Launch.loadLaunch().getToken(), "", BmApplication.getInstance().getCity(), BmApplication.getInstance().getCategoryParentId(), "false");
                }

            }
        });
        summary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over a fixed 500, e.g. 42 typed characters give
                // "42/500".
                pwdCounter.setText(editable.toString().length() + "/" + 500);
            }
        });
    }

    /**
     * Builds and shows the mobile login sheet. Tapping the number field opens the system
     * phone-number hint picker, and Continue sends an OTP request for the stored number.
     */
    public final void callBottomSheet() {
        adrsBottomSheet = new BottomSheetDialog(this, 0);
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_mobile_login, null);
        adrsBottomSheet.setContentView(sheetView);
        etMobile = sheetView.findViewById(R.id.edtPhoneNo);
        bottomLoading = sheetView.findViewById(R.id.layoutLoading);
        btnContinue = sheetView.findViewById(R.id.btnSubmit);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field's own text is never read; only number counts, so an empty number, as
                // when the user has not picked or entered one, makes Continue do nothing.
                if (number.isEmpty()) {

                    return;
                } else {

                    LoginRequest loginRequest = new LoginRequest();
                    etMobile.setText(number);
                    loginRequest.mobile = number;
                    // The device token comes from the Token store; onActivityResult starts a
                    // Firebase lookup to fill it when it is empty.
                    loginRequest.dvcTkn = Token.getToken();
                    bottomLoading.setVisibility(View.VISIBLE);
                    // The answer arrives in the two-argument loginOtpResponse, which hides
                    // bottomLoading again.
                    loginPresenter.requestLoginOtpWithNumber(loginRequest,number);

                }
            }
        });
        etMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks the credentials API for the device's phone numbers, with a cancel button on
                // the picker.
                HintRequest hintRequest = new HintRequest.Builder()
                        .setHintPickerConfig(new CredentialPickerConfig.Builder()
                                .setShowCancelButton(true)
                                .build())
                        .setPhoneNumberIdentifierSupported(true)
                        .build();
                PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(mGoogleApiClient, hintRequest);
                try {
                    // Request code 1003 is the case onActivityResult handles; cancelling the
                    // picker there opens the manual-entry dialog.
                    startIntentSenderForResult(intent.getIntentSender(),
                            1003, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
        // Tapping outside or pressing back closes the sheet without sending anything.
        adrsBottomSheet.setCanceledOnTouchOutside(true);
        adrsBottomSheet.setCancelable(true);
        adrsBottomSheet.show();
    }


    /**
     * Receives the address list. The spinner is hidden and bidSts set on every call, but the list
     * is shown only for a 200 body with at least one address; any other answer leaves the previous
     * list in place.
     */
    @Override
    public void addressResponse(Response<ManageAddress> response) {
        bidSts = true;
        getBids.setBackgroundResource(R.mipmap.bg_getbid);
        bidAdrsPrgsBar.setVisibility(View.GONE);
        if (response != null && response.body() != null &&
                response.body().getResponseCode() == 200 && response.body().getAddressList().length != ZERO) {
            ArrayList<AddressList> addressList = new ArrayList<>(Arrays.asList(response.body().getAddressList()));
            if (addressList.size() == ZERO) {
                return;
            }
            AddressAdapter addressAdapter = new AddressAdapter(this, this);
            rcyAddrs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Addresses can load several times (retry, add address, login), so the divider is
            // added only once to keep dividers from stacking.
            if (rcyAddrs.getItemDecorationCount() == 0) {
                rcyAddrs.addItemDecoration(new DividerItemDecoration(rcyAddrs.getContext(), DividerItemDecoration.VERTICAL));
            }
            rcyAddrs.setAdapter(addressAdapter);
            // The adapter reports the user's pick through onSelectedAdrs.
            addressAdapter.setAddresses(addressList);
            addressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addressErrorResponse(Throwable error) {
        // Only the spinner is hidden; the list and bidSts keep their last state.
        bidAdrsPrgsBar.setVisibility(View.GONE);
    }

    @Override
    public void deleteAddrsResponse(Response<Success> response) {

    }

    @Override
    public void deleteAddrsError(Throwable error) {

    }

    /**
     * Independent checks on the clicked view; each view matches at most one of them.
     */
    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            finish();
        }
        if (v == chooseDate) {
            AppUtils.hideKeyboard(this);
        }
        if (v == crntDay) {
            AppUtils.hideKeyboard(this);
            Calendar calendar = Calendar.getInstance();
            // The dialog opens on today's date, limited to the slot list's first and last day.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.dateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear + 1);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // Takes the first day whose date field equals the picked day of month; entries
                    // with date 0 are skipped. E.g. picking the 14th selects the entry with date
                    // 14, and if there is none, the shown day and slots stay unchanged.
                    for (buynowTimeslot.dataLst dataLst : slotlist) {
                        if (dataLst.date == 0 || dataLst.date != dayOfMonth) {
                            continue;
                        }
                            crntDay.setText(dataLst.dates);
                            bidDateString = dataLst.dates;
                            bidDtTmlong = dataLst.dateEpoc;
                            bidtimeString = null;
                            // Selection starts disabled on the new slot list, and the time chosen
                            // earlier is cleared so the user must pick a time again.
                            slotAdapter.setSelectionEnabled(false);
                            slotAdapter.setList(dataLst.slot);
                            // The adapter is set again so the grid redraws with the new day's
                            // slots.
                            rcysSlots.setAdapter(slotAdapter);
                            break;
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Both bounds come from bidTimeslotsResponse; before it has filled them they are 0.
            datePickerDialog.getDatePicker().setMinDate(minDate);
            calendar.add(Calendar.YEAR, 0);
            datePickerDialog.getDatePicker().setMaxDate(maxDate);
            datePickerDialog.show();
        }
        if (v == addAddress) {
            // A user without a token has to log in through the mobile sheet first; otherwise
            // AddAddressActivity opens in "add" mode through the launcher so the list reloads on
            // return.
            if (User.getUser() == null || User.getUser().token == null || User.getUser().token.isEmpty()) {
                number = "";
                callBottomSheet();
            } else {
                Intent addAddressIntent = new Intent(this, AddAddressActivity.class);
                addAddressIntent.putExtra("action", "add");
                addAddressIntent.putExtra("cutomerType", "customer");
                addressIntentResultLauncher.launch(addAddressIntent, null);
            }
        }
        if(v == getBids){
            // Checks run in this order and stop at the first failure. E.g. with an address chosen
            // but the radius check answering 201, getBid is false and the out-of-radius dialog
            // shows even if the date and time are set.
            if(bidAdrs == null){
                AppUtils.showToast(this, parentLayout, "Address is required");
            }else if(!bidSts){
                AppUtils.showToast(this, parentLayout, "Address is required");
            }else if(!getBid){
                radiusOutDialog("Service providers are not available for services at this address. Please choose a different address.");
            }else if(bidDateString == null || bidDateString.isEmpty()){
                AppUtils.showToast(this, parentLayout, "Choose bid Date");
            }else if(bidtimeString == null || bidtimeString.isEmpty()){
                AppUtils.showToast(this, parentLayout, "Choose bid Time");
            }else{
                FindServiceRequest findServiceRequest = new FindServiceRequest();
                // The request uses the logged-in user's id and token.
                findServiceRequest.setUserId(User.getUser().id);
                findServiceRequest.setAdrsId(bidAdrsId);
                findServiceRequest.setAdrs(bidAdrs);
                findServiceRequest.setDteTm(bidDateString);
                findServiceRequest.setTmSlot(bidtimeString);
                // bidDtTmlong holds the selected slot day's epoch, or the slot's own value when
                // selectedTimeBuynow has run.
                findServiceRequest.setDtTm(bidDtTmlong);
                findServiceRequest.setPrntCatId(BmApplication.getInstance().getCategoryParentId());
                findServiceRequest.setPrntCatNm(BmApplication.getInstance().getCategoryParentName());
                findServiceRequest.setBuyNow(false);
                findServiceRequest.setCartId(BmApplication.getInstance().getCartId());
                // The description is sent as typed, and may be empty.
                findServiceRequest.setDscrptn(summary.getText().toString());

                // The overlay stays up until postRequestResonse or postRequestError hides it.
                layoutLoading.setVisibility(View.VISIBLE);
                findServicePresenter.postRequest(User.getUser().token, findServiceRequest);
            }
        }
        if(v == bidSummary)
        {
            // Reads the "finish" extra; when it is false, a summary event is logged and
            // NewSummary2 opens with buyNow "false". In both cases this screen closes.
            Bundle extras = getIntent().getExtras();
            boolean finish = extras.getBoolean("finish");
            if (!finish) {
                BmApplication.getInstance().logSummaryEvent(BmApplication.getInstance().getCategoryParentName(), "bid");
                BmApplication.getInstance().logAllEvent("smary", "_bid");
                BmApplication.getInstance().logTotalSummary();
                BmApplication.getInstance().logSummary(BmApplication.getInstance().getCategoryParentName());
                final Intent intent = new Intent(this, NewSummary2.class);
                intent.putExtra("buyNow", "false");
                startActivity(intent);
            }
            finish();
        }
    }



    /**
     * Stores the label of the tapped slot and logs the slot-selection analytics; the epoch stays
     * the day's value.
     */
    @Override
    public void selectedTime(String time) {
        bidtimeString = time;
        BmApplication.getInstance().logTotalTimeSlot();
        BmApplication.getInstance().logAllEvent("tmSlot", "_bid");
        BmApplication.getInstance().logTimeSlot(BmApplication.getInstance().getCategoryParentName());
        BmApplication.getInstance().logTimeSlotEvent(BmApplication.getInstance().getCategoryParentName(), "bid");
    }

    @Override
    public void selectedTimeBuynow(String time, long dtfm) {
        bidtimeString = time;
        bidDtTmlong = dtfm;
    }


    /**
     * Called with the slot list. The first day becomes the default selection and any chosen time
     * is cleared. E.g. for a seven-day list, minDate is day one's epoch and maxDate day seven's.
     */
    @Override
    public void bidTimeslotsResponse(Response<buynowTimeslot> response) {
        slotProgressbar.setVisibility(View.GONE);
        rcysSlots.setVisibility(View.VISIBLE);
        // A 200 body with an empty or null list changes nothing; a non-200 or empty body shows a
        // toast.
        if(response.body() != null && response.body().responseCode == 200){
            if(response.body().dataLst != null && !response.body().dataLst.isEmpty()){
                int size = response.body().dataLst.size();
                slotlist = response.body().dataLst;
                maxDate = slotlist.get(slotlist.size() -1).dateEpoc;
                minDate = slotlist.get(0).dateEpoc;
                bidtimeString = null;
                bidDtTmlong = slotlist.get(0).dateEpoc;
                crntDay.setText(slotlist.get(0).dates);
                bidDateString = slotlist.get(0).dates;
                // A fresh adapter replaces the one from onCreate, so no slot stays marked from
                // before.
                slotAdapter = new TimeSlotAdapter(this, this);
                slotAdapter.setList(slotlist.get(0).slot);
                slotAdapter.setSelectionEnabled(false);
                rcysSlots.setAdapter(slotAdapter);
            }
        }else{
            AppUtils.showToast(this,parentLayout,"Failed to fetch slots ");
        }
    }

    /**
     * Only a lookup failure, meaning no connection, replaces the content with the error screen;
     * timeouts and other failures show a toast only.
     */
    @Override
    public void bidNowlotsError(Throwable error) {
        slotProgressbar.setVisibility(View.GONE);
        if (error instanceof UnknownHostException) {
            framelyt.setVisibility(View.GONE);
            error_screen.setVisibility(View.VISIBLE);
            error_image.setVisibility(View.GONE);
            error_text.setText(R.string.noIntConnection);
            error_description.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(this,parentLayout,"No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(this,parentLayout,"Server is not responding. Please try again");
        } else {
            AppUtils.showToast(this,parentLayout,"Failed to connect server ");
        }
    }

    @Override
    public void buynowTimeslotsResponse(Response<buynowTimeslot> response) {

    }

    @Override
    public void buynowslotsError(Throwable error) {

    }

    /**
     * Stores the address text and id right away and starts the radius check; whether getBids
     * accepts the address depends on getBid, which the check's callbacks set.
     */
    @Override
    public void onSelectedAdrs(AddressList addressList) {

        AddressRequest addressRequest = new AddressRequest();
        addressRequest.adrsId = addressList.getId();
        addressRequest.setCartId(BmApplication.getInstance().getCartId());
        layoutLoading.setVisibility(View.VISIBLE);
        addressPresenter.verifyAddressRaduis(User.getUser().token,addressRequest);
        // The house number, landmark and city joined by single spaces, e.g. "12 Park Road Pune".
        bidAdrs = addressList.getHouseNo()+" "+addressList.getLandmark()+" "+addressList.getCity();
        bidAdrsId = addressList.getId();
    }

    /**
     * Radius check answer. It is ignored once the activity is finishing, so the views are not
     * touched during teardown.
     */
    @Override
    public void onSuccessAddressRadius(Response<VerifyRadiusModel> response) {
        if(isFinishing())
            return;
        layoutLoading.setVisibility(View.GONE);
        // 200 activates getBids and logs the selection. 201 shows the server message in a dialog.
        // Any other code shows it as a toast. An empty response also resets getBid.
        if( response != null && response.body() != null) {
            if (response.body().getResponseCode() == 200) {
                BmApplication.getInstance().logSelectAddressEvent(BmApplication.getInstance().getCategoryParentName(), "bid");
                BmApplication.getInstance().logTotalSelectedAddress();
                BmApplication.getInstance().logAllEvent("slctdAdrs", "_bid");
                BmApplication.getInstance().logSelectAddress(BmApplication.getInstance().getCategoryParentName());
                getBids.setEnabled(true);
                getBid = true;
                getBids.setBackgroundResource(R.mipmap.button);
                getBids.setTextColor(getResources().getColor(R.color.white));
            } else {
                getBid = false;
                if(response.body().getResponseCode() == 201) {
                    getBids.setBackgroundResource(R.mipmap.bg_getbid);
                   radiusOutDialog(response.body().getMessage());
                }else{
                    getBids.setBackgroundResource(R.mipmap.bg_getbid);
                    Toast.makeText(TechnicianActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        else{
            getBid = false;
            getBids.setBackgroundResource(R.mipmap.bg_getbid);
            Toast.makeText(TechnicianActivity.this,"something went wrong !! please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Single-button dialog with an empty title, used for the out-of-radius message from both the
     * radius check and the getBids validation.
     */
    public void radiusOutDialog(String msg) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(TechnicianActivity.this, R.style.CustomDialogTheme);
        mBuilder.setTitle("");
        mBuilder.setMessage(msg);
        mBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = mBuilder.create();
        alertDialog.show();
    }

    /**
     * Starts the Play services SMS Retriever before OTPActivity opens; its success and failure
     * listeners take no action.
     */
    public final void starSmsListener() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        Task<Void> task = client.startSmsRetriever();

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });

    }

    /**
     * A failed radius check disables getBids and shows the inactive look. A lookup failure also
     * shows the no-connection screen. Failures other than the three listed return without any
     * message.
     */
    @Override
    public void onFailureAddressRadius(Throwable t) {
        if(isFinishing())
            return;
        layoutLoading.setVisibility(View.GONE);
        getBids.setBackgroundResource(R.mipmap.bg_getbid);
        getBids.setEnabled(false);
        String err;
        if (t instanceof UnknownHostException) {
            framelyt.setVisibility(View.GONE);
            error_screen.setVisibility(View.VISIBLE);
            error_image.setVisibility(View.GONE);
            error_text.setText(R.string.noIntConnection);
            error_description.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection);
            err = "No Internet Connection" ;
        } else if (t instanceof SocketTimeoutException) {
            err = "Server is not responding. Please try again" ;
        } else if (t instanceof ConnectException) {
            err = "Failed to connect server" ;
        }else{
            return;
        }
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();

    }

    /**
     * Answer to the find-service post. A 200 logs analytics and leaves for HomeActivity; every
     * other path ends in the toast at the bottom, showing erro.
     */
    @Override
    public void postRequestResonse(Response<Success> response) {
        String erro = "Something went wrong. Please try again";
        layoutLoading.setVisibility(View.GONE);
        getBids.setEnabled(true);
        if (response != null) {
            if (response.body() != null) {
                if (response.body().responseCode == 200) {
                    BmApplication.getInstance().logGetBids(BmApplication.getInstance().getCategoryParentName());
                    BmApplication.getInstance().logTotalGetBid();
                    BmApplication.getInstance().logAllEvent("getBid", "_bid");
                    BmApplication.getInstance().logGetBidEvent(BmApplication.getInstance().getCategoryParentName());
                    // When the server sends a message, the thank-you dialog shows the name,
                    // request id and that message, and a background thread navigates home after 3
                    // s.
                    if (response.body().msg != null && !response.body().msg.isEmpty()) {
                        String msg = response.body().msg;
                        String reqId = response.body().reqId + "";
                        String name = response.body().name;
                        Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(
                                android.R.color.transparent);
                        dialog.setContentView(R.layout.thankyou_dialog);
                        dialog.setCancelable(false);
                        TextView Message1 = dialog.findViewById(R.id.Message1);
                        TextView title = dialog.findViewById(R.id.title);
                        TextView msg2 = dialog.findViewById(R.id.msg2);
                        title.setText("REQUEST For Bids PLACED Successfully");
                        msg2.setText(msg);
                        Message1.setText("Dear " + name + " , your order with OrderId :" + reqId + " is placed successfully.");
                        dialog.show();
                        Thread timer = new Thread() {
                            public void run() {
                                try {
                                    sleep(3000);
                                    Intent intent = new Intent(TechnicianActivity.this, HomeActivity.class);
                                    // The flags clear the back stack, so HomeActivity becomes the
                                    // only screen, opened with action "getsrvcBids" and the
                                    // service and review extras.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction("getsrvcBids");
                                    intent.putExtra("fromService","service");
                                    intent.putExtra("review","review");
                                    dialog.dismiss();
                                    startActivity(intent);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        timer.start();
                    } else {
                        // Without a message, a toast is shown and home opens at once, with only
                        // the "fromService" extra.
                        AppUtils.showToast(this, parentLayout, "You have successfully submitted your service request. Please wait until a service provider sends you an offer price");
                        Intent intent = new Intent(this, HomeActivity.class);
                        intent.setAction("getsrvcBids");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("fromService","service");
                        startActivity(intent);
                    }
                    // Keeps the success path from falling through to the toast at the bottom.
                    return;
                }else{
                   // A body with a non-200 code shows its messgae field instead of the default
                   // text.
                   erro = response.body().messgae;
                }
            }else {
                // An error body is parsed as LoginOtpResponse, and only a 400 code replaces the
                // default text. The IOException and empty-error-body cases show a toast here and
                // then the final toast as well.
                TypeAdapter<LoginOtpResponse> gson = new Gson().getAdapter(LoginOtpResponse.class);
                LoginOtpResponse errMsg;
                try {
                    if (response.errorBody() != null) {
                        errMsg = gson.fromJson(response.errorBody().string());
                        if (errMsg.responseCode == 400) {
                            erro = errMsg.message;
                        }
                    }else{
                        AppUtils.showToast(this,parentLayout,"Something went wrong. Please try again");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    AppUtils.showToast(this,parentLayout,"Something went wrong. Please try again");
                }
            }
        } else {
            // A null response gets its own text.
            erro = "Failed to find services";
        }
        AppUtils.showToast(this,parentLayout, erro);
    }

    /**
     * Transport failure of the post: the overlay is hidden and getBids re-enabled so the user can
     * resend.
     */
    @Override
    public void postRequestError(Throwable error) {
        layoutLoading.setVisibility(View.GONE);
        getBids.setEnabled(true);
        if (error instanceof UnknownHostException) {
            framelyt.setVisibility(View.GONE);
            error_screen.setVisibility(View.VISIBLE);
            error_image.setVisibility(View.GONE);
            error_text.setText(R.string.noIntConnection);
            error_description.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(this,parentLayout,"No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(this,parentLayout,"Server is not responding. Please try again");
        } else {
            AppUtils.showToast(this,parentLayout,"Failed to connect server ");
        }
    }

    @Override
    public void onSuccessCancelFeedBack(Response<SrvcFeedbackRequest> response) {

    }

    @Override
    public void onFailureCancelFeedBack(Throwable t) {

    }

    /**
     * Promo list answer. A 200 body with data fills the horizontal coupon row, a 200 body without
     * data hides the section, and other answers show a toast.
     */
    @Override
    public void promoResponse(Response<PromoCodesModal> response) {
        layoutLoading.setVisibility(View.GONE);
        if(response.body() != null && response.body().getResponseCode() == 200){
            if(response.body().getDataLst() != null ) {
                promocodeAdapters = new BidNowPromoAdapter(response.body().getDataLst(), this, this);
                CommonUtils.setLinearLayoutManager(DividerItemDecoration.HORIZONTAL, false, recyCoupons);
                // The 12-unit margin decoration is added only once across retries.
                if (recyCoupons.getItemDecorationCount() == 0) {
                    recyCoupons.addItemDecoration(new MarginItemDecoration(12, false));
                }
                recyCoupons.setAdapter(promocodeAdapters);
            }else{
                CouponsLyt.setVisibility(View.GONE);
            }

            } else{
                AppUtils.showToast(this, null,"Failed to fetch offers");
            }
    }

    /**
     * Same handling as the other network errors, except that ConnectException gets its own text
     * and everything else gets the generic text.
     */
    @Override
    public void promoError(Throwable error) {

        String msg = error.getMessage();

        if (error instanceof UnknownHostException) {
            framelyt.setVisibility(View.GONE);
            error_screen.setVisibility(View.VISIBLE);
            error_image.setVisibility(View.GONE);
            error_text.setText(R.string.noIntConnection);
            error_description.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection);
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();

        } else if (error instanceof SocketTimeoutException) {
            Toast.makeText(this, "Server is not responding. Please try again", Toast.LENGTH_SHORT).show();

        } else if (error instanceof ConnectException) {
            Toast.makeText(this, "Failed to connect server", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the tapped promo's terms, description, code and credit text to the BottomSheettrms
     * fragment through a bundle.
     */
    @Override
    public void promoClick(String tC, String dscrption, String cde, String percentage) {

        Bundle bundle = new Bundle();
        bundle.putString("TermsConditions", tC);
        bundle.putString("dscrption", dscrption);
        bundle.putString("promoCode",cde);
        bundle.putString("creditMessage",percentage);
        final BottomSheettrms bottomSheetTrms = BottomSheettrms.newInstance(bundle);
        bottomSheetTrms.show(getSupportFragmentManager(), "BottomSheetTag");
    }

    @Override
    public void loginResponse(Response<User> response) {

    }

    @Override
    public void loginErrorResponse(Throwable error) {

    }

    @Override
    public void loginOtpResponse(Response<User> response) {

    }

    /**
     * OTP request answer for the login sheet. Codes 401, 201 and 200 all close the sheet, start
     * the SMS Retriever and open OTPActivity in signup mode with the user id; any other code shows
     * the server message.
     */
    @Override
    public void loginOtpResponse(Response<User> response, String mobileNo) {
        bottomLoading.setVisibility(View.GONE);
        if(response.body() != null){
            if(response.body().getResponseCode() == 401) {
                adrsBottomSheet.dismiss();
                starSmsListener();
                Intent redirectOtpIntent = new Intent(TechnicianActivity.this, OTPActivity.class);
                redirectOtpIntent.putExtra("SignUpEmpty", "empty");
                if(mobileNo != null) {
                    // The mobile extra carries an Indian country prefix, e.g. "9876543210" becomes
                    // "+91-9876543210".
                    redirectOtpIntent.putExtra("mobile", "+91-" + mobileNo);
                }
                redirectOtpIntent.putExtra("redirect",true);
                redirectOtpIntent.putExtra("id", response.body().id);
                redirectOtpIntent.putExtra("type", "signup");
                redirectOtpIntentResultLauncher.launch(redirectOtpIntent, null);
            }else if(response.body().getResponseCode() == 201) {
                adrsBottomSheet.dismiss();
                starSmsListener();
                Intent redirectOtpIntent = new Intent(TechnicianActivity.this, OTPActivity.class);
                redirectOtpIntent.putExtra("SignUpEmpty", "empty");
                if(mobileNo != null) {
                    redirectOtpIntent.putExtra("mobile", "+91-" + mobileNo);
                }
                redirectOtpIntent.putExtra("id", response.body().id);
                redirectOtpIntent.putExtra("type", "signup");
                redirectOtpIntent.putExtra("redirect",true);
                redirectOtpIntentResultLauncher.launch(redirectOtpIntent, null);
            }else if(response.body().getResponseCode() == 200) {
                adrsBottomSheet.dismiss();
                starSmsListener();
                Intent redirectOtpIntent = new Intent(TechnicianActivity.this, OTPActivity.class);
                redirectOtpIntent.putExtra("SignUpEmpty", "empty");
                if(mobileNo != null) {
                    redirectOtpIntent.putExtra("mobile","+91-" + mobileNo);
                }
                redirectOtpIntent.putExtra("id", response.body().id);
                redirectOtpIntent.putExtra("type", "signup");
                redirectOtpIntent.putExtra("redirect",true);
                redirectOtpIntentResultLauncher.launch(redirectOtpIntent, null);
            }else{
                Toast.makeText(this, ""+response.body().message,Toast.LENGTH_SHORT).show();
            }
        }else {
            // A response with no body has its error body parsed as User. 201 and 401 take the same
            // OTPActivity route, 400 shows the message, and other codes do nothing. A parse or
            // read failure shows the generic toast.
            TypeAdapter<User> gson = new Gson().getAdapter(User.class);
            try {
                if (response.errorBody() != null) {
                    User errMsg = gson.fromJson(response.errorBody().string());
                    if (errMsg.getResponseCode() == 201) {

                        adrsBottomSheet.dismiss();
                        starSmsListener();
                        Intent redirectOtpIntent = new Intent(TechnicianActivity.this, OTPActivity.class);
                        redirectOtpIntent.putExtra("SignUpEmpty", "empty");
                        if (mobileNo != null) {
                            redirectOtpIntent.putExtra("mobile", "+91-" + mobileNo);
                        }
                        redirectOtpIntent.putExtra("id", errMsg.id);
                        redirectOtpIntent.putExtra("type", "signup");
                        redirectOtpIntent.putExtra("redirect", true);
                        redirectOtpIntentResultLauncher.launch(redirectOtpIntent, null);

                    }else if(errMsg.getResponseCode() == 400) {
                        AppUtils.showToast(this, parentLayout, errMsg.message);
                    }else if(errMsg.getResponseCode() == 401) {
                        adrsBottomSheet.dismiss();
                        starSmsListener();
                        Intent redirectOtpIntent = new Intent(TechnicianActivity.this, OTPActivity.class);
                        redirectOtpIntent.putExtra("SignUpEmpty", "empty");
                        if (mobileNo != null) {
                            redirectOtpIntent.putExtra("mobile", "+91-" + mobileNo);
                        }
                        redirectOtpIntent.putExtra("id", errMsg.id);
                        redirectOtpIntent.putExtra("redirect", true);
                        redirectOtpIntent.putExtra("type", "signup");
                        redirectOtpIntentResultLauncher.launch(redirectOtpIntent, null);
                    }
                }else{
                    AppUtils.showToast(this, null, "Something went wrong. Please try again");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(this, null, "Something went wrong. Please try again");
            }
        }
    }

    @Override
    public void loginOtpError(Throwable error) {
        // bottomLoading is null unless the sheet was built, so it is checked first.
        if (bottomLoading != null) {
            bottomLoading.setVisibility(View.GONE);
        }
        AppUtils.showToast(this, null, "Something went wrong. Please try again");
    }

    /**
     * Handles only request code 1003 from the hint picker. A picked credential sets number with
     * "+91" removed, e.g. "+919876543210" becomes "9876543210". A cancelled picker opens the
     * manual-entry dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1003:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                        String phoneNumber = credential.getId().replace("+91", "");

                        number = phoneNumber;
                        etMobile.setText(number);
                        // The OTP request needs a device token, so a missing one is fetched from
                        // Firebase and saved; a failed fetch leaves it empty.
                        if(Token.getToken() == null || Token.getToken().isEmpty()) {
                            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                @Override
                                public void onComplete(Task<InstanceIdResult> task) {
                                    if (!task.isSuccessful()) {
                                        return;
                                    }
                                    InstanceIdResult result = task.getResult();
                                    Token.saveToken(result.getToken());
                                }
                            });
                        }

                    }
                } else {
                    final Dialog dialog = new Dialog(TechnicianActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialog_signin_otp);
                    setHideKeyboardOnTouch(this, dialog.findViewById(R.id.parentLayout));
                    EditText etMobNumber = dialog.findViewById(R.id.etMobNumber);
                    Button btDone = dialog.findViewById(R.id.btDone);
                    etMobNumber.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Only the first character is checked: a leading 0 to 5 clears the
                            // field, so typing "5" empties it while "7" stays.
                            if (s.length() == 1) {
                                if ((s.toString().startsWith("0") || s.toString().startsWith("1")
                                        || s.toString().startsWith("2") || s.toString().startsWith("3")
                                        || s.toString().startsWith("4") || s.toString().startsWith("5"))) {
                                    s.clear();
                                }
                            }
                        }
                    });
                    btDone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Accepts exactly 10 characters after trimming; number keeps the
                            // untrimmed text.
                            if (CommonUtils.isTextBlank(etMobNumber)) {
                                Toast.makeText(TechnicianActivity.this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                            } else if (etMobNumber.getText().toString().trim().length() > 10) {
                                Toast.makeText(TechnicianActivity.this, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                            } else if (etMobNumber.getText().toString().trim().length() < 10) {
                                Toast.makeText(TechnicianActivity.this, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                            } else {
                                number = etMobNumber.getText().toString();
                                etMobile.setText(number);
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Recursively adds a touch listener to every view that is not an EditText or ScrollView, so
     * that touching it hides the soft keyboard. Returning false lets the touch still reach the
     * view's own handlers. Any exception during the walk is printed and the walk stops.
     */
    public static void setHideKeyboardOnTouch(final Context context, final View view) {
        try {
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // HIDE_NOT_ALWAYS leaves a keyboard opened explicitly by the user showing.
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        return false;
                    }
                });
            }
            //If a layout container, iterate over children and seed recursion.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View innerView = ((ViewGroup) view).getChildAt(i);
                    setHideKeyboardOnTouch(context, innerView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
