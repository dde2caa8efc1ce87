/*
 * Lets a signed-in provider publish a new service listing or edit an existing one. It collects
 * category, contact number, description, working days, hours, experience, visit charge and
 * address, then sends one AddServiceRequest through AddServicePresenter. onCreate fills the form
 * either from a DataLst passed as JSON (edit) or from category extras (new, with 9:00 to 18:00
 * defaults), and asks AddressApiClient for the saved addresses. Address and category choices come
 * back through two activity-result launchers, the location-settings check and the address bottom
 * sheet, and they land in setSelectedAddress or setCategoryFromIntent. The server's reply arrives
 * in showResponse or showError, which decide whether the screen closes.
 */
package com.app.nebby_user.drawer.partner_register.service;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.category.buynow.VerifyRadiusModel;
import com.app.nebby_user.drawer.partner_register.ProviderDetailsActivity;
import com.app.nebby_user.drawer.profile.address.AddAddressActivity;
import com.app.nebby_user.drawer.profile.address.AddressList;
import com.app.nebby_user.loopview.LoopView;
import com.app.nebby_user.modal.AddServiceRequest;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.FetchAddress;
import com.app.nebby_user.modal.ManageAddress;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.address.ui.AddressApiClient;
import app.address.ui.AddressApiListener;
import app.address.ui.AddressListAdapter;
import app.cart.AppUtils;
import app.support.util.CommonUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

/**
 * Acts as its own click listener for the day chips, time fields, publish and add-address buttons.
 * It is also the view for AddServicePresenter and the listener for both the address API and the
 * address list adapter, so all these callbacks read and write the shared form fields below.
 */
