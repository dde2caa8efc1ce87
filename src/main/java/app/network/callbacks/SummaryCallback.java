/*
 * Forwards a SummaryResponse reply to summaryResponse and a failure to summaryError on the
 * OrderPresenter's view without inspecting either.
 */
package app.network.callbacks;

import com.app.nebby_user.category.SummaryResponse;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class SummaryCallback implements Callback<SummaryResponse> {

    public final OrderPresenter presenter;

    public SummaryCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<SummaryResponse> call, Throwable t) {
        // Only network and conversion errors arrive here; HTTP error statuses reach
        // summaryResponse.
        presenter.view.summaryError(t);
    }

    @Override
    public void onResponse(Call<SummaryResponse> call,Response<SummaryResponse> response) {
        presenter.view.summaryResponse(response);
    }
}
