/*
 * Relists an earlier service request. The request arrives as a JSON DataLst in the "data" extra.
 * The screen loads the user's saved addresses and the bookable time slots. The user picks an
 * address, which is sent for a service-radius check, then a day and a time slot. The screen then
 * posts a FindServiceRequest that carries the relist flag and the old request id. A guest who taps
 * "add address" gets a phone bottom sheet instead: it requests an OTP, opens OTPActivity through
 * loginLauncher, and reloads addresses when login succeeds. Shared fields (addressText,
 * addressFetched, radiusValid, selectedDate, selectedTime, orderSummary) are filled by these
 * callbacks in turn and all are checked before submit.
 */
package com.app.nebby_user;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import app.address.ui.AddressApiClient;
import app.address.ui.AddressApiListener;
import app.api.callback.TimeslotCallback;
import app.callbacks.RelistRedirectTask;
import app.callbacks.RelistTokenListener;
import app.cart.AppUtils;
import app.cart.CartDatabaseHelper;
import app.login.presenter.LoginPresenter;
import app.login.presenter.LoginView;
import app.network.callbacks.TimeslotPresenter;
import app.support.util.CommonUtils;
import app.ui.adapter.AddressAdapter;
import app.ui.adapter.TimeSlotAdapter;

import com.app.nebby_user.category.buynow.VerifyRadiusModel;
import com.app.nebby_user.drawer.profile.address.AddAddressActivity;
import com.app.nebby_user.drawer.profile.address.AddressList;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.AddressRequest;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.FindServiceRequest;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.LoginOtpResponse;
import com.app.nebby_user.modal.LoginRequest;
import com.app.nebby_user.modal.ManageAddress;
import com.app.nebby_user.modal.OrderSummary;
import com.app.nebby_user.modal.SrvcFeedbackRequest;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.Token;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.buynowTimeslot;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.oceana.bm.R;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Response;
import androidx.appcompat.app.AlertDialog;

/**
 * Acts as the view for three presenters (TimeslotPresenter, LoginPresenter, AddressApiClient) and
 * as the listener for the address and slot adapters, so every network and selection result lands
 * in a method of this class on the activity's own fields.
 */
@SuppressLint("ResourceType")
public class RelistActivity extends AppCompatActivity implements View.OnClickListener, TimeslotCallback, AddressAdapter.AddressSelectListener, TimeSlotAdapter.TimeSlotListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LoginView, AddressApiListener {
    /**
     * Request code passed by requestHint to startIntentSenderForResult and matched in
     * onActivityResult to recognise the phone-number hint result.
     */
    private static final int REQ_PHONE_NUMBER = 1003;

    @BindView(R.id.actionbar)
    public Toolbar toolbar;

    @BindView(R.id.addAddress)
    public TextView addAddress;

    @BindView(R.id.layoutDate)
    public RelativeLayout layoutDate;

    @BindView(R.id.layoutTime)
    public RelativeLayout layoutTime;

    @BindView(R.id.layoutScroll)
    public NestedScrollView scrollView;

    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;

    @BindView(R.id.btn_bid_now)
    public Button getBids;

    @BindView(R.id.btn_bid_summary)
    public Button bidSummary;

    @BindView(R.id.currntDay)
    public TextView crntDay;

    @BindView(R.id.lblPrntCategory)
    public TextView lblPrntCtgry;

    @BindView(R.id.lnLayoutParent)
    public LinearLayout parentLayout;

    @BindView(R.id.rcyslots)
    public RecyclerView rcysSlots;

    @BindView(R.id.slotProgress)
    public ProgressBar slotProgress;

    @BindView(R.id.edt_summary)
    public EditText summary;

    @BindView(R.id.layoutAddrsProgress)
    public ProgressBar bidAdrsPrgsBar;

    public GoogleApiClient googleApiClient;
    /**
     * Id of the address last tapped in the list; set in onSelectedAdrs and sent as adrsId on
     * submit.
     */
    public String addressId;
    /**
     * addressText stays null until an address is tapped, and the Get Bids check rejects a null
     * value; adding a new address resets it to null. mobileNumber is filled only by the hint
     * picker or the manual number dialog, and the bottom-sheet submit returns while it is empty.
     */
    public String addressText, mobileNumber;
    public RelativeLayout loadingLayout;
    public Button submitButton;
    public EditText phoneInput;
    public BottomSheetDialog bottomSheet;

