/*
 * Picasso callback for the image of an Uploaded GST record. Whether the load succeeds or fails, it
 * hides frontProgress, which the render callback made visible just before starting the load.
 */
package app.partner.gst;

import android.view.View;

import com.app.nebby_user.drawer.partner_register.gstdetail.GSTActivity;

import com.squareup.picasso.Callback;

public class GstUploadedImageCallback implements Callback {

    public final GSTActivity activity;

    public GstUploadedImageCallback(GSTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.frontProgress.setVisibility(View.GONE);

    }

    @Override
    public void onError(Exception e) {
        activity.frontProgress.setVisibility(View.GONE);
    }
}
