/*
 * Builds and shows the cancel dialog for a buy-now bid when a button of an earlier dialog is
 * clicked. The new dialog and its loader are stored in the fragment. An asynchronous request for
 * cancel reasons is started, and its callback fills the reasons list. The close and submit buttons
 * are then wired. These fragment fields are shared with other listeners: the close button reads
 * fragment.dialog, the reasons callback reads fragment.cancelLayout, and the submit listener reads
 * the fragment.reasonsAdapter that the callback installs.
 */
package app.leads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.api.ApiProvider;
import app.network.api.ApiService;
import app.network.api.HeaderInterceptor;
import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.tabs.Booking.CancelReasonModal;
import com.oceana.bm.R;

import java.util.concurrent.TimeUnit;
import retrofit2.Call;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dialog click listener for cancel button
 * Shows cancellation dialog with reasons
 */
public class BuyNowCancelDialogListener implements DialogInterface.OnClickListener {

    public final BuyNowLeadAcceptedFragment fragment;
    public final Bids bids;

    public BuyNowCancelDialogListener(BuyNowLeadAcceptedFragment fragment, Bids bids) {
        this.fragment = fragment;
        this.bids = bids;
    }

    /**
     * Each click creates a new Dialog and replaces fragment.dialog, so listeners that read that
     * field at click time act on the newest dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int i) {
        // Create dialog
        fragment.dialog = new Dialog(fragment.getActivity());
        Window window = fragment.dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        fragment.dialog.setContentView(R.layout.cancel_dialog);
        fragment.dialog.setCancelable(true);
        fragment.dialog.setTitle("");

        // Setup keyboard behavior
        BuyNowLeadAcceptedFragment.hideKeyboardOnTouch(fragment.getActivity(),
                fragment.dialog.findViewById(R.id.parentLayout));

        // Initialize views
        Button rejectButton = (Button) fragment.dialog.findViewById(R.id.btReject);
        TextView descriptionText = (TextView) fragment.dialog.findViewById(R.id.tvDes);
        ImageView closeButton = (ImageView) fragment.dialog.findViewById(R.id.imgClose);

        // Set listeners
        closeButton.setOnClickListener(new BuyNowDialogDismissListener(fragment));
        descriptionText.setText("Want to cancel your job?");
        // Must be assigned before the request below is enqueued, because both paths of
        // BuyNowCancelReasonsCallback hide fragment.cancelLayout first.
        fragment.cancelLayout = (RelativeLayout) fragment.dialog.findViewById(R.id.Loader);

        // Setup UI
        EditText reasonInput = (EditText) fragment.dialog.findViewById(R.id.etDescribe);
        RecyclerView reasonsView = fragment.dialog.findViewById(R.id.rGrCancell);

        // Load reasons from API
        fragment.cancelLayout.setVisibility(View.VISIBLE);
        // Each click builds a fresh client with 30-second connect and read timeouts and the shared
        // HeaderInterceptor; a request that times out ends in the callback's onFailure.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(HeaderInterceptor.INSTANCE);

        Retrofit.Builder apiBuilder = new Retrofit.Builder();
        apiBuilder.baseUrl(ApiProvider.baseUrl("https://api.service.example/user/"));
        apiBuilder.addConverterFactory(GsonConverterFactory.create());
        apiBuilder.client(clientBuilder.build());

        ApiService apiService = apiBuilder.build().create(ApiService.class);
        // The flag argument is taken from the bid's buy-now value, and both trailing arguments are
        // empty strings.
        Call<CancelReasonModal> call = apiService.getCancelReasons(
                User.getUser().token, bids.getBuyNow(), "", "");

        // The reply arrives later, so until it does, fragment.reasonsAdapter keeps whatever value
        // it held before this click.
        call.enqueue(new BuyNowCancelReasonsCallback(fragment, reasonsView));

        // Setup submit listener
        Success cancelSuccess = new Success();
        // One Success object per dialog; every submit click overwrites its fields before sending
        // it.
        rejectButton.setOnClickListener(new BuyNowCancelSubmitListener(fragment, reasonInput, cancelSuccess, bids));

        fragment.dialog.show();
    }
}
