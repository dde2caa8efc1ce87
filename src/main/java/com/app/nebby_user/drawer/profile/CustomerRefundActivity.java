/*
 * Shows the customer's refund history and lets them ask for their available amount to be refunded.
 * The refund list is fetched directly through ApiProvider in loadRefundTransactions, user data is
 * requested through CustomerRefundPresenter, and refund results reach this screen through the
 * showRefundResponse and showRefundError callbacks implemented here. Both loads run from onResume
 * and again from the retry button. Every outcome reconfigures one shared error panel, the recycler
 * view and the refund row's enabled state, and some error states also set the cash text to zero. A
 * refund result replaces this screen with a fresh copy of itself or with BankDetActivity.
 */
package com.app.nebby_user.drawer.profile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.modal.CustomerRefundModal;
import com.app.nebby_user.modal.RefundTransactionModal;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import app.support.util.CommonUtils;
import app.ui.adapter.RefundAdapter;
import app.network.api.ApiProvider;
import app.profile.ui.CustomerRefundPresenter;
import app.profile.ui.CustomerRefundView;
import app.profile.ui.RefundDialogClickListener;
import app.profile.ui.RefundPresenter;
import app.profile.ui.RefundView;
import app.cart.AppUtils;
import com.flurry.android.FlurryAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener and as the view for both presenters, which are each handed this
 * instance in onCreate.
 */
public class CustomerRefundActivity extends AppCompatActivity implements View.OnClickListener, CustomerRefundView, RefundView {

    /**
     * Created in onCreate with this activity as its view; fetchUser is called on it from onResume
     * and from the retry button.
     */
    public CustomerRefundPresenter refundPresenter;

    /**
     * Supplies the user API that loadRefundTransactions uses for the refund list.
     */
    public ApiProvider apiRepository;

    /**
     * View Component.
     */
    public RecyclerView recyclerView;
    /**
     * One panel reused for the no-data, 404, 500 and no-internet states; each branch of
     * loadRefundTransactions decides which of its children are visible.
     */
    public RelativeLayout errorLayout;
    public ImageView errorDescImage;
    public TextView errorText, errorText1, errorDescriptionText, retryButton;
    public ImageView errorImage;


    public ImageView backImage;
    /**
     * Opens the refund confirmation dialog; disabled when the list load ends in a 404 body, a 500
     * body or an unknown host, and enabled again by a 200 body or any unrecognised response.
     */
    public LinearLayout initiateRefundLayout;
    /**
     * Set to 0.00 in the 404, 500 and no-internet states of the list load.
     */
    public TextView cashText;

    public RefundPresenter networkHelper;
    /**
     * Made visible in onCreate and on retry; hidden by showRefundResponse, showRefundError and the
     * list load's onFailure.
     */
    public GifImageView progressView;

