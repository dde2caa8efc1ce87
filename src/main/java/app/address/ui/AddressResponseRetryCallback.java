/*
 * Passes every HTTP reply to an ApiResponse request to the presenter's view, cast to
 * AddAddressActivity, which must be the view's actual type.
 */
package app.address.ui;

import com.app.nebby_user.drawer.profile.address.AddAddressActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressResponseRetryCallback implements Callback<ApiResponse> {
    public final AddressPresenter owner;

    public AddressResponseRetryCallback(AddressPresenter presenter) {
        this.owner = presenter;
    }

    /**
     * Replies with error status codes are delivered here unchanged, like successful ones.
     */
    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> x) {
        ((AddAddressActivity) owner.view).addressResponse(x);
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable e) {
    }
}
