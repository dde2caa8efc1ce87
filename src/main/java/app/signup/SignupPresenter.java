/*
 * Holds the view that the User callbacks report to and the API client built at construction.
 */
package app.signup;

import app.network.api.ApiProvider;

public final class SignupPresenter {


    public ApiProvider apiService;
    public SignupView view;

    public SignupPresenter(SignupView signUpView) {
        view = signUpView;
        if (apiService == null) {
            apiService = new ApiProvider();
        }
    }


}
