/*
 * Passes a gallery banner upload result to the view currently attached to ProfilePresenter:
 * showNetworkError on failure and showCreateResponse otherwise. ProfilePresenter.updateImage
 * enqueues it.
 */
package app.profile.ui;

import com.app.nebby_user.modal.GalleryModel;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GalleryCreateCallback implements Callback<GalleryModel> {
    public final ProfilePresenter presenter;

    @Override
    public void onFailure(Call<GalleryModel> call, Throwable t) {
        ProfileView view = presenter.view;
        // The view is read when the reply arrives; if none is attached at that moment, this throws
        // NullPointerException.
        Objects.requireNonNull(view);
        view.showNetworkError(t);
    }

    @Override
    public void onResponse(Call<GalleryModel> call, Response<GalleryModel> response) {
        ProfileView view = presenter.view;
        Objects.requireNonNull(view);
        view.showCreateResponse(response);
    }

    public GalleryCreateCallback(ProfilePresenter n) {
        presenter = n;
    }
}
