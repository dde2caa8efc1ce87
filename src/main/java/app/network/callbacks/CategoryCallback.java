/*
 * Handles the reply to a category request for a GroupSubCtgryActivity. It hides the loading
 * layout, then either fills the activity's sub-category adapter or shows a toast in the parent
 * layout. The presenter's view must be that activity, because both methods cast it.
 */
package app.network.callbacks;

import android.view.View;

import app.cart.AppUtils;
import com.app.nebby_user.GroupSubCtgryActivity;
import com.app.nebby_user.modal.Category;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class CategoryCallback implements Callback<Category> {

    public final SubCategoryPresenter presenter;

    public CategoryCallback(SubCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<Category> call, Throwable t) {
        // The cast throws ClassCastException if the presenter was built with any other view type.
        GroupSubCtgryActivity activity = (GroupSubCtgryActivity) presenter.view;
        // Hiding the loader before the checks means it disappears on every outcome, including
        // unrecognised errors.
        activity.layoutLoading.setVisibility(View.GONE);
        // Only these three exception types produce a message; any other Throwable ends silently
        // after the loader is hidden.
        if (t instanceof UnknownHostException)
            AppUtils.showToast(activity, (activity).parentLayout, "No Internet Connection");
        else if (t instanceof SocketTimeoutException)
            AppUtils.showToast(activity, (activity).parentLayout, "Server is not responding. Please try again");
        else if (t instanceof ConnectException)
            AppUtils.showToast(activity, (activity).parentLayout, "Failed to connect server ");
    }

    @Override
    public void onResponse(Call<Category> call, Response<Category> response) {
        GroupSubCtgryActivity activity = (GroupSubCtgryActivity) presenter.view;
        activity.layoutLoading.setVisibility(View.GONE);
        // There are three outcomes: code 200 with a list replaces the adapter items; any other
        // code, e.g. 500, shows the server's own message; a missing body or missing list shows the
        // generic failure text.
        if (response != null && response.body() != null) {
            if (response.body().getResponseCode() == 200) {
                // Arrays.asList gives a fixed-size list backed by the array, so the adapter cannot
                // add items to it or remove items from it.
                if (response.body().getDataLst() != null) {
                    ((GroupSubCtgryActivity) presenter.view).subCategoryAdapter.items = Arrays.asList(response.body().getDataLst());
                    ((GroupSubCtgryActivity) presenter.view).subCategoryAdapter.notifyDataSetChanged();
                } else
                    AppUtils.showToast(activity, ((GroupSubCtgryActivity) presenter.view).parentLayout, "Failed to fetch Categories");
            } else
                AppUtils.showToast(activity, ((GroupSubCtgryActivity) presenter.view).parentLayout, response.body().getMessage());
        } else
            AppUtils.showToast(activity, ((GroupSubCtgryActivity) presenter.view).parentLayout, "Failed to fetch Categories");
    }
}
