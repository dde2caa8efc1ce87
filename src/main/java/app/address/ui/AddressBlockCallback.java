/*
 * Sends the result of an AddressBlock request to the presenter's view, which must be an
 * AddAddressActivity. For any other AddressView, the cast throws ClassCastException.
 */
package app.address.ui;

import com.app.nebby_user.drawer.profile.address.AddAddressActivity;
import com.app.nebby_user.drawer.profile.address.AddressBlock;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressBlockCallback implements Callback<AddressBlock> {
    public final AddressPresenter owner;

    public AddressBlockCallback(AddressPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void onFailure(Call<AddressBlock> call, Throwable e) {
        ((AddAddressActivity) owner.view).onAddressError(e);
    }

    /**
     * Every HTTP reply, failed status codes included, is passed through for the activity to
     * inspect.
     */
    @Override
    public void onResponse(Call<AddressBlock> call, Response<AddressBlock> x) {
        ((AddAddressActivity) owner.view).onAddressBlocksLoaded(x);
    }
}
