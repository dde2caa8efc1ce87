/*
 * Shows the signed-in user's gratification list from the server in a RecyclerView, with a loading
 * layout and an error layout around it. onCreate builds the AccountPresenter, and the Fragment
 * lifecycle runs it before onCreateView, so the presenter exists when onCreateView binds views and
 * sends getGratification through it with a ConfirmCallback. onConfirmResponse fills the
 * GratificationAdapter or shows a no-data message, onConfirmError reports network failures, and
 * the retry button resets the views and resends the same request. Most other callback methods have
 * empty bodies, so those events leave the screen unchanged.
 */
package com.app.nebby_user.drawer.partner_register.settlement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.modal.Credit;
import com.app.nebby_user.modal.SrvcOrder;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.tabs.wallet.MyCreditView;
import com.oceana.bm.R;

import app.network.callbacks.AccountPresenter;
import app.network.callbacks.ConfirmCallback;
import app.api.callback.StatusCallback;
import app.ui.adapter.GratificationAdapter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class GratificationFragment extends Fragment implements MyCreditView, StatusCallback {


    /**
     * ButterKnife fills this and layoutLaoding through GratificationFragment_ViewBinding during
     * ButterKnife.bind; both are null before that call.
     */
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    public GratificationAdapter adapter;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLaoding;
    /**
     * These error views are looked up by hand in onCreateView rather than bound by annotation.
     */
    public TextView btnRetry,txtErrorText,txtErrorText1, txtErrorDescription;
    public ImageView imgErrorDesc, imgErrorImage;
    public RelativeLayout layoutError;
    public AccountPresenter presenter;

    public GratificationFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.refund_frag, container, false);
        // Must run before recyclerView and layoutLaoding are used just below.
        ButterKnife.bind(this, view);
        layoutLaoding.setVisibility(View.VISIBLE);
        layoutError = view.findViewById(R.id.lyt);
        imgErrorDesc = view.findViewById(R.id.error_desc_img);
        txtErrorText = view.findViewById(R.id.error_text);
        txtErrorText1 = view.findViewById(R.id.error_text1);
        txtErrorDescription = view.findViewById(R.id.error_description);
        imgErrorImage = view.findViewById(R.id.error_image);
        btnRetry = view.findViewById(R.id.btnretry);
        adapter = new GratificationAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // With no signed-in user no request is sent, and the loading layout shown above stays
        // visible.
        if (User.getUser() != null) {
            AccountPresenter accountPresenter = presenter;
            String token = User.getUser().token;
            String id = User.getUser().id;
            accountPresenter.api.getApi().getGratification(token, false, id).enqueue(new ConfirmCallback(accountPresenter));
        }
        // Retry shows loading, brings the list back and hides the error layout before resending,
        // undoing what the error and no-data paths set.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutLaoding.setVisibility(View.VISIBLE);
                if (User.getUser()!= null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutError.setVisibility(View.GONE);
                    AccountPresenter accountPresenter = presenter;
                    String token = User.getUser().token;
                    String id = User.getUser().id;
                    accountPresenter.api.getApi().getGratification(token, false, id).enqueue(new ConfirmCallback(accountPresenter));
                }

            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AccountPresenter(this);
    }
    @Override
    public void onConfirmError(Throwable t) {
        // A result can arrive after the fragment has left the screen; returning early then keeps
        // it from touching views.
        if (!isVisible())
            return;

        layoutLaoding.setVisibility(View.GONE);
        // Only an unknown host swaps the list for the full error layout; a timeout or connect
        // failure just toasts with the list still shown, and any other Throwable only hides the
        // loading layout.
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            layoutError.setVisibility(View.VISIBLE);
            imgErrorImage.setVisibility(View.GONE);
            txtErrorText.setText(R.string.noIntConnection);
            txtErrorDescription.setText(R.string.noInternetConnection);
            imgErrorDesc.setImageResource(R.drawable.no_internet_connection);
            txtErrorText.setVisibility(View.VISIBLE);
            txtErrorDescription.setVisibility(View.VISIBLE);
            imgErrorDesc.setVisibility(View.VISIBLE);
            txtErrorText1.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();

        } else if (t instanceof SocketTimeoutException) {
            Toast.makeText(getActivity(), "Server is not responding. Please try again", Toast.LENGTH_SHORT).show();
        } else if (t instanceof ConnectException) {
            Toast.makeText(getActivity(), "Failed to connect server", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onSubmitError(Throwable t) {

    }

    @Override
    public void onCreditResponse(Response<Credit> credit) {

    }

    @Override
    public void onCreditError(Throwable t) {
        // Unlike onConfirmError, this has no visibility check, and for an unknown host it sets the
        // error texts and image without changing the visibility of those text views.
        layoutLaoding.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            layoutError.setVisibility(View.VISIBLE);
            imgErrorImage.setVisibility(View.GONE);
            txtErrorText.setText(R.string.noIntConnection);
            txtErrorDescription.setText(R.string.noInternetConnection);
            imgErrorDesc.setImageResource(R.drawable.no_internet_connection);
        }
    }

    @Override
    public void createOrderResponse(Response<SrvcOrder> srvcOrder) {

    }

    @Override
    public void createOrderError(Throwable t) {

    }

    @Override
    public void onResponseError(Throwable t) {

    }
    @Override
    public void onConfirmResponse(Response<Success> response) {
        if(!isVisible())
            return;

        layoutLaoding.setVisibility(View.GONE);
        // There are three outcomes: a null response or body only toasts, a body with a data list
        // fills the adapter, and a body whose list is null shows the no-data text and toasts the
        // server's message.
        if(response!= null&& response.body()!=null) {
            if(response.body().getDataLst()!=null) {
                // The adapter's credits field is replaced directly, so notifyDataSetChanged is
                // what makes the rows redraw.
                adapter.credits = response.body().getDataLst();
                adapter.notifyDataSetChanged();
            } else {
                layoutError.setVisibility(View.VISIBLE);
                imgErrorImage.setVisibility(View.GONE);
                txtErrorText.setVisibility(View.GONE);
                txtErrorDescription.setVisibility(View.GONE);
                imgErrorDesc.setVisibility(View.GONE);
                txtErrorText1.setVisibility(View.VISIBLE);
                txtErrorText1.setText(R.string.ndatafnd);
                recyclerView.setVisibility(View.GONE);
                Toast.makeText(getActivity(), response.body().messgae, Toast.LENGTH_SHORT).show();
            }
        }
        else
            Toast.makeText(getActivity(), "Failed to find Credit", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onVerifyStatusError(Throwable t) {

    }

    @Override
    public void onSubmitResponse(Response<Success> response) {

    }

    @Override
    public void onPaymentSuccessError(Throwable t) {

    }

    @Override
    public void onResponseReceived(Response<Success> response) {

    }

    @Override
    public void onVerifyStatusResponse(Response<Success> response) {

    }

    @Override
    public void onPaymentSuccessResponse(Response<Success> response) {

    }
}
