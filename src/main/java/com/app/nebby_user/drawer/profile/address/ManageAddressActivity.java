/*
 * Screen that lists the signed-in user's saved addresses. onCreate binds views through
 * ButterKnife, wires the adapter and the click handlers, and logs a visit event. onResume, the
 * retry button and a successful delete each show layoutLoading and call
 * addressPresenter.addAddress with the user's token, id, false and the app city. The
 * AddressApiListener methods below then hide the loader and switch between the list, the empty
 * view and the error panel. Both add buttons first check the device location settings, and editing
 * sends the chosen address to AddAddressActivity as JSON.
 */
package com.app.nebby_user.drawer.profile.address;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.category.buynow.VerifyRadiusModel;
import com.app.nebby_user.modal.ManageAddress;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import app.support.util.CommonUtils;
import app.cart.AppUtils;
import app.address.ui.AddressApiClient;
import app.address.ui.AddressApiListener;
import app.address.ui.AddressListAdapter;
import app.address.ui.DeleteAddressClickListener;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import com.oceana.bm.R;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Response;

public class ManageAddressActivity extends AppCompatActivity implements View.OnClickListener, AddressApiListener, AddressListAdapter.AddressActionListener
{
    public final static String CLASS_NAME = ManageAddressActivity.class.getName();

    /**
     * backButton and headingText are not ButterKnife-bound; onCreate looks them up inside the
     * bound toolbar.
     */
    public ImageView backButton;

    public TextView headingText;

    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;

    @BindView(R.id.btnAddress)
    public Button addAddress;

    @BindView(R.id.btnAddAddr)
    public Button addAddressNew;

    @BindView(R.id.addlyt)
    public RelativeLayout addlyt;

    @BindView(R.id.layoutEmpty)
    public LinearLayout layoutEmpty;

    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;


    @BindView(R.id.toolbar)
    public View toolbar;

    public AddressApiClient addressPresenter;

    /**
     * addressResponse replaces this with a fixed-size Arrays.asList view, so calling add or remove
     * on it throws UnsupportedOperationException.
     */
    public List<AddressList> addressList = new ArrayList<>();


    public AddressListAdapter addressAdapter;

    /**
     * contentLayout (id lyt) is the error panel; the UnknownHostException branches show it and
     * hide addlyt.
     */
    public RelativeLayout contentLayout;

    public ImageView errorDescImage;

    public TextView errorText;

    public TextView errorDescription;

    public ImageView errorImage;

    public TextView retryButton;


    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        // This must follow setContentView, because binding searches the decor view for every
        // @BindView id and throws when one is missing.
        ButterKnife.bind(this, getWindow().getDecorView());


        // These lookups depend on toolbar already being bound by the line above.
        backButton = toolbar.findViewById(R.id.imgBack);
        headingText = toolbar.findViewById(R.id.tvHeading);
        headingText.setText("Manage Address");


        contentLayout = findViewById(R.id.lyt);

        errorDescImage = findViewById(R.id.error_desc_img);

        errorText = findViewById(R.id.error_text);

        TextView errorDescription1 = findViewById(R.id.error_text1);

        errorDescription = findViewById(R.id.error_description);

        errorImage = findViewById(R.id.error_image);

        retryButton = findViewById(R.id.btnretry);

        // The presenter receives this activity as its AddressApiListener.
        addressPresenter = new AddressApiClient(this);

