package app.network.callbacks;

import com.app.nebby_user.modal.SrvcOrder;

/**
 * Reads presenter.view when the result arrives, so a view replaced after construction is the one
 * notified.
 */
public class OrderCallback implements u.d_2<SrvcOrder> {

    public final OrderPresenter presenter;

    public OrderCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(u.b<SrvcOrder> call, Throwable t) {
        presenter.view.createOrderError(t);
    }

    @Override
    public void onResponse(u.b<SrvcOrder> call, u.x<SrvcOrder> response) {
        presenter.view.createOrderResponse(response);
    }
}
