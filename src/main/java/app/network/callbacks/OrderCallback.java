/*
 * Routes the reply to a SrvcOrder creation to createOrderResponse, and its failure to
 * createOrderError, on the OrderPresenter's view, with no checks in between.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.SrvcOrder;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class OrderCallback implements Callback<SrvcOrder> {

    public final OrderPresenter presenter;

    public OrderCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<SrvcOrder> call, Throwable t) {
        // Only transport or conversion errors arrive here; an HTTP error status still reaches
        // createOrderResponse.
        presenter.view.createOrderError(t);
    }

    @Override
    public void onResponse(Call<SrvcOrder> call, Response<SrvcOrder> response) {
        presenter.view.createOrderResponse(response);
    }
}