    /**
     * One entry per bookable day, each with its own slot list; replaced whole by
     * bidTimeslotsResponse and searched by day of month in the date picker.
     */
    public List<buynowTimeslot.dataLst> timeslots = new ArrayList<>();
    /**
     * serviceType holds the id of the request being relisted and is sent as oldSrvcReqId;
     * subCategory holds the parent category id and is sent as prntCatId.
     */
    public String selectedDate, selectedTime, serviceType, categoryName, subCategory;
    public TimeSlotAdapter slotAdapter;
    /**
     * minDateEpoch and maxDateEpoch come from the first and last day of the slot response and
     * bound the date picker; selectedEpoch is the day's epoch sent as dtTm, unless
     * selectedTimeBuynow overrides it.
     */
    public long selectedEpoch, maxDateEpoch, minDateEpoch;
    /**
     * Cleared in onCreate and passed as the category ids and names of each radius-check request.
     */
    public ArrayList<String> selectedAddressIds = new ArrayList<>();
    public ArrayList<String> selectedAddressNames = new ArrayList<>();
    public AddressApiClient addressPresenter;
    public DataLst requestData;
    public OrderSummary orderSummary;
    public ImageView backImage;
    public TimeslotPresenter bidPresenter;
    public LoginPresenter loginPresenter;
    public RecyclerView addressRecycler;
    /**
     * addressFetched becomes true once any address response arrives; radiusValid reflects the
     * latest radius check. Both must be true before Get Bids submits.
     */
    public boolean radiusValid, addressFetched;

