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

import androidx.appcompat.app.AlertController;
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
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import com.oceana.bm.R;

import d.i.a.b;
import d.k.a.d.h.k.n_2;
import d.k.a.d.i.e;
import d.k.a.d.i.g;
import d.k.a.d.i.h_2;
import d.k.a.d.n.f;
import d.k.a.d.n.l_2;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import k.b.c.i_2;
import k.b.c.j_2;

import u.x;

/**
 * Lists the user's saved addresses and opens the add, edit and delete flows. It receives both the
 * API callbacks and the list adapter's item actions.
 */
public class ManageAddressActivity extends j_2 implements View.OnClickListener, AddressApiListener, AddressListAdapter.AddressActionListener
{
    public final static String CLASS_NAME = ManageAddressActivity.class.getName();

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
     * addressResponse replaces this with an Arrays.asList view, which has a fixed size: add or
     * remove on it throws UnsupportedOperationException.
     */
    public List<AddressList> addressList = new ArrayList<>();


    public AddressListAdapter addressAdapter;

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
        // toolbar and the other @BindView fields are read on the lines below, so this call must
        // stay after setContentView and before them.
        ButterKnife.a(this, getWindow().getDecorView());


        // backButton and headingText are found inside the bound toolbar, not through @BindView.
        // They are null until these lines run.
        backButton = toolbar.findViewById(R.id.imgBack);
        headingText = toolbar.findViewById(R.id.tvHeading);
        headingText.setText("Manage Address");


        // contentLayout and the error views below form the no-connection screen shown by the error
        // callbacks.
        contentLayout = findViewById(R.id.lyt);

        errorDescImage = findViewById(R.id.error_desc_img);

        errorText = findViewById(R.id.error_text);

        TextView errorDescription1 = findViewById(R.id.error_text1);

        errorDescription = findViewById(R.id.error_description);

        errorImage = findViewById(R.id.error_image);

        retryButton = findViewById(R.id.btnretry);

        // This activity is passed as the AddressApiListener, so fetch and delete results arrive in
        // the callbacks further down.
        addressPresenter = new AddressApiClient(this);

