/*
 * Receives either a MrchntUser or a ProviderUser response, with one Throwable handler for failures
 * of either.
 */
package app.api.callback;

import com.app.nebby_user.modal.MrchntUser;
import com.app.nebby_user.modal.ProviderUser;

import retrofit2.Response;

public interface ProviderCallback {

    void onMerchantLoaded(Response<MrchntUser> response);

    void onProviderError(Throwable t);

    void onProviderLoaded(Response<ProviderUser> response);
}
