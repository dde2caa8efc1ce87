package app.network.callbacks;

import com.app.nebby_user.modal.Success;

/**
 * Forwards a convert reply to onStartConvert and a failure to onStartConvertFailure on the
 * holder's view.
 */
public class ConvertCallback implements u.Callback<Success> {
    public final HomePresenter holder;

    public ConvertCallback(HomePresenter holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(u.Call<Success> call, u.Response<Success> response) {
        holder.view.onStartConvert(response);
    }

    @Override
    public void onFailure(u.Call<Success> call, Throwable t) {
        holder.view.onStartConvertFailure(t);
    }
}
