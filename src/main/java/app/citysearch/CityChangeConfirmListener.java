/*
 * Positive button of the location-change dialog built in HomePresenter: it stores the newly
 * detected city, refreshes the city name, reselects the initial tab, then dismisses the dialog.
 */
package app.citysearch;

import android.content.DialogInterface;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.home.HomeActivity;

public class CityChangeConfirmListener implements DialogInterface.OnClickListener {

  public final HomeActivity activity;
  public final String city;

  public CityChangeConfirmListener(final HomeActivity activity, final String city) {
    this.activity = activity;
    this.city = city;
  }

  @Override
  public void onClick(final DialogInterface dialog, int which) {
    BmApplication.getInstance().setCity(city);
    activity.updateCityName();
    activity.selectInitialTab();
    dialog.dismiss();
  }
}
