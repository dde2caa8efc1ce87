package app.main.core.network;

import com.app.nebby_user.modal.gst;

import app.network.callbacks.BidSubmitPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards the GST preview of a bid amount to the presenter's view. A failure goes to the view's
 * check-failed method, which also clears the loading overlay.
 */
public class GstDetailsCallback implements Callback<gst> {

    public final BidSubmitPresenter presenter;

    public GstDetailsCallback(BidSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<gst> call, Throwable t) {
        presenter.view.onBidStatusO0Error(t);
    }

    @Override
    public void onResponse(Call<gst> call, Response<gst> response) {
        presenter.view.onGstLoaded(response);
    }
}
