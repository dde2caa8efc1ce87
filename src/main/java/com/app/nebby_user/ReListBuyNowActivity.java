/*
 * Lets a user relist an earlier buy-now service request under a new address, date and time slot.
 * onCreate reads the earlier request from the "data" extra as JSON, then loads the stored user's
 * saved addresses and the buy-now slots for the coming days. Picking an address starts a radius
 * check, which sets radiusValid and fills the favourite-vendor grid. Picking a day and a slot sets
 * displayDate, selectedTime and selectedDate. getBids checks these in a fixed order, posts a
 * FindServiceRequest flagged as buy-now and relist, and on success opens PaymentSummary1 with the
 * priced result. A user who is not logged in goes a different way: a phone bottom sheet, the
 * device hint picker or a manual dialog, an OTP request, then OTPActivity through loginLauncher,
 * whose result reloads the addresses.
 */
package com.app.nebby_user;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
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

import com.app.nebby_user.category.PaymentSummary1;
import com.app.nebby_user.category.buynow.BuyNowDateSlotFragment;
import com.app.nebby_user.category.buynow.FavVendorAdapter;
import com.app.nebby_user.category.buynow.FavVendorInterface;
import com.app.nebby_user.category.buynow.VerifyRadiusModel;
import com.app.nebby_user.drawer.profile.address.AddAddressActivity;
import com.app.nebby_user.drawer.profile.address.AddressList;
import com.app.nebby_user.home.payment.lbl;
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
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.oceana.bm.R;

import app.callbacks.RelistTokenSaveListener;
import app.address.ui.AddressApiClient;
import app.address.ui.AddressApiListener;
import app.api.callback.TimeslotCallback;
import app.cart.AppUtils;
import app.cart.CartDatabaseHelper;
import app.login.presenter.LoginPresenter;
import app.login.presenter.LoginView;
import app.network.callbacks.TimeslotPresenter;
import app.support.util.CommonUtils;
import app.ui.adapter.AddressAdapter;
import app.ui.adapter.TimeSlotAdapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The activity passes itself as the listener to every presenter and adapter it creates, so
 * address, login, slot, radius and vendor results all come back through the overriding methods
 * below and change the shared fields on the main screen state.
 */