@SuppressLint("SetTextI18n")
public class AddServiceActivity extends AppCompatActivity implements View.OnClickListener, AddServiceView, AddressApiListener, AddressListAdapter.AddressActionListener {
    public static final int ADDRESS_RESULT = 1001;
    public static final String FETCHED_ADDRESS = "fetchedAddress";
    /**
     * Request code for the location-settings resolution dialog; onActivityResult matches on it to
     * retry the check.
     */
    public static final int REQUEST_CHECK_SETTINGS = 1;
    public static final int UPDATE_CATEGORY = 1002;
    // ActivityResultLauncher to launch AddAddressActivity
    public ActivityResultLauncher<Intent> addressIntentLaucher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Registering in a field initializer happens during construction, which the Activity
        // Result API requires before the activity starts; a cancelled add screen leaves the
        // current address untouched.
        if (result.getResultCode() == RESULT_OK) {
            // Refreshes the saved-address list so the bottom sheet can include the new entry; the
            // reply arrives later in addressResponse.
            if (User.getCurrentUser().id != null) {
                CommonUtils.dispatchMessage(this.addressPresenter, User.getCurrentUser().token, User.getCurrentUser().id, true);
            }

            // The new address comes back as a JSON string under FETCHED_ADDRESS; the shown text is
            // houseNo, landmark and city joined by single spaces, e.g. "12 Lake Road Springfield".
            Bundle bundle = result.getData().getExtras();
            Gson gson = new Gson();
            //Converting the Json string to pojo object
            FetchAddress fetchAddrss = gson.fromJson(bundle.getString(FETCHED_ADDRESS), FetchAddress.class);
            setSelectedAddress(fetchAddrss.adrsType,
                    fetchAddrss.adrsId, fetchAddrss.houseNo + " " + fetchAddrss.landmark + " " + fetchAddrss.city, fetchAddrss.lat, fetchAddrss.lng);
        }
    });
    // ActivityResultLauncher to handling after updating the category
    public ActivityResultLauncher<Intent> updateCategoryIntentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Only a confirmed category change replaces catId, catNm and the parent category; the
            // returned intent must carry extras because setCategoryFromIntent reads them without a
            // check.
            if (result.getResultCode() == RESULT_OK) {
                setCategoryFromIntent(result.getData());
            }
        }
    });
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.day_Monday)
    public TextView dayMonday;
    @BindView(R.id.day_Tuesday)
    public TextView dayTuesday;
    @BindView(R.id.day_Wednesday)
    public TextView dayWednesday;
    @BindView(R.id.day_Thursday)
    public TextView dayThursday;
    @BindView(R.id.day_Friday)
    public TextView dayFriday;
    @BindView(R.id.day_Saturday)
    public TextView daySaturday;
    @BindView(R.id.day_Sunday)
    public TextView daySunday;
    @BindView(R.id.publish)
    public Button publish;
    @BindView(R.id.time_in)
    public TextView startTime;
    @BindView(R.id.time_out)
    public TextView endTime;
    @BindView(R.id.edtSrvcContactNo)
    public EditText srvcContactNo;
    @BindView(R.id.chk_SrvcAtHome)
    public CheckBox chkSrvcAtHome;
    @BindView(R.id.chk_OwnPremise)
    public CheckBox chkOwnPremise;
    @BindView(R.id.edtSrvcDesc)
    public EditText srvcDesc;
    @BindView(R.id.month)
    public LoopView month;
    @BindView(R.id.year)
    public LoopView year;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.skillProgressBar)
    public ProgressBar skillProgressBar;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.selectedCategory)
    public TextView selectedCategory;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.type)
    public TextView locationType;
    @BindView(R.id.btnAddAddress)
    public TextView addAddress;
    @BindView(R.id.adrsProgress)
    public ProgressBar adrsProgress;
    @BindView(R.id.edtVisitCharges)
    public EditText edtVisitCharge;
    /**
     * Lists saved addresses; built in onCreate, shown by the Change button, and dismissed when an
     * address is picked or the add-address flow starts.
     */
    public BottomSheetDialog adrsBottomSheet;
    public RelativeLayout layoutHome, layoutWork, layoutOther;
    public RecyclerView rvAddressBottom;
    public TextView txtHome, txtWork, txtOther, lblOther, txtAddAddress, tvChargesDetail;
    public View viewHome, viewWork, viewOther;
    /**
     * Coordinates for the Home, Work and Other shortcuts, read by the matching address click
     * listener classes together with homeAdrsId, workAdrsId and othrAdrsId.
     */
    public double latHome = 0, lngHome = 0, latWork = 0, lngWork = 0, latOthr = 0, lngOthr = 0;
    public AddServicePresenter addServicePresenter;
    /**
     * start_time_string and end_time_string are the display texts the request sends, alongside the
     * epoch-millisecond values in start_time_long and end_time_long.
     */
    public String start_time, start_time_string, end_time, end_time_string, startTimePick, endTimePick;
    /**
     * Zero means no time chosen: publish rejects zero, and the end-time picker refuses to open
     * while start_time_long is zero.
     */
    public long start_time_long, end_time_long;
    /**
     * One flag per day chip; it decides whether a tap selects or deselects that chip, so it must
     * stay in step with the days list.
     */
    public boolean dayMon, dayTue, dayWed, dayThu, dayFri, daySat, daySun;
    /**
     * Texts of the selected day chips, sent as the request's days; entries are added and removed
     * by the chip's own text.
     */
    public List<String> days = new ArrayList<>();
    public ArrayList<String> listyear = new ArrayList<>();
    public ArrayList<String> listmonth = new ArrayList<>();
    /**
     * Sub-category ids and names sent with the request; replaced as a whole by edit mode or
     * setCategoryFromIntent.
     */
    public List<String> catId = new ArrayList<>();
    public List<String> catNm = new ArrayList<>();
    public String parentCategory, parentCtgryId, parentCtgryName;
    /**
     * Set once in onCreate; it chooses updateService over addService, sets the toolbar title, and
     * controls whether the first fetched address overrides the selection.
     */
    public boolean isEdit = false;
    /**
     * The service being edited, parsed from the launching intent; its id is needed for an update
     * to be sent.
     */
    public DataLst srvcObj;
    public AddressApiClient addressPresenter;
    public String adrsId, homeAdrsId, workAdrsId, othrAdrsId;
    /**
     * Coordinates of the currently chosen address; setSelectedAddress writes them together with
     * adrsId, and publish sends them as they are.
     */
    public double lat, lng;
    public Bundle extra;

    // Formats a 24-hour time as "h:mm AM/PM" and keeps the result in startTimePick
    public static String formatTime(AddServiceActivity addServiceActivity, int hourOfDay, int minute) {
        String finalTime;
        String am_pm;

        // Hours 13–23 drop by 12 and become PM, 0 becomes 12 AM, 12 stays 12 PM, and 1–11 stay AM;
        // e.g. 13 gives 1 PM and 0 gives 12 AM.
        if (hourOfDay > 12) {
            hourOfDay -= 12;
            am_pm = "PM";
        } else if (hourOfDay == 0) {
            hourOfDay += 12;
            am_pm = "AM";
        } else if (hourOfDay == 12)
            am_pm = "PM";
        else
            am_pm = "AM";

        // Minutes under 10 are passed with a "0" prefix to CommonUtils.concatInt; 10 and above are
        // used as they are.
        String min = (minute < 10) ? CommonUtils.concatInt("0" , minute) : String.valueOf(minute);
        finalTime = hourOfDay + ":" + min + " " + am_pm;
        // Written on every call, including when the end-time picker formats its time.
        addServiceActivity.startTimePick = finalTime;
        return finalTime;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_service);
        // ButterKnife fills the @BindView fields here, so no bound view may be touched before this
        // call.
        ButterKnife.bind(this);

        // Without a signed-in user only the prompt is shown, and its button finishes the screen;
        // none of the fields or listeners below are set up.
        if (User.getCurrentUser() == null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
            builder.setTitle("Almost There");
            builder.setMessage("Login or Sign up to add your service");
            builder.setPositiveButton("Continue", (dialog, which) -> finish());
            CommonUtils.showCancelableDialog(builder, false);
        } else {
            adrsBottomSheet = new BottomSheetDialog(this, 0);
            // The sheet layout is inflated without a parent and its views are looked up on
            // sheetView, while tvChargesDetail is looked up in the activity layout.
            View sheetView = getLayoutInflater().inflate(R.layout.savedaddress_bottomsheet, null);
            layoutHome = sheetView.findViewById(R.id.layoutHome);
            rvAddressBottom = sheetView.findViewById(R.id.rvAddressBottom);
            lblOther = sheetView.findViewById(R.id.lblOther);
            txtAddAddress = sheetView.findViewById(R.id.txtAddAddress);
            tvChargesDetail = findViewById(R.id.tvChargesDetail);
            viewOther = sheetView.findViewById(R.id.viewOther);

            // Installed on the whole activity view tree so that tapping outside a text field
            // closes the keyboard.
            setHideKeyboardOnTouch(this, findViewById(R.id.parentLayout));
            adrsBottomSheet.setContentView(sheetView);
            adrsBottomSheet.setCanceledOnTouchOutside(true);
            adrsBottomSheet.setCancelable(true);

            tvChargesDetail.setOnClickListener(view -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                builder.setMessage("You will get your visiting charges only if the customer does not take your service. Otherwise, it will be included in your service charges.");
                builder.setPositiveButton("OK", (dialog, selectedOptionIndex) -> dialog.dismiss());
                CommonUtils.showCancelableDialog(builder, false);
            });

            // Index n reads "n Years" (0–14) or "n Months" (0–11), so a stored count can be used
            // directly as a picker position.
            for (int year = 0; year < 15; year++) {
                listyear.add(year + " Years");
            }
            for (int month = 0; month < 12; month++) {
                listmonth.add(month + " Months");
            }

            year.setItems(listyear);
            month.setItems(listmonth);

            Intent intent = getIntent();
            // With no extras neither branch runs, leaving the category fields null and isEdit
            // false, so the new-service defaults below still apply.
            if (intent.getExtras() != null) {
                // Handle for editing the existing service
                if (intent.hasExtra("")) {
                    // Edit mode: the whole form is filled from the DataLst JSON carried in the
                    // intent.
                    isEdit = true;
                    Gson gson = new Gson();
                    srvcObj = gson.fromJson(intent.getExtras().getString(""), DataLst.class);
                    selectedCategory.setText(srvcObj.getPrntCatNm());
                    parentCtgryName = srvcObj.getPrntCatNm();
                    parentCtgryId = srvcObj.getPrntCatId();
                    // Arrays.asList gives fixed-size lists backed by the service's arrays; this
                    // class only replaces these lists and never adds to them.
                    catId = Arrays.asList(srvcObj.getCatIds());
                    catNm = Arrays.asList(srvcObj.getCatNms());

                    // locationType is shown early here, and setSelectedAddress at the end of this
                    // branch sets it again.
                    if (srvcObj.getLstAdrsTyp() != null) {
                        locationType.setVisibility(View.VISIBLE);
                        locationType.setText(srvcObj.getLstAdrsTyp());
                    }
                    startTime.setText(srvcObj.getStrtTime());
                    endTime.setText(srvcObj.getEndTime());

                    // In edit mode, category changes go through CategoryListActivity with the
                    // current service as JSON; the result comes back in
                    // updateCategoryIntentLauncher.
                    selectedCategory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AddServiceActivity.this, CategoryListActivity.class);
                            intent.putExtra("updateCategory", true);
                            intent.putExtra("categoryId", srvcObj.getPrntCatId());
                            intent.putExtra("categoryName", srvcObj.getPrntCatNm());
                            Gson gson = new Gson();
                            String dataLst = gson.toJson(srvcObj);
                            intent.putExtra("dataLst", dataLst);
                            intent.putExtra("serviceMode", "addService");
                            updateCategoryIntentLauncher.launch(intent, null);
                        }
                    });

                    selectedCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bm_edit_loc, 0);
                    srvcContactNo.setText(srvcObj.getLstCntctNo());
                    srvcDesc.setText(srvcObj.getLstDscrptn());
                    if (srvcObj.getDays() != null) {
                        // Each stored day is matched case-insensitively against a three-letter
                        // abbreviation. A match selects that chip, sets its flag and adds the
                        // chip's own text (not the stored string) to days; values that match no
                        // chip are skipped.
                        for (String day : Arrays.asList(srvcObj.getDays())) {
                            if (day.equalsIgnoreCase("Mon")) {
                                dayMonday.setBackgroundResource(R.drawable.circle_day_select);
                                CommonUtils.setActivityTextColor(this, R.color.white, dayMonday);
                                dayMon = true;
                                CommonUtils.addTextToList(dayMonday, days);
                            }
                            if (day.equalsIgnoreCase("Tue")) {
                                dayTuesday.setBackgroundResource(R.drawable.circle_day_select);
                                CommonUtils.setActivityTextColor(this, R.color.white, dayTuesday);
                                dayTue = true;
                                CommonUtils.addTextToList(dayTuesday, days);
                            }
                            if (day.equalsIgnoreCase("Wed")) {
                                dayWednesday.setBackgroundResource(R.drawable.circle_day_select);
                                CommonUtils.setActivityTextColor(this, R.color.white, dayWednesday);
                                dayWed = true;
                                CommonUtils.addTextToList(dayWednesday, days);
                            }
                            if (day.equalsIgnoreCase("Thu")) {
                                dayThursday.setBackgroundResource(R.drawable.circle_day_select);
                                CommonUtils.setActivityTextColor(this, R.color.white, dayThursday);
                                dayThu = true;
                                CommonUtils.addTextToList(dayThursday, days);
                            }
                            if (day.equalsIgnoreCase("Fri")) {
                                dayFriday.setBackgroundResource(R.drawable.circle_day_select);
                                CommonUtils.setActivityTextColor(this, R.color.white, dayFriday);
                                dayFri = true;
                                CommonUtils.addTextToList(dayFriday, days);
                            }
                            if (day.equalsIgnoreCase("Sat")) {
                                daySaturday.setBackgroundResource(R.drawable.circle_day_select);
                                CommonUtils.setActivityTextColor(this, R.color.white, daySaturday);
                                daySat = true;
                                CommonUtils.addTextToList(daySaturday, days);
                            }
                            if (day.equalsIgnoreCase("Sun")) {
                                daySunday.setBackgroundResource(R.drawable.circle_day_select);
                                CommonUtils.setActivityTextColor(this, R.color.white, daySunday);
                                daySun = true;
                                CommonUtils.addTextToList(daySunday, days);
                            }
                        }
                    }
                    // Both the text and the epoch value are restored; a null start time leaves
                    // start_time_long at 0, which publish then rejects.
                    if (srvcObj.getStrtTime() != null) {
                        startTime.setText(srvcObj.getStrtTime());
                        start_time_string = srvcObj.getStrtTime();
                        start_time_long = srvcObj.getStrtTm();
                    }
                    if (srvcObj.getEndTime() != null) {
                        endTime.setText(srvcObj.getEndTime());
                        end_time_string = srvcObj.getEndTime();
                        end_time_long = srvcObj.getEndTm();
                    }
                    // The stored year count becomes the picker position, e.g. "3" selects "3
                    // Years"; a null or empty value keeps the picker's default position.
                    if (srvcObj.getLstExpYr() != null) {
                        if (srvcObj.getLstExpYr().length() != 0) {
                            year.setInitPosition(Integer.valueOf(srvcObj.getLstExpYr()));
                        }
                    }
                    if (srvcObj.getLstExpMn() != null) {
                        if (srvcObj.getLstExpMn().length() != 0) {
                            month.setInitPosition(Integer.valueOf(srvcObj.getLstExpMn()));
                        }
                    }
                    // A stored value of -1 means no visiting charge, so the field stays empty.
                    if (srvcObj.getVstPrc() != -1) {
                        edtVisitCharge.setText("" + srvcObj.getVstPrc());
                    }
                    // The service's own address is kept, because addressResponse skips its
                    // auto-selection while isEdit is true.
                    setSelectedAddress(srvcObj.getLstAdrsTyp(), srvcObj.getAdrsId(), srvcObj.getLstAdrs(), srvcObj.getLat(), srvcObj.getLng());
                } else {
                    // New service: both pickers start at 0 and the category comes from the extras
                    // passed in.
                    isEdit = false;
                    year.setInitPosition(0);
                    month.setInitPosition(0);
                    setCategoryFromIntent(intent);
                }
            }
            if (isEdit) {
                TextView toolBarText = toolbar.findViewById(R.id.lbladdsrvc);
                toolBarText.setText("Edit Service");

            }
            // The address list request starts here, and adrsProgress stays visible until
            // addressResponse or addressErrorResponse hides it.
            addServicePresenter = new AddServicePresenter(this);
            addressPresenter = new AddressApiClient(this);
            adrsProgress.setVisibility(View.VISIBLE);
            CommonUtils.dispatchMessage(addressPresenter, User.getCurrentUser().token, User.getCurrentUser().id, true);
            dayMonday.setOnClickListener(this);
            dayTuesday.setOnClickListener(this);
            dayWednesday.setOnClickListener(this);
            dayThursday.setOnClickListener(this);
            dayFriday.setOnClickListener(this);
            daySaturday.setOnClickListener(this);
            daySunday.setOnClickListener(this);
            publish.setOnClickListener(this);
            startTime.setOnClickListener(this);
            endTime.setOnClickListener(this);
            addAddress.setOnClickListener(this);
            // The bottom sheet's add entry goes through the same location check as the Add New
            // button.
            txtAddAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestLocationThenAddAddress();
                }
            });
            // The toolbar back icon and the system back key both ask for confirmation before
            // leaving.
            toolbar.findViewById(R.id.imgBack).setOnClickListener(v -> confirmExit());
            edtVisitCharge.addTextChangedListener(new TextWatcher() {
                @SuppressLint("SetTextI18n")
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void afterTextChanged(Editable s) {
                    // Clears the field when its text is exactly "00", so the charge cannot begin
                    // with two zeros; "0" or "05" is kept.
                    if (s.toString().length() == 2 && s.toString().startsWith("00")) {
                        s.clear();
                    }
                }
            });

            // New services default to 9:00 to 18:00; the stored millis carry today's date along
            // with the hour, with seconds set to 0.
            if (!isEdit) {
                Calendar time = Calendar.getInstance();
                time.set(Calendar.HOUR_OF_DAY, 9);
                time.set(Calendar.MINUTE, 00);
                time.set(Calendar.SECOND, 00);
                startTime.setText(AppUtils.formatHour(time.getTime()));
                start_time_string = AppUtils.formatHour(time.getTime());
                start_time_long = time.getTime().getTime();

                Calendar time2 = Calendar.getInstance();
                time2.set(Calendar.HOUR_OF_DAY, 18);
                time2.set(Calendar.MINUTE, 00);
                time2.set(Calendar.SECOND, 00);
                endTime.setText(AppUtils.formatHour(time2.getTime()));
                end_time_string = AppUtils.formatHour(time2.getTime());
                end_time_long = time2.getTime().getTime();
            }
        }
    }

    /**
     * Checks that the device location settings satisfy a high-accuracy request before opening
     * AddAddressActivity. If they don't but the problem is resolvable, the system dialog is shown,
     * and onActivityResult calls this method again once the user agrees.
     */
    public final void requestLocationThenAddAddress() {
        ArrayList<LocationRequest> locationRequestList = new ArrayList<>();
        LocationRequest locationRequest = LocationRequest.create();
        // The 10 s and 5 s intervals only describe the request being checked; no location updates
        // are started here.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequestList.add(locationRequest);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequestList);
        builder.setAlwaysShow(false);
        builder.setNeedBle(false);
        final Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                openAddressScreen();
            }

            // Closes the bottom sheet first, since this flow may start from it, then launches the
            // add screen in provider mode; the result returns to addressIntentLaucher.
            private void openAddressScreen() {
                adrsBottomSheet.dismiss();
                Intent addAddressIntent = new Intent(AddServiceActivity.this, AddAddressActivity.class);
                addAddressIntent.putExtra("action", "add");
                addAddressIntent.putExtra("cutomerType", "provider");
                addressIntentLaucher.launch(addAddressIntent, null);
            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Failures that cannot be resolved through a dialog are dropped without any
                // message to the user.
                if (e instanceof ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(AddServiceActivity.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super passes results on to the activity-result launchers registered above, so it must
        // keep running.
        super.onActivityResult(requestCode, resultCode, data);
        // Location was turned on in the resolution dialog: check again, which opens the add screen.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            requestLocationThenAddAddress();
        }
    }

    /**
     * Shared by the toolbar back icon and onBackPressed; only Yes finishes the screen, and No just
     * closes the dialog.
     */
    public void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        builder.setTitle("Service");
        builder.setMessage("Are you sure want to go back");
        builder.setPositiveButton("Yes", (dialogInterface, i) -> finish());
        builder.setNegativeButton("No", null);
        CommonUtils.showCancelableDialog(builder, false);
    }

    // Method to hide the keyboard
    public static void setHideKeyboardOnTouch(final Context context, View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        try {
            // EditText and ScrollView keep their own touch handling; every other view gets this
            // listener, which replaces any touch listener it already had.
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {

                view.setOnTouchListener(new View.OnTouchListener() {

                    public boolean onTouch(View v, MotionEvent event) {

                        // Hide soft keyboard
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Returning false leaves the event unconsumed, so clicks and other
                        // handlers still fire after the keyboard is hidden.
                        return false;
                    }

                });
            }

            //If a block of layout is a viewgroup, then recursively iterate over all views
            // in that layout to invoke the method "setOnTouchListener"
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                    View innerView = ((ViewGroup) view).getChildAt(i);
                    setHideKeyboardOnTouch(context, innerView);
                }
            }
        } catch (Exception e) {
            // A failure while walking the tree is only logged; views visited before it keep their
            // listeners.
            e.printStackTrace();
        }
    }

    @Override
    public void showResponse(Response<AddServiceResponse> response) {
        // The loading overlay is hidden first, so it does not stay up whatever the outcome.
        layoutLoading.setVisibility(View.GONE);

        if (response.body() != null) {
            // 200 shows a success dialog that back presses and outside taps cannot dismiss; its Ok
            // button closes this screen.
            if (response.body().responseCode == 200) {
                String message = response.body().message;
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                builder.setTitle("");
                builder.setMessage(message);
                builder.setPositiveButton("Ok", (dialog, selectedOptionIndex) -> {
                    finish();
                });
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else if (response.body().responseCode == 201) {
                String message = response.body().message;
                Dialog dialog = new Dialog(this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background lets the custom layout's own shape show through.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.dialog_govt_id_upload);
                TextView uploadButton = dialog.findViewById(R.id.tvUploadDocuments);
                TextView laterButton = dialog.findViewById(R.id.tvLater);
                TextView documentContent = dialog.findViewById(R.id.tvDocumentContent);
                documentContent.setText(message);
                uploadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent govtIdUpload = new Intent(AddServiceActivity.this, ProviderDetailsActivity.class);
                        startActivity(govtIdUpload);
                        dialog.dismiss();
                        finish();
                    }
                });
                laterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.show();

            } else if (response.body().responseCode == 400) {
                AppUtils.showToast(this, parentLayout, response.body().message);
                finish();
            } else {
                AppUtils.showToast(this, parentLayout, response.body().message);
            }
        } else {
            AppUtils.showToast(this, parentLayout, "Failed to save service.");
        }
    }

    @Override
    public void showError(Throwable error) {
        layoutLoading.setVisibility(View.GONE);
        // Only these three network errors get a message; any other throwable just hides the
        // overlay.
        if (error instanceof UnknownHostException) {
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void addressResponse(Response<ManageAddress> response) {
        adrsProgress.setVisibility(View.GONE);
        // Needs a body, code 200 and at least one address; anything else falls through to the
        // prompt that publish checks for.
        if (response.body() != null && response.body().getResponseCode() == 200 && response.body().getAddressList().length != 0) {
            ArrayList<AddressList> addressListArr = new ArrayList<>(Arrays.asList(response.body().getAddressList()));
            if (addressListArr.size() == 0)
                return; // If the address array is empty then button text and bottom sheet will not be used
            else if (addressListArr.size() > 1) {
                addAddress.setText("Change");
                AddressListAdapter addressListAdapter = new AddressListAdapter(this, this);
                rvAddressBottom.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                rvAddressBottom.setAdapter(addressListAdapter);
                // Items are assigned after setAdapter, so notifyDataSetChanged is what makes the
                // list draw them.
                addressListAdapter.items = addressListArr;
                addressListAdapter.showActions = false;
                addressListAdapter.notifyDataSetChanged();
            } else {
                addAddress.setText("Add New");
            }

            // The first address in the reply is pre-selected for new services only; in edit mode
            // the service's saved address is kept.
            AddressList address = addressListArr.get(0);
            String addressName = address.getHouseNo() + " " + address.getLandmark() + " " + address.getCity();
            if (!isEdit) {
                setSelectedAddress(address.getAddressType(), address.getId(), addressName, address.getLat(), address.getLng());
            }
        } else {
            locationType.setVisibility(View.GONE);
            // publish compares against this exact text to detect a missing address, so both must
            // change together.
            address.setText("Add Address to proceed");
        }
    }

    @Override
    public void addressErrorResponse(Throwable error) {
        // Only stops the spinner; the address label keeps whatever it showed before.
        adrsProgress.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        if (v == publish) {

            // The checks run in order and the first failure wins; e.g. an empty contact number is
            // reported even when no days are selected.
            boolean isValid = false;
            String errorMsg = null;
            int visitCharges = 0;
            // A blank charge counts as 0 and passes the limit; a typed value is parsed here and
            // again when the request is built.
            if (!CommonUtils.isTextBlank(edtVisitCharge))
                visitCharges = Integer.parseInt(edtVisitCharge.getText().toString().trim());

            if (CommonUtils.isTextEmpty(srvcContactNo)) {
                isValid = false;
                errorMsg = "Contact Number is Empty";
            } else if (Integer.parseInt(String.valueOf(srvcContactNo.getText().toString().length())) < 10) {
                isValid = false;
                errorMsg = "Contact Number is Invalid";
            } else if (days.size() == 0) {
                isValid = false;
                errorMsg = "Working Days is empty";
            } else if (start_time_long == 0) {
                isValid = false;
                errorMsg = "Start Time is empty";
            } else if (end_time_long == 0) {
                isValid = false;
                errorMsg = "End Time is empty";
            } else if (address.getText().toString().equalsIgnoreCase("Add Address to proceed")) {
                isValid = false;
                errorMsg = "Address is empty";
            } else if (visitCharges <= 150) {
                isValid = true;
            } else {
                isValid = false;
                errorMsg = "Maximum visiting charges can be ₹150";
            }

            if (!isValid)
                AppUtils.showToast(this, parentLayout, errorMsg);

            // If there is no error lets add the service
            if (isValid) {
                AddServiceRequest addServiceRequest = new AddServiceRequest();
                addServiceRequest.prntCatId = parentCtgryId;
                addServiceRequest.prntCatNm = parentCtgryName;
                //Get User reference
                addServiceRequest.userId = User.getCurrentUser().id;
                // The listing type is sent as Individual from this screen.
                addServiceRequest.lstTyp = "Individual";
                addServiceRequest.catIds = catId;
                addServiceRequest.catNms = catNm;

                // lat, lng, adrsId and the address text all come from the last setSelectedAddress
                // call.
                addServiceRequest.lat = lat;
                addServiceRequest.lng = lng;
                addServiceRequest.lstCntctNo = srvcContactNo.getText().toString();
                addServiceRequest.lstDscrptn = srvcDesc.getText().toString();
                addServiceRequest.days = days;
                addServiceRequest.strtTime = start_time_string;
                addServiceRequest.endTime = end_time_string;
                addServiceRequest.strtTm = start_time_long;
                addServiceRequest.endTm = end_time_long;
                addServiceRequest.lstExpYr = year.getSelectedItem();
                addServiceRequest.lstExpMn = month.getSelectedItem();
                addServiceRequest.lstAdrs = address.getText().toString();
                addServiceRequest.adrsId = adrsId;
                // Both boxes checked gives Both, one box gives Premise or Door2Door, and with
                // neither checked lstLocType is not assigned here.
                if (chkSrvcAtHome.isChecked() && chkOwnPremise.isChecked()) {
                    addServiceRequest.lstLocType = "Both";
                } else if (chkOwnPremise.isChecked()) {
                    addServiceRequest.lstLocType = "Premise";
                } else if (chkSrvcAtHome.isChecked()) {
                    addServiceRequest.lstLocType = "Door2Door";
                }
                // vstPrc is set only when the field has text; a blank field leaves it unassigned.
                if (edtVisitCharge.getText().length() != 0) {
                    addServiceRequest.vstPrc = Integer.valueOf(edtVisitCharge.getText().toString());
                }

                layoutLoading.setVisibility(View.VISIBLE);
                // An update needs the edited service's id; without it no request is sent.
                if (isEdit) { //when updating the existing service
                    if (srvcObj != null && srvcObj.getId() != null) {
                        addServiceRequest.id = srvcObj.getId();
                        addServicePresenter.updateService(User.getCurrentUser().token, addServiceRequest);

                    }
                } else { //when publishing new service
                    addServicePresenter.addService(User.getCurrentUser().token, addServiceRequest);
                }
            }
        }

        // Each chip toggles. A tap on an unselected chip gives it the filled background and white
        // text, sets its flag and adds its text to days; a second tap reverses all four. The same
        // pattern repeats for every day below.
        if (v == dayMonday) {
            if (dayMon) {
                dayMonday.setBackgroundResource(R.drawable.circle_day_unselect);
                CommonUtils.setActivityTextColor(this, R.color.black, dayMonday);
                dayMon = false;
                // Removal is by the chip's text, so it must match the text that addTextToList
                // stored.
                days.remove(dayMonday.getText().toString());
            } else {
                dayMonday.setBackgroundResource(R.drawable.circle_day_select);
                CommonUtils.setActivityTextColor(this, R.color.white, dayMonday);
                dayMon = true;
                CommonUtils.addTextToList(dayMonday, days);
            }
        }
        if (v == dayTuesday) {
            if (dayTue) {
                dayTuesday.setBackgroundResource(R.drawable.circle_day_unselect);
                CommonUtils.setActivityTextColor(this, R.color.black, dayTuesday);
                dayTue = false;
                days.remove(dayTuesday.getText().toString());
            } else {
                dayTuesday.setBackgroundResource(R.drawable.circle_day_select);
                CommonUtils.setActivityTextColor(this, R.color.white, dayTuesday);
                dayTue = true;
                CommonUtils.addTextToList(dayTuesday, days);
            }
        }
        if (v == dayWednesday) {
            if (dayWed) {
                dayWednesday.setBackgroundResource(R.drawable.circle_day_unselect);
                CommonUtils.setActivityTextColor(this, R.color.black, dayWednesday);
                dayWed = false;
                days.remove(dayWednesday.getText().toString());
            } else {
                dayWednesday.setBackgroundResource(R.drawable.circle_day_select);
                CommonUtils.setActivityTextColor(this, R.color.white, dayWednesday);
                dayWed = true;
                CommonUtils.addTextToList(dayWednesday, days);
            }
        }
        if (v == dayThursday) {
            if (dayThu) {
                dayThursday.setBackgroundResource(R.drawable.circle_day_unselect);
                CommonUtils.setActivityTextColor(this, R.color.black, dayThursday);
                dayThu = false;
                days.remove(dayThursday.getText().toString());
            } else {
                dayThursday.setBackgroundResource(R.drawable.circle_day_select);
                CommonUtils.setActivityTextColor(this, R.color.white, dayThursday);
                dayThu = true;
                CommonUtils.addTextToList(dayThursday, days);
            }
        }


        if (v == dayFriday) {
            if (dayFri) {
                dayFriday.setBackgroundResource(R.drawable.circle_day_unselect);
                CommonUtils.setActivityTextColor(this, R.color.black, dayFriday);
                dayFri = false;
                days.remove(dayFriday.getText().toString());
            } else {
                dayFriday.setBackgroundResource(R.drawable.circle_day_select);
                CommonUtils.setActivityTextColor(this, R.color.white, dayFriday);
                dayFri = true;
                CommonUtils.addTextToList(dayFriday, days);
            }
        }

        if (v == daySaturday) {
            if (daySat) {
                daySaturday.setBackgroundResource(R.drawable.circle_day_unselect);
                CommonUtils.setActivityTextColor(this, R.color.black, daySaturday);
                daySat = false;
                days.remove(daySaturday.getText().toString());
            } else {
                daySaturday.setBackgroundResource(R.drawable.circle_day_select);
                CommonUtils.setActivityTextColor(this, R.color.white, daySaturday);
                daySat = true;
                CommonUtils.addTextToList(daySaturday, days);
            }
        }

        if (v == daySunday) {
            if (daySun) {
                daySunday.setBackgroundResource(R.drawable.circle_day_unselect);
                CommonUtils.setActivityTextColor(this, R.color.black, daySunday);
                daySun = false;
                days.remove(daySunday.getText().toString());
            } else {
                daySunday.setBackgroundResource(R.drawable.circle_day_select);
                CommonUtils.setActivityTextColor(this, R.color.white, daySunday);
                daySun = true;
                CommonUtils.addTextToList(daySunday, days);
            }
        }

        // The picker opens at the current time. The chosen hour and minute are set on today's
        // Calendar, so start_time_long is today's date at that time, with the seconds kept from
        // when the chip was tapped.
        if (v == startTime) {
            Calendar instance = Calendar.getInstance();
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                    instance.set(Calendar.HOUR_OF_DAY, hours);
                    instance.set(Calendar.MINUTE, minutes);
                    start_time_long = instance.getTimeInMillis();
                    start_time_string = formatTime(AddServiceActivity.this, hours, minutes);
                    start_time = formatTime(AddServiceActivity.this, hours, minutes);
                    startTime.setText(start_time);
                }
            }, instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE), false);
            timePickerDialog.show();

        }

        if (v == endTime) {
            // An end time can only be picked after a start time exists, because it is compared
            // against start_time_long.
            if (start_time_long == 0) {
                Toast.makeText(AddServiceActivity.this, "Please choose start time", Toast.LENGTH_SHORT).show();
            } else {
                Calendar instance = Calendar.getInstance();
                TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                        instance.set(Calendar.HOUR_OF_DAY, hours);
                        instance.set(Calendar.MINUTE, minutes);
                        // if the end time is less than to start time then gives an error toast message.
                        if (instance.getTime().before(new Date(start_time_long))) {
                            AppUtils.showToast(AddServiceActivity.this, null, "End time is less than to start time");
                        } else { // if it's not return as a selected time
                            end_time_long = instance.getTimeInMillis();
                            end_time_string = formatTime(AddServiceActivity.this, hours, minutes);
                            String am_pm;
                            // The 12-hour conversion below follows the same rules as formatTime,
                            // e.g. hour 18 becomes 6 PM and hour 0 becomes 12 AM.
                            int hrs = hours;
                            if (hours > 12) {
                                hrs -= 12;
                                am_pm = "PM";
                            } else if (hours == 0) {
                                hrs += 12;
                                am_pm = "AM";
                            } else if (hours == 12)
                                am_pm = "PM";
                            else
                                am_pm = "AM";

                            String min = (minutes < 10) ? CommonUtils.concatInt("0" , minutes) : String.valueOf(minutes);
                            endTimePick = end_time = hrs + ":" + min + " " + am_pm;
                            endTime.setText(end_time);
                        }
                    }
                }, instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE), false);
                timePickerDialog.show();
            }
        }
        // The button's label decides its action: Add New runs the location check and opens the add
        // screen, and Change opens the saved-address sheet.
        if (v == addAddress) {
            if (addAddress.getText().equals("Add New")) {
                requestLocationThenAddAddress();
            }
            if (addAddress.getText().equals("Change")) {
                adrsBottomSheet.show();
            }
        }
    }

    @Override
    public void onSelectAddress(AddressList address) {

    }

    @Override
    public void onEditAddress(AddressList address) {

    }

    /**
     * This adapter callback is the one that picks an address on this screen: it closes the sheet
     * and selects the tapped entry, shown as house number, landmark and city.
     */
    @Override
    public void onDeleteAddress(AddressList address) {
        adrsBottomSheet.dismiss();
        setSelectedAddress(address.getAddressType(), address.getId(), address.getHouseNo() + " " + address.getLandmark() + " " + address.getCity(), address.getLat(), address.getLng());
    }

    /**
     * Back never closes the screen directly; it goes through the same confirmation as the toolbar
     * icon.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Changes the chosen address: it stores the coordinates and id for the request and shows the
     * type and text. The new text also replaces the "Add Address to proceed" prompt that publish
     * checks for.
     */
    public final void setSelectedAddress(String adrsType, String adrsId, String selectedAddress, double sLat, double sLng) {
        lat = sLat;
        lng = sLng;
        locationType.setVisibility(View.VISIBLE);
        locationType.setText(adrsType);
        address.setText(selectedAddress);
        this.adrsId = adrsId;
    }

    @Override
    public void deleteAddrsResponse(Response<Success> response) {

    }

    @Override
    public void deleteAddrsError(Throwable error) {

    }

    @Override
    public void onFailureAddressRadius(Throwable error) {

    }

    @Override
    public void onSuccessAddressRadius(Response<VerifyRadiusModel> response) {

    }

    /**
     * Requires an intent with extras, since getExtras() is read without a check; if the list
     * extras are missing, catId and catNm become null.
     */
    public final void setCategoryFromIntent(Intent intent) {
        parentCategory = intent.getExtras().getString("parentCategory");
        catId = intent.getStringArrayListExtra("categoryId");
        catNm = intent.getStringArrayListExtra("categoryName");
        parentCtgryId = intent.getExtras().getString("parentCtgryId");
        parentCtgryName = intent.getExtras().getString("parentCtgryNm");
        // The label prefers parentCategory and falls back to the parent category name when
        // parentCategory is null or empty.
        if (parentCategory != null && !parentCategory.isEmpty()) {
            selectedCategory.setText(parentCategory);
        } else {
            selectedCategory.setText(parentCtgryName);
        }
    }
}
