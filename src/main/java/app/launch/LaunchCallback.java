/*
 * Receives the launch request's outcome from LaunchPresenter, either a Response or the failure
 * Throwable.
 */
package app.launch;

import com.app.nebby_user.modal.Launch;

import retrofit2.Response;

public interface LaunchCallback {


    void onProfileFailure(Throwable t);


    void onLaunchResponse(Response<Launch> model);


}