public class ReListBuyNowActivity extends AppCompatActivity implements
        View.OnClickListener, TimeslotCallback, AddressAdapter.AddressSelectListener, TimeSlotAdapter.TimeSlotListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LoginView, AddressApiListener, BuyNowDateSlotFragment.dayInterface, FavVendorInterface {
    @BindView(R.id.layoutDate)
    public RelativeLayout layoutDate;
    @BindView(R.id.layoutTime)
    public RelativeLayout layoutTime;
    /**
     * Gates checked by the getBids branch of onClick; both start false. addressValid becomes true
     * whenever an address response arrives. radiusValid becomes true only when the radius check
     * for the chosen address returns code 200.
     */
    public boolean addressValid, radiusValid;
    public RecyclerView addressRecycler;
    public static final int REQUEST_CODE = 0;
    /**
     * Built anew in callBottomSheet each time. loginOtpResponse dismisses it before opening the
     * OTP screen, and relies on it existing because OTP requests are only sent from its submit
     * button.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Phone number used for the OTP request, filled from the hint picker (with the country prefix
     * removed) or the manual dialog. onClick sets it to "" before the sheet opens, so the submit
     * check has a value to test.
     */
    public String mobile;
    public EditText mobileEditText;
    public RelativeLayout bottomSheetLoadingLayout;
    public Button submitButton;
    public LoginPresenter loginPresenter;

    public String parentCategoryId;
    /**
     * Set together in onSelectedAdrs; a null address means no address is chosen yet, and getBids
     * refuses to post in that case.
     */
    public String address, addressId;
    public AddressApiClient addressPresenter;
    /**
     * One entry per bookable day, from the slot response. The first entry gives minDate and the
     * last gives maxDate. dayClickBuyNow looks an entry up by position, and the date picker looks
     * one up by day of month.
     */
    public List<buynowTimeslot.dataLst> timeslots = new ArrayList<>();
    public TimeSlotAdapter slotAdapter;
    public GoogleApiClient googleApiClient;
    /**
     * Replaced with the earlier request's category ids and names in onCreate and sent unchanged
     * with the new request.
     */
    public ArrayList<String> catIds = new ArrayList<>();
    public ArrayList<String> catNames = new ArrayList<>();
    /**
     * The earlier request, deserialized from the "data" extra; the parent category, amounts,
     * categories and order summary below are all copied from it.
     */
    public com.app.nebby_user.modal.DataLst bidData;
    /**
     * Holds the earlier request's id and is sent as the old service request id, linking the
     * relisted request to the one it repeats.
     */
    public String serviceType;

    @BindView(R.id.prgsBar)
    public ProgressBar bidAdrsPrgsBar;
    @BindView(R.id.addAddress)
    public TextView addAddress;
    /**
     * Copied from the earlier request's amount and total, and sent back as the new request's
     * amount and total without any change here.
     */
    public double baseAmount, netAmount;
    public TimeslotPresenter timeslotPresenter;
    public OrderSummary ordrsummary;
    @BindView(R.id.parentLayout)
    public LinearLayout parentLayout;
    public ImageView backButton;
    public String parentCategoryName;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.getBids)
    public Button getBids;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.slotProgressbar)
    public ProgressBar slotProgressbar;
    @BindView(R.id.lblPrntCtgry)
    public TextView lblPrntCtgry;
    @BindView(R.id.crntDay)
    public TextView crntDay;

    @BindView(R.id.rcysSlots)
    public RecyclerView rcysSlots;
    @BindView(R.id.summary)
    public EditText summary;
    @BindView(R.id.bidSummary)
    public Button bidSummary;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    /**
     * displayDate is set whenever a day's slots are shown. selectedTime comes from the slot
     * adapter callbacks. Both must be non-empty before a request is posted, so switching days
     * clears selectedTime and the slot picked on another day is not sent.
     */
    public String selectedTime, displayDate;
    /**
     * selectedDate is the timestamp of the chosen slot, sent as dtTm. minDate and maxDate are
     * passed to DatePicker.setMinDate and setMaxDate, so they are read as epoch milliseconds.
     */
    public long selectedDate, minDate, maxDate;
    /**
     * Set by the favourite-vendor callbacks. The request becomes a direct booking only when both
     * are non-empty. They are reset to "" when a new address is chosen, because the vendor list
     * belongs to the previous address.
     */
    public String vendorId, directListingId;
    public FavVendorAdapter vendorAdapter;

    @BindView(R.id.rcyFavVendor)
    public RecyclerView rcyFavVendor;


    /**
     * Result of AddAddressActivity. On RESULT_OK the addresses are fetched again for the stored
     * user, and address is cleared so the user must pick again from the refreshed list before
     * getBids will post.
     */
    public ActivityResultLauncher<Intent> addAddressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                if (User.loadUser().id != null) {
                    address = null;
                    CommonUtils.dispatchMessage(addressPresenter, User.loadUser().token, User.loadUser().id, false);
                }

            }
        }
    });
    /**
     * Result of OTPActivity. On success the addresses of the now stored user are loaded, and the
     * "headerFresh" and "notiFresh" actions are sent through LocalBroadcastManager so receivers in
     * this process can refresh their own views.
     */
    public ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                AppUtils.showToast(ReListBuyNowActivity.this, null, "Login Successfully!");
                if (User.loadUser() != null) {
                    bidAdrsPrgsBar.setVisibility(View.VISIBLE);
                    CommonUtils.dispatchMessage(addressPresenter, User.loadUser().token, User.loadUser().id, false);
                }
                CommonUtils.sendBroadcastAction("headerFresh", LocalBroadcastManager.getInstance(ReListBuyNowActivity.this));
                CommonUtils.sendBroadcastAction("notiFresh", LocalBroadcastManager.getInstance(ReListBuyNowActivity.this));
            }
        }
    });

    /**
     * Receives the saved-address list. The isFinishing guard keeps a late response from touching
     * views of a closing activity. addressValid is set before the response is examined, so it
     * becomes true even for an empty or non-200 result.
     */
    @Override
    public void addressResponse(Response<ManageAddress> response) {
        if (isFinishing()) {
            return;
        }
        bidAdrsPrgsBar.setVisibility(View.GONE);
        addressValid = true;
        getBids.setBackgroundResource(R.mipmap.bg_getbid);
        if (response != null && response.body() != null) {
            if (response.body().getResponseCode() == 200) {
                if (response.body().getAddressList().length != 0) {
                    ArrayList<AddressList> listModal = new ArrayList<>(Arrays.asList(response.body().getAddressList()));
                    if (listModal.size() == 0) {
                        return;
                    }
                    // A fresh adapter is attached on every response, so a reload after login or
                    // after adding an address replaces the whole list.
                    AddressAdapter adapter = new AddressAdapter(this, ReListBuyNowActivity.this);
                    addressRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    DividerItemDecoration itemDecorator = new DividerItemDecoration(addressRecycler.getContext(), DividerItemDecoration.VERTICAL);
                    // Only one divider is added, so repeated reloads do not stack dividers between
                    // rows.
                    if (addressRecycler.getItemDecorationCount() == 0) {
                        addressRecycler.addItemDecoration(itemDecorator);
                    }
                    addressRecycler.setAdapter(adapter);
                    adapter.setAddresses(listModal);
                    adapter.notifyDataSetChanged();

                }
            }
        }


    }

    /**
     * Hides the address progress bar and shows a generic message; addressValid keeps whatever
     * value it had.
     */
    @Override
    public void addressErrorResponse(Throwable t) {
        if (isFinishing()) {
            return;
        }
        bidAdrsPrgsBar.setVisibility(View.GONE);
        AppUtils.showToast(this, parentLayout, "Something went wrong. Please try again");
    }


    @Override
    public void loginOtpError(Throwable t) {
        // The loading layout exists only after callBottomSheet has run, hence the null check.
        if (bottomSheetLoadingLayout != null) {
            bottomSheetLoadingLayout.setVisibility(View.GONE);
        }
        AppUtils.showToast(this, null, "Something went wrong. Please try again");
    }

    @Override
    public void loginOtpResponse(Response<User> loginOtpResponseResponse) {

    }

    /**
     * Routes the OTP request result to the OTP screen. A body with code 401, 201 or 200 opens
     * OTPActivity with the same extras; any other body code shows the server message and the sheet
     * stays open. Each launch first dismisses the sheet and starts the SMS retriever.
     */
    @Override
    public void loginOtpResponse(Response<User> loginOtpResponseResponse, String mobileNumber) {
        bottomSheetLoadingLayout.setVisibility(View.GONE);
        if (loginOtpResponseResponse.body() != null) {
            Intent intent;
            if (loginOtpResponseResponse.body().getResponseCode() == 401) {
                bottomSheetDialog.dismiss();
                // Started before the OTP screen opens, so the retriever is already listening when
                // the code SMS arrives.
                starSmsListener();
                intent = new Intent(this, OTPActivity.class);
                intent.putExtra("SignUpEmpty", "empty");
                if (mobileNumber != null) {
                    // mobile holds the number without its prefix, so the prefix is added back for
                    // the OTP screen.
                    intent.putExtra("mobile", "+91-" + mobileNumber);
                }
                intent.putExtra("redirect", true);
                intent.putExtra("id", loginOtpResponseResponse.body().id);
                intent.putExtra("type", "signup");
            } else if (loginOtpResponseResponse.body().getResponseCode() == 201) {
                bottomSheetDialog.dismiss();
                starSmsListener();
                intent = new Intent(this, OTPActivity.class);
                intent.putExtra("SignUpEmpty", "empty");
                if (mobileNumber != null) {
                    intent.putExtra("mobile", "+91-" + mobileNumber);
                }
                intent.putExtra("id", loginOtpResponseResponse.body().id);
                intent.putExtra("type", "signup");
                intent.putExtra("redirect", true);
            } else if (loginOtpResponseResponse.body().getResponseCode() == 200) {
                bottomSheetDialog.dismiss();
                starSmsListener();
                intent = new Intent(this, OTPActivity.class);
                intent.putExtra("SignUpEmpty", "empty");
                if (mobileNumber != null) {
                    intent.putExtra("mobile", "+91-" + mobileNumber);
                }
                intent.putExtra("id", loginOtpResponseResponse.body().id);
                intent.putExtra("type", "signup");
                intent.putExtra("redirect", true);
            } else {
                Toast.makeText(this, "" + loginOtpResponseResponse.body().message, Toast.LENGTH_SHORT).show();
                return;
            }
            // Launched through loginLauncher so the login result returns to its callback, which
            // reloads the addresses.
            loginLauncher.launch(intent, null);
        } else {
            // Retrofit gives a null body for unsuccessful HTTP responses, so the error body is
            // parsed as a User to read its response code and id.
            TypeAdapter<User> adapter = new Gson().getAdapter(User.class);
            try {
                ResponseBody errorBody = loginOtpResponseResponse.errorBody();
                if (errorBody != null) {
                    // errorBody.string() consumes the stream. A read or JSON failure falls into
                    // the catch below and shows the generic message.
                    User user = adapter.fromJson(errorBody.string());
                    Intent intent;
                    if (user.getResponseCode() == 201) {
                        bottomSheetDialog.dismiss();
                        starSmsListener();
                        intent = new Intent(this, OTPActivity.class);
                        intent.putExtra("SignUpEmpty", "empty");
                        if (mobileNumber != null) {
                            intent.putExtra("mobile", "+91-" + mobileNumber);
                        }
                        intent.putExtra("id", user.id);
                        intent.putExtra("type", "signup");
                        intent.putExtra("redirect", true);
                    } else if (user.getResponseCode() == 400) {
                        AppUtils.showToast(this, parentLayout, user.message);
                        return;
                    } else if (user.getResponseCode() != 401) {
                        return;
                    } else {
                        bottomSheetDialog.dismiss();
                        starSmsListener();
                        intent = new Intent(this, OTPActivity.class);
                        intent.putExtra("SignUpEmpty", "empty");
                        if (mobileNumber != null) {
                            intent.putExtra("mobile", "+91-" + mobileNumber);
                        }
                        intent.putExtra("id", user.id);
                        intent.putExtra("redirect", true);
                        intent.putExtra("type", "signup");
                    }
                    loginLauncher.launch(intent, null);
                } else {
                    AppUtils.showToast(this, null, "Something went wrong. Please try again");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(this, null, "Something went wrong. Please try again");
            }
        }
    }


    @Override
    public void loginErrorResponse(Throwable t) {

    }

    @Override
    public void loginResponse(Response<User> loginResponse) {

    }


    @Override
    public void deleteAddrsResponse(Response<Success> cancelServicePostResponse) {

    }


    @Override
    public void deleteAddrsError(Throwable t) {

    }

    /**
     * Called by BuyNowDateSlotFragment with an index into timeslots, which must be in range. For
     * example, pos 2 shows the third day's dsplyDate and its tmSlots. selectedTime is cleared so a
     * slot from the previous day cannot be posted.
     */
    @Override
    public void dayClickBuyNow(int pos) {
        selectedTime = "";
        List<buynowTimeslot.dataLst> list = timeslots;
        if (list == null) {
            return;
        }

        crntDay.setText(timeslots.get(pos).dsplyDate);
        displayDate = timeslots.get(pos).dsplyDate;
        // A new adapter is built for the chosen day, with its base time and slot list, and
        // replaces the current one.
        slotAdapter = new TimeSlotAdapter(this, this);
        slotAdapter.buyNowMode = true;
        slotAdapter.baseTime = timeslots.get(pos).date;
        slotAdapter.buyNowTimes = timeslots.get(pos).tmSlots;
        rcysSlots.setAdapter(slotAdapter);

    }
    /**
     * Builds and shows the phone-login sheet. Tapping the number field opens the device hint
     * picker, whose result fills mobile in onActivityResult. Submit sends a LoginRequest with the
     * device token, and the reply arrives in loginOtpResponse(Response, String).
     */
    public final void callBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(this, 0);
        View view = getLayoutInflater().inflate(R.layout.bottom_mobile_login, null);
        bottomSheetDialog.setContentView(view);
        mobileEditText = view.findViewById(R.id.edtPhoneNo);
        bottomSheetLoadingLayout = view.findViewById(R.id.layoutLoading);
        submitButton = view.findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request uses mobile, filled from the picker or the dialog; the field is
                // overwritten with it so both show the same number.
                if (!mobile.isEmpty()) {
                    LoginRequest loginRequest = new LoginRequest();
                    mobileEditText.setText(mobile);
                    loginRequest.mobile = mobile;
                    // Device token; onActivityResult requests a Firebase instance id when none is
                    // stored, so one can be present by the time submit is pressed.
                    loginRequest.dvcTkn = Token.getToken();
                    bottomSheetLoadingLayout.setVisibility(View.VISIBLE);
                    loginPresenter.requestLoginOtpWithNumber(loginRequest, mobile);

                }
            }
        });
        mobileEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Let the user pick a phone number from the device hint picker
                HintRequest hintRequest = new HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build();
                // Uses the GoogleApiClient built in onCreate with the credentials API to get the
                // phone-number hint picker.
                PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(googleApiClient, hintRequest);
                try {
                    // Request code 1003 is the one onActivityResult matches to read the picked
                    // credential.
                    startIntentSenderForResult(intent.getIntentSender(), 1003, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }

            }
        });
        // Tapping outside or pressing back dismisses the sheet without sending anything.
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show();

    }

    /**
     * Result of the relist post. The loading overlay is hidden and getBids is enabled again. On
     * code 200 every pricing value from the server is passed to PaymentSummary1 as a string extra.
     * Another body code shows the server message, and a null body has its error body parsed for a
     * message.
     */
    @Override
    public void postRequestResonse(Response<Success> response) {
        layoutLoading.setVisibility(View.GONE);
        getBids.setEnabled(true);
        if (response != null) {
            if (response.body() != null) {
                if (response.body().responseCode == 200) {
                    Intent intent = new Intent(this, PaymentSummary1.class);
                    intent.putExtra("amount", String.valueOf(response.body().getAmount()));
                    intent.putExtra("totalAmt", String.valueOf(response.body().getTotalAmt()));
                    intent.putExtra("rfrlCrdts", String.valueOf(response.body().getRfrlCrdtsUsable()));
                    intent.putExtra("discount", String.valueOf(response.body().getDiscount()));
                    intent.putExtra("igst", String.valueOf(response.body().getIgst()));
                    intent.putExtra("cgst", String.valueOf(response.body().getCgst()));
                    intent.putExtra("srvcReqId", String.valueOf(response.body().getSrvcReqId()));
                    intent.putExtra("netAmt", String.valueOf(response.body().getNetAmount()));
                    intent.putExtra("bmCredits", String.valueOf(response.body().bmCredits));
                    intent.putExtra("credits", String.valueOf(response.body().credits));
                    intent.putExtra("promocredits", String.valueOf(response.body().promoCredits));
                    intent.putExtra("cnvyncChrg", String.valueOf(response.body().cnvyncChrg));

                    if (response.body().getLbl() != null && !response.body().getLbl().isEmpty()) {
                        // The anonymous TypeToken subclass keeps the List<lbl> element type, so
                        // Gson writes the label list with its full generic type into the "lbl"
                        // extra.
                        Type type = new TypeToken<List<lbl>>() {
                        }.getType();
                        intent.putExtra("lbl", new Gson().toJson(response.body().getLbl(), type));
                    }

                    startActivity(intent);
                } else {
                    AppUtils.showToast(ReListBuyNowActivity.this, parentLayout, response.body().messgae);
                }
            } else {
                // The error body is parsed as LoginOtpResponse; only code 400 shows the server's
                // own message, and every other case shows the generic one.
                try {
                    TypeAdapter<LoginOtpResponse> adapter = new Gson().getAdapter(LoginOtpResponse.class);
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        LoginOtpResponse errorResponse_ = adapter.fromJson(errorBody.string());
                        if (errorResponse_.responseCode == 400) {
                            AppUtils.showToast(ReListBuyNowActivity.this, parentLayout, errorResponse_.message);
                        } else {
                            AppUtils.showToast(ReListBuyNowActivity.this, parentLayout, "Something went wrong. Please try again");
                        }
                    } else {
                        AppUtils.showToast(ReListBuyNowActivity.this, parentLayout, "Something went wrong. Please try again");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    AppUtils.showToast(ReListBuyNowActivity.this, parentLayout, "Something went wrong. Please try again");
                }
            }
        } else {
            AppUtils.showToast(ReListBuyNowActivity.this, parentLayout, "Failed to find services");
        }

    }

    /**
     * Network failure of the relist post. The overlay is always hidden; only unknown-host, timeout
     * and connect failures get a specific message, and other exception types show nothing.
     */
    @Override
    public void postRequestError(Throwable t) {
        getBids.setEnabled(true);
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }


    @Override
    public void bidNowlotsError(Throwable t) {

    }

    @Override
    public void bidTimeslotsResponse(Response<buynowTimeslot> timeslotResponseResponse) {
    }

    /**
     * On code 200 with at least one day, stores the days, clears any earlier slot choice and sets
     * the date bounds. With three days, minDate is the first day's date and maxDate the third's.
     * The first day's slots are shown at once. An empty list or another code shows "Failed to
     * fetch slots".
     */
    @Override
    public void buynowTimeslotsResponse(Response<buynowTimeslot> timeslotResponseResponse) {
        slotProgressbar.setVisibility(View.GONE);
        rcysSlots.setVisibility(View.VISIBLE);
        if (timeslotResponseResponse.body() != null) {
            if (timeslotResponseResponse.body().responseCode == 200) {
                if (timeslotResponseResponse.body().dataLst != null && !timeslotResponseResponse.body().dataLst.isEmpty()) {
                    timeslots = timeslotResponseResponse.body().dataLst;
                    selectedTime = null;
                    selectedDate = 0;
                    maxDate = timeslots.get(timeslots.size() - 1).date;
                    minDate = timeslots.get(0).date;
                    crntDay.setText(timeslots.get(0).dsplyDate);
                    displayDate = timeslots.get(0).dsplyDate;

                    // Replaces the empty placeholder adapter from onCreate with the first day's
                    // slots in buy-now mode.
                    slotAdapter = new TimeSlotAdapter(this, this);
                    slotAdapter.buyNowMode = true;
                    slotAdapter.setSelectionEnabled(false);
                    slotAdapter.baseTime = timeslots.get(0).date;
                    slotAdapter.buyNowTimes = timeslots.get(0).tmSlots;
                    rcysSlots.setAdapter(slotAdapter);

                } else {
                    AppUtils.showToast(this, null, "Failed to fetch slots ");
                }
            } else {
                AppUtils.showToast(this, null, "Failed to fetch slots ");
            }
        } else {
            AppUtils.showToast(this, parentLayout, "Failed to fetch slots ");
        }

    }

    /**
     * Hides the slot progress bar; failures other than the three network types show the
     * exception's own message.
     */
    @Override
    public void buynowslotsError(Throwable t) {

        slotProgressbar.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(this, null, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(this, null, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(this, null, "Failed to connect server ");
        } else {
            AppUtils.showToast(this, null, t.getMessage());
        }

    }


    /**
     * Sets up the screen and starts both loads. ButterKnife.bind must run before any bound view is
     * touched. The Google client is built with enableAutoManage, so its connection follows the
     * activity lifecycle and failures reach onConnectionFailed. Presenters are created before the
     * earlier request is parsed and the address and slot calls are made.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relist_buy_now);
        ButterKnife.bind(this);
        CartDatabaseHelper cartHelper = new CartDatabaseHelper(this);
        cartHelper.getWritableDatabase();
        cartHelper.close();
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.enableAutoManage(this, this);
        builder.addApi(Auth.CREDENTIALS_API);
        googleApiClient = builder.build();
        getBids.setBackgroundResource(R.mipmap.bg_getbid);
        scrollView.setNestedScrollingEnabled(false);

        getIntent().getStringExtra("bidId");

        catIds.clear();
        catNames.clear();
        addressRecycler = findViewById(R.id.rcyAdrs);
        // The back arrow lives inside the toolbar layout, so it is looked up there rather than
        // bound.
        backButton = toolbar.findViewById(R.id.imgBack);
        backButton.setOnClickListener(this);
        addAddress.setOnClickListener(this);
        layoutDate.setOnClickListener(this);
        layoutTime.setOnClickListener(this);
        getBids.setOnClickListener(this);
        bidSummary.setOnClickListener(this);
        crntDay.setOnClickListener(this);
        timeslotPresenter = new TimeslotPresenter(this);
        // attachView links the presenter to this LoginView, so OTP results reach loginOtpResponse
        // and loginOtpError.
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The caller must supply a "data" extra holding the earlier request as DataLst JSON;
        // everything below reads from bidData.
        bidData = new Gson().fromJson(intent.getExtras().getString("data"), com.app.nebby_user.modal.DataLst.class);


        if (bidData.getOrderSummary() != null) {
            ordrsummary = bidData.getOrderSummary();
        }


        bidData.getBuyNow();
        parentCategoryName = bidData.getCtgryPrntNm();
        parentCategoryId = bidData.getCtgryPrntId();
        bidData.getCatFlds();
        // Copies into mutable ArrayLists, because Arrays.asList returns a fixed-size list.
        catIds = new ArrayList<>(Arrays.asList(bidData.getCatIds()));
        catNames = new ArrayList<>(Arrays.asList(bidData.getCatNms()));
        serviceType = bidData.getId();
        baseAmount = bidData.getAmount();
        netAmount = bidData.getTotalAmt();

        addressPresenter = new AddressApiClient(this);
        // The addresses are loaded only for a stored user, because its token and id are read
        // directly. The slot request below also falls back to the launch token.
        if (User.loadUser() != null) {
            bidAdrsPrgsBar.setVisibility(View.VISIBLE);
            CommonUtils.dispatchMessage(addressPresenter, User.loadUser().token, User.loadUser().id, false);
        }

        lblPrntCtgry.setText(parentCategoryName);
        // An empty four-column slot grid is shown until buynowTimeslotsResponse replaces its
        // adapter.
        slotAdapter = new TimeSlotAdapter(ReListBuyNowActivity.this, this);
        rcysSlots.setLayoutManager(new GridLayoutManager(this, 4));
        rcysSlots.setAdapter(slotAdapter);

        // Slots are requested from the current time, using the stored user's token or, for an
        // anonymous visitor, the launch token. With neither, only a message is shown and no slots
        // load.
        if (User.loadUser() != null) {
            slotProgressbar.setVisibility(View.VISIBLE);
            timeslotPresenter.buyNowTimeslots(User.loadUser().token, Calendar.getInstance().getTimeInMillis());
        } else {
            if (Launch.loadLaunch() != null) {
                slotProgressbar.setVisibility(View.VISIBLE);
                timeslotPresenter.buyNowTimeslots(Launch.loadLaunch().getToken(), Calendar.getInstance().getTimeInMillis());
            } else {
                AppUtils.showToast(this, null, "Token is null");
            }
        }


    }

    /**
     * Handles only request code 1003, the phone hint picker. On RESULT_OK the credential id is the
     * chosen phone number; its prefix is stripped, it is shown in the sheet, and a Firebase token
     * is requested if none is stored. On any other result a dialog asks for the number by hand.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1003:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                        mobile = credential.getId();
                        mobile = mobile.replace("+91", "");
                        mobileEditText.setText(mobile);
                        if (Token.getToken() == null || Token.getToken().isEmpty()) {
                            // RelistTokenSaveListener receives the Firebase instance id task
                            // result, so the device token can be present before the OTP request is
                            // sent.
                            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new RelistTokenSaveListener(ReListBuyNowActivity.this));
                        }
                    }
                } else {
                    // Manual entry dialog for when the picker is cancelled or gives no number.
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialog_signin_otp);

                    final EditText mobileInput = dialog.findViewById(R.id.etMobNumber);
                    Button button = dialog.findViewById(R.id.btDone);
                    mobileInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void afterTextChanged(Editable en) {
                            // A mobile number may not start with a digit from 0 to 5
                            if (en.length() == 1 && (en.toString().startsWith("0") || en.toString().startsWith("1")
                                    || en.toString().startsWith("2") || en.toString().startsWith("3") || en.toString().startsWith("4") || en.toString().startsWith("5"))) {
                                en.clear();
                            }
                        }
                    });

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Blank input, more than 10 or fewer than 10 characters after trimming
                            // are each rejected with a toast and the dialog stays open. For
                            // example, an 11-character entry hits the second check. Exactly 10
                            // fills mobile and the sheet's field, then closes the dialog.
                            if (CommonUtils.isTextBlank(mobileInput)) {
                                Toast.makeText(ReListBuyNowActivity.this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            } else if ((mobileInput.getText().toString().trim().length() > 10)) {
                                Toast.makeText(ReListBuyNowActivity.this, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            } else if ((mobileInput.getText().toString().trim().length() < 10)) {
                                Toast.makeText(ReListBuyNowActivity.this, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                mobile = mobileInput.getText().toString();
                                mobileEditText.setText(mobile);
                            }
                            dialog.dismiss();
                        }
                    });



                    dialog.show();
                }
                break;


        }
    }

    /**
     * Dispatches by view identity; the checks are separate ifs, so each click runs the one branch
     * whose view matches.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        // Opens a date picker limited to the slot range. The chosen day of month is matched
        // against each day's dsplyDte. Picking the 14th shows the day whose dsplyDte is 14, resets
        // the selection and swaps in its slots. With no match, the current day stays shown.
        if (v == crntDay) {
            AppUtils.hideKeyboard(this);
            Calendar newCalendar = Calendar.getInstance();
            int theme = R.style.dateDialogTheme;
            DatePickerDialog dialog = new DatePickerDialog(this, theme, new DatePickerDialog.OnDateSetListener() {
                @Override
                @SuppressLint("SetTextI18n")
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    newCalendar.set(Calendar.YEAR, year);
                    newCalendar.set(Calendar.MONTH, month + 1);
                    newCalendar.set(Calendar.DAY_OF_MONTH, day);
                    // The loop stops at the first matching day, so only one day's slots are
                    // applied.
                    for (buynowTimeslot.dataLst itm : timeslots) {
                        if (itm.dsplyDte != 0 && itm.dsplyDte == day) {
                            crntDay.setText(itm.dsplyDate);
                            displayDate = itm.dsplyDate;
                            selectedTime = "";
                            selectedDate = 0;
                            slotAdapter.buyNowMode = true;
                            slotAdapter.setSelectionEnabled(false);
                            slotAdapter.baseTime = itm.date;
                            slotAdapter.buyNowTimes = itm.tmSlots;
                            rcysSlots.setAdapter(slotAdapter);
                            break;
                        }
                    }


                }
            }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

            // The picker bounds come from the first and last slot days set in
            // buynowTimeslotsResponse; before slots arrive both are 0.
            dialog.getDatePicker().setMinDate(minDate);
            newCalendar.add(Calendar.YEAR, 0);
            dialog.getDatePicker().setMaxDate(maxDate);
            dialog.show();
        }

        // Adding an address needs a stored user with a non-empty token; otherwise the phone-login
        // sheet opens first.
        if (v == addAddress) {
            if (User.loadUser() != null && User.loadUser().token != null && !User.loadUser().token.isEmpty()) {
                Intent intent = new Intent(ReListBuyNowActivity.this, AddAddressActivity.class);
                intent.putExtra("action", "add");
                intent.putExtra("cutomerType", "customer");
                addAddressLauncher.launch(intent, null);
            } else {
                // mobile is reset so the sheet starts empty and its submit check has a non-null
                // value.
                mobile = "";
                callBottomSheet();
            }
        }


        // Checks in order: address chosen, address list loaded, radius check passed, day shown and
        // slot chosen. The first failure shows its message or the out-of-radius dialog and stops.
        // Only when all pass is the relist request built and posted.
        if (v == getBids) {

            if (address == null) {
                AppUtils.showToast(this, parentLayout, "Address is required");
                return;
            } else if (!addressValid) {
                AppUtils.showToast(this, parentLayout, "Address is required");
                return;
            } else if (!radiusValid) {
                radiusOutDialog("Service providers are not available for services at this address. Please choose a different address.");
                return;
            } else if (displayDate == null || displayDate.isEmpty()) {
                AppUtils.showToast(this, parentLayout, "Choose Booking Date");
                return;
            } else if (selectedTime == null || selectedTime.isEmpty()) {
                AppUtils.showToast(this, parentLayout, "Choose Booking Time");
                return;
            }


            // The new request carries the chosen address, day text, slot text and slot timestamp.
            FindServiceRequest request = new FindServiceRequest();
            request.setUserId(User.loadUser().id);
            request.setAdrsId(addressId);
            request.setAdrs(address);
            request.setDteTm(displayDate);
            request.setTmSlot(selectedTime);
            request.setDtTm(selectedDate);
            // The order summary lists are read only when an order summary exists.
            request.setOrdrSmry(ordrsummary);
            if (ordrsummary != null) {
                request.setCatIds(ordrsummary.catIds);
                request.setCatNms(ordrsummary.catNms);
            }
            request.setCatIds(catIds);
            request.setCatNms(catNames);
            // Flags the request as buy-now under the earlier request's parent category.
            request.setBuyNow(true);
            request.setPrntCatId(parentCategoryId);
            request.setPrntCatNm(parentCategoryName);

            request.setDscrptn(summary.getText().toString());
            // The relist flag and the old request id tie this request to the one being repeated.
            request.setRlstFlag(true);
            request.setOldSrvcReqId(serviceType);
            request.setAmount(baseAmount);

            request.setTotalAmt(netAmount);
            // Direct booking is requested only when a favourite vendor was picked for the current
            // address, meaning both ids are non-empty.
            if (directListingId != null && !directListingId.isEmpty() && vendorId != null && !vendorId.isEmpty()) {
                request.setDrctBook(true);
                request.setDrctLstngId(directListingId);
                request.setDrctVndrId(vendorId);
            }

            layoutLoading.setVisibility(View.VISIBLE);

            // The result arrives in postRequestResonse or postRequestError, which both hide the
            // overlay shown above.
            timeslotPresenter.postRequest(User.loadUser().token, request);

        }
        // Opens the earlier order summary as JSON in GetBidSummary, or shows a message when the
        // earlier request had none.
        if (v == bidSummary) {

            if (ordrsummary == null) {
                AppUtils.showToast(this, parentLayout, "Summary not found");
                return;
            }
            Intent intent = new Intent(this, GetBidSummary.class);
            intent.putExtra("smry", new Gson().toJson(ordrsummary));
            startActivity(intent);
        }
    }

    /**
     * Called when the user taps an address. The radius check for that address and parent category
     * starts at once; its reply arrives in onSuccessAddressRadius or onFailureAddressRadius. Until
     * then radiusValid keeps its previous value.
     */
    @Override
    public void onSelectedAdrs(AddressList addres) {
        AddressRequest addressRequest = new AddressRequest();
        addressRequest.adrsId = addres.getId();
        addressRequest.setUserId(User.loadUser().id);
        addressRequest.setCatPrntId(parentCategoryId);
        layoutLoading.setVisibility(View.VISIBLE);
        addressPresenter.verifyAddressRaduis(User.loadUser().token, addressRequest);


        // Joined with single spaces; house "12", landmark "Park" and city "Pune" give "12 Park
        // Pune".
        address = addres.getHouseNo() + " " + addres.getLandmark() + " " + addres.getCity();
        addressId = addres.getId();
        // Any vendor picked for the previous address is dropped, since a new vendor list will
        // follow.
        directListingId = "";
        vendorId = "";

    }

    /**
     * Plain time callback, which sets the slot text only; selectedDate keeps its previous value.
     */
    @Override
    public void selectedTime(String time) {
        selectedTime = time;

    }

    /**
     * Buy-now callback, which sets both the slot text and its timestamp; the timestamp is sent as
     * dtTm.
     */
    @Override
    public void selectedTimeBuynow(String time, long tmstamp) {
        selectedTime = time;
        selectedDate = tmstamp;
    }

    /**
     * Picks a favourite vendor for direct booking; its listing id and vendor id are sent only when
     * both are non-empty.
     */
    @Override
    public void vendorBookNowClick(VerifyRadiusModel.dataLst data) {
        directListingId = data.getDrctLstngId();
        vendorId = data.getId();
    }

    /**
     * Deselecting the vendor empties both ids, so the request is no longer a direct booking.
     */
    @Override
    public void vendorBookNowRemoveClick() {
        directListingId = "";
        vendorId = "";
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

    /**
     * Every kind of radius-check failure disables getBids and sets the plain background. The
     * button is enabled again only by a later code-200 radius response.
     */
    @Override
    public void onFailureAddressRadius(Throwable t) {
        if (isFinishing()) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            getBids.setBackgroundResource(R.mipmap.bg_getbid);
            getBids.setEnabled(false);
        } else if (t instanceof SocketTimeoutException) {
            getBids.setBackgroundResource(R.mipmap.bg_getbid);
            getBids.setEnabled(false);
        } else if (t instanceof ConnectException) {
            getBids.setBackgroundResource(R.mipmap.bg_getbid);
            getBids.setEnabled(false);
        } else {
            getBids.setBackgroundResource(R.mipmap.bg_getbid);
            getBids.setEnabled(false);

        }
    }


    /**
     * Radius check result. Code 200 enables getBids, sets radiusValid and shows any vendors in a
     * two-column grid. Code 201 clears radiusValid and shows the server message in a dialog. Any
     * other code or a missing body clears radiusValid and shows a toast.
     */
    @Override
    public void onSuccessAddressRadius(Response<VerifyRadiusModel> verifyRadiusModelResponse) {
        if (isFinishing()) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);

        if (verifyRadiusModelResponse != null && verifyRadiusModelResponse.body() != null) {
            if (verifyRadiusModelResponse.body().getResponseCode() == 200) {
                getBids.setEnabled(true);
                radiusValid = true;
                getBids.setBackgroundResource(R.mipmap.button);
                getBids.setTextColor(getResources().getColor(R.color.white));
                if (verifyRadiusModelResponse.body().dataLst != null && !verifyRadiusModelResponse.body().dataLst.isEmpty()) {
                    if (vendorAdapter != null) {
                        // The previous adapter's list is emptied before a new adapter takes its
                        // place.
                        vendorAdapter.getDataLst().clear();
                    }
                    vendorAdapter = new FavVendorAdapter(verifyRadiusModelResponse.body().dataLst, ReListBuyNowActivity.this);
                    rcyFavVendor.setVisibility(View.VISIBLE);
                    rcyFavVendor.setLayoutManager(new GridLayoutManager(ReListBuyNowActivity.this, 2));
                    rcyFavVendor.setAdapter(vendorAdapter);
                } else {
                    // With no vendors for this address, the grid is hidden and any earlier vendor
                    // list is emptied and redrawn.
                    rcyFavVendor.setVisibility(View.GONE);
                    if (vendorAdapter != null) {
                        vendorAdapter.getDataLst().clear();
                        vendorAdapter.notifyDataSetChanged();
                    }
                }
            } else if (verifyRadiusModelResponse.body().getResponseCode() == 201) {
                getBids.setBackgroundResource(R.mipmap.bg_getbid);
                radiusValid = false;
                radiusOutDialog(verifyRadiusModelResponse.body().getMessage());
                return;
            } else {
                getBids.setBackgroundResource(R.mipmap.bg_getbid);
                radiusValid = false;
                Toast.makeText(ReListBuyNowActivity.this, "" + verifyRadiusModelResponse.body().getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            getBids.setBackgroundResource(R.mipmap.bg_getbid);
            radiusValid = false;
            Toast.makeText(ReListBuyNowActivity.this, "something went wrong !! please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a message with a single OK button that only dismisses; the caller keeps the state it
     * already set.
     */
    public void radiusOutDialog(String em) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ReListBuyNowActivity.this, R.style.CustomDialogTheme);
        dialogBuilder.setTitle("");
        dialogBuilder.setMessage(em);
        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        dialogBuilder.create().show();
    }

    @Override
    public void onFailureCancelFeedBack(Throwable t) {

    }

    @Override
    public void onSuccessCancelFeedBack(Response<SrvcFeedbackRequest> svceFbdRspns) {

    }

    /**
     * Starts the SMS Retriever so the OTP screen can receive the code SMS. Both listeners run on
     * the main thread and do nothing, so a failure to start has no visible effect.
     */
    public final void starSmsListener() {

        SmsRetrieverClient client = SmsRetriever.getClient(this);
        Task<Void> tas = client.startSmsRetriever();
        tas.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        });
        tas.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }

        });

    }

}