        addressAdapter = new AddressListAdapter(this, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(addressAdapter);

        addAddress.setOnClickListener(this);
        addAddressNew.setOnClickListener(this);
        backButton.setOnClickListener(this);

        retryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With no signed-in user the retry click does nothing at all.
                if (User.getUser() != null)
                {
                    if (User.getUser() != null)
                    {
                        // Shows the loader, hides the error panel and restores addlyt before
                        // asking again, which undoes what the UnknownHostException branch set.
                        layoutLoading.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        addlyt.setVisibility(View.VISIBLE);

                        addressPresenter.addAddress(User.getUser().token, User.getUser().id, false, BmApplication.getInstance().getCity());
                    }
                    else
                    {
                        AppUtils.showToast(ManageAddressActivity.this, parentLayout, "Please Login/SignUp to add your address");
                    }
                }
            }
        });

        // The same "manageAddress" event goes to the event logger, the analytics instance and
        // Flurry, once per onCreate.
        BmApplication application = BmApplication.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("type", "Services");
        bundle.putInt("version", 70);
        application.eventLogger.logEvent("manageAddress");
        application.analytics.logEvent("manageAddress", bundle);
        FlurryAgent.logEvent("manageAddress", true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs every time the screen returns to the front, including back from AddAddressActivity,
        // so a new or edited address appears without any extra call.
        if (User.getUser() != null)
        {
            if (User.getUser() != null)
            {
                layoutLoading.setVisibility(View.VISIBLE);
                addressPresenter.addAddress(User.getUser().token, User.getUser().id, false, BmApplication.getInstance().getCity());
            }
            else
            {
                AppUtils.showToast(ManageAddressActivity.this, parentLayout, "Please Login/SignUp to add your address");
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // These are separate ifs rather than else-if, but a view has only one id, so at most one
        // branch applies.
        if (v.getId() == R.id.imgBack)
        {
            onBackPressed();
        }

        if (v.getId() == R.id.btnAddress || v.getId() == R.id.btnAddAddr)
        {
            switch (v.getId())
            {
                // btnAddress has no break and falls through, so both add buttons run the same
                // settings check.
                case R.id.btnAddress:

                case R.id.btnAddAddr:

                    ArrayList<LocationRequest> requestList = new ArrayList<>();
                    LocationRequest request = LocationRequest.create();
                    // The request asks for high accuracy with a 10000 ms interval and a 5000 ms
                    // fastest interval. It is used only to ask whether the settings could satisfy
                    // it, and no location updates are requested here.
                    request.setInterval(10000L);
                    request.setFastestInterval(5000L);
                    request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    requestList.add(request);
                    LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requestList).build();

                    // Check the device location settings before opening the add-address screen
                    SettingsClient settingsClient = LocationServices.getSettingsClient(this);
                    Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(settingsRequest);
                    task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>()
                    {
                        @Override
                        public void onComplete(Task<LocationSettingsResponse> task)
                        {
                            try
                            {
                                // getResult(ApiException.class) rethrows as ApiException when the
                                // current settings cannot satisfy the request, which sends control
                                // to the catch below.
                                LocationSettingsResponse settingsResponse = task.getResult(ApiException.class);
                                LocationSettingsStates settingsState = settingsResponse.getLocationSettingsStates();
                                // Either GPS or network location is enough. If neither is usable,
                                // nothing opens and no message is shown.
                                boolean gpsUsable = settingsState.isGpsUsable() || settingsState.isNetworkLocationUsable();
                                if (gpsUsable)
                                {
                                    Intent i = new Intent(ManageAddressActivity.this, AddAddressActivity.class);
                                    // The "action" and "cutomerType" extras match those sent from
                                    // onActivityResult and onEditAddress; only "action" differs
                                    // between adding and updating.
                                    i.putExtra("action", "add");
                                    i.putExtra("cutomerType", "customer");
                                    startActivity(i);
                                }
                            }
                            catch (ApiException exception)
                            {
                                // A resolvable failure shows the system dialog for enabling
                                // location, and its outcome comes back to onActivityResult with
                                // request code 1. Other failures end silently.
                                if (exception instanceof ResolvableApiException)
                                {
                                    try
                                    {
                                        ((ResolvableApiException) exception).startResolutionForResult(ManageAddressActivity.this, 1);
                                    }
                                    catch (IntentSender.SendIntentException e)
                                    {

                                    }
                                }
                            }
                        }
                    });
                    break;
            }
        }
    }


    @Override
    public void onSuccessAddressRadius(Response<VerifyRadiusModel> body)
    {

    }

    @Override
    public void onFailureAddressRadius(Throwable t)
    {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startResolutionForResult call above. RESULT_OK means the user
        // accepted the change, so the add screen opens without checking the settings again.
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            Intent i = new Intent(ManageAddressActivity.this, AddAddressActivity.class);
            i.putExtra("action", "add");
            i.putExtra("cutomerType", "customer");
            startActivity(i);
        }
    }


    /**
     * When body.body() is null or its code is not 200, a generic toast is shown and the list on screen
     * stays as it was.
     */
    @Override
    public void addressResponse(Response<ManageAddress> body)
    {
        layoutLoading.setVisibility(View.GONE);
        if (body.body() != null && body.body().getResponseCode() == 200)
        {

            addressList = Arrays.asList(body.body().getAddressList());

            // With, say, three addresses, the list and btnAddAddr are shown and layoutEmpty is
            // hidden. With zero, only layoutEmpty stays visible.
            if (addressList.size() != 0)
            {
                layoutEmpty.setVisibility(View.GONE);
                addAddressNew.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);

                // The adapter gets its own mutable ArrayList built from a second getAddressList
                // call, so changes the adapter makes do not touch addressList.
                this.addressAdapter.items = new ArrayList<>(Arrays.asList(body.body().getAddressList()));
                addressAdapter.notifyDataSetChanged();

            }
            else
            {
                layoutEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                addAddressNew.setVisibility(View.GONE);
            }
        }
        else
        {
            AppUtils.showToast(this, parentLayout, "Error to Connect server");

        }
    }

    @Override
    public void onEditAddress(AddressList item)
    {
        if (item == null)
        {
            return;
        }

        Intent i = new Intent(this, AddAddressActivity.class);
        i.putExtra("action", "update");
        i.putExtra("cutomerType", "customer");
        Gson gson = new Gson();
        // Gson leaves out null fields by default, so the "fetchedAddress" JSON carries only the
        // fields that are set, plus check, lat and lng, which always have values.
        i.putExtra("fetchedAddress", gson.toJson(item));
        ManageAddressActivity.this.startActivity(i);
    }

    /**
     * Only UnknownHostException switches to the no-internet panel. Timeouts and refused
     * connections only show a toast, and any other Throwable just hides the loader.
     */
    @Override
    public void addressErrorResponse(Throwable t)
    {
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException)
        {
            addlyt.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        }
        else if (t instanceof SocketTimeoutException)
        {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        }
        else if (t instanceof ConnectException)
        {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void deleteAddrsResponse(Response<Success> s)
    {
        layoutLoading.setVisibility(View.GONE);
        // Success needs a response, a body and code 200. The server's messgae text is shown,
        // deleteAddress is logged, and the list is requested again, with the loader shown until
        // addressResponse hides it.
        if (s != null && s.body() != null && s.body().responseCode == 200)
        {
            AppUtils.showToast(this, parentLayout, s.body().messgae);



            BmApplication myApplication = BmApplication.getInstance();
            Bundle bundle = new Bundle();
            bundle.putString("type", "Services");
            bundle.putInt("version", 70);
            myApplication.eventLogger.logEvent("deleteAddress");
            myApplication.analytics.logEvent("deleteAddress", bundle);
            FlurryAgent.logEvent("deleteAddress", true);
            layoutLoading.setVisibility(View.VISIBLE);
            addressPresenter.addAddress(User.getUser().token, User.getUser().id, false, BmApplication.getInstance().getCity());
        }
        else if (s != null && s.body() != null)
        {
            AppUtils.showToast(this, parentLayout, s.body().messgae);
        }
        else
        {
            AppUtils.showToast(this, parentLayout, "Failed to delete Address");
        }
    }

    @Override
    public void deleteAddrsError(Throwable t)
    {
        layoutLoading.setVisibility(View.GONE);
        // Handles the same three failure types, and produces the same screens and toasts, as
        // addressErrorResponse.
        if (t instanceof UnknownHostException)
        {
            addlyt.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        }
        else if (t instanceof SocketTimeoutException)
        {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        }
        else if (t instanceof ConnectException)
        {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void onDeleteAddress(AddressList item)
    {

    }

    @Override
    public void onSelectAddress(AddressList item)
    {
        // Despite its name, this opens a delete confirmation for the chosen address.
        if (item == null)
        {
            return;
        }
        final AddressList addressSelected = item;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        builder.setTitle("Delete");
        builder.setMessage("Are you sure want to delete address?");

        // "Yes" hands this activity and the chosen address to DeleteAddressClickListener. "No" has
        // a null listener, so it only closes the dialog.
        builder.setPositiveButton("Yes", new DeleteAddressClickListener(this, addressSelected));
        builder.setNegativeButton("No", null);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();




    }
}
