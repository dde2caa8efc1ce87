/*
 * Forwards a Success reply to onStartConvert and a transport failure to onStartConvertFailure on
 * the HomePresenter's view; status and body checks belong to that view.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.Success;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class ConvertCallback implements Callback<Success> {
    public final HomePresenter holder;

    public ConvertCallback(HomePresenter holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        holder.view.onStartConvert(response);
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        holder.view.onStartConvertFailure(t);
    }
}
