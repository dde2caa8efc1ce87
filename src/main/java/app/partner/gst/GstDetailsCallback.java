/*
 * Handles the reply to posting GST details by updating the GST screen, which the presenter's view
 * must be. It does nothing once that activity is finishing. Otherwise it hides the progress GIF.
 * On a 200 body it stores the returned GST number and status in the shared User and closes the
 * screen. Other replies and failures only report a message in a Toast.
 */
package app.partner.gst;

import android.view.View;
import android.widget.Toast;

import com.app.nebby_user.drawer.partner_register.gstdetail.GSTActivity;
import com.app.nebby_user.modal.GSTModel;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GstDetailsCallback implements Callback<GSTModel> {

    public final GstPresenter presenter;

    public GstDetailsCallback(GstPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<GSTModel> call, Response<GSTModel> response) {
        // The presenter's view is cast to GSTActivity, so the presenter must have been built with
        // that activity.
        GSTActivity gst = (GSTActivity) presenter.view;
        if (!gst.isFinishing()) {
            gst.progressGif.setVisibility(View.GONE);
            String message;
            if (response != null && response.body() != null) {
                // The code checked is the one inside the body, not the HTTP status, and a non-200
                // body keeps the screen open.
                if (response.body().getResponseCode() == 200) {
                    User.getUser().gstNo = response.body().getGstNo();
                    User.getUser().gstSts = response.body().getGstSts();
                    gst.finish();
                    // Concatenating with an empty string turns a null message into the text null
                    // instead of throwing.
                    message = "" + response.body().getMessage();
                } else {
                    message = "" + response.body().getMessage();
                }
            } else {
                // Reached for a null body, which Retrofit gives for non-2xx HTTP replies.
                message = "something went wrong";
            }
            Toast.makeText(gst, message, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onFailure(Call<GSTModel> call, Throwable t) {
        final GSTActivity gst = (GSTActivity) presenter.view;
        if (!gst.isFinishing()) {
            gst.progressGif.setVisibility(View.GONE);

            String message;

            // Only UnknownHostException swaps in the no-internet layout. Timeout, refused
            // connection and any other throwable only show a Toast with the progress hidden.
            if (t instanceof UnknownHostException) {
                gst.gstDetailLayout.setVisibility(View.GONE);
                gst.contentLayout.setVisibility(View.VISIBLE);
                gst.errorImage.setVisibility(View.GONE);
                gst.errorText.setText(R.string.noIntConnection);
                gst.errorDescription.setText(R.string.noInternetConnection);
                gst.errorDescImage.setImageResource(R.drawable.no_internet_connection);
                message = "No Internet Connection";
            } else if (t instanceof SocketTimeoutException) {
                message = "Server is not responding. Please try again";
            } else if (t instanceof ConnectException) {
                message = "Failed to connect server";
            } else {
                message = "something went wrong";
            }

            Toast.makeText(gst, "" + message, Toast.LENGTH_SHORT).show();
        }
    }


}
