/*
 * Fills the GST screen from the stored GST record once it has loaded. On a 200 body it picks one
 * of four layouts by the case-insensitive status text. Each layout sets the number field, status
 * label, submit button and image area, and the Uploaded, Rejected and Verified layouts copy the
 * number and status into the shared User. When an image path is present, the image is loaded with
 * Picasso and a per-status callback that hides frontProgress. Non-200 and null bodies only show a
 * Toast. Network failures map to messages, and an unknown host switches to the no-internet layout.
 */
package app.partner.gst;

import android.view.View;
import android.widget.Toast;

import com.app.nebby_user.drawer.partner_register.gstdetail.GSTActivity;
import com.app.nebby_user.modal.GSTModel;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GstDetailsRenderCallback implements Callback<GSTModel> {

    public final GstPresenter presenter;

    public GstDetailsRenderCallback(GstPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<GSTModel> call, Response<GSTModel> response) {
        // As in GstDetailsCallback, the presenter's view must be the GSTActivity, and nothing is
        // done once it is finishing.
        GSTActivity gst = (GSTActivity) presenter.view;
        if (!gst.isFinishing()) {
            gst.progressGif.setVisibility(View.GONE);
            String message;
            if (response != null && response.body() != null) {
                if (response.body().getResponseCode() == 200) {
                    // Statuses are matched with equalsIgnoreCase, so uploaded or UPLOADED also
                    // take this branch, and a null status falls through to the last else.
                    if (response.body().getGstSts() != null && response.body().getGstSts().equalsIgnoreCase("Uploaded")) {
                        gst.gstStatusText.setVisibility(View.VISIBLE);
                        gst.gstStatusText.setText(R.string.uploaded);
                        // An uploaded record is read-only here: submit is hidden, and the number
                        // field is disabled when a number came back.
                        gst.submitButton.setVisibility(View.GONE);
                        if (response.body().getGstNo() != null) {
                            gst.gstNumberInput.setEnabled(false);
                            gst.gstNumberInput.setText(response.body().getGstNo());
                            User.getUser().gstNo = response.body().getGstNo();
                        }
                        // The status is stored even when the number was null, so User.gstNo can
                        // keep an older value while gstSts changes.
                        User.getUser().gstSts = response.body().getGstSts();
                        // With no image path the method ends here: the image stays unloaded,
                        // frontProgress is not shown and no Toast appears.
                        if (response.body().getGstUrl() == null) {
                            return;
                        }
                        gst.chequeText.setVisibility(View.GONE);
                        gst.gstLayout.setEnabled(false);
                        // The spinner is shown before the load starts, and
                        // GstUploadedImageCallback hides it on success or error.
                        gst.frontProgress.setVisibility(View.VISIBLE);
                        // The stored path is appended to a fixed storage base address, so a path
                        // certs/1.jpg is requested as that base followed by certs/1.jpg.
                        RequestCreator imageRequest = Picasso.get().load("https://storage.example/" + response.body().getGstUrl());
                        // Both the network cache and the memory cache are bypassed, so a replaced
                        // image at the same path is fetched fresh instead of read from cache.
                        imageRequest.networkPolicy(NetworkPolicy.NO_CACHE);
                        imageRequest.memoryPolicy(MemoryPolicy.NO_CACHE);
                        // fit() sizes the image to gstImage's measured bounds, and centerCrop()
                        // fills those bounds, trimming the overflow.
                        imageRequest.fit();
                        imageRequest.centerCrop();
                        imageRequest.placeholder(R.drawable.placeholder);
                        imageRequest.into(gst.gstImage, new GstUploadedImageCallback(gst));
                    } else if (response.body().getGstSts() != null && response.body().getGstSts().equalsIgnoreCase("Rejected")) {
                        // A rejected record reopens editing: certificateAttached is set and submit
                        // is shown, and the number field is enabled when a number came back.
                        gst.certificateAttached = true;
                        gst.gstStatusText.setVisibility(View.VISIBLE);
                        gst.gstStatusText.setText(R.string.rejected);
                        gst.submitButton.setVisibility(View.VISIBLE);
                        // Unlike the Uploaded and Verified branches, the number is copied to User
                        // even when it is null.
                        User.getUser().gstNo = response.body().getGstNo();
                        User.getUser().gstSts = response.body().getGstSts();
                        if (response.body().getGstCmnts() != null) {
                            gst.reasonText.setVisibility(View.VISIBLE);
                            // The reason link appears only when comments exist. The listener keeps
                            // the whole response and reads the comments when tapped.
                            gst.reasonText.setOnClickListener(new GstReasonClickListener(gst, response));
                        }
                        if (response.body().getGstNo() != null) {
                            gst.gstNumberInput.setEnabled(true);
                            gst.gstNumberInput.setText(response.body().getGstNo());
                        }
                        if (response.body().getGstUrl() == null) {
                            return;
                        }
                        // chequeText is made visible only in this branch. gstLayout is enabled
                        // here and in the default branch, and disabled for Uploaded and Verified.
                        gst.chequeText.setVisibility(View.VISIBLE);
                        gst.gstLayout.setEnabled(true);
                        gst.frontProgress.setVisibility(View.VISIBLE);
                        RequestCreator imageRequest = Picasso.get().load("https://storage.example/" + response.body().getGstUrl());
                        imageRequest.networkPolicy(NetworkPolicy.NO_CACHE);
                        imageRequest.memoryPolicy(MemoryPolicy.NO_CACHE);
                        imageRequest.fit();
                        imageRequest.centerCrop();
                        imageRequest.placeholder(R.drawable.placeholder);
                        imageRequest.into(gst.gstImage, new GstRejectedImageCallback(gst));
                    } else if (response.body().getGstSts() != null && response.body().getGstSts().equalsIgnoreCase("Verified")) {
                        // Verified is handled like Uploaded, with a read-only field, hidden submit
                        // and disabled image area. Only the status label and the image callback
                        // differ.
                        gst.gstStatusText.setVisibility(View.VISIBLE);
                        gst.gstStatusText.setText(R.string.verified);
                        gst.submitButton.setVisibility(View.GONE);
                        if (response.body().getGstNo() != null) {
                            gst.gstNumberInput.setEnabled(false);
                            gst.gstNumberInput.setText(response.body().getGstNo());
                            User.getUser().gstNo = response.body().getGstNo();
                        }
                        User.getUser().gstSts = response.body().getGstSts();
                        if (response.body().getGstUrl() == null) {
                            return;
                        }
                        gst.chequeText.setVisibility(View.GONE);
                        gst.gstLayout.setEnabled(false);
                        gst.frontProgress.setVisibility(View.VISIBLE);
                        RequestCreator imageRequest = Picasso.get().load("https://storage.example/" + response.body().getGstUrl());
                        imageRequest.networkPolicy(NetworkPolicy.NO_CACHE);
                        imageRequest.memoryPolicy(MemoryPolicy.NO_CACHE);
                        imageRequest.fit();
                        imageRequest.centerCrop();
                        imageRequest.placeholder(R.drawable.placeholder);
                        imageRequest.into(gst.gstImage, new GstVerifiedImageCallback(gst));
                    } else {
                        gst.submitButton.setVisibility(View.VISIBLE);
                        if (response.body().getGstNo() != null) {
                            gst.gstNumberInput.setEnabled(true);
                            gst.gstNumberInput.setText(response.body().getGstNo());
                        }
                        if (response.body().getGstUrl() == null) {
                            return;
                        }
                        gst.chequeText.setVisibility(View.GONE);
                        gst.gstLayout.setEnabled(true);
                        gst.frontProgress.setVisibility(View.VISIBLE);
                        RequestCreator imageRequest = Picasso.get().load("https://storage.example/" + response.body().getGstUrl());
                        imageRequest.networkPolicy(NetworkPolicy.NO_CACHE);
                        imageRequest.memoryPolicy(MemoryPolicy.NO_CACHE);
                        imageRequest.fit();
                        imageRequest.centerCrop();
                        imageRequest.placeholder(R.drawable.placeholder);
                        imageRequest.into(gst.gstImage, new GstDefaultImageCallback(gst));
                    }
                    // A 200 body ends here without a Toast, so only non-200 and null bodies fall
                    // through to the message below.
                    return;
                } else {
                    // For a non-200 body, the server's own message is shown.
                    message = String.valueOf(response.body().getMessage());
                }
            } else {
                // A null body, which Retrofit gives for non-2xx HTTP replies, gets the generic
                // message.
                message = "something went wrong";
            }
            Toast.makeText(gst, message, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onFailure(Call<GSTModel> call, Throwable t) {
        final GSTActivity gst = (GSTActivity) presenter.view;
        if (!gst.isFinishing()) {
            // The progress GIF is hidden before the failure type is checked, so every failure path
            // ends with it gone.
            gst.progressGif.setVisibility(View.GONE);

            String message;

            // Failures are handled the same way as in GstDetailsCallback: only an unknown host
            // shows the no-internet layout, and unmatched throwables show a generic Toast.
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
