package app.network.callbacks;

import com.app.nebby_user.category.SummaryResponse;

/**
 * Forwards summary results to OrderPresenter's view; the response is passed on without any status
 * check.
 */
public class SummaryCallback implements u.d_2<SummaryResponse> {

    public final OrderPresenter presenter;

    public SummaryCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(u.b<SummaryResponse> call, Throwable t) {
        presenter.view.summaryError(t);
    }

    @Override
    public void onResponse(u.b<SummaryResponse> call,u.x<SummaryResponse> response) {
        presenter.view.summaryResponse(response);
    }
}
