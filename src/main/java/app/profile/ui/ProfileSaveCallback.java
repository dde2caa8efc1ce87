/*
 * Handles the reply to a profile save on the personal-details screen. The holder's view must be a
 * PersonalDetailActivity, since both callbacks cast it to that class. In either callback the
 * loading layout is hidden first. Failures map network exception types to toasts. A body with
 * response code 200 copies the edited profile fields into the cached User and closes the screen
 * with RESULT_OK.
 */
package app.profile.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.nebby_user.drawer.profile.PersonalDetailActivity;
import com.app.nebby_user.modal.User;

import app.cart.AppUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileSaveCallback implements Callback<User> {
    public final ProfilePresenterHolder holder;

    @Override
    public void onFailure(Call<User> call, Throwable t) {
        ProfileSaveView view = holder.view;
        Objects.requireNonNull(view);

        // Throws ClassCastException here if the holder has any other ProfileSaveView
        // implementation.
        PersonalDetailActivity activity = (PersonalDetailActivity) view;

        activity.layoutLoading.setVisibility(View.GONE);
        // Only these three exception types produce a message; any other failure hides the loader
        // and shows nothing.
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(
                    activity, activity.parentLayout, "No Internet Connection");
        } else {
            if (t instanceof SocketTimeoutException) {
                AppUtils.showToast(
                        activity, activity.parentLayout, "Server is not responding. Please try again");
            } else {
                if (t instanceof ConnectException)
                    AppUtils.showToast(
                            activity,
                            activity.parentLayout,
                            "Failed to connect server ");
            }
        }
    }

    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        ProfileSaveView view = holder.view;
        Objects.requireNonNull(view);
        PersonalDetailActivity activity = (PersonalDetailActivity) view;
        activity.layoutLoading.setVisibility(View.GONE);

        // A null body covers HTTP error statuses and empty replies, and both get the generic retry
        // toast.
        if (response.body() != null) {
            // Success is judged by the code inside the body, not by the HTTP status. Any other
            // code shows the server's message and keeps the screen open.
            if (response.body().getResponseCode() == 200) {
                AppUtils.showToast(activity, activity.parentLayout, response.body().message);

                // Copy the saved, non-empty fields into the cached user.
                User user = User.getUser();
                // With no cached user, the success toast still shows, but no fields are copied, no
                // result is set and the screen stays open.
                if (user != null) {
                    // Null or empty form values leave the cached value as it was, so clearing a
                    // field in the form never blanks it in the cached user.
                    if (activity.profile.name != null
                            && !activity.profile.name.isEmpty()) user.name = activity.profile.name;
                    if (activity.profile.dob != null
                            && !activity.profile.dob.isEmpty()) user.dob = activity.profile.dob;
                    if (activity.profile.dob != null
                            && !activity.profile.dob.isEmpty()) user.dob = activity.profile.dob;
                    if (activity.profile.email != null
                            && !activity.profile.email.isEmpty())
                        user.email = activity.profile.email;
                    // The form's upiId maps to the cached user's upi field.
                    if (activity.profile.upiId != null
                            && !activity.profile.upiId.isEmpty()) user.upi = activity.profile.upiId;
                    if (activity.profile.gender != null
                            && !activity.profile.gender.isEmpty())
                        user.gender = activity.profile.gender;
                    // RESULT_OK tells the caller the save succeeded. The Intent carries no extras.
                    activity.setResult(Activity.RESULT_OK, new Intent());
                    activity.finish();
                }
            } else {
                AppUtils.showToast(activity, activity.parentLayout, response.body().message);
            }
        } else {
            AppUtils.showToast(
                    activity,
                    activity.parentLayout,
                    "Failed to save detail. Please try again");
        }
    }

    public ProfileSaveCallback(ProfilePresenterHolder h) {
        holder = h;
    }
}
