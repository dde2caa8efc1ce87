/*
 * Opens WebActivity with a "Refund Policy" header and a fixed refund-policy URL, so unlike the
 * Launch-based listeners it needs no Launch and always has a page to show.
 */
package app.citysearch;

import android.content.Intent;
import android.view.View;

import com.app.nebby_user.WebActivity;
import com.app.nebby_user.home.HomeActivity;

public class RefundPolicyClickListener implements View.OnClickListener {

  public final HomeActivity activity;

  public RefundPolicyClickListener(final HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    final Intent intent = new Intent(activity, WebActivity.class);
    intent.putExtra("header", "Refund Policy");
    intent.putExtra("url", "https://market.example/refund-policy.html");
    activity.startActivity(intent);
  }
}
