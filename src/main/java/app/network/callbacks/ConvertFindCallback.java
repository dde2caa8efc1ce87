package app.network.callbacks;

import com.app.nebby_user.modal.FindServiceRequest;

/**
 * Forwards a FindServiceRequest reply to onSuccessConverted and a failure to onfailureConverted on
 * the holder's view.
 */
public class ConvertFindCallback implements u.Callback<FindServiceRequest> {
    public final HomePresenter holder;

    public ConvertFindCallback(HomePresenter holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(u.Call<FindServiceRequest> call, u.Response<FindServiceRequest> response) {
        holder.view.onSuccessConverted(response);
    }

    @Override
    public void onFailure(u.Call<FindServiceRequest> call, Throwable t) {
        holder.view.onfailureConverted(t);
    }

}
