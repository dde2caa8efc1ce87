/*
 * Picasso callback for the banner on Instant_Bid_Cat_list_Activity. Success does nothing, and any
 * load error replaces the banner with the no_image_placeholder drawable, overriding the loading
 * placeholder.
 */
package app.evteria.ui;

import com.app.nebby_user.EvteRia.Instant_Bid_Cat_list_Activity;
import com.oceana.bm.R;

import com.squareup.picasso.Callback;

public class ImageLoadCallback implements Callback {

  public final Instant_Bid_Cat_list_Activity activity;

  public ImageLoadCallback(Instant_Bid_Cat_list_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
  }

  @Override
  public void onError(Exception exception) {
    exception.getMessage();
    activity.bannerImage.setImageResource(R.drawable.no_image_placeholder);
  }
}
