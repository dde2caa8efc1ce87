/*
 * Negative button of the location-change dialog built in HomePresenter: it stores the previously
 * saved city again and refreshes the shown name, without reselecting a tab.
 */
package app.citysearch;

import android.content.DialogInterface;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.home.HomeActivity;

public class CityChangeCancelListener implements DialogInterface.OnClickListener {

  public final HomeActivity activity;
  public final String city;

  public CityChangeCancelListener(final HomeActivity activity, final String city) {
    this.activity = activity;
    this.city = city;
  }

  @Override
  public void onClick(final DialogInterface dialog, int which) {
    BmApplication.getInstance().setCity(city);
    activity.updateCityName();
  }
}
