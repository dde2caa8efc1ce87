/*
 * Routes a GalleryModel call's failure to showDeleteError and its reply to showDeleteResponse, on
 * whichever view is attached to ProfilePresenter when the call ends.
 */
package app.profile.ui;

import com.app.nebby_user.modal.GalleryModel;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GalleryDeleteCallback implements Callback<GalleryModel> {
    public final ProfilePresenter presenter;

    @Override
    public void onFailure(Call<GalleryModel> call, Throwable t) {
        ProfileView view = presenter.view;
        // Throws NullPointerException if the presenter holds no view at completion, so the view
        // must stay attached until then.
        Objects.requireNonNull(view);
        view.showDeleteError(t);
    }

    @Override
    public void onResponse(Call<GalleryModel> call, Response<GalleryModel> response) {
        ProfileView view = presenter.view;
        Objects.requireNonNull(view);
        view.showDeleteResponse(response);
    }

    public GalleryDeleteCallback(ProfilePresenter n) {
        presenter = n;
    }
}
