/*
 * Receives the outcome of ProfilePresenter.uploadUserGalleryImages. Failures share
 * showNetworkError with the banner and Success callbacks, and replies go to showUpdateResponse.
 */
package app.profile.ui;

import com.app.nebby_user.modal.GalleryModel;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GalleryUpdateCallback implements Callback<GalleryModel> {
    public final ProfilePresenter presenter;

    @Override
    public void onFailure(Call<GalleryModel> call, Throwable t) {
        ProfileView view = presenter.view;
        // The view is read when the call ends and must be attached then, or requireNonNull throws.
        Objects.requireNonNull(view);
        view.showNetworkError(t);
    }

    @Override
    public void onResponse(Call<GalleryModel> call, Response<GalleryModel> response) {
        ProfileView view = presenter.view;
        Objects.requireNonNull(view);
        view.showUpdateResponse(response);
    }

    public GalleryUpdateCallback(ProfilePresenter n) {
        presenter = n;
    }
}
