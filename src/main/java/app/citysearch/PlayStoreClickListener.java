/*
 * Closes the start-side drawer and opens PlayStoreRedirectActivity when the bound view is tapped;
 * no extras are passed and the home activity stays on the back stack.
 */
package app.citysearch;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.app.nebby_user.fragment.PlayStoreRedirectActivity;
import com.app.nebby_user.home.HomeActivity;

public class PlayStoreClickListener implements View.OnClickListener {

  public final HomeActivity activity;

  public PlayStoreClickListener(final HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    activity.drawerLayout.closeDrawer(Gravity.START);
    Intent in = new Intent(activity, PlayStoreRedirectActivity.class);
    activity.startActivity(in);
  }
}
