/*
 * A Picasso callback that hides the given GalaryActivity's bannerProgress view when a load ends,
 * whether it succeeded or failed.
 */
package app.gallery;

import android.view.View;

import com.app.nebby_user.drawer.partner_register.GalaryActivity;

public class ImageLoadCallback implements com.squareup.picasso.Callback {
    public final GalaryActivity activity;

    public ImageLoadCallback(GalaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.bannerProgress.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        activity.bannerProgress.setVisibility(View.GONE);

    }
}
