/*
 * Shows the signed-in user's records fetched by getProviderRefund in a RecyclerView, with loading
 * and error layouts around it. onCreate builds the AccountPresenter, which the Fragment lifecycle
 * runs before onCreateView binds the views and sends the request through it with a VerifyCallback.
 * onVerifyStatusResponse fills the SettlementAdapter or shows a no-data message,
 * onVerifyStatusError reports network failures, and the retry button resets the views and resends.
 * Most other callback methods have empty bodies, and onCreditError only hides the loading layout.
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

import app.network.callbacks.VerifyCallback;
import app.network.callbacks.AccountPresenter;
import app.api.callback.StatusCallback;
import app.ui.adapter.SettlementAdapter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class RefundFragment extends Fragment implements MyCreditView, StatusCallback {


    /**
     * RefundFragment_ViewBinding fills this and layoutLaoding when ButterKnife.bind runs; both are
     * null before that call.
     */
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    public SettlementAdapter adapter;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLaoding;
    public TextView btnRetry,txtErrorText,txtErrorText1, txtErrorDescription;
    public ImageView imgErrorDesc, imgErrorImage;
    public RelativeLayout layoutError;

    public AccountPresenter presenter;

    public RefundFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.refund_frag, container, false);
        // Binding must come first because recyclerView gets its layout manager and adapter a few
        // lines below.
        ButterKnife.bind(this, view);
        layoutError = view.findViewById(R.id.lyt);
        imgErrorDesc = view.findViewById(R.id.error_desc_img);
        txtErrorText = view.findViewById(R.id.error_text);
        txtErrorText1 = view.findViewById(R.id.error_text1);
        txtErrorDescription = view.findViewById(R.id.error_description);
        imgErrorImage = view.findViewById(R.id.error_image);
        btnRetry = view.findViewById(R.id.btnretry);
        adapter = new SettlementAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // onCreateView never sets the loading layout visible itself, so the first state comes from
        // refund_frag; without a signed-in user nothing is requested and that state remains.
        if (User.getUser()!= null) {
            AccountPresenter accountPresenter = presenter;
            String token = User.getUser().token;
            String id = User.getUser().id;
            accountPresenter.api.getApi().getProviderRefund(token, false, id).enqueue(new VerifyCallback(accountPresenter));
        }
        // Retry shows the loading layout, brings back the list and hides the error layout, undoing
        // the error and no-data paths, then resends the same request.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutLaoding.setVisibility(View.VISIBLE);
                if (User.getUser() != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutError.setVisibility(View.GONE);
                    AccountPresenter accountPresenter = presenter;
                    String token = User.getUser().token;
                    String id = User.getUser().id;
                    accountPresenter.api.getApi().getProviderRefund(token, false, id).enqueue(new VerifyCallback(accountPresenter));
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

    }

    @Override
    public void onSubmitError(Throwable t) {

    }

    @Override
    public void onCreditResponse(Response<Credit> credit) {

    }

    @Override
    public void onCreditError(Throwable t) {
        // Hides the loading layout with no visibility check and shows no error view.
        layoutLaoding.setVisibility(View.GONE);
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
    public void onVerifyStatusError(Throwable t) {
        // Skips all view work when the fragment is not visible, as the failure may arrive after it
        // has left the screen.
        if (!isVisible())
            return;

        layoutLaoding.setVisibility(View.GONE);
        // An unknown host replaces the list with the no-internet error layout; a timeout or
        // connect failure only toasts, and any other Throwable leaves just the loading layout
        // hidden.
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            layoutError.setVisibility(View.VISIBLE);
            imgErrorImage.setVisibility(View.GONE);
            txtErrorText1.setVisibility(View.GONE);
            txtErrorText.setVisibility(View.VISIBLE);
            txtErrorDescription.setVisibility(View.VISIBLE);
            imgErrorDesc.setVisibility(View.VISIBLE);
            txtErrorText.setText(R.string.noIntConnection);
            txtErrorDescription.setText(R.string.noInternetConnection);
            imgErrorDesc.setImageResource(R.drawable.no_internet_connection);
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();

        } else if (t instanceof SocketTimeoutException) {
            Toast.makeText(getActivity(), "Server is not responding. Please try again", Toast.LENGTH_SHORT).show();
        } else if (t instanceof ConnectException) {
            Toast.makeText(getActivity(), "Failed to connect server", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onSubmitResponse(Response<Success> response) {

    }

    @Override
    public void onPaymentSuccessError(Throwable t) {

    }

    @Override
    public void onVerifyStatusResponse(Response<Success> response) {
        if (!isVisible())
            return;

        layoutLaoding.setVisibility(View.GONE);
        // A null response or body only toasts, a non-null data list goes to the adapter, and a
        // null list shows the no-data text and toasts the server's message.
        if(response!= null&& response.body()!=null) {
            if(response.body().getDataLst()!=null) {
                // SettlementAdapter's responses field is replaced directly, so the notify call
                // after it is what redraws the rows.
                adapter.responses = response.body().getDataLst();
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
    public void onResponseReceived(Response<Success> response) {

    }

    @Override
    public void onConfirmResponse(Response<Success> response) {

    }

    @Override
    public void onPaymentSuccessResponse(Response<Success> response) {

    }
}
