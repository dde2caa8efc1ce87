/*
 * Passes a FindServiceRequest reply unchanged to onSuccessConverted and a failure to
 * onfailureConverted on the HomePresenter's view, so a non-2xx reply also arrives through the
 * success method.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.FindServiceRequest;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class ConvertFindCallback implements Callback<FindServiceRequest> {
    public final HomePresenter holder;

    public ConvertFindCallback(HomePresenter holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<FindServiceRequest> call, Response<FindServiceRequest> response) {
        holder.view.onSuccessConverted(response);
    }

    @Override
    public void onFailure(Call<FindServiceRequest> call, Throwable t) {
        holder.view.onfailureConverted(t);
    }

}
