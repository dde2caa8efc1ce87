/*
 * Runs a screen for adding or editing a user address. It has a map centred on the device position
 * or a chosen place, a form for house number, landmark and address type, and a block picker filled
 * from the server. onCreate reads the action and customer type from the intent extras, and
 * onMapReady then checks location permission before showCurrentLocation centres the map.
 * Autocomplete picks, location callbacks and results sent to AddressResultReceiver set latitude,
 * longitude and the address parts, and the receiver also requests blocks, which
 * onAddressBlocksLoaded shows. Submit validates the form, sends an add or update call, and
 * addressResponse hands the saved address back to the caller as JSON.
 */
package com.app.nebby_user.drawer.profile.address;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.modal.AddressRequest;
import com.app.nebby_user.modal.FetchAddress;
import com.app.nebby_user.modal.User;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.address.ui.AddAddressCallback;
import app.address.ui.AddressBlockAdapter;
import app.address.ui.AddressBlockCallback;
import app.address.ui.AddressPresenter;
import app.address.ui.AddressSheetCallback;
import app.address.ui.AddressView;
import app.address.ui.ApiResponse;
import app.address.ui.CategoryCheckAdapter;
import app.address.ui.MapIdleAddressFetcher;
import app.address.ui.MapIdleMarkerListener;
import app.address.ui.MapIdleMarkerRevealer;
import app.address.ui.UpdateAddressBlockCallback;
import app.address.ui.UpdateAddressCallback;
import com.flurry.android.FlurryAgent;
import app.cart.AppUtils;
import app.support.util.CommonUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the map callback, the single click dispatcher, the AddressView and the spinner listener.
 * The spinner callbacks are empty, so the chosen block is read straight from spnBlock when the
 * form is submitted.
 */
public class AddAddressActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener, AddressView, AdapterView.OnItemSelectedListener {

    public static final String TAG = AddAddressActivity.class.getSimpleName();
    /**
     * Holds Home, Work, a custom label, "Other" while the custom field is open, or null after that
     * field is cancelled. Submit rejects null, empty, or the literal text null.
     */
    public String addressType;
    public String state;
    public String pincode;
    /**
     * Set only in edit mode, from the incoming address, and sent back on submit so the server
     * updates that record.
     */
    public int addressId;
    /**
     * Set only in edit mode. It is sent as the request id and is also passed as the id argument of
     * the block lookup for an update.
     */
    public String addressKey;
    @BindView(R.id.btnSubmit)
    public Button submit;
    public AddressPresenter addLocationPresenter;
    public RelativeLayout locationLayout;
    @BindView(R.id.edtAreaCode)
    public EditText house_flatNo;
    @BindView(R.id.rytBlock)
    public RelativeLayout layoutBlock;
    @BindView(R.id.lblblock)
    public TextView labelBlock;
    /**
     * The customer block picker. onAddressBlocksLoaded sets it to null when no blocks come back,
     * and it is looked up again by id on submit and when blocks arrive, so readers must not assume
     * the bound view is still held.
     */
    @BindView(R.id.spnBlock)
    public AppCompatSpinner spnBlock;
    @BindView(R.id.lblsave)
    public TextView labelSave;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout parentLayout;
    @BindView(R.id.landmark)
    public EditText landMark;
    @BindView(R.id.lblHome)
    public TextView lblHome;
    @BindView(R.id.lblWork)
    public TextView lblWork;
    @BindView(R.id.lblOther)
    public TextView lblOther;
    @BindView(R.id.layoutother)
    public FrameLayout layoutOther;
    @BindView(R.id.etothr)
    public EditText edtOthr;
    @BindView(R.id.txtcancelothr)
    public TextView cancelOthr;
    @BindView(R.id.lbllocationfetch)
    public TextView lblLocfetch;
    @BindView(R.id.headertitle)
    public TextView headerTitle;
    @BindView(R.id.selectblock)
    public TextView chooseBlock;
    @BindView(R.id.arrowimg)
    public ImageView imgRightArrow;
    /**
     * Used by providers only: ticking it marks every checklist item selected, and unticking it
     * clears them all.
     */
    @BindView(R.id.chkSelectAll)
    public CheckBox chkSelectAllBlock;
    @BindView(R.id.blockdone)
    public Button blockDone;
    /**
     * Created in onCreate with a Handler on the main thread, so onReceiveResult runs on the UI
     * thread and may update views directly.
     */
    public AddressResultReceiver resultReceiver;
    @BindView(R.id.currentlocation)
    public TextView currentLocation;
    @BindView(R.id.edtcity)
    public EditText edtCity;
    @BindView(R.id.imgBack)
    public ImageView imgBack;
    /**
     * Only restored from and written back to the saved state; the location callbacks use their own
     * parameter of the same name.
     */
    public Location location;
    /**
     * The order matters: onRequestPermissionsResult reads index 0 as the fine permission and index
     * 1 as the coarse one.
     */
    public String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Shared by onMapReady and the exit dialog's No button, so both requests end up in
     * onRequestPermissionsResult.
     */
    public int permissionRequestCode = 2;
    public GoogleMap googleMap;
    /**
     * Holds the address returned to the caller on success. AddressResultReceiver replaces it
     * wholesale, and submit overwrites its type, landmark and house number.
     */
    public FetchAddress fetchedAddress = new FetchAddress();
    @BindView(R.id.rcyBlock)
    public RecyclerView rcyBlock;
    public String city, country;
    public FusedLocationProviderClient fusedLocationClient;
    public boolean isEditMode = false;
    /**
     * Registered in a field initialiser, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    public ActivityResultLauncher<Intent> autocompleteLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            int resultCode = result.getResultCode();
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(result.getData());
                currentLocation.setSelected(true);
                currentLocation.setText(place.getAddress());
                // Copies the picked place into latitude and longitude, which submit checks against
                // 0,0. It then zooms to level 18 and hands camera-idle events to
                // MapIdleMarkerRevealer.
                LatLng latLng = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
                latitude = place.getLatLng().latitude;
                longitude = place.getLatLng().longitude;
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
                googleMap.setOnCameraIdleListener(new MapIdleMarkerRevealer(AddAddressActivity.this));
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // On an autocomplete error, the status message from the result intent is shown.
                Status status = Autocomplete.getStatusFromIntent(result.getData());
                AppUtils.showToast(AddAddressActivity.this, null, status.getStatusMessage());
            } else {
                // Cancelling shows a not-found message; any other result code shows a retry
                // prompt.
                AppUtils.showToast(AddAddressActivity.this, null, resultCode == RESULT_CANCELED ? "Address Not found" : "Please try again");
            }
        }
    });
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Tracks whether the provider checklist is folded away. It starts true, so the first block
     * reply opens the list.
     */
    public boolean blockListCollapsed = true;
    /**
     * Set from the intent: true means blocks are picked from a multi-select checklist, false means
     * from a single spinner.
     */
    public boolean isProvider = false;
    /**
     * Filled together with selectedBlockIds by the Done button in list order, so index i of the
     * names matches index i of the ids. Both are sent as the provider's blocks.
     */
    public List<String> selectedBlockNames = new ArrayList<>();
    public List<String> selectedBlockIds = new ArrayList<>();
    /**
     * Shown when a valid submit starts and dismissed in addressResponse.
     */
    public ProgressDialog progressDialog;
    @BindView(R.id.markerIcon)
    public ImageView markerIcon;
    @BindView(R.id.tvChangeAddress)
    public ImageView tvChangeAddress;
    /**
     * Stored coordinates of the address being edited. In edit mode showCurrentLocation centres on
     * these instead of the device fix.
     */
    public double currentLat;
    public double currentLng;
    public LatLng selectedLatLng;
    /**
     * Coordinates sent on submit. When both are 0.0, submit treats the location as not found.
     */
    public double latitude, longitude;
    /**
     * True only after a 200 reply with a non-empty block list. While false, a customer submit
     * sends an empty block name and id instead of the spinner item.
     */
    public boolean hasBlocks = false;

