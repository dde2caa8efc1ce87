/*
 * Builds and shows the cancel dialog for an accepted lead when a button of an earlier dialog is
 * clicked. The dialog and its loader are stored in the fragment's actionDialog and dialogLoader. A
 * request for cancel reasons is started, and its LeadCancelReasonsCallback fills the list. The
 * close and submit buttons are then wired: the submit listener reads the fragment.reasonsAdapter
 * that callback installs, and the close listener reads fragment.actionDialog when clicked.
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
import com.app.nebby_user.fragment.LeadAcceptedFragment;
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
 * Dialog click listener for cancel button (Accepted Leads)
 * Shows cancellation dialog with reasons
 */
public class LeadCancelDialogListener implements DialogInterface.OnClickListener {

    public final LeadAcceptedFragment fragment;
    public final Bids bids;

    public LeadCancelDialogListener(LeadAcceptedFragment fragment, Bids bids) {
        this.fragment = fragment;
        this.bids = bids;
    }

    /**
     * Each click creates a new Dialog and replaces fragment.actionDialog, so listeners reading
     * that field act on the newest one.
     */
    @Override
    public void onClick(DialogInterface dialog, int i) {
        // Create dialog
        fragment.actionDialog = new Dialog(fragment.getActivity());
        Window window = fragment.actionDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        fragment.actionDialog.setContentView(R.layout.cancel_dialog);
        fragment.actionDialog.setCancelable(true);
        fragment.actionDialog.setTitle("");

        // Setup keyboard behavior
        LeadAcceptedFragment.setupHideKeyboard(fragment.getActivity(),
                fragment.actionDialog.findViewById(R.id.parentLayout));

        // Initialize views
        Button rejectButton = fragment.actionDialog.findViewById(R.id.btReject);
        RecyclerView reasonsList = fragment.actionDialog.findViewById(R.id.rGrCancell);
        TextView descriptionText = fragment.actionDialog.findViewById(R.id.tvDes);
        ImageView closeButton = fragment.actionDialog.findViewById(R.id.imgClose);
        // Assigned before the request is enqueued, since both paths of LeadCancelReasonsCallback
        // hide fragment.dialogLoader first.
        fragment.dialogLoader = (RelativeLayout) fragment.actionDialog.findViewById(R.id.Loader);

        // Set listeners
        closeButton.setOnClickListener(new LeadDialogDismissListener(fragment));
        descriptionText.setText("Want to cancel your job?");

        // Setup reason input
        EditText reasonInput = fragment.actionDialog.findViewById(R.id.etDescribe);

        // Load reasons from API
        fragment.dialogLoader.setVisibility(View.VISIBLE);
        // A fresh client per click, with 30-second connect and read timeouts and the shared
        // HeaderInterceptor; a timeout ends in the callback's onFailure.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(HeaderInterceptor.INSTANCE);

        Retrofit.Builder apiBuilder = new Retrofit.Builder();
        apiBuilder.baseUrl(ApiProvider.baseUrl("https://api.service.example/user/"));
        apiBuilder.addConverterFactory(GsonConverterFactory.create());
        apiBuilder.client(clientBuilder.build());

        ApiService apiService = apiBuilder.build().create(ApiService.class);
        // Unlike the buy-now variant, the flag argument is fixed to false and the last argument is
        // "Start".
        Call<CancelReasonModal> call = apiService.getCancelReasons(
                User.getUser().token, false, "", "Start");

        call.enqueue(new LeadCancelReasonsCallback(fragment, reasonsList));

        // Setup submit listener
        Success cancelSuccess = new Success();
        // The Success object is created once per dialog and refilled on every submit click.
        rejectButton.setOnClickListener(new LeadCancelSubmitListener(fragment, reasonInput, cancelSuccess, bids));

        // The dialog is shown right after the request is enqueued, so the reasons list may still
        // be empty and the loader visible when it appears.
        fragment.actionDialog.show();
    }
}
