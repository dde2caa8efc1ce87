package app.citysearch;

import com.app.nebby_user.modal.RescheduleModel;

import o.r.b.e;

/**
 * Both callbacks ignore the call result. The only work is the e.f checks and reading
 * owner.homeView.
 */
public final class RescheduleCallback2 implements u.d_2<RescheduleModel> {
    public final HomePresenter owner;

    public RescheduleCallback2(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(u.b<RescheduleModel> call, Throwable t) {
        e.f(call, "call");
        e.f(t, "t");
        ActivityHost homeView = owner.homeView;
        // the result is not used; only the view is required to be set
        e.d(homeView);
    }

    @Override
    public void onResponse(u.b<RescheduleModel> call, u.x<RescheduleModel> response) {
        e.f(call, "call");
        e.f(response, "response");
        ActivityHost homeView = owner.homeView;
        // the result is not used; only the view is required to be set
        e.d(homeView);
    }
}