    public RelistActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relist);
        // Binds the @BindView fields from the decor view; every bound field is null before this
        // call, so it must run before any listener is set.
        ButterKnife.bind(this, getWindow().getDecorView());
        CartDatabaseHelper cartDatabaseHelper = new CartDatabaseHelper(this);
        SQLiteDatabase writeDb = cartDatabaseHelper.getWritableDatabase();
        cartDatabaseHelper.close();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle;
        // the Credentials API added here is what requestHint uses to build the phone hint picker.
        googleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).enableAutoManage(this, this).addApi(Auth.CREDENTIALS_API).build();
        getBids.setBackgroundResource(R.mipmap.bg_getbid);
        scrollView.setNestedScrollingEnabled(false);
        String bidId = getIntent().getStringExtra("bidId");
        selectedAddressIds.clear();
        selectedAddressNames.clear();
        // The address list is not a bound field, so it is looked up by hand; addressResponse needs
        // it set before the first address result arrives.
        addressRecycler = findViewById(R.id.rcyAdrs);
        backImage = toolbar.findViewById(R.id.imgBack);
        backImage.setOnClickListener(this);
        addAddress.setOnClickListener(this);
        layoutDate.setOnClickListener(this);
        layoutTime.setOnClickListener(this);
        getBids.setOnClickListener(this);
        bidSummary.setOnClickListener(this);
        crntDay.setOnClickListener(this);
        bidPresenter = new TimeslotPresenter(this);
        loginPresenter = new LoginPresenter();
        // Attaching this activity as the LoginView routes OTP results to loginOtpResponse and
        // loginOtpError.
        loginPresenter.attachView(this);
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        // The "data" extra must be a JSON DataLst; every field used below and on submit comes from
        // it.
        String dataJson = bundle.getString("data");
        Gson gson = new Gson();
        requestData = gson.fromJson(dataJson, DataLst.class);
        categoryName = requestData.getCtgryPrntNm();
        subCategory = requestData.getCtgryPrntId();
        requestData.getCatFlds();
        requestData.getBuyNow();
        // When the data carries no order summary, orderSummary stays null, and both Get Bids and
        // the summary button then stop with "Summary not found".
        if (requestData.getOrderSummary() != null)
            orderSummary = requestData.getOrderSummary();
        serviceType = requestData.getId();
        addressPresenter = new AddressApiClient(this);
        // Addresses are fetched only for a logged-in user; the progress bar shown here is hidden
        // by addressResponse or addressErrorResponse.
        if (User.loadUser() != null) {
            bidAdrsPrgsBar.setVisibility(View.VISIBLE);
            CommonUtils.dispatchMessage(
                    addressPresenter,
                    User.loadUser().token,
                    User.loadUser().id,
                    false
            );
        }

        lblPrntCtgry.setText(categoryName);
        slotAdapter = new TimeSlotAdapter(this, this);
        // Slots are laid out four per row.
        rcysSlots.setLayoutManager(new GridLayoutManager(this, 4));
        rcysSlots.setAdapter(slotAdapter);
        // Slots are requested from the current moment, using the user's token when logged in and
        // otherwise the launch token; with neither token no request is made and only a toast
        // appears.
        if (User.loadUser() != null) {
            bidPresenter.bidNowTimeslots(User.loadUser().token, Calendar.getInstance().getTimeInMillis());
        } else if (Launch.loadLaunch() != null) {
            bidPresenter.bidNowTimeslots(Launch.loadLaunch().getToken(), Calendar.getInstance().getTimeInMillis());
        } else {
            AppUtils.showToast(this, null, "Token is null");
        }
    }

    @Override
    public void addressErrorResponse(Throwable t) {
        // Skips view updates when the activity is already closing, since the result can arrive
        // after the user has left.
        if (isFinishing()) return;
        bidAdrsPrgsBar.setVisibility(View.GONE);
        AppUtils.showToast(this, parentLayout, "Something went wrong. Please try again");
    }

    /**
     * Each call builds a new sheet and reassigns phoneInput, loadingLayout and submitButton, which
     * loginOtpResponse and onActivityResult use later, so those callbacks refer to the sheet
     * opened most recently.
     */
    public final void callBottomSheet() {
        bottomSheet = new BottomSheetDialog(this, 0);
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_mobile_login, null);
        bottomSheet.setContentView(sheetView);
        phoneInput = sheetView.findViewById(R.id.edtPhoneNo);
        loadingLayout = sheetView.findViewById(R.id.layoutLoading);
        submitButton = sheetView.findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text typed into the field is not read here; only mobileNumber counts, and
                // addAddress resets it to "" before opening the sheet, so submit does nothing
                // until a number comes from the hint picker or the manual dialog.
                if (mobileNumber.isEmpty()) {
                    return;
                }
                LoginRequest loginRequest = new LoginRequest();
                phoneInput.setText(mobileNumber);
                loginRequest.mobile = mobileNumber;
                // The device token may be empty if Firebase has not delivered one yet;
                // onActivityResult starts RelistTokenListener to fetch it in that case.
                loginRequest.dvcTkn = Token.getToken();
                loadingLayout.setVisibility(View.VISIBLE);
                loginPresenter.requestLoginOtpWithNumber(loginRequest, mobileNumber);

            }
        });
        // Tapping the phone field opens the system phone-number hint picker instead of plain
        // typing.
        phoneInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestHint();
            }
        });
        bottomSheet.setCanceledOnTouchOutside(true);
        bottomSheet.setCancelable(true);
        bottomSheet.show();
    }

    private void requestHint() {
        // Asks for a phone-number hint with a visible cancel button; a cancel returns a non-OK
        // result, and onActivityResult then shows the manual entry dialog.
        HintRequest hintRequest = new HintRequest.Builder().setHintPickerConfig(new CredentialPickerConfig.Builder().setShowCancelButton(true).build()).setPhoneNumberIdentifierSupported(true).build();
        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(googleApiClient, hintRequest);
        try {
            // The chosen credential comes back through onActivityResult under REQ_PHONE_NUMBER.
            startIntentSenderForResult(intent.getIntentSender(), REQ_PHONE_NUMBER, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginOtpError(Throwable t) {
        // loadingLayout is assigned only once callBottomSheet has run, so it can still be null
        // here.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        AppUtils.showToast(this, null, "Something went wrong. Please try again");
    }

    @Override
    public void loginOtpResponse(Response<User> response) {

    }

    @Override
    public void loginOtpResponse(Response<User> response, final String mobile) {
        loadingLayout.setVisibility(View.GONE);
        Intent intent = null;
        if (response.body() != null) {
            if (response.body().getResponseCode() == 401) {
                bottomSheet.dismiss();
                // The SMS retriever is started before the OTP screen opens, so it is already
                // listening when the code arrives.
                starSmsListener();
                intent = new Intent(this, OTPActivity.class);
                intent.putExtra("SignUpEmpty", "empty");
                if (mobile != null) {
                    intent.putExtra("mobile", "+91-" + mobile);
                }
                intent.putExtra("redirect", true);
                intent.putExtra("id", response.body().id);
                intent.putExtra("type", "signup");
            } else if (response.body().getResponseCode() == 201) {
                bottomSheet.dismiss();
                starSmsListener();
                intent = new Intent(this, OTPActivity.class);
                intent.putExtra("SignUpEmpty", "empty");
                if (mobile != null) {
                    intent.putExtra("mobile", "+91-" + mobile);
                }
                intent.putExtra("id", response.body().id);
                intent.putExtra("type", "signup");
                intent.putExtra("redirect", true);
            } else if (response.body().getResponseCode() == 200) {
                bottomSheet.dismiss();
                starSmsListener();
                intent = new Intent(this, OTPActivity.class);
                intent.putExtra("SignUpEmpty", "empty");
                if (mobile != null) {
                    intent.putExtra("mobile", "+91-" + mobile);
                }
                intent.putExtra("id", response.body().id);
                intent.putExtra("type", "signup");
                intent.putExtra("redirect", true);
            } else {
                // String concatenation turns a null server message into the text "null" rather
                // than throwing.
                Toast.makeText(this, "" + response.body().message, Toast.LENGTH_SHORT).show();
                return;
            }
            // The OTP screen runs under loginLauncher, whose callback reloads addresses and
            // refreshes the header and notifications on RESULT_OK.
            loginLauncher.launch(intent, null);
        } else {
            // When response.body() is null, the error body is parsed as a User. Here 201 and 401 open
            // the OTP screen, 400 toasts, and any other code returns without feedback.
            TypeAdapter<User> adapter = new Gson().getAdapter(User.class);
            User errorUser;

            try {
                // The error body is a one-shot stream, so it is read and parsed only once here.
                if (response.errorBody() != null)
                    errorUser = adapter.fromJson(response.errorBody().string());
                else {
                    AppUtils.showToast(this, null, "Something went wrong. Please try again");
                    return;
                }

                if (errorUser.getResponseCode() == 201) {
                    bottomSheet.dismiss();
                    starSmsListener();
                    intent = new Intent(this, OTPActivity.class);
                    intent.putExtra("SignUpEmpty", "empty");
                    if (mobile != null) {
                        intent.putExtra("mobile", "+91-" + mobile);
                    }
                    intent.putExtra("id", errorUser.id);
                    intent.putExtra("type", "signup");
                    intent.putExtra("redirect", true);
                } else if (errorUser.getResponseCode() == 400) {
                    AppUtils.showToast(this, parentLayout, errorUser.message);
                    return;
                } else if (errorUser.getResponseCode() == 401) {
                    bottomSheet.dismiss();
                    starSmsListener();
                    intent = new Intent(this, OTPActivity.class);
                    intent.putExtra("SignUpEmpty", "empty");
                    if (mobile != null) {
                        intent.putExtra("mobile", "+91-" + mobile);
                    }
                    intent.putExtra("id", errorUser.id);
                    intent.putExtra("redirect", true);
                    intent.putExtra("type", "signup");
                } else {
                    return;
                }
                loginLauncher.launch(intent, null);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(this, null, "Something went wrong. Please try again");
            }
        }
    }

    @Override
    public void loginResponse(Response<User> response) {

    }

    @Override
    public void loginErrorResponse(Throwable t) {

    }

    @Override
    public void bidTimeslotsResponse(Response<buynowTimeslot> response) {
        // The progress bar is hidden and the grid shown whatever the outcome; an empty or missing
        // day list leaves the earlier slots and selection unchanged, without a message.
        slotProgress.setVisibility(View.GONE);
        rcysSlots.setVisibility(View.VISIBLE);
        if (response.body() != null && response.body().responseCode == 200) {
            if (response.body().dataLst == null || response.body().dataLst.isEmpty()) {
            } else {
                timeslots = response.body().dataLst;
                // The first and last entries are taken as the earliest and latest bookable days.
                // For example, days with epochs A, B and C give minDateEpoch = A and maxDateEpoch
                // = C.
                maxDateEpoch = timeslots.get(timeslots.size() - 1).dateEpoc;
                minDateEpoch = timeslots.get(0).dateEpoc;
                // A new slot list invalidates any time picked before, so selectedTime is cleared
                // and the first day becomes the selected date.
                selectedTime = null;
                selectedEpoch = timeslots.get(0).dateEpoc;
                crntDay.setText(timeslots.get(0).dates);
                selectedDate = timeslots.get(0).dates;
                slotAdapter = new TimeSlotAdapter(this, this);
                // initialCode is the constant 0, so this always passes false.
                slotAdapter.setSelectionEnabled(initialCode != 0);
                slotAdapter.setList(timeslots.get(0).slot);
                rcysSlots.setAdapter(slotAdapter);
            }
        } else {
            AppUtils.showToast(this, null, "Failed to fetch slots ");
        }
    }

    @Override
    public void buynowTimeslotsResponse(Response<buynowTimeslot> response) {

    }

    @Override
    public void addressResponse(Response<ManageAddress> response) {
        if (isFinishing()) return;

        // Set before the checks below, so an empty or failed list still counts as fetched; Get
        // Bids then stops on the address or radius check instead.
        addressFetched = true;
        getBids.setBackgroundResource(R.mipmap.bg_getbid);
        bidAdrsPrgsBar.setVisibility(View.GONE);

        // The null checks come first so that getAddressList is reached only on a 200 body.
        if (response == null || response.body() == null
                || response.body().getResponseCode() != 200
                || response.body().getAddressList().length == 0) {
            return;
        }

        ArrayList<AddressList> addresses = new ArrayList<>(Arrays.asList(response.body().getAddressList()));
        if (addresses.size() == 0) {
            return;
        }
        AddressAdapter addressAdapter = new AddressAdapter(this, this);
        addressRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This method runs again after login or after adding an address, so the divider is added
        // only while none exists, to avoid stacking dividers.
        if (addressRecycler.getItemDecorationCount() == 0)
            addressRecycler.addItemDecoration(new DividerItemDecoration(addressRecycler.getContext(), DividerItemDecoration.VERTICAL));
        addressRecycler.setAdapter(addressAdapter);
        addressAdapter.setAddresses(addresses);
        addressAdapter.notifyDataSetChanged();


    }

    @Override
    public void postRequestResonse(Response<Success> response) {
        layoutLoading.setVisibility(View.GONE);
        getBids.setEnabled(true);
        String msg = "Something went wrong. Please try again";
        if (response != null) {
            if (response.body() != null) {
                if (response.body().responseCode == 200) {

                    if (response.body().msg == null || response.body().msg.isEmpty()) {
                        AppUtils.showToast(this, parentLayout, "You have successfully submitted your service request. Please wait until a service provider sends you an offer price");
                        Intent hl = new Intent(this, HomeActivity.class);
                        hl.setAction("getsrvcBids");
                        // Clearing the task together with NEW_TASK makes HomeActivity the only
                        // screen left, so Back cannot return to this form after a successful
                        // submit.
                        hl.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(hl);
                        return;
                    }

                    msg = response.body().msg;
                    int orderId = response.body().reqId;
                    String customerName = response.body().name;

                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.thankyou_dialog);
                    dialog.setCancelable(false);

                    TextView message = dialog.findViewById(R.id.msg2);
                    TextView successMsg = dialog.findViewById(R.id.Message1);

                    message.setText(msg);
                    // Builds text such as "Dear Asha , your order with OrderId :42 is placed
                    // successfully." from the name and reqId in the response.
                    successMsg.setText("Dear " + customerName + " , your order with OrderId :" + orderId + " is placed successfully.");
                    dialog.show();

                    // The dialog cannot be cancelled, so the user leaves it only through what
                    // RelistRedirectTask does on its own thread.
                    Thread redirectTask = new Thread(new RelistRedirectTask(this));
                    redirectTask.start();

                    return;
                } else if (response.body() != null) {
                    // A non-200 body carries its text in the field named messgae, which replaces
                    // the fallback toast text.
                    msg = response.body().messgae;
                }
            } else {
                // When response.body() is null, the error body is read as a LoginOtpResponse. A 400
                // replaces the fallback msg toasted below with its own message.
                TypeAdapter<LoginOtpResponse> adapter = new Gson().getAdapter(LoginOtpResponse.class);
                LoginOtpResponse errorResponse;

                try {
                    if (response.errorBody() != null) {
                        errorResponse = adapter.fromJson(response.errorBody().string());
                        if (errorResponse.responseCode == 400) {
                            msg = errorResponse.message;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A null response object uses its own fallback text instead of the generic one.
            msg = "Failed to find services";
        }

        AppUtils.showToast(this, parentLayout, msg);
    }

    @Override
    public void postRequestError(Throwable t) {
        // Only three network failure types produce a toast; any other throwable just restores the
        // button and overlay.
        layoutLoading.setVisibility(View.GONE);
        getBids.setEnabled(true);
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        } else {
            return;
        }
    }

    @Override
    public void bidNowlotsError(Throwable t) {
        // Unlike the submit error, every other failure type here still gets the "Failed to connect
        // server" toast.
        slotProgress.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void buynowslotsError(Throwable t) {

    }

    @Override
    public void deleteAddrsError(Throwable t) {

    }

    @Override
    public void deleteAddrsResponse(Response<Success> response) {

    }

    @Override
    public void onClick(View v) {
        // These are separate ifs, not else-ifs, but each compares v against a different view, so a
        // single click runs only one branch.
        if (v == backImage) {
            finish();
        }
        if (v == crntDay) {
            AppUtils.hideKeyboard(this);
            final Calendar calendar = Calendar.getInstance();
            // The picked day is matched against timeslots by day of month only. Picking the 14th
            // selects the entry whose date is 14, clears the chosen time and loads that day's
            // slots. If no entry matches, nothing changes.
            DatePickerDialog dialog = new DatePickerDialog(this, R.style.dateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                @SuppressLint("SetTextI18n")
                public void onDateSet(DatePicker view, int year, int month, int dayOfMnth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month + 1);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMnth);

                    for (buynowTimeslot.dataLst lst : timeslots) {
                        // Entries with a date of 0 are skipped and cannot be picked.
                        if (lst.date != 0) {
                            if (lst.date == dayOfMnth) {
                                crntDay.setText(lst.dates);
                                // The time picked for the earlier day is cleared, so the user
                                // must pick a time again.
                                selectedTime = null;
                                selectedDate = lst.dates;
                                selectedEpoch = lst.dateEpoc;
                                slotAdapter.setList(lst.slot);
                                slotAdapter.setSelectionEnabled(initialCode != 0);
                                rcysSlots.setAdapter(slotAdapter);
                                break;
                            }
                        }
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

            // The bounds come from the last slot response; before any slots load, both are still
            // 0.
            dialog.getDatePicker().setMinDate(minDateEpoch);
            calendar.add(Calendar.YEAR, 0);
            dialog.getDatePicker().setMaxDate(maxDateEpoch);
            dialog.show();
        }

        if (v == addAddress) {
            // Guests, or users with a missing or empty token, get the phone login sheet instead of
            // the add-address screen.
            if (User.loadUser() == null || User.loadUser().token == null || User.loadUser().token.isEmpty()) {
                mobileNumber = "";
                callBottomSheet();
                return;
            }
            Intent st = new Intent(this, AddAddressActivity.class);
            st.putExtra("action", "add");
            st.putExtra("cutomerType", "customer");
            // The result returns through addressLauncher, which clears addressText and reloads the
            // list on RESULT_OK.
            addressLauncher.launch(st, null);
        }
        if (v == getBids) {
            // Checks run in this order: address text, address fetch, radius, date, time, then
            // order summary. The first one that fails shows its message and stops the submit.
            if (addressText == null) {
                AppUtils.showToast(this, parentLayout, "Address is required");
                return;
            }

            if (!addressFetched) {
                AppUtils.showToast(this, parentLayout, "Address is required");
                return;
            }

            if (!radiusValid) {
                radiusOutDialog("Service providers are not available for services at this address. Please choose a different address.");
                return;
            }

            if (selectedDate == null || selectedDate.isEmpty()) {
                AppUtils.showToast(this, parentLayout, "Choose bid Date");
                return;
            }

            if (selectedTime == null || selectedTime.isEmpty()) {
                AppUtils.showToast(this, parentLayout, "Choose bid Time");
                return;
            }

            if (orderSummary == null) {
                AppUtils.showToast(this, parentLayout, "Summary not found");
                return;
            }

            // A relist is sent as a non-buy-now request with rlstFlag true and the old request id
            // from the intent data, so it can refer back to the request being relisted.
            FindServiceRequest request = new FindServiceRequest();
            request.setUserId(User.loadUser().id);
            request.setAdrsId(addressId);
            request.setAdrs(addressText);
            request.setDteTm(selectedDate);
            request.setTmSlot(selectedTime);
            request.setDtTm(selectedEpoch);
            request.setOrdrSmry(orderSummary);
            request.setBuyNow(false);
            request.setPrntCatId(subCategory);
            request.setPrntCatNm(categoryName);
            request.setCatIds(orderSummary.catIds);
            request.setCatNms(orderSummary.catNms);
            request.setDscrptn(summary.getText().toString());
            request.setRlstFlag(true);
            request.setOldSrvcReqId(serviceType);
            // The overlay stays up until postRequestResonse or postRequestError hides it.
            layoutLoading.setVisibility(View.VISIBLE);

            bidPresenter.postRequest(
                    User.loadUser().token, request);
        }

        if (v == bidSummary) {
            if (orderSummary == null) {
                AppUtils.showToast(this, parentLayout, "Summary not found");
            } else {
                Intent summaryIntent = new Intent(this, GetBidSummary.class);
                // The summary screen receives the order summary as JSON in the "smry" extra.
                String datum = new Gson().toJson(orderSummary);
                summaryIntent.putExtra("smry", datum);
                startActivity(summaryIntent);
            }
        }
    }

    @Override
    public void onSelectedAdrs(AddressList address) {

        AddressRequest addressRequest = new AddressRequest();
        addressRequest.setCatIds(selectedAddressIds);
        addressRequest.setCatNms(selectedAddressNames);
        addressRequest.adrsId = address.getId();
        layoutLoading.setVisibility(View.VISIBLE);
        addressPresenter.verifyAddressRaduis(User.loadUser().token, addressRequest);
        addressText = address.getHouseNo() + " " + address.getLandmark() + " " + address.getCity();
        addressId = address.getId();

    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the credential id is the chosen phone number with "+91" removed, so
        // "+919876543210" becomes "9876543210". Any other result opens a dialog for typing the
        // number by hand.
        if (requestCode == REQ_PHONE_NUMBER) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Credential cred = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    mobileNumber = cred.getId().replace("+91", "");
                    phoneInput.setText(mobileNumber);
                    // When no Firebase device token is stored yet, RelistTokenListener is started
                    // so the OTP request can carry one.
                    if (Token.getToken() == null || Token.getToken().isEmpty()) {
                        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new RelistTokenListener(RelistActivity.this));
                    }
                }
            } else {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_signin_otp);
                final EditText mobileEdit = dialog.findViewById(R.id.etMobNumber);
                final Button button = dialog.findViewById(R.id.btDone);
                mobileEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // If the first character typed is 0 to 5 it is cleared, so a manually
                        // entered number has to start with 6, 7, 8 or 9.
                        if (s.length() == 1) {
                            if (s.toString().startsWith("0") || s.toString().startsWith("1") || s.toString().startsWith("2") || s.toString().startsWith("3") || s.toString().startsWith("4") || s.toString().startsWith("5")) {
                                s.clear();
                            }
                        }
                    }
                });
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The trimmed text must be exactly 10 characters; only then is the
                        // untrimmed text stored in mobileNumber and shown in the sheet's phone
                        // field.
                        if (CommonUtils.isTextBlank(mobileEdit)) {
                            Toast.makeText(RelistActivity.this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                        } else if (mobileEdit.getText().toString().trim().length() > 10) {
                            Toast.makeText(RelistActivity.this, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                        } else if (mobileEdit.getText().toString().trim().length() < 10) {
                            Toast.makeText(RelistActivity.this, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                        } else {
                            mobileNumber = mobileEdit.getText().toString();
                            phoneInput.setText(mobileNumber);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    public void selectedTime(String time) {
        // Called by TimeSlotAdapter when a slot is tapped; the day's epoch chosen earlier stays as
        // selectedEpoch.
        this.selectedTime = time;
    }

    @Override
    public void selectedTimeBuynow(String time, long millis) {
        // This variant also replaces selectedEpoch with the slot's own millis, so that value is
        // sent as dtTm instead of the day's epoch.
        this.selectedTime = time;
        this.selectedEpoch = millis;
    }

    /**
     * Used when Get Bids is tapped while radiusValid is false, and for a 201 radius response with
     * the server's message.
     */
    public void radiusOutDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        builder.setTitle("");
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Success and failure are ignored, so the OTP screen opens whether or not the retriever
     * started.
     */
    public final void starSmsListener() {
        // Start listening for the incoming OTP SMS
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        Task<Void> task = client.startSmsRetriever();
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
            }
        });
        task.addOnFailureListener(executor, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }


    /**
     * A fixed 0, so every setSelectionEnabled call in this class receives false.
     */
    public static final int initialCode = 0;
    public ActivityResultLauncher<Intent> addressLauncher, loginLauncher;


    {
        new ArrayList<>();
        new HashMap<>();
        new HashMap<>();
        // registerForActivityResult has to be called before the activity reaches STARTED, and this
        // instance initializer runs during construction, which meets that rule. After an address
        // is added, addressText is reset to null, so the user must pick an address again from the
        // reloaded list.
        addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK && User.loadUser().id != null) {
                    addressText = null;
                    CommonUtils.dispatchMessage(addressPresenter, User.loadUser().token, User.loadUser().id, false);
                }
            }
        });
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // After login, addresses are fetched with the new user's token and "headerFresh"
                // and "notiFresh" are broadcast locally so other screens can update.
                if (result.getResultCode() == RESULT_OK) {
                    AppUtils.showToast(RelistActivity.this, null, "Login Successfully!");
                    if (User.loadUser() != null) {
                        bidAdrsPrgsBar.setVisibility(View.VISIBLE);
                        CommonUtils.dispatchMessage(addressPresenter, User.loadUser().token, User.loadUser().id, false);
                    }
                    CommonUtils.sendBroadcastAction("headerFresh", LocalBroadcastManager.getInstance(RelistActivity.this));
                    CommonUtils.sendBroadcastAction("notiFresh", LocalBroadcastManager.getInstance(RelistActivity.this));
                }
            }
        });
    }

    @Override
    public void onSuccessAddressRadius(Response<VerifyRadiusModel> response) {
        // Clears the overlay shown in onSelectedAdrs. Only code 200 sets radiusValid and enables
        // and restyles Get Bids; 201 shows the out-of-radius dialog, and any other code or a null
        // body toasts.
        if (isFinishing()) return;

        layoutLoading.setVisibility(View.GONE);

        if (response == null || response.body() == null) {
            radiusValid = false;
            getBids.setBackgroundResource(R.mipmap.bg_getbid);
            Toast.makeText(this, "something went wrong !! please try again", Toast.LENGTH_SHORT).show();
            return;
        }

        if (response.body().getResponseCode() == 200) {
            getBids.setEnabled(true);
            radiusValid = true;
            getBids.setBackgroundResource(R.mipmap.button);
            getBids.setTextColor(getResources().getColor(R.color.white));
        } else if (response.body().getResponseCode() == 201) {
            radiusValid = false;
            getBids.setBackgroundResource(R.mipmap.bg_getbid);
            radiusOutDialog(response.body().getMessage());
        } else {
            radiusValid = false;
            getBids.setBackgroundResource(R.mipmap.bg_getbid);
            Toast.makeText(this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailureAddressRadius(Throwable t) {
        // A failed radius check disables Get Bids; a later 200 radius response or any submit
        // callback enables it again, while radiusValid keeps the value from the last completed
        // check.
        if (isFinishing()) return;

        layoutLoading.setVisibility(View.GONE);
        getBids.setBackgroundResource(R.mipmap.bg_getbid);
        getBids.setEnabled(false);
    }


    @Override
    public void onSuccessCancelFeedBack(Response<SrvcFeedbackRequest> response) {

    }

    @Override
    public void onFailureCancelFeedBack(Throwable t) {

    }
}