    /**
     * Shows the progress view, blocks touches, and enqueues a block lookup by city, stored address
     * key and coordinates, handled by UpdateAddressBlockCallback. Touches stay blocked until
     * FLAG_NOT_TOUCHABLE is cleared, which onAddressBlocksLoaded and onAddressError both do.
     */
    public static void requestAddressBlocksForUpdate(AddAddressActivity activity, String city, String id, double lat, double lng, boolean isProvider) {
        activity.findViewById(R.id.progress).setVisibility(View.VISIBLE);
        // block touches while the blocks are loading
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        AddressPresenter presenter = activity.addLocationPresenter;
        Call<AddressBlock> call = presenter.apiClient.getAddressApi().getBlocksByAddress(city, id, lat, lng, isProvider);
        presenter.apiClient.retrofit = null;
        call.enqueue(new UpdateAddressBlockCallback(presenter));
    }

    /**
     * Works like the update variant but looks blocks up by city and coordinates with no address
     * key. city may be null when the receiver had no city.
     */
    public static void requestAddressBlocks(AddAddressActivity activity, String city, double lat, double lng, boolean isProvider) {
        activity.findViewById(R.id.progress).setVisibility(View.VISIBLE);
        // block touches while the blocks are loading
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        AddressPresenter presenter = activity.addLocationPresenter;
        Call<AddressBlock> call = presenter.apiClient.getAddressApi().getBlocksBycity(city, lat, lng, isProvider);
        presenter.apiClient.retrofit = null;
        call.enqueue(new AddressBlockCallback(presenter));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, restores the location saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            location = savedInstanceState.getParcelable("location");
            CameraPosition mCameraPosition = savedInstanceState.getParcelable("camera_position");

        }
        setContentView(R.layout.temp);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        locationLayout = (RelativeLayout) findViewById(R.id.rytLocation);
        // Places must be initialised with the key before onClick builds the autocomplete intent;
        // the check avoids initialising it a second time.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getResources().getString(R.string.google_maps_key));
        }
        Intent intent = getIntent();
        // Without an intent the rest of setup is skipped, so the presenter, map and listeners stay
        // unset.
        if ((intent == null)) {
            return;
        }
        // The extras must carry action and cutomerType; each is compared with equalsIgnoreCase, so
        // a missing key would throw.
        String action = intent.getExtras().getString("action");
        if (action.equalsIgnoreCase("add")) {
            isEditMode = false;
            headerTitle.setText("Add New Address");
        }
        // The customer type chooses the block picker: provider sets isProvider, customer clears
        // it, and any other value keeps the default false.
        String cuttype = intent.getExtras().getString("cutomerType");
        if (cuttype.equalsIgnoreCase("customer")) {
            isProvider = false;
        }
        String cutproviderType = intent.getExtras().getString("cutomerType");
        if (cutproviderType.equalsIgnoreCase("provider")) {
            isProvider = true;
        }

        // update switches to edit mode; any action other than add or update keeps add mode with
        // the layout's own title.
        if (action.equalsIgnoreCase("update")) {
            isEditMode = true;
            headerTitle.setText("Edit Address");
        }
        // The presenter must exist before any block request or submit, because those read its
        // apiClient.
        addLocationPresenter = new AddressPresenter(this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.maps);
        // The map arrives asynchronously in onMapReady, which drives the permission check and the
        // first location fetch.
        mapFragment.getMapAsync(this);
        resultReceiver = new AddressResultReceiver(new Handler());
        LocationServices.getFusedLocationProviderClient(this);
        // The sheet opens expanded with a 300 px peek height for when it collapses, and
        // AddressSheetCallback receives its state changes.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        imgBack.setOnClickListener(this);
        submit.setOnClickListener(this);
        lblHome.setOnClickListener(this);
        lblWork.setOnClickListener(this);
        lblOther.setOnClickListener(this);
        cancelOthr.setOnClickListener(this);
        tvChangeAddress.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        spnBlock.setOnItemSelectedListener(this);
        bottomSheetBehavior.setPeekHeight(300);
        bottomSheetBehavior.setBottomSheetCallback(new AddressSheetCallback(this));

        // In edit mode the stored address arrives as JSON under fetchedAddress. Its type decides
        // which single tag stays visible, and the other tags are hidden and disabled so the type
        // cannot change.
        if (isEditMode) {
            labelSave.setText("Saved As");
            Gson gson = new Gson();
            AddressList contactObjFromIntent = gson.fromJson(intent.getExtras().getString("fetchedAddress"), AddressList.class);
            // A Home address shows only the black Home tag. Work and Other are greyed, hidden and
            // disabled.
            if (contactObjFromIntent.getAddressType().equalsIgnoreCase("Home")) {

                fillFormFromAddress(contactObjFromIntent);
                addressType = "Home";
                addressId = contactObjFromIntent.getAddressId();
                addressKey = contactObjFromIntent.getId();
                Drawable top = getResources().getDrawable(R.drawable.ic_add_home_black);
                lblHome.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                lblHome.setTextColor(Color.BLACK);
                lblHome.setVisibility(View.VISIBLE);
                lblOther.setVisibility(View.GONE);
                lblWork.setVisibility(View.GONE);
                lblOther.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_other_grey, 0, 0);
                lblOther.setTextColor(getResources().getColor(R.color.ColorDarkGrey));
                lblWork.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_work_grey, 0, 0);
                lblWork.setTextColor(getResources().getColor(R.color.ColorDarkGrey));
                lblWork.setEnabled(false);
                lblOther.setEnabled(false);

            }
            // A Work address shows only the black Work tag.
            if (contactObjFromIntent.getAddressType().equalsIgnoreCase("Work")) {

                fillFormFromAddress(contactObjFromIntent);
                addressType = "Work";
                addressId = contactObjFromIntent.getAddressId();
                addressKey = contactObjFromIntent.getId();
                lblWork.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_work_black, 0, 0);
                lblWork.setTextColor(Color.BLACK);
                lblWork.setVisibility(View.VISIBLE);
                lblHome.setVisibility(View.GONE);
                lblOther.setVisibility(View.GONE);
                lblHome.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_home_grey, 0, 0);
                lblHome.setTextColor(getResources().getColor(R.color.ColorDarkGrey));
                lblOther.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_other_grey, 0, 0);
                lblOther.setTextColor(getResources().getColor(R.color.ColorDarkGrey));
                lblHome.setEnabled(false);
                lblOther.setEnabled(false);

            }
            // Any other type is a custom label shown as the Other tag's text. That tag is
            // disabled, so the custom field never opens and submit keeps the stored type.
            if (!contactObjFromIntent.getAddressType().equalsIgnoreCase("Home") && !contactObjFromIntent.getAddressType().equalsIgnoreCase("Work")) {

                fillFormFromAddress(contactObjFromIntent);
                addressType = contactObjFromIntent.getAddressType();
                addressId = contactObjFromIntent.getAddressId();
                addressKey = contactObjFromIntent.getId();
                lblOther.setEnabled(false);
                lblOther.setText(contactObjFromIntent.getAddressType());
                lblOther.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_other_black, 0, 0);
                lblOther.setTextColor(Color.BLACK);
                lblOther.setVisibility(View.VISIBLE);
                lblHome.setVisibility(View.GONE);
                lblWork.setVisibility(View.GONE);
                lblWork.setTextColor(getResources().getColor(R.color.ColorDarkGrey));
                lblHome.setTextColor(getResources().getColor(R.color.ColorDarkGrey));
                lblHome.setEnabled(false);
                lblWork.setEnabled(false);
            }
        }
    }

    /**
     * Copies the stored coordinates into currentLat and currentLng, not into latitude and
     * longitude. Those pick them up only when showCurrentLocation's success listener runs in edit
     * mode.
     */
    public final void fillFormFromAddress(AddressList fetch) {
        currentLat = fetch.getLat();
        currentLng = fetch.getLng();
        house_flatNo.setText(fetch.getHouseNo());
        landMark.setText(fetch.getLandmark());
    }

    /**
     * Back never finishes the screen directly; it always goes through the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        showExitConfirmDialog();
    }

    /**
     * Yes finishes without saving. No asks for location permissions again if any is missing and
     * otherwise just closes the dialog, which is how the screen recovers after a denial.
     */
    public void showExitConfirmDialog() {
        AlertDialog.Builder exitdialBuilder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        exitdialBuilder.setTitle("Address");
        exitdialBuilder.setMessage("Do you want to leave saving address?");
        exitdialBuilder.setCancelable(false);
        DialogInterface.OnClickListener mYesListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface mdialog, int which) {
                        finish();
                    }
                };
        exitdialBuilder.setPositiveButton("Yes", mYesListener);
        DialogInterface.OnClickListener mNoListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface mdialog, int which) {
                        if (!hasPermissions(AddAddressActivity.this, locationPermissions)) {
                            ActivityCompat.requestPermissions(AddAddressActivity.this, locationPermissions, permissionRequestCode);
                        } else {
                            mdialog.dismiss();
                        }
                    }
                };
        exitdialBuilder.setNegativeButton("No", mNoListener);
        CommonUtils.showCancelableDialog(exitdialBuilder, false);
    }

    /**
     * Handles every click listener set in onCreate. The checks are independent ifs, each comparing
     * the clicked view with one control.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            showExitConfirmDialog();
        }
        if (v.getId() == R.id.rytLocation || v.getId() == R.id.tvChangeAddress) {
            // Opens overlay autocomplete asking for every Place field, since the excluded list is
            // empty. Results are limited to country code IN and start from an empty query, and the
            // result comes back to autocompleteLauncher's callback.
            AutocompleteActivityMode mode = AutocompleteActivityMode.OVERLAY;
            Place.Field[] excludedFields = new Place.Field[0];
            List<Place.Field> fields = new ArrayList<>(Arrays.asList(Place.Field.values()));
            fields.removeAll(Arrays.asList(excludedFields));
            Intent intent = new Autocomplete.IntentBuilder(mode, fields).setInitialQuery("").setCountry("IN").build(this);
            autocompleteLauncher.launch(intent, null);
        }
        // The checks run in order and the first failure picks the message. For example, a missing
        // location hides an empty house number, and isValid becomes 1 only when every check
        // passes.
        if (v.getId() == R.id.btnSubmit) {
            int isValid = 0;
            String msg = null;
            // Looks the spinner up again, because onAddressBlocksLoaded may have nulled the field
            // when no blocks came back.
            spnBlock = (AppCompatSpinner) findViewById(R.id.spnBlock);
            if (latitude == 0.0 && longitude == 0.0) {
                msg = "Location not found on this device. Please try again";
            } else if (CommonUtils.isTextBlank(house_flatNo)) {
                msg = "House/Flat no is empty";
            } else if (CommonUtils.isTextBlank(landMark)) {
                msg = "Landmark is empty";
            } else if (!AppUtils.isNetworkAvailable(this)) {
                msg = "No Internet Connection";
            } else if (addressType == null || addressType.isEmpty() || addressType.equalsIgnoreCase("null")) {
                msg = "Address type is empty";
            } else if (addressType != null && !addressType.equalsIgnoreCase("Home") && !addressType.equalsIgnoreCase("Work") && edtOthr != null
                    && CommonUtils.isTextEmpty(edtOthr) && !isEditMode) {
                msg = "Fill address type";
            } else if (((isProvider && rcyBlock.getVisibility() == View.VISIBLE && selectedBlockIds.isEmpty()) || (!isProvider && spnBlock.getVisibility() == View.VISIBLE && (spnBlock.getSelectedItem() == null || spnBlock.getSelectedItem().toString().isEmpty())))) {
                msg = "Block is empty";
            } else if (!isProvider && spnBlock.getVisibility() == View.VISIBLE && spnBlock.getSelectedItemPosition() == 0)
                msg = "Please choose block";
            else if (User.getUser() == null) {
                msg = "Login or Sign up to proceed";
            }

            else
                isValid = 1;

            if (isValid == 0)
                AppUtils.showToast(this, parentLayout, msg);
            if (isValid != 0) {
                // The dialog cannot be cancelled and stays up until addressResponse dismisses it.
                progressDialog = ProgressDialog.show(this, "", "Saving Address...", false);
                AddressRequest request = new AddressRequest();
                // Country, state, city and pincode come from AddressResultReceiver or the block
                // reply, and stay null if neither has set them.
                request.setCountry(country);
                request.setState(state);
                request.setCity(city);
                request.setPinCode(pincode);
                request.setLat(latitude);
                request.setLng(longitude);
                request.setPlace(currentLocation.getText().toString());
                request.setHouseNo(house_flatNo.getText().toString());
                request.setLandmark(landMark.getText().toString());
                // A new custom type takes the typed text with its first letter upper case and the
                // rest lower case. For example, beach HOUSE is sent as Beach house.
                if (addressType != null && !addressType.equalsIgnoreCase("Home") && !addressType.equalsIgnoreCase("Work") && !isEditMode) {
                    if (edtOthr == null || CommonUtils.isTextEmpty(edtOthr)) {
                        Toast.makeText(this, "Fill address type", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    addressType = edtOthr.getText().toString();
                    request.setAddressType(addressType.substring(0, 1).toUpperCase() + addressType.substring(1).toLowerCase());
                    fetchedAddress.adrsType = addressType.substring(0, 1).toUpperCase() + addressType.substring(1).toLowerCase();
                } else {
                    request.setAddressType(addressType);
                    fetchedAddress.adrsType = addressType;
                }
                // The user id and token come from the logged-in user that validation already
                // required.
                request.setUserId(User.getUser().id);
                // Edit mode sends both ids of the stored address so the server updates it rather
                // than adding a new one.
                if (isEditMode) {
                    request.setAddressId(addressId);
                    request.setId(addressKey);
                }
                // fetchedAddress receives the same type, landmark and house number as the request,
                // so the caller gets what was saved.
                fetchedAddress.landmark = landMark.getText().toString();
                fetchedAddress.houseNo = house_flatNo.getText().toString();
                AddressBlock.Area area;
                // This covers every customer case, whether the spinner is visible or gone. If the
                // spinner has no adapter or selection, getItemAtPosition yields null and no block
                // fields or listing flag are set.
                if ((!isProvider && spnBlock.getVisibility() == View.VISIBLE) || (!isProvider && spnBlock.getVisibility() == View.GONE)) {
                    area = (AddressBlock.Area) spnBlock.getItemAtPosition(spnBlock.getSelectedItemPosition());
                    if (area != null) {
                        // When hasBlocks is false, blanks are sent so an area left over from an
                        // earlier spinner list is not saved.
                        if (hasBlocks) {
                            request.setBlock(area.areaName);
                            request.setBlckId(area.id);
                        } else {
                            request.setBlock("");
                            request.setBlckId("");
                        }
                        request.setLstngAdrs(false);
                    }
                } else {
                    request.setBlocks(selectedBlockNames);
                    request.setBlckIds(selectedBlockIds);
                    request.setLstngAdrs(true);
                }
                // Both paths log the same analytics bundle to the app's event logger, Firebase and
                // Flurry, under editAddress or addAddress. They then enqueue the call with the
                // user's token, and its callback is built on the presenter.
                if (isEditMode) {
                    BmApplication application = BmApplication.getInstance();
                    Bundle bundle = CommonUtils.putInt(70, CommonUtils.createBundle(application, "type", "Services"), "version");
                    application.eventLogger.logEvent("editAddress");
                    application.firebaseAnalytics.logEvent("editAddress", bundle);
                    FlurryAgent.logEvent("editAddress", true);
                    AddressPresenter presenter = addLocationPresenter;
                    String token = User.getUser().token;
                    presenter.apiClient.getAddressApi().updateAddress(token, request).enqueue(new UpdateAddressCallback(presenter));
                } else {
                    BmApplication application = BmApplication.getInstance();
                    Bundle bundle = CommonUtils.putInt(70, CommonUtils.createBundle(application, "type", "Services"), "version");
                    application.eventLogger.logEvent("addAddress");
                    application.firebaseAnalytics.logEvent("addAddress", bundle);
                    FlurryAgent.logEvent("addAddress", true);
                    AddressPresenter presenter = addLocationPresenter;
                    String token = User.getUser().token;
                    presenter.apiClient.getAddressApi().addAddress(token, request).enqueue(new AddAddressCallback(presenter));
                }
            }
        }
        // Home and Work only set the type and restyle the three tags; they leave the custom field
        // as it is.
        if (v.getId() == R.id.lblHome) {
            addressType = "Home";
            Drawable top = getResources().getDrawable(R.drawable.ic_add_home_black);
            lblHome.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            lblHome.setTextColor(Color.BLACK);
            lblOther.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_other_grey, 0, 0);
            lblOther.setTextColor(getResources().getColor(R.color.ColorDarkGrey));
            lblWork.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_work_grey, 0, 0);
            lblWork.setTextColor(getResources().getColor(R.color.ColorDarkGrey));
        }
        // Other hides all three tags and opens the custom field. addressType stays Other until
        // submit replaces it with the typed text.
        if (v.getId() == R.id.lblOther) {
            addressType = "Other";
            lblOther.setVisibility(View.GONE);
            lblHome.setVisibility(View.GONE);
            lblWork.setVisibility(View.GONE);
            layoutOther.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.lblWork) {
            addressType = "Work";
            lblWork.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_work_black, 0, 0);
            lblWork.setTextColor(Color.BLACK);
            lblHome.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_home_grey, 0, 0);
            lblHome.setTextColor(getResources().getColor(R.color.ColorDarkGrey));
            lblOther.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_other_grey, 0, 0);
            lblOther.setTextColor(getResources().getColor(R.color.ColorDarkGrey));
        }
        // Cancelling the custom field clears the type, so submit reports an empty type until a tag
        // is picked again. It also shows all three tags in grey.
        if (v == cancelOthr) {
            addressType = null;
            layoutOther.setVisibility(View.GONE);
            lblOther.setVisibility(View.VISIBLE);
            lblHome.setVisibility(View.VISIBLE);
            lblWork.setVisibility(View.VISIBLE);
            lblHome.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_home_grey, 0, 0);
            lblHome.setTextColor(getResources().getColor(R.color.ColorDarkGrey));
            lblOther.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_other_grey, 0, 0);
            lblOther.setTextColor(getResources().getColor(R.color.ColorDarkGrey));
            lblWork.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_work_grey, 0, 0);
            lblWork.setTextColor(getResources().getColor(R.color.ColorDarkGrey));
        }

    }

    /**
     * Handles the add or update reply. On 200 it returns fetchedAddress as JSON under
     * fetchedAddress with RESULT_OK and closes. Another code shows the server message and keeps
     * the form open, and a missing body shows a generic retry message.
     */
    public void addressResponse(Response<ApiResponse> response) {
        if (progressDialog != null)
            progressDialog.dismiss();
        String resp;
        if (response.body() != null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(this, parentLayout, response.body().message);
                if (fetchedAddress.adrsId == null) {
                    fetchedAddress.adrsId = null;
                }
                Intent intent = new Intent();
                intent.putExtra("fetchedAddress", new Gson().toJson(fetchedAddress));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                AppUtils.showToast(this, parentLayout, response.body().message);
            }
        } else {
            resp = "Something went wrong. Please try again";
            AppUtils.showToast(this, parentLayout, resp);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves state only once the map exists, since the camera position is read from it.
        if (googleMap != null) {
            outState.putParcelable("camera_position", googleMap.getCameraPosition());
            outState.putParcelable("location", location);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns quietly unless fine or coarse permission is held. It then starts two separate
     * getLastLocation requests: the complete listener handles failure and a missing fix, and the
     * success listener stores the coordinates and installs the camera listeners used for address
     * lookup.
     */
    public final void showCurrentLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The my-location layer needs a granted permission, which the check above ensures.
        googleMap.setMyLocationEnabled(true);

        // enabling current location button

        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        fusedLocationClient.getLastLocation().addOnCompleteListener(this, new OnCompleteListener<Location>() {
            @Override
            public void onComplete(Task<Location> task) {
                // In edit mode the stored coordinates win over the device fix, so editing starts
                // at the saved spot.
                if (task.isSuccessful()) {
                    if (isEditMode)
                        selectedLatLng = new LatLng(currentLat, currentLng);
                    else {
                        // In add mode a successful task with no fix shows a message and leaves the
                        // map as it is.
                        if (task.getResult() == null) {
                            Toast.makeText(AddAddressActivity.this, "Location not found. Please check location is enable", Toast.LENGTH_LONG).show();
                            return;
                        }
                        selectedLatLng = new LatLng(task.getResult().getLatitude(), task.getResult().getLongitude());
                    }


                    // Adds a temporary marker and zooms to level 18. When the camera settles, the
                    // idle listener clears the map and shows markerIcon in its place.
                    googleMap.addMarker(new MarkerOptions()
                            .position(selectedLatLng)
                            .title("Marker in Sydney").draggable(false));


                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 18f));
                    googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                        @Override
                        public void onCameraIdle() {
                            googleMap.clear();
                            markerIcon.setVisibility(View.VISIBLE);
                        }
                    });

                    // Both getLastLocation listeners set the map's idle and move listeners, and
                    // whichever runs last decides which pair stays active.
                    googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                        @Override
                        public void onCameraMove() {
                        }
                    });

                } else {
                    // A failed location task closes the screen.
                    Toast.makeText(AddAddressActivity.this, "Location not found. Please check location is enable", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });
        // Besides the autocomplete pick and the receiver, this listener is where latitude and
        // longitude get set, which lets submit pass its 0,0 check.
        fusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    if (isEditMode)
                        selectedLatLng = new LatLng(currentLat, currentLng);
                    else
                        selectedLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    latitude = selectedLatLng.latitude;
                    longitude = selectedLatLng.longitude;
                    googleMap.addMarker(new MarkerOptions()
                            .position(selectedLatLng)
                            .title("Marker in Sydney").draggable(false));

                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 18f));
                    // MapIdleMarkerListener and MapIdleAddressFetcher are given this activity and
                    // take over camera idle and move events.
                    googleMap.setOnCameraIdleListener(new MapIdleMarkerListener(AddAddressActivity.this));
                    googleMap.setOnCameraMoveListener(new MapIdleAddressFetcher(AddAddressActivity.this));
                } else {
                    // A null fix here closes the screen, even in edit mode where the stored
                    // coordinates would otherwise be used.
                    Toast.makeText(AddAddressActivity.this, "Location not found. Please check location is enable", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });
    }


    /**
     * Returns false as soon as one listed permission is missing, so fine granted but coarse denied
     * gives false and onMapReady asks again. A null context or array counts as all granted.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Fine location is at index 0 of locationPermissions and coarse at index 1. Either one
        // granted is enough. A denial opens the exit dialog, and choosing No there asks again.
        if (requestCode == permissionRequestCode && grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
            showCurrentLocation();
        } else {
            Toast.makeText(AddAddressActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    /**
     * Left empty: the chosen block is read from spnBlock when the form is submitted.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    /**
     * Only these three network errors show a message; any other error just hides the progress
     * view and re-enables touches.
     */
    public void onAddressError(Throwable error) {
        findViewById(R.id.progress).setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        String message;
        if (error instanceof UnknownHostException) {
            message = "No Internet Connection";
            AppUtils.showToast(this, parentLayout, message);
        } else if (error instanceof SocketTimeoutException) {
            message = "Server is not responding. Please try again";
            AppUtils.showToast(this, parentLayout, message);
        } else if (error instanceof ConnectException) {
            message = "Failed to connect server ";
            AppUtils.showToast(this, parentLayout, message);
        }
    }

    /**
     * googleMap is stored before showCurrentLocation can run, since that method and the
     * autocomplete callback use it.
     */
    @Override
    public void onMapReady(GoogleMap mMap) {
        googleMap = mMap;

        // to load current location when map ready
        if (!hasPermissions(this, locationPermissions)) {
            ActivityCompat.requestPermissions(this, locationPermissions, permissionRequestCode);
        } else
            showCurrentLocation();
    }

    /**
     * Handles the block lookup reply. It always hides the progress view and the fetching label,
     * re-enables touches and shows submit. A 200 reply then fills the block picker and copies the
     * address parts, a non-200 reply only clears hasBlocks and shows not found, and a missing body
     * hides every block control.
     */
    public void onAddressBlocksLoaded(Response<AddressBlock> response) {
        findViewById(R.id.progress).setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        lblLocfetch.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);

        if (response.body() != null) {
            if (response.body().getResponseCode() == 200) {
                // An empty or missing list hides all block controls, clears earlier picks and
                // nulls spnBlock; submit looks it up again later.
                if (response.body().dataLst == null || response.body().dataLst.isEmpty()) {
                    hasBlocks = false;
                    labelBlock.setVisibility(View.GONE);
                    Spinner spn = spnBlock;
                    if (spn != null)
                        spn.setVisibility(View.GONE);
                    chkSelectAllBlock.setVisibility(View.GONE);
                    rcyBlock.setVisibility(View.GONE);
                    blockDone.setVisibility(View.GONE);
                    chooseBlock.setVisibility(View.GONE);
                    imgRightArrow.setVisibility(View.GONE);
                    selectedBlockIds.clear();
                    selectedBlockNames.clear();
                    spnBlock = null;
                } else {
                    hasBlocks = true;
                    labelBlock.setVisibility(View.VISIBLE);
                    // The spinner is looked up again because an earlier empty reply may have
                    // nulled the field.
                    spnBlock = (AppCompatSpinner) findViewById(R.id.spnBlock);
                    if (!isProvider) {
                        spnBlock.setVisibility(View.VISIBLE);
                        chkSelectAllBlock.setVisibility(View.GONE);
                        rcyBlock.setVisibility(View.GONE);
                        blockDone.setVisibility(View.GONE);
                        chooseBlock.setVisibility(View.GONE);
                        imgRightArrow.setVisibility(View.GONE);
                        AddressBlockAdapter blockAdapter = new AddressBlockAdapter(this, R.layout.address_block_item, response.body().dataLst);
                        spnBlock.setAdapter(blockAdapter);
                        // In edit mode the reply's id is compared, ignoring case, with each area
                        // id to preselect the stored block. For example, with areas [choose, b7,
                        // b9] and id B9, index 2 is selected.
                        if (isEditMode && (response.body().getId() != null) && (!response.body().getId().isEmpty())) {
                            String blockId = response.body().getId();
                            if (blockId == null)
                                return;
                            Spinner spinner = spnBlock;
                            int index = -1;
                            List<AddressBlock.Area> list = response.body().dataLst;
                            if (list != null) {
                                int len = list.size();
                                // position 0 is the "choose block" entry
                                for (int i = 1; i < len; i++) {
                                    if (list.get(i).id.equalsIgnoreCase(blockId)) {
                                        index = i;
                                        break;
                                    }
                                }
                            }
                            spinner.setSelection(index);
                        }
                    } else {
                        spnBlock.setVisibility(View.GONE);
                        chooseBlock.setVisibility(View.VISIBLE);
                        imgRightArrow.setVisibility(View.VISIBLE);
                        rcyBlock.setVisibility(View.VISIBLE);
                        chkSelectAllBlock.setVisibility(View.VISIBLE);
                        CategoryCheckAdapter categoryCheckAdapter = new CategoryCheckAdapter(this);
                        rcyBlock.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        categoryCheckAdapter.items = response.body().dataLst;
                        rcyBlock.setAdapter(categoryCheckAdapter);

                        chooseBlock.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (blockListCollapsed) {
                                    blockListCollapsed = false;
                                    chkSelectAllBlock.setVisibility(View.VISIBLE);
                                    rcyBlock.setVisibility(View.VISIBLE);
                                    blockDone.setVisibility(View.VISIBLE);
                                    imgRightArrow.setImageResource(R.mipmap.ic_bottom);
                                } else {
                                    blockListCollapsed = true;
                                    chkSelectAllBlock.setVisibility(View.GONE);
                                    rcyBlock.setVisibility(View.GONE);
                                    blockDone.setVisibility(View.GONE);
                                    imgRightArrow.setImageResource(R.mipmap.ic_left_arrow);
                                }
                            }
                        });

                        // The same toggle runs once on load: with blockListCollapsed starting
                        // true, the first reply opens the list, and a reply arriving while the
                        // list is open folds it.
                        if (blockListCollapsed) {
                            blockListCollapsed = false;
                            chkSelectAllBlock.setVisibility(View.VISIBLE);
                            rcyBlock.setVisibility(View.VISIBLE);
                            blockDone.setVisibility(View.VISIBLE);
                            imgRightArrow.setImageResource(R.mipmap.ic_bottom);
                        } else {
                            blockListCollapsed = true;
                            chkSelectAllBlock.setVisibility(View.GONE);
                            rcyBlock.setVisibility(View.GONE);
                            blockDone.setVisibility(View.GONE);
                            imgRightArrow.setImageResource(R.mipmap.ic_left_arrow);
                        }

                        // Select-all writes selected on every item in the adapter's list and
                        // redraws. Unticking it clears every item, including ones ticked one by
                        // one.
                        chkSelectAllBlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton some, boolean isChecked) {
                                if (isChecked) {
                                    for (AddressBlock.Area blockDatum : categoryCheckAdapter.items) {
                                        blockDatum.selected = true;
                                    }
                                } else {
                                    for (AddressBlock.Area blockDatum : categoryCheckAdapter.items) {
                                        blockDatum.selected = false;
                                    }
                                }
                                categoryCheckAdapter.notifyDataSetChanged();
                            }
                        });

                        // Done rebuilds both selection lists in list order from the items'
                        // selected flags and shows the names as a bracketed list, for example
                        // [Block A, Block C]. With nothing ticked it warns and leaves the list
                        // open with both lists empty.
                        blockDone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectedBlockNames.clear();
                                selectedBlockIds.clear();
                                chooseBlock.setText("");
                                for (int i = 0; i < categoryCheckAdapter.items.size(); i++) {
                                    if (categoryCheckAdapter.items.get(i).selected) {
                                        selectedBlockIds.add(categoryCheckAdapter.items.get(i).id);
                                        selectedBlockNames.add(categoryCheckAdapter.items.get(i).areaName);
                                    }
                                }
                                if (selectedBlockNames.isEmpty()) {
                                    Toast.makeText(AddAddressActivity.this, "Please select block", Toast.LENGTH_SHORT).show();
                                } else {
                                    chooseBlock.setText(selectedBlockNames.toString());
                                    chkSelectAllBlock.setVisibility(View.GONE);
                                    rcyBlock.setVisibility(View.GONE);
                                    blockDone.setVisibility(View.GONE);
                                    imgRightArrow.setImageResource(R.mipmap.ic_left_arrow);
                                }
                            }
                        });
                    }
                    if (response.body().getCity() != null) {
                        edtCity.setText(response.body().getCity());
                        city = response.body().getCity();
                    }
                    if (response.body().place != null) {
                        currentLocation.setText(response.body().place);
                    }
                }

                // On every 200 reply, each non-null address part overwrites the value set earlier
                // by the receiver; null parts keep the earlier value.
                if (response.body().country != null)
                    country = response.body().country;
                if (response.body().state != null)
                    state = response.body().state;
                if (response.body().pincode != null)
                    pincode = response.body().pincode;
                if (response.body().getCity() != null) {
                    edtCity.setText(response.body().getCity());
                    city = response.body().getCity();
                }
                if (response.body().place != null) {
                    currentLocation.setText(response.body().place);
                }
            } else {
                // Only hasBlocks is cleared; the block controls keep whatever they showed before.
                hasBlocks = false;
                AppUtils.showToast(this, null, "Address not found");

            }
        } else {
            // A missing body is treated like an empty list: controls are hidden, picks cleared and
            // spnBlock nulled.
            hasBlocks = false;
            labelBlock.setVisibility(View.GONE);
            Spinner spn = spnBlock;
            if (spn != null)
                spn.setVisibility(View.GONE);
            chkSelectAllBlock.setVisibility(View.GONE);
            rcyBlock.setVisibility(View.GONE);
            blockDone.setVisibility(View.GONE);
            chooseBlock.setVisibility(View.GONE);
            imgRightArrow.setVisibility(View.GONE);
            selectedBlockIds.clear();
            selectedBlockNames.clear();
            spnBlock = null;
        }
    }

    /**
     * Receives address lookup results as a code and bundle. Code 0 carries a FetchAddress as JSON
     * under a fixed key, fills the form and coordinates, then requests blocks. Code 1 requests
     * blocks without a city, and any other code does nothing.
     */
    public class AddressResultReceiver extends ResultReceiver {


        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultCode == 0) {
                // Replaces fetchedAddress wholesale; the fields set later on submit are written
                // into this new object.
                fetchedAddress = new Gson().fromJson(resultData.getString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY"), FetchAddress.class);
                currentLocation.setText(fetchedAddress.fullAdrs);
                edtCity.setText(fetchedAddress.city);
                latitude = fetchedAddress.lat;
                longitude = fetchedAddress.lng;
                country = fetchedAddress.country;
                state = fetchedAddress.state;
                city = fetchedAddress.city;
                pincode = fetchedAddress.pincode;
            } else if (resultCode == 1) {
                layoutBlock.setVisibility(View.VISIBLE);
                // With code 1, the lookup uses the current latitude and longitude and no city.
                if (isEditMode)
                    requestAddressBlocksForUpdate(AddAddressActivity.this, null, addressKey, latitude, longitude, isProvider);
                else
                    requestAddressBlocks(AddAddressActivity.this, null, latitude, longitude, isProvider);
            }
            if (resultCode == 0) {
                if (resultCode == 0) {
                    // A parsed address means the location is known, so submit is shown and the
                    // fetching label hidden.
                    submit.setVisibility(View.VISIBLE);
                    lblLocfetch.setVisibility(View.GONE);
                }
                // A known city shows the block section and is sent with the lookup. Without one,
                // the section is hidden but blocks are still requested by coordinates, and
                // onAddressBlocksLoaded decides what to show.
                if ((city != null) && (!city.isEmpty())) {
                    layoutBlock.setVisibility(View.VISIBLE);
                    if (isEditMode)
                        requestAddressBlocksForUpdate(AddAddressActivity.this, city, addressKey, latitude, longitude, isProvider);
                    else
                        requestAddressBlocks(AddAddressActivity.this, city, latitude, longitude, isProvider);
                } else {
                    layoutBlock.setVisibility(View.GONE);
                    if (isEditMode)
                        requestAddressBlocksForUpdate(AddAddressActivity.this, null, addressKey, latitude, longitude, isProvider);
                    else
                        requestAddressBlocks(AddAddressActivity.this, null, latitude, longitude, isProvider);
                }
            }
        }


    }
}
