/*
 * Loads the current user from the user API for the refund screen and shows the outcome in that
 * screen's views. The view is stored as a CustomerRefundView, but both callbacks cast it to
 * CustomerRefundActivity, so only that activity may be passed in. Retrofit runs the callbacks
 * after fetchUser has returned. On failure, the type of network exception decides which message
 * and layout appear. On a reply, the credit balance text is updated and the progress view is
 * hidden.
 */
package app.profile.ui;

import android.view.View;

import com.app.nebby_user.drawer.profile.CustomerRefundActivity;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import app.cart.AppUtils;
import app.network.api.ApiProvider;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomerRefundPresenter {
    public final CustomerRefundView view;
    public final ApiProvider api;

    /**
     * Builds its own ApiProvider, so each presenter instance works through a separate provider.
     */
    public CustomerRefundPresenter(CustomerRefundView customerrefundview) {
        view = customerrefundview;
        api = new ApiProvider();
    }

    /**
     * Returns at once; the results arrive later through the anonymous callback. token and userId
     * are passed to getUser unchanged.
     */
    public final void fetchUser(String token, String userId) {
        api.getUserApi()
                .getUser(token, userId)
                .enqueue(
                        new Callback<User>() {

                            @Override
                            public void onFailure(Call<User> call, Throwable throwable) {
                                CustomerRefundActivity activity = (CustomerRefundActivity) view;
                                // A finishing activity is skipped, so its views are not touched
                                // after the screen is closing.
                                if (!activity.isFinishing()) {
                                    activity.progressView.setVisibility(View.GONE);
                                    // A host that cannot be resolved swaps the list for the error
                                    // layout, disables refund initiation and shows a zero balance,
                                    // in addition to the toast.
                                    if (throwable instanceof UnknownHostException) {
                                        activity.recyclerView.setVisibility(View.GONE);
                                        activity.errorLayout.setVisibility(View.VISIBLE);
                                        activity.errorImage.setVisibility(View.GONE);
                                        activity.errorDescriptionText.setText(R.string.noInternetConnection);
                                        activity.errorDescImage.setImageResource(
                                                R.drawable.no_internet_connection);
                                        activity.initiateRefundLayout.setEnabled(false);
                                        activity.cashText.setText("0.00");
                                        activity.errorText.setText(R.string.noIntConnection);

                                        AppUtils.showToast(
                                                activity,
                                                null,
                                                "No Internet Connection");
                                    } else {
                                        // Timeouts and failed connections only show a toast,
                                        // leaving the list and balance as they were; any other
                                        // failure type only hides the progress view.
                                        if (throwable instanceof SocketTimeoutException) {
                                            AppUtils.showToast(
                                                    activity,
                                                    null,
                                                    "Server is not responding. Please try again");
                                        } else {
                                            if (throwable instanceof ConnectException)
                                                AppUtils.showToast(
                                                        activity,
                                                        null,
                                                        "Failed to connect server ");
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onResponse(Call<User> call, Response<User> response) {
                                CustomerRefundActivity activity = (CustomerRefundActivity) view;
                                // Credits are shown only when the response has a body and the
                                // cached user has a non-null credit value. The text itself is
                                // taken from the response body.
                                if (response.body() != null
                                        && User.getUser() != null
                                        && User.getUser().getBmCredits() != null) {

                                    activity.cashText.setText(response.body().getBmCredits());
                                }
                                // Runs for every reply, including error statuses where body() is
                                // null, so the spinner never stays up after a response.
                                activity.progressView.setVisibility(View.GONE);
                            }
                        });
    }
}