        addressAdapter = new AddressListAdapter(this, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(addressAdapter);

        addAddress.setOnClickListener(this);
        addAddressNew.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Retry only reacts when a user is logged in. With no user, tapping it does nothing.
        retryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (User.getUser() != null)
                {
                    if (User.getUser() != null)
                    {
                        // Visibility is reset before the fetch so that an earlier no-connection
                        // screen is hidden while loading.
                        layoutLoading.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        addlyt.setVisibility(View.VISIBLE);

                        addressPresenter.fetchAddressList(User.getUser().token, User.getUser().id, false);
                    }
                    else
                    {
                        CommonUtils.showToast(ManageAddressActivity.this, parentLayout, "Please Login/SignUp to add your address");
                    }
                }
            }
        });

        // The same "manageAddress" event goes to the event logger, the analytics instance and b.c,
        // once per onCreate.
        BmApplication application = BmApplication.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("type", "Services");
        bundle.putInt("version", 70);
        application.eventLogger.b("manageAddress");
        application.analytics.a("manageAddress", bundle);
        b.c("manageAddress", true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The list is fetched on every resume, so coming back from AddAddressActivity shows the
        // added or edited address.
        if (User.getUser() != null)
        {
            if (User.getUser() != null)
            {
                layoutLoading.setVisibility(View.VISIBLE);
                addressPresenter.fetchAddressList(User.getUser().token, User.getUser().id, false);
            }
            else
            {
                CommonUtils.showToast(ManageAddressActivity.this, parentLayout, "Please Login/SignUp to add your address");
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.imgBack)
        {
            onBackPressed();
        }

        if (v.getId() == R.id.btnAddress || v.getId() == R.id.btnAddAddr)
        {
            switch (v.getId())
            {
                // btnAddress falls through into btnAddAddr, so both buttons start the same
                // settings check.
                case R.id.btnAddress:

                case R.id.btnAddAddr:

                    ArrayList<LocationRequest> requestList = new ArrayList<>();
                    LocationRequest request = LocationRequest.N();
                    request.R(10000L);
                    request.Q(5000L);
                    // Only one request, at PRIORITY_HIGH_ACCURACY, is put into the settings check.
                    request.S(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    requestList.add(request);
                    e settingsRequest = new e(requestList, false, false);

                    // Check the device location settings before opening the add-address screen
                    n_2 settingsClient = new n_2(this);
                    l_2<d.k.a.d.i.f> task = settingsClient.i(settingsRequest);
                    task.c(new f<d.k.a.d.i.f>()
                    {
                        @Override
                        public void onComplete(l_2<d.k.a.d.i.f> task)
                        {
                            try
                            {
                                d.k.a.d.i.f settingsResponse = task.q(d.k.a.d.e.l.b.class);
                                h_2 settingsState = ((g) settingsResponse.a).b;
                                // The add screen opens only when one of the two flags is set. When
                                // both are false, nothing opens and no message is shown.
                                boolean gpsUsable = settingsState.d_5 || settingsState.e;
                                if (gpsUsable)
                                {
                                    Intent i = new Intent(ManageAddressActivity.this, AddAddressActivity.class);
                                    // The key is spelled "cutomerType"; the reading side must use
                                    // exactly the same spelling.
                                    i.putExtra("action", "add");
                                    i.putExtra("cutomerType", "customer");
                                    startActivity(i);
                                }
                            }
                            catch (d.k.a.d.e.l.b exception)
                            {
                                // Only this exception subtype gets a follow-up call with request
                                // code 1. Any other failure is dropped with no message.
                                if (exception instanceof d.k.a.d.e.l.h_2)
                                {
                                    try
                                    {
                                        ((d.k.a.d.e.l.h_2) exception).a(ManageAddressActivity.this, 1);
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
    public void onSuccessAddressRadius(x<VerifyRadiusModel> body)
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
    }


    /**
     * When body.b is null or its code is not 200, a generic toast is shown and the list on screen
     * stays as it was.
     */
    @Override
    public void addressResponse(x<ManageAddress> body)
    {
        layoutLoading.setVisibility(View.GONE);
        if (body.b != null && body.b.getResponseCode() == 200)
        {

            addressList = Arrays.asList(body.b.getAddressList());

            if (addressList.size() != 0)
            {
                layoutEmpty.setVisibility(View.GONE);
                addAddressNew.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);

                // The adapter gets its own ArrayList copy, so it can add or remove items without
                // touching the fixed-size addressList.
                this.addressAdapter.items = new ArrayList<>(Arrays.asList(body.b.getAddressList()));
                addressAdapter.notifyDataSetChanged();

            }
            else
            {
                // With an empty list, the empty layout takes the place of the list, and the second
                // add button is hidden.
                layoutEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                addAddressNew.setVisibility(View.GONE);
            }
        }
        else
        {
            CommonUtils.showToast(this, parentLayout, "Error to Connect server");

        }
    }

    /**
     * A null item is ignored. Otherwise the address goes to AddAddressActivity as the string from
     * gson.h under "fetchedAddress", with action "update".
     */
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
        i.putExtra("fetchedAddress", gson.h(item));
        ManageAddressActivity.this.startActivity(i);
    }

    /**
     * Only UnknownHostException switches to the no-connection screen. A timeout or a connect
     * failure only shows a toast, and any other throwable just hides the loader.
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
            CommonUtils.showToast(this, parentLayout, "No Internet Connection");
        }
        else if (t instanceof SocketTimeoutException)
        {
            CommonUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        }
        else if (t instanceof ConnectException)
        {
            CommonUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    /**
     * On code 200 the server message is shown, the delete is logged and the list is fetched again,
     * with the loader shown.
     */
    @Override
    public void deleteAddrsResponse(x<Success> s)
    {
        layoutLoading.setVisibility(View.GONE);
        if (s != null && s.b.responseCode == 200)
        {
            CommonUtils.showToast(this, parentLayout, s.b.messgae);



            BmApplication myApplication = BmApplication.getInstance();
            Bundle bundle = new Bundle();
            bundle.putString("type", "Services");
            bundle.putInt("version", 70);
            myApplication.eventLogger.b("deleteAddress");
            myApplication.analytics.a("deleteAddress", bundle);
            b.c("deleteAddress", true);
            layoutLoading.setVisibility(View.VISIBLE);
            addressPresenter.fetchAddressList(User.getUser().token, User.getUser().id, false);
        }
        else if (s != null)
        {
            CommonUtils.showToast(this, parentLayout, s.b.messgae);
        }
        else
        {
            CommonUtils.showToast(this, parentLayout, "Failed to delete Address");
        }
    }

    @Override
    public void deleteAddrsError(Throwable t)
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
            CommonUtils.showToast(this, parentLayout, "No Internet Connection");
        }
        else if (t instanceof SocketTimeoutException)
        {
            CommonUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        }
        else if (t instanceof ConnectException)
        {
            CommonUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void onDeleteAddress(AddressList item)
    {

    }

    /**
     * Selecting an address asks whether to delete it. The delete runs in
     * DeleteAddressClickListener, which receives this activity and the chosen item when "Yes" is
     * tapped.
     */
    @Override
    public void onSelectAddress(AddressList item)
    {
        if (item == null)
        {
            return;
        }
        final AddressList addressSelected = item;
        i_2.a builder = new i_2.a(this, R.style.CustomDialogTheme);
        AlertController.b params = builder.a;
        params.d = "Delete";
        params.f = "Are you sure want to delete address?";

        params.g = "Yes";
        params.h = new DeleteAddressClickListener(this, addressSelected);
        params.i = "No";
        params.j = null;

        i_2 alertDialog = builder.a();
        alertDialog.show();




    }
}