    /**
     * Resource IDs used as switch cases raise the NonConstantResourceId lint warning because they
     * may not be final constants; the annotation silences it for this method.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Asks for confirmation before any refund. Only Yes gets a listener, a
            // RefundDialogClickListener built around this activity; No has a null listener, so
            // tapping it just closes the dialog.
            case R.id.lytinitiateRefund:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(
                        CustomerRefundActivity.this, R.style.CustomDialogTheme);
                builder1.setTitle("Refund");

                builder1.setMessage("Do you want to Refund your available amount to your Bank account?");

                RefundDialogClickListener listener = new RefundDialogClickListener(this);

                builder1.setPositiveButton("Yes", listener);
                builder1.setNegativeButton("No", null);

                CommonUtils.showCancelableDialog(builder1, false);

                break;
            // The back arrow only closes this screen, returning to the previous one.
            case R.id.imgBack:
                finish();
                break;
        }
    }

    /**
     * Handles a refund result. A null body, which Retrofit returns for a non-2xx HTTP status, only
     * hides the progress view and leaves the screen as it is. Otherwise the response code inside
     * the body, not the HTTP status, chooses the next screen, and the server's message is toasted.
     */
    @Override
    public void showRefundResponse(Response<CustomerRefundModal> response) {
        progressView.setVisibility(View.GONE);
        if (response.body() != null) {
            // Restarting this activity and finishing the current one reloads the whole screen, so
            // the balance and the list show the new refund.
            // A refusal (no bank account yet, ...) opens the bank details instead, whose Proceed
            // asks for the refund again (BankDetActivity, reached from nowhere else).
            startActivity(new Intent(CustomerRefundActivity.this, response.body().getResponseCode() == 200 ? CustomerRefundActivity.class : BankDetActivity.class).putExtra("update", ""));
            finish();
            // finish() does not destroy the activity at once, so it can still post this toast,
            // which stays on screen after the activity closes.
            Toast.makeText(CustomerRefundActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps network failures to toasts: an unknown host means no connection, a socket timeout means
     * the server did not answer, and a connect exception means the connection failed. Any other
     * throwable only hides the progress view. The isFinishing check skips all UI work once the
     * screen is closing.
     */
    @Override
    public void showRefundError(Throwable throwable) {
        if (isFinishing())
            return;
        progressView.setVisibility(View.GONE);
        if (throwable instanceof UnknownHostException) {
            Toast.makeText(CustomerRefundActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof SocketTimeoutException) {
            Toast.makeText(CustomerRefundActivity.this, "Server is not responding. Please try again", Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof ConnectException) {
            Toast.makeText(CustomerRefundActivity.this, "Failed to connect server ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds views and wires listeners but starts no load. The first load comes from onResume,
     * which Android calls after onCreate via onStart. The progress view is shown here so that it
     * is already visible during that first load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_refund_activity);
        refundPresenter = new CustomerRefundPresenter(this);

        apiRepository = new ApiProvider();

        errorLayout = findViewById(R.id.lyt);
        errorDescImage = findViewById(R.id.error_desc_img);
        retryButton = findViewById(R.id.btnretry);
        errorText = findViewById(R.id.error_text);
        errorText1 = findViewById(R.id.error_text1);
        errorDescriptionText = findViewById(R.id.error_description);
        errorImage = findViewById(R.id.error_image);


        backImage = findViewById(R.id.imgBack);
        cashText = findViewById(R.id.tvCash);
        progressView = findViewById(R.id.progress);
        networkHelper = new RefundPresenter(this);
        initiateRefundLayout = findViewById(R.id.lytinitiateRefund);
        recyclerView = findViewById(R.id.recycler_view_list);
        initiateRefundLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
        progressView.setVisibility(View.VISIBLE);

        // screen analytics
        BmApplication application = BmApplication.getInstance();
        // Builds the bundle sent with the customerRefund analytics event. The same event name also
        // goes to the event tracker and to Flurry, where the true flag makes it a timed event.
        Bundle bundle = CommonUtils.putInt(70, CommonUtils.createSingleMap("type", "Services"), "version");
        application.eventTracker.logEvent("customerRefund");
        application.analytics.logEvent("customerRefund", bundle);
        FlurryAgent.logEvent("customerRefund", true);

        // Retry repeats the two loads that onResume runs, after hiding the error panel and showing
        // the progress view again.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                refundPresenter.fetchUser(User.getUser().token, User.getUser().id);
                loadRefundTransactions();
            }
        });
    }


    /**
     * Reloads user data and the refund list each time the screen comes to the foreground,
     * including right after onCreate. Every call dereferences User.getUser(), so a signed-in user
     * must exist.
     */
    @Override
    public void onResume() {
        super.onResume();
        refundPresenter.fetchUser(User.getUser().token, User.getUser().id);
        loadRefundTransactions();
    }

    /**
     * Fetches the refund list asynchronously with the user's token and id. On Android, Retrofit
     * runs these callbacks on the main thread, so they can change views directly. Each successful
     * non-empty load builds a new adapter and layout manager, replacing the list shown before.
     */
    public final void loadRefundTransactions() {
        apiRepository.getUserApi().fetchRefunds(User.getUser().token, User.getUser().id).enqueue(new Callback<RefundTransactionModal>() {
            @Override
            public void onResponse(Call<RefundTransactionModal> call, Response<RefundTransactionModal> response) {

                // Retrofit's body() is null for a non-2xx HTTP status, so the 200, 404 and 500
                // branches test the code carried inside the body. A null body or any other code
                // falls through to the final no-data branch.
                if (response.body() != null && response.body().getResponseCode() == 200) {
                    // Example: a 200 body with three entries shows the list, while a 200 body with
                    // an empty or null list shows only the no-data text. The refund row stays
                    // enabled in both cases.
                    if (response.body().getDataLst() != null && !response.body().getDataLst().isEmpty()) {
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setVisibility(View.VISIBLE);

                        errorLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        RefundAdapter customerTransactionAdapter = new RefundAdapter(response.body().getDataLst(), CustomerRefundActivity.this);
                        recyclerView.setLayoutManager(new LinearLayoutManager(CustomerRefundActivity.this));
                        recyclerView.setAdapter(customerTransactionAdapter);

                        initiateRefundLayout.setEnabled(true);

                    } else {
                        initiateRefundLayout.setEnabled(true);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorImage.setVisibility(View.GONE);
                        errorText.setVisibility(View.GONE);
                        errorDescriptionText.setVisibility(View.GONE);
                        retryButton.setVisibility(View.GONE);
                        errorText1.setVisibility(View.VISIBLE);
                        errorText1.setText(R.string.ndatafnd);
                        errorDescImage.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else if (response.body() != null && response.body().getResponseCode() == 404) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorImage.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.VISIBLE);
                    errorDescriptionText.setVisibility(View.VISIBLE);
                    retryButton.setVisibility(View.VISIBLE);
                    errorDescImage.setVisibility(View.VISIBLE);
                    errorText1.setVisibility(View.GONE);
                    errorImage.setImageResource(R.drawable.ic_404_icon);
                    errorText.setText(R.string.PagenotFoundtxt);

                    initiateRefundLayout.setEnabled(false);
                    cashText.setText("0.00");
                    errorDescriptionText.setText(R.string.pagentfound_desc);
                    errorDescImage.setImageResource(R.drawable.page_not_found);
                    recyclerView.setVisibility(View.GONE);
                } else if (response.body() != null && response.body().getResponseCode() == 500) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorImage.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.VISIBLE);
                    errorDescriptionText.setVisibility(View.VISIBLE);
                    retryButton.setVisibility(View.VISIBLE);
                    errorDescImage.setVisibility(View.VISIBLE);
                    errorText1.setVisibility(View.GONE);
                    errorImage.setImageResource(R.drawable.ic_500_icon);
                    errorText.setText(R.string.Intservererrortxt);

                    initiateRefundLayout.setEnabled(false);
                    cashText.setText("0.00");

                    errorDescriptionText.setText(R.string.internal_server_desc);
                    errorDescImage.setImageResource(R.drawable.ic_server_error);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    initiateRefundLayout.setEnabled(true);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorImage.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                    errorDescriptionText.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    errorText1.setVisibility(View.VISIBLE);
                    errorText1.setText(R.string.ndatafnd);
                    errorDescImage.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            // No response arrived at all. Only an unknown host changes the layout: it hides the
            // list, disables the refund row, zeroes the cash text and fills the error texts.
            // Timeouts and failed connections only show a toast and keep whatever the screen
            // showed before.
            @Override
            public void onFailure(Call<RefundTransactionModal> call, Throwable t) {
                if (isFinishing())
                    return;
                progressView.setVisibility(View.GONE);
                if (t instanceof UnknownHostException) {
                    recyclerView.setVisibility(View.GONE);

                    errorLayout.setVisibility(View.VISIBLE);
                    // Only the error image's visibility is set here; the error texts, description
                    // image and retry button keep whatever visibility an earlier state gave them.
                    errorImage.setVisibility(View.GONE);

                    initiateRefundLayout.setEnabled(false);
                    cashText.setText("0.00");
                    errorText.setText(R.string.noIntConnection);

                    errorDescriptionText.setText(R.string.noInternetConnection);

                    errorDescImage.setImageResource(R.drawable.no_internet_connection);

                    AppUtils.showToast(CustomerRefundActivity.this, null, "No Internet Connection");

                } else if (t instanceof SocketTimeoutException) {
                    AppUtils.showToast(CustomerRefundActivity.this, null, "Server is not responding. Please try again");
                } else if (t instanceof ConnectException) {
                    AppUtils.showToast(CustomerRefundActivity.this, null, "Failed to connect server ");
                }
            }
        });
    }
}
