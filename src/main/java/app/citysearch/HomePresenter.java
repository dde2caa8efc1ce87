package app.citysearch;

import androidx.appcompat.app.AlertController;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.home.HomeCityModal;
import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.Launch;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import app.network.api.ApiProvider;
import app.cart.AppUtils;

/**
 * cityApi and homeView must be set before any call, because a null one throws
 * NullPointerException. homeView is cast to HomeActivity.
 */
public final class HomePresenter {
  public ApiProvider cityApi;
  public HomeView homeView;

  public final void loadCategories(String ctgId, String ctgOrSubCty, String ctyNm, String frm) {
    ApiProvider apiProvider = this.cityApi;
    Objects.requireNonNull(apiProvider);
    // Results are dropped on failure and on any response that is not code 200 with a data list.
    apiProvider.getUserApi().getCategories(ctgId, ctgOrSubCty, ctyNm, frm).H(new u.d_2<Category>() {
      public void onFailure(u.b<Category> call, Throwable t) {
        HomeView view = HomePresenter.this.homeView;
        Objects.requireNonNull(view);
      }
      public void onResponse(u.b<Category> call, u.x<Category> response) {
        HomeView view = HomePresenter.this.homeView;
        Objects.requireNonNull(view);
        final HomeActivity homeActivity = (HomeActivity)view;
        if(response.b != null
                && (((Category) response.b).getResponseCode() == 200)
                && (response.b).getDataLst() != null) {
          // Names and list come from the same array in the same order, so index i of each refers
          // to the same category.
          final ArrayList<String> catNames = new ArrayList<>();
          final DataLst[] dataLstArray = (response.b).getDataLst();
          for(DataLst d : dataLstArray) {
            catNames.add(d.getCtgryNm());
          }
          homeActivity.searchAdapter.setCategoryNames(catNames);
          ArrayList<DataLst> arrayList = new ArrayList<>(Arrays.asList(response.b.getDataLst()));
          homeActivity.searchAdapter.setCategoryList(arrayList);
          homeActivity.searchAdapter.notifyDataSetChanged();
        }
      }
    });
  }

  public final void loadCityByLocation(String age_grp, double lat, double lng, String frm) {
    ApiProvider apiProvider = this.cityApi;
    Objects.requireNonNull(apiProvider);
    apiProvider.getUserApi().getCityByLocation(age_grp, lat, lng, frm)
            .H(new u.d_2<HomeCityModal>() {
      public void onFailure(u.b<HomeCityModal> call, Throwable t) {
        HomeView view = HomePresenter.this.homeView;
        Objects.requireNonNull(view);
      }
      public void onResponse(u.b<HomeCityModal> call, u.x<HomeCityModal> response) {
        HomeView view = HomePresenter.this.homeView;
        Objects.requireNonNull(view);
        final HomeActivity homeActivity = (HomeActivity) view;
        // The spinner is hidden before any check, so every response clears it.
        homeActivity.homeProgressBar.setVisibility(8);
        if(response.b != null) {
          if((response.b).getResponseCode() == 200 && (response.b).getCtyNm() != null) {
            if (Launch.loadLaunch() != null) {
              Launch.loadLaunch().skrPhn = (response.b).getSkrPhn();
              Launch.loadLaunch().landLine = (response.b).getLandLine();
            }

            // A missing or empty stored city adopts the detected one without asking.
            if(BmApplication.getInstance().getCity() == null
                    || (BmApplication.getInstance().getCity())
                    .isEmpty()) {
              BmApplication.getInstance().setCity((response.b).getCtyNm());
              homeActivity.updateCityName();
              homeActivity.selectInitialTab();
            } else {
              // A difference in case alone ("pune" vs "PUNE") is not treated as a change. Each
              // dialog button stores its own city.
              if(!(BmApplication.getInstance().getCity())
                      .equalsIgnoreCase((response.b).getCtyNm())
                      && !homeActivity.isFinishing()) {
                final String currentCity = BmApplication.getInstance().getCity();
                final String newCity = (response.b).getCtyNm();
                final k.b.c.i_2.a dialogBuilder = new k.b.c.i_2.a(homeActivity,
                        R.style.LocationDialogTheme);
                final AlertController.b dialogParams = dialogBuilder.a;
                dialogParams.f =
                        "Hey, we have detected a change in your location. please select a location";
                dialogParams.g = newCity;
                dialogParams.h = new CityChangeConfirmListener(homeActivity, newCity);
                dialogParams.i = currentCity;
                dialogParams.j = new CityChangeCancelListener(homeActivity, currentCity);
                dialogBuilder.a().show();
              }
              // This runs at once, before the user picks, and the chosen listener refreshes again.
              homeActivity.selectInitialTab();
              homeActivity.updateCityName();
            }
            return;
          }
          // Code 201 with a message falls back to Chandigarh. Without a message, only the dialog
          // shows and the stored city is unchanged.
          if(response.b.getResponseCode() == 201) {
            if(response.b.getMessage() == null) {
              homeActivity.showInfoDialog("City not found");
            } else {
              homeActivity.showInfoDialog(response.b.getMessage());
              BmApplication.getInstance().setCity("Chandigarh");
              homeActivity.updateCityName();
              homeActivity.selectInitialTab();
            }

            return;
          }
        }
        // Reached on a null body, on codes other than 200 or 201, or on 200 without a city name.
        AppUtils.showToast(homeActivity, (String)null, "City Not found");
      }
    });
  }
}
