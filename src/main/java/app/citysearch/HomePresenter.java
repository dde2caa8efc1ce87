/*
 * Sends the home screen's network requests through one ApiProvider and routes each reply back to
 * the attached view, which the callbacks cast to HomeActivity. attachView must run first: without
 * it, every request method throws NullPointerException before sending anything. Banner,
 * notification-count and reschedule replies go to separate callback classes. Category search and
 * location-based city lookup are handled inline: they fill the search adapter or settle which city
 * is current.
 */
package app.citysearch;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.home.HomeCityModal;
import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.RescheduleModel;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import app.network.api.ApiProvider;
import app.cart.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomePresenter {
  public ApiProvider cityApi;
  /**
   * Callbacks read this field when the reply arrives, not when the request is sent, so a later
   * attachView sends replies still in flight to the new view.
   */
  public ActivityHost homeView;

  /**
   * Must run before any other call. The ApiProvider is created only once.
   */
  public final void attachView(ActivityHost view) {
    homeView = view;
    if (cityApi == null) {
      cityApi = new ApiProvider();
    }
  }

  public final void loadHomeData(String token, String id) {
    ApiProvider apiProvider = this.cityApi;
    Objects.requireNonNull(apiProvider);
    // The reply goes to HomeDataCallback, which builds the privacy and media dialogs.
    apiProvider.getUserApi().getBanner(token, id).enqueue(new HomeDataCallback(this));
  }

  public final void updateNotificationCount(String token, String id) {
    ApiProvider apiProvider = this.cityApi;
    Objects.requireNonNull(apiProvider);
    apiProvider.getUserApi().getNotificationCount(token, id).enqueue(new NotificationCountCallback(this));
  }

  public final void rejectBid(String token, RescheduleModel request) {
    ApiProvider apiProvider = this.cityApi;
    Objects.requireNonNull(apiProvider);
    // RescheduleCallback only checks that a view is attached, so a reject reply leaves the screen
    // unchanged.
    apiProvider.getUserApi().cancelRescheduleRequest(token, request).enqueue(new RescheduleCallback(this));
  }

  public final void acceptBid(String token, String userId, String bidId) {
    ApiProvider apiProvider = this.cityApi;
    Objects.requireNonNull(apiProvider);
    apiProvider.getUserApi().acceptRescheduleRequest(token, userId, bidId).enqueue(new AcceptRescheduleCallback(this));
  }

  /**
   * Searches categories for the given city and fills the search adapter; a null body, a non-200
   * code or a null list leaves the adapter as it was.
   */
  public final void loadCategories(String ctgId, String ctgOrSubCty, String ctyNm, String frm) {
    ApiProvider apiProvider = this.cityApi;
    Objects.requireNonNull(apiProvider);
    apiProvider.getUserApi().searchCategories(ctgId, ctgOrSubCty, ctyNm, frm).enqueue(new Callback<Category>() {
      public void onFailure(Call<Category> call, Throwable t) {
        ActivityHost view = HomePresenter.this.homeView;
        Objects.requireNonNull(view);
      }
      public void onResponse(Call<Category> call, Response<Category> response) {
        ActivityHost view = HomePresenter.this.homeView;
        Objects.requireNonNull(view);
        final HomeActivity homeActivity = (HomeActivity)view;
        if(response.body() != null
                && (response.body().getResponseCode() == 200)
                && (response.body()).getDataLst() != null) {
          // The names and the full DataLst items are given to the adapter in the same order, so
          // position i names the same category in both; e.g. items [A, B] give names [A.ctgryNm,
          // B.ctgryNm].
          final ArrayList<String> catNames = new ArrayList<>();
          final DataLst[] dataLstArray = (response.body()).getDataLst();
          for(DataLst d : dataLstArray) {
            catNames.add(d.getCtgryNm());
          }
          homeActivity.searchAdapter.replaceListData(catNames);
          ArrayList<DataLst> arrayList = new ArrayList<>(Arrays.asList(response.body().getDataLst()));
          homeActivity.searchAdapter.setItems(arrayList);
          homeActivity.searchAdapter.notifyDataSetChanged();
        }
      }
    });
  }

  /**
   * Asks the server which city the coordinates fall in and settles the current city; the home
   * spinner is hidden first, whatever the outcome.
   */
  public final void loadCityByLocation(String age_grp, double lat, double lng, String frm) {
    ApiProvider apiProvider = this.cityApi;
    Objects.requireNonNull(apiProvider);
    apiProvider.getUserApi().getHomeConfigByLocation(age_grp, lat, lng, frm)
            .enqueue(new Callback<HomeCityModal>() {
      public void onFailure(Call<HomeCityModal> call, Throwable t) {
        ActivityHost view = HomePresenter.this.homeView;
        Objects.requireNonNull(view);
      }
      public void onResponse(Call<HomeCityModal> call, Response<HomeCityModal> response) {
        ActivityHost view = HomePresenter.this.homeView;
        Objects.requireNonNull(view);
        final HomeActivity homeActivity = (HomeActivity) view;
        homeActivity.homeProgressBar.setVisibility(View.GONE);
        if(response.body() != null) {
          if((response.body()).getResponseCode() == 200 && (response.body()).getCtyNm() != null) {
            // The phone and landline numbers from the reply are set on the stored Launch only when
            // one exists.
            if (Launch.loadLaunch() != null) {
              Launch.loadLaunch().skrPhn = (response.body()).getSkrPhn();
              Launch.loadLaunch().landLine = (response.body()).getLandLine();
            }

            // With no saved city, or an empty one, the detected city is taken without asking;
            // otherwise a detected city that differs, ignoring case, asks the user to choose
            // between the two.
            if(BmApplication.getInstance().getCity() == null
                    || (BmApplication.getInstance().getCity())
                    .isEmpty()) {
              BmApplication.getInstance().setCity((response.body()).getCtyNm());
              homeActivity.updateCityName();
              homeActivity.selectInitialTab();
            } else {
              if(!(BmApplication.getInstance().getCity())
                      .equalsIgnoreCase((response.body()).getCtyNm())
                      && !homeActivity.isFinishing()) {
                final String currentCity = BmApplication.getInstance().getCity();
                final String newCity = (response.body()).getCtyNm();
                // E.g. saved A and detected B gives a dialog with a B button that switches city
                // and an A button that keeps A.
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(homeActivity,
                        R.style.LocationDialogTheme);
                dialogBuilder.setMessage(
                        "Hey, we have detected a change in your location. please select a location");
                dialogBuilder.setPositiveButton(newCity, new CityChangeConfirmListener(homeActivity, newCity));
                dialogBuilder.setNegativeButton(currentCity, new CityChangeCancelListener(homeActivity, currentCity));
                dialogBuilder.create().show();
              }
              // These run right after show, without waiting for a choice, so the tab and name
              // reflect the saved city until a button is pressed; either button then refreshes the
              // city name again.
              homeActivity.selectInitialTab();
              homeActivity.updateCityName();
            }
            return;
          }
          // With a 201 code and no message, only "City not found" is shown and the city is
          // unchanged; with a message, the message is shown, a fixed fallback city is stored and
          // the home view is refreshed.
          if(response.body().getResponseCode() == 201) {
            if(response.body().getMessage() == null) {
              homeActivity.showInfoDialog("City not found");
            } else {
              homeActivity.showInfoDialog(response.body().getMessage());
              BmApplication.getInstance().setCity("Chandigarh");
              homeActivity.updateCityName();
              homeActivity.selectInitialTab();
            }

            return;
          }
        }
        // Reached for a null body, for a 200 without a city name, and for any other code; the
        // toast is the only feedback.
        AppUtils.showToast(homeActivity, null, "City Not found");
      }
    });
  }
}
