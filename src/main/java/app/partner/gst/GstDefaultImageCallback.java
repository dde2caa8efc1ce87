/*
 * Picasso callback for the GST image when the status is not Uploaded, Rejected or Verified.
 * Success and error both hide frontProgress, which the render callback showed just before starting
 * the load.
 */
package app.partner.gst;

import android.view.View;

import com.app.nebby_user.drawer.partner_register.gstdetail.GSTActivity;

import com.squareup.picasso.Callback;

public class GstDefaultImageCallback implements Callback {

    public final GSTActivity activity;

    public GstDefaultImageCallback(GSTActivity activity) {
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
