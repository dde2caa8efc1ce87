/*
 * Reports the result of an opt-in request with a toast on the ProfileActivity behind the
 * presenter's view. A response shows "Success" only when its body exists and carries response code
 * 200. A failure hides the progress bar and names the network problem for three exception types.
 */
package app.callbacks;

import android.view.View;

import com.app.nebby_user.drawer.profile.ProfileActivity;
import com.app.nebby_user.modal.WhatsappOptinModal;

import app.cart.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

public final class WhatsappOptinCallback implements Callback<WhatsappOptinModal> {
    public final WhatsappPresenter presenter;

    public WhatsappOptinCallback(WhatsappPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<WhatsappOptinModal> call, Response<WhatsappOptinModal> response) {
        // The view must be a ProfileActivity, or the cast throws ClassCastException.
        ProfileActivity optinView = (ProfileActivity) presenter.view;
        Objects.requireNonNull(optinView);
        // Retrofit leaves body() null for statuses outside 2xx, so an HTTP 500 shows the error
        // message.
        WhatsappOptinModal body = response.body();
        AppUtils.showToast(optinView, null,
                body != null && body.getResponseCode() == 200 ? "Success"
                        : "Something went wrong. Please try again");
    }

    @Override
    public void onFailure(Call<WhatsappOptinModal> call, Throwable t) {
        ProfileActivity optinView = (ProfileActivity) presenter.view;
        optinView.progressBar.setVisibility(View.GONE);
        // Any other throwable, such as a conversion error, only hides the progress bar and shows
        // no toast.
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(optinView, optinView.parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(optinView, optinView.parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(optinView, optinView.parentLayout, "Failed to connect server ");
        }
    }
}
