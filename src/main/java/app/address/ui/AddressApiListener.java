/*
 * Receives address results as a Retrofit Response on success or a Throwable on failure. Radius
 * checks and address-list replies come from AddressApiClient, and delete replies come from
 * DeleteAddressCallback.
 */
package app.address.ui;

import com.app.nebby_user.category.buynow.VerifyRadiusModel;
import com.app.nebby_user.modal.ManageAddress;
import com.app.nebby_user.modal.Success;

import retrofit2.Response;

public interface AddressApiListener {

    void onSuccessAddressRadius(Response<VerifyRadiusModel> x);

    void onFailureAddressRadius(Throwable e);

    void addressResponse(Response<ManageAddress> x);

    void addressErrorResponse(Throwable e);

    void deleteAddrsError(Throwable e);

    void deleteAddrsResponse(Response<Success> x);
}
