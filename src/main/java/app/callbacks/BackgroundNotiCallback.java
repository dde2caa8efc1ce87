/*
 * Receives the result of a BackGroundNoti request. Neither method reads the response or the
 * failure. Each method only checks the holder's view.
 */
package app.callbacks;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.modal.SrvcModal.BackGroundNoti;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BackgroundNotiCallback implements Callback<BackGroundNoti> {
    public final PresenterHolder holder;

    public BackgroundNotiCallback(PresenterHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<BackGroundNoti> call, Response<BackGroundNoti> response) {
        // The view must be a BmApplication, or the cast throws ClassCastException. A null view
        // makes requireNonNull throw NullPointerException.
        Objects.requireNonNull((BmApplication) holder.view);
    }

    @Override
    public void onFailure(Call<BackGroundNoti> call, Throwable t) {
        Objects.requireNonNull((BmApplication) holder.view);
    }
}
