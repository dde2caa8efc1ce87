/*
 * Shows a partner's bid-credit history. On creation it requests the signed-in user's credits and
 * fills a CreditAdapter with the reply. AccountPresenter receives the reply through
 * ResponseCallback and hands it back here as onResponseReceived or onResponseError; the other
 * StatusCallback methods do nothing. The loading overlay is shown before each request and hidden
 * by either result. The retry button restores the list and repeats the request. Results that
 * arrive while the fragment is not visible are dropped.
 */
package app.partner.settlement;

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

import com.app.nebby_user.modal.CreditResponse;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import app.api.callback.StatusCallback;
import app.network.callbacks.AccountPresenter;
import app.network.callbacks.ResponseCallback;
import app.ui.adapter.CreditAdapter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Response;

public class CreditsFragment extends Fragment implements StatusCallback {

    public AccountPresenter presenter;
    public RecyclerView creditsList;
    public CreditAdapter adapter;
    public RelativeLayout loadingLayout, emptyLayout;
    public ImageView errorImage, errorIcon;
    public TextView retryButton, errorText, errorSubText, errorDescription;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_bidcredits_trans, container, false);
        loadingLayout = view.findViewById(R.id.layoutLoading);
        creditsList = view.findViewById(R.id.recycler_view_list);
        presenter = new AccountPresenter(this);
        emptyLayout = view.findViewById(R.id.lyt);
        errorImage = view.findViewById(R.id.error_desc_img);
        errorText = view.findViewById(R.id.error_text);
        errorSubText = view.findViewById(R.id.error_text1);
        errorDescription = view.findViewById(R.id.error_description);
        errorIcon = (ImageView) view.findViewById(R.id.error_image);
        retryButton = view.findViewById(R.id.btnretry);

        // Shown before the request, so the overlay covers the list until onResponseReceived or
        // onResponseError hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        adapter = new CreditAdapter();
        creditsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        creditsList.setAdapter(adapter);
        // With no signed-in user no request is made, so the loading overlay stays visible.
        if (User.getUser() != null) {
            presenter.api.getUserApi().getBidCredits(User.getUser().token, User.getUser().id).enqueue(new ResponseCallback(presenter));
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry shows the overlay first. Then, only for a signed-in user, it shows the
                // list again and hides the empty panel before sending the same request.
                loadingLayout.setVisibility(View.VISIBLE);
                if (User.getUser() != null) {
                    creditsList.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    presenter.api.getUserApi().getBidCredits(User.getUser().token, User.getUser().id).enqueue(new ResponseCallback(presenter));
                }
            }
        });


        return view;
    }

    @Override
    public void onResponseReceived(Response<Success> response) {
        // isVisible is false while the fragment is hidden or no longer attached, so a late reply
        // returns here without touching views or calling getActivity.
        if (!isVisible()) {
            return;
        }
        loadingLayout.setVisibility(View.GONE);
        Toast toast;

        // There are three outcomes. A list in the body fills the adapter and returns with no
        // toast. A body without a list shows the no-data panel and toasts the server's message. A
        // null response or body toasts a fixed failure text.
        if (response != null && response.body() != null) {
            if (response.body().getDataLst() != null) {
                List<CreditResponse> credits = response.body().getDataLst();
                // The adapter receives this list reference and the current activity before
                // notifyDataSetChanged rebinds its rows.
                adapter.credits = credits;
                adapter.context = getActivity();
                adapter.notifyDataSetChanged();
                return;
            }
            // Inside the empty panel only errorSubText shows, with the no-data string. The icons,
            // the other texts and the retry button are hidden, so retry is not offered in this
            // case.
            emptyLayout.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            errorDescription.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            errorSubText.setVisibility(View.VISIBLE);
            errorSubText.setText(R.string.ndatafnd);
            errorImage.setVisibility(View.GONE);
            creditsList.setVisibility(View.GONE);
            toast = Toast.makeText(getActivity(), response.body().messgae, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(getActivity(), "Failed to find Credit", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    @Override
    public void onResponseError(Throwable t) {
        if (!isVisible()) {
            return;
        }
        loadingLayout.setVisibility(View.GONE);
        // Only these three exception types produce a toast; any other Throwable only hides the
        // overlay.
        if (t instanceof UnknownHostException) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (t instanceof SocketTimeoutException) {
            Toast.makeText(getActivity(), "Server is not responding. Please try again", Toast.LENGTH_SHORT).show();
        } else if (t instanceof ConnectException) {
            Toast.makeText(getActivity(), "Failed to connect server", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The remaining StatusCallback methods are not used by this screen, and their bodies are
     * empty.
     */
    @Override
    public void onConfirmResponse(Response<Success> response) {

    }

    @Override
    public void onVerifyStatusError(Throwable t) {

    }

    @Override
    public void onPaymentSuccessResponse(Response<Success> response) {

    }

    @Override
    public void onVerifyStatusResponse(Response<Success> response) {

    }

    @Override
    public void onConfirmError(Throwable t) {

    }

    @Override
    public void onPaymentSuccessError(Throwable t) {

    }
}
