/*
 * Routes a GalleryModel call's failure to showUploadError and its reply to showUploadResponse, on
 * the view attached to ProfilePresenter when the call completes.
 */
package app.profile.ui;

import com.app.nebby_user.modal.GalleryModel;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GalleryImageCallback implements Callback<GalleryModel> {
    public final ProfilePresenter presenter;

    @Override
    public void onFailure(Call<GalleryModel> call, Throwable t) {
        ProfileView view = presenter.view;
        // Throws NullPointerException when no view is attached at completion, so the screen must
        // keep its view set until the reply lands.
        Objects.requireNonNull(view);
        view.showUploadError(t);
    }

    @Override
    public void onResponse(Call<GalleryModel> call, Response<GalleryModel> response) {
        ProfileView view = presenter.view;
        Objects.requireNonNull(view);
        view.showUploadResponse(response);
    }

    public GalleryImageCallback(ProfilePresenter n) {
        presenter = n;
    }
}
