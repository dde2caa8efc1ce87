/*
 * Wraps two asynchronous user-API calls and passes each outcome, unchanged, to the
 * AddressApiListener given at construction. Each method enqueues its Retrofit call and returns at
 * once. The result arrives later through an anonymous Callback, so the listener, not this class,
 * checks the HTTP status and body.
 */
package app.address.ui;

import com.app.nebby_user.category.buynow.VerifyRadiusModel;
import com.app.nebby_user.modal.AddressRequest;
import com.app.nebby_user.modal.ManageAddress;

import app.network.api.ApiProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressApiClient {
    /**
     * DeleteAddressCallback also reads this field, so delete results reach the same listener as
     * the two calls below.
     */
    public AddressApiListener listener;
    public ApiProvider fetchUrl;

    public AddressApiClient(AddressApiListener listener) {
        this.listener = listener;
        // fetchUrl has no initializer, so it is always null here and each client builds its own
        // ApiProvider.
        if (fetchUrl == null) {
            fetchUrl = new ApiProvider();
        }
    }

    public void verifyAddressRaduis(String token, AddressRequest request) {
        fetchUrl.getUserApi().verifyRadius(token, request).enqueue(new Callback<VerifyRadiusModel>() {
            @Override
            public void onResponse(Call<VerifyRadiusModel> call, Response<VerifyRadiusModel> x) {
                // Retrofit calls onResponse for every HTTP reply, error codes included; only
                // network or conversion errors reach onFailure.
                listener.onSuccessAddressRadius(x);
            }

            @Override
            public void onFailure(Call<VerifyRadiusModel> call, Throwable e) {
                listener.onFailureAddressRadius(e);
            }
        });
    }

    public void addAddress(String token, String addressId, boolean selected, String addressRequest) {
        fetchUrl.getUserApi().getAddressList(token, addressId, selected, addressRequest).enqueue(new Callback<ManageAddress>() {
            @Override
            public void onResponse(Call<ManageAddress> call, Response<ManageAddress> x) {
                listener.addressResponse(x);
            }

            @Override
            public void onFailure(Call<ManageAddress> call, Throwable e) {
                listener.addressErrorResponse(e);
            }
        });
    }

}
