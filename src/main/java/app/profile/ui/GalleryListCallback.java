/*
 * Routes a GalleryModel call's failure to showListError and its reply to showListResponse, on the
 * view that ProfilePresenter holds at the moment the call completes.
 */
package app.profile.ui;

import com.app.nebby_user.modal.GalleryModel;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GalleryListCallback implements Callback<GalleryModel> {
    public final ProfilePresenter presenter;

    @Override
    public void onFailure(Call<GalleryModel> call, Throwable t) {
        ProfileView view = presenter.view;
        // A null view at completion throws NullPointerException rather than dropping the result
        // quietly.
        Objects.requireNonNull(view);
        view.showListError(t);
    }

    @Override
    public void onResponse(Call<GalleryModel> call, Response<GalleryModel> response) {
        ProfileView view = presenter.view;
        Objects.requireNonNull(view);
        view.showListResponse(response);
    }

    public GalleryListCallback(ProfilePresenter n) {
        presenter = n;
    }
}
