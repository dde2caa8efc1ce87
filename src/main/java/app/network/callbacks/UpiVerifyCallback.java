/*
 * Handles a UPI verification reply for the PersonalDetailActivity held by VerifyPresenter. A
 * verified reply marks the activity valid and shows the name and a green tick. When the form also
 * validates, it builds a Profile from the form fields and starts a profile update through
 * ProfileSaveCallback. An unverified reply shows a cross and the message, and codes 400 and 500
 * only show the message.
 */
package app.network.callbacks;

import android.view.View;
import android.widget.Toast;

import app.network.api.ApiProvider;
import app.profile.ui.ProfilePresenterHolder;
import app.profile.ui.ProfileSaveCallback;

import com.app.nebby_user.drawer.profile.PersonalDetailActivity;
import com.app.nebby_user.drawer.profile.Profile;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.VerifyUpiModal;
import com.oceana.bm.R;

import java.util.Objects;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;


public final class UpiVerifyCallback implements Callback<VerifyUpiModal> {
    public final VerifyPresenter holder;

    public UpiVerifyCallback(VerifyPresenter presenter) {
        holder = presenter;
    }

    @Override
    public void onResponse(Call<VerifyUpiModal> call, Response<VerifyUpiModal> response) {
        // The cast and requireNonNull throw when verifyView is not a non-null
        // PersonalDetailActivity.
        PersonalDetailActivity activity = (PersonalDetailActivity) holder.verifyView;
        Objects.requireNonNull(activity);
        VerifyUpiModal modal = response.body();
        if (modal != null) {
            // A null body, or a code other than 200, 400 or 500, changes nothing on screen, and
            // isUpiValid keeps its prior value.
            if (modal.responseCode == 200) {
                if (modal.success) {
                    activity.isUpiValid = modal.success;
                    // UPI_ID keeps its earlier value when the reply carries no vpa.
                    if (modal.vpa != null) {
                        activity.UPI_ID = modal.vpa;
                    }
                    if (modal.customer_name != null) {
                        activity.cstNameText.setVisibility(View.VISIBLE);
                        activity.cstNameText.setTextColor(activity.getResources().getColor(R.color.green_req));
                        activity.cstNameText.setText("Name: " + response.body().customer_name);
                    }
                    activity.validUpi.setVisibility(View.VISIBLE);
                    activity.validUpi.setImageResource(R.mipmap.green_tick);

                    // The update starts only when validateInputs passes; otherwise the UPI is
                    // marked valid but nothing is saved.
                    if (activity.validateInputs()) {
                        activity.profile = new Profile();
                        activity.profile.name = activity.fullName.getText().toString();
                        activity.profile.email = activity.email.getText().toString();
                        Profile profile = activity.profile;
                        // requireNonNull throws if no user is stored; User.getUser is called again
                        // below to get the token.
                        User user = User.getUser();
                        Objects.requireNonNull(user);
                        profile.id = user.id;
                        activity.profile.upiId = activity.UPI_ID;
                        activity.profile.dob = activity.imgDateBirth.getText().toString();

                        // The buttons are checked in this order, so if both were checked the
                        // female label would win; with neither checked, gender keeps the new
                        // Profile's default.
                        if (activity.rbtMale.isChecked()) {
                            activity.profile.gender = activity.rbtMale.getText().toString();
                        }
                        if (activity.rbtFemale.isChecked()) {
                            activity.profile.gender = activity.rbtFemale.getText().toString();
                        }

                        // Shown here and not hidden anywhere in this class; the update reply goes
                        // to ProfileSaveCallback.
                        activity.layoutLoading.setVisibility(View.VISIBLE);
                        ProfilePresenterHolder presenter = activity.profilePresenter;
                        String token = User.getUser().token;
                        Profile savedProfile = activity.profile;
                        ApiProvider apiClient = presenter.presenter;
                        apiClient.getUserApi().updateProfile(token, savedProfile).enqueue(new ProfileSaveCallback(presenter));
                    }
                } else {
                    // This path resets isUpiValid and swaps the tick for a cross, but keeps UPI_ID
                    // and any name text shown earlier.
                    activity.isUpiValid = false;
                    activity.validUpi.setVisibility(View.VISIBLE);
                    activity.validUpi.setImageResource(R.drawable.cross);
                    Toast.makeText(activity, response.body().message, Toast.LENGTH_SHORT).show();
                }
            } else if (modal.responseCode == 400 || modal.responseCode == 500) {
                Toast.makeText(activity, modal.message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<VerifyUpiModal> call, Throwable t) {
        PersonalDetailActivity activity = (PersonalDetailActivity) holder.verifyView;
        Objects.requireNonNull(activity);
    }
}
