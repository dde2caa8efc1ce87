/*
 * Receives the outcome of ProfilePresenter.deleteImage and forwards it to the presenter's current
 * view: showDetailError on failure and showDetailResponse on any HTTP reply.
 */
package app.profile.ui;

import com.app.nebby_user.modal.GalleryModel;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GalleryDetailCallback implements Callback<GalleryModel> {
    public final ProfilePresenter presenter;

    @Override
    public void onFailure(Call<GalleryModel> call, Throwable t) {
        ProfileView view = presenter.view;
        // The view is looked up at callback time, not at construction, and must be non-null then
        // or this throws.
        Objects.requireNonNull(view);
        view.showDetailError(t);
    }

    @Override
    public void onResponse(Call<GalleryModel> call, Response<GalleryModel> response) {
        ProfileView view = presenter.view;
        Objects.requireNonNull(view);
        view.showDetailResponse(response);
    }

    public GalleryDetailCallback(ProfilePresenter n) {
        presenter = n;
    }
}
