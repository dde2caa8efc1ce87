/*
 * Runs home-screen calls on the user API for a ListTagCallback view. The constructor always
 * creates a fresh ApiProvider, because the field is still null when it is checked. Both loads are
 * asynchronous, so results arrive after the method returns.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.HomeContainer;
import com.app.nebby_user.modal.User;

import app.api.callback.ListTagCallback;
import app.network.api.ApiProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the home containers and the user's banners for HomeFragment2; the containers' reply is
 * handed on through ListTagCallback.
 */
public class HomeFragmentPresenter {
    public ListTagCallback view;
    public ApiProvider apiClient;

    public HomeFragmentPresenter(ListTagCallback view) {
        this.view = view;
        if (apiClient == null) {
            apiClient = new ApiProvider();
        }
    }

    public void loadHome(String city, String userId) {
        // City and userId go into the request unchanged. The view gets the Response whatever its
        // HTTP status; only network or conversion failures reach onHomeError.
        apiClient.getUserApi().getHomeContainer(city, userId).enqueue(new Callback<HomeContainer>() {
            @Override
            public void onResponse(Call<HomeContainer> call, Response<HomeContainer> response) {
                view.onHomeLoaded(response);
            }

            @Override
            public void onFailure(Call<HomeContainer> call, Throwable t) {
                view.onHomeError(t);
            }
        });
    }

    public void loadBanners(String token, String userId) {
        apiClient.getUserApi().getBanner(token, userId).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
            }
        });
    }
}
