package app.profile.ui;

import com.app.nebby_user.modal.GalleryModel;
import com.app.nebby_user.modal.User;

import app.network.api.ApiProvider;

import java.util.Objects;

import u.Call;
import u.Callback;
import u.Response;

/**
 * Issues profile and gallery requests and routes each result to the attached ProfileView.
 */
public final class ProfilePresenter {
    public ApiProvider api;
    public ProfileView view;

    /**
     * Must run before loadGallery or loadUser. The ApiProvider is created only once, and
     * reattaching a view keeps the same provider.
     */
    public final void attachView(ProfileView profileView) {
        view = profileView;
        if (api == null) {
            api = new ApiProvider();
        }
    }

    public final void loadGallery(String token, String id) {
        ApiProvider apiProvider = api;
        // Throws if attachView has not been called yet.
        Objects.requireNonNull(apiProvider);
        apiProvider
                .getUserApi()
                .getGallery(token, id)
                .enqueue(
                        new Callback<GalleryModel>() {
                            @Override
                            public void onFailure(Call<GalleryModel> call, Throwable t) {
                                // The view is read when the result arrives, not when the request
                                // starts, so a view attached later still receives the result. A
                                // null view throws.
                                ProfileView view = ProfilePresenter.this.view;
                                Objects.requireNonNull(view);
                                view.showLoadError(t);
                            }

                            @Override
                            public void onResponse(Call<GalleryModel> call, Response<GalleryModel> response) {
                                ProfileView view = ProfilePresenter.this.view;
                                Objects.requireNonNull(view);
                                view.showImageResponse(response);
                            }
                        });
    }

    public final void loadUser(String token, String userId) {
        ApiProvider apiProvider = api;
        Objects.requireNonNull(apiProvider);
        apiProvider
                .getUserApi()
                .getUserProfile(token, userId)
                .enqueue(
                        new Callback<User>() {
                            @Override
                            public void onFailure(Call<User> call, Throwable t) {
                                // Both loads report failures through the same showLoadError.
                                ProfileView view = ProfilePresenter.this.view;
                                Objects.requireNonNull(view);
                                view.showLoadError(t);
                            }

                            @Override
                            public void onResponse(Call<User> call, Response<User> response) {
                                ProfileView view = ProfilePresenter.this.view;
                                Objects.requireNonNull(view);
                                view.showUser(response);
                            }
                        });
    }
}
