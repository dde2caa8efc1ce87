/*
 * Delivers a delete-address result to the listener of the given AddressApiClient: any HTTP reply
 * goes to deleteAddrsResponse, and a network or conversion failure goes to deleteAddrsError.
 */
package app.address.ui;

import com.app.nebby_user.modal.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteAddressCallback implements Callback<Success> {
    public final AddressApiClient owner;

    public DeleteAddressCallback(AddressApiClient client) {
        this.owner = client;
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> x) {
        owner.listener.deleteAddrsResponse(x);
    }

    @Override
    public void onFailure(Call<Success> call, Throwable e) {
        owner.listener.deleteAddrsError(e);
    }
}
