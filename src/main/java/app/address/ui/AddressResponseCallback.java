/*
 * Passes every HTTP reply to an ApiResponse request to the presenter's view, cast to
 * AddAddressActivity; any other view type throws ClassCastException.
 */
package app.address.ui;

import com.app.nebby_user.drawer.profile.address.AddAddressActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressResponseCallback implements Callback<ApiResponse> {
    public final AddressPresenter owner;

    public AddressResponseCallback(AddressPresenter presenter) {
        this.owner = presenter;
    }

    /**
     * Error status codes arrive here too, so addressResponse must check the status itself.
     */
    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> x) {
        ((AddAddressActivity) owner.view).addressResponse(x);
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable e1) {
    }
}
