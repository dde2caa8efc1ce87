/*
 * Forwards a reviews feed reply to the presenter's view through fetchReviews, or the failure to
 * reviewError. Unlike the gallery callbacks, it skips the call when no view is attached instead of
 * throwing.
 */
package app.profile.ui;

import com.app.nebby_user.drawer.profile.ProfileFeed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReviewsCallback implements Callback<ProfileFeed> {
    public final ProfilePresenter presenter;

    @Override
    public void onFailure(Call<ProfileFeed> call, Throwable t) {
        ProfileView view = presenter.view;
        if (view != null) view.reviewError(t);
    }

    @Override
    public void onResponse(Call<ProfileFeed> call, Response<ProfileFeed> response) {
        ProfileView view = presenter.view;
        if (view != null) view.fetchReviews(response);
    }

    public ReviewsCallback(ProfilePresenter n) {
        presenter = n;
    }
}
