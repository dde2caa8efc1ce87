/*
 * Loads meta tags into a JobCodeActivity's tag field; the activity is reached through the
 * ProfileHolder's view. Both paths hide the tag progress bar first. A 200 code in the body fills
 * the field with suggestions, and any other reply shows "Failed to fetch Tags". Three network
 * exception types map to their own messages.
 */
package app.network.callbacks;

import android.view.View;
import android.widget.ArrayAdapter;

import app.cart.AppUtils;

import com.app.nebby_user.JobCodeActivity;
import com.app.nebby_user.modal.MetaTag;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class TagFetchCallback implements Callback<MetaTag> {
    public final ProfileHolder holder;

    public TagFetchCallback(ProfileHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<MetaTag> call, Response<MetaTag> response) {
        JobCodeActivity activity1 = (JobCodeActivity) holder.view;
        activity1.progressBarTag.setVisibility(View.GONE);
        // A null body and a body code other than 200 both take the failure toast; the HTTP status
        // is never read.
        if (response.body() != null && response.body().getResponseCode() == 200) {
            activity1.tagMore.setHint("Search...");
            activity1.tagMore.setTagsListener(activity1);
            activity1.tagMore.setTagsWithSpacesEnabled(true);
            // Arrays.asList gives a fixed-size list backed by the tag array, so add or remove
            // calls on this adapter would throw UnsupportedOperationException.
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<>(activity1, android.R.layout.simple_dropdown_item_1line,
                            Arrays.asList(response.body().getMetaTags()));
            activity1.tagMore.setAdapter(adapter);
            activity1.tagMore.setThreshold(1);
        } else {
            AppUtils.showToast(activity1, activity1.parentLayout, "Failed to fetch Tags");
        }

    }

    @Override
    public void onFailure(Call<MetaTag> call, Throwable t) {
        String message;
        JobCodeActivity activity = (JobCodeActivity) holder.view;
        activity.progressBarTag.setVisibility(View.GONE);

        // Any other Throwable only hides the progress bar and shows no message.
        if (t instanceof UnknownHostException) {
            message = "No Internet Connection";
            AppUtils.showToast(activity, activity.parentLayout, message);
        } else if (t instanceof SocketTimeoutException) {
            message = "Server is not responding. Please try again";
            AppUtils.showToast(activity, activity.parentLayout, message);
        } else if (t instanceof ConnectException) {
            message = "Failed to connect server ";
            AppUtils.showToast(activity, activity.parentLayout, message);
        }

    }
}
