/*
 * Handles the reply to a bid-accept request for the JobPriceActivity held as the BidHolder's view.
 * Both paths hide the loading layout first. The responseCode inside the body decides the rest: 200
 * logs analytics, shows the message and closes the screen with RESULT_OK, 201 offers a credit
 * dialog, and 400 and other codes show a toast. A missing body falls back to the error body, and
 * three network exception types map to toasts.
 */
package app.network.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.JobPriceCreditListener;
import app.cart.AppUtils;
import app.support.util.CommonUtils;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.JobPriceActivity;
import com.app.nebby_user.modal.LoginOtpResponse;
import com.app.nebby_user.modal.Success;
import com.google.gson.Gson;
import com.oceana.bm.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import com.flurry.android.FlurryAgent;

public class BidAcceptCallback implements Callback<Success> {
    public final BidHolder holder;

    public BidAcceptCallback(BidHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        // The cast throws ClassCastException unless the holder's view is a JobPriceActivity.
        JobPriceActivity context = (JobPriceActivity) holder.view;
        context.layoutLoading.setVisibility(View.GONE);
        if (response != null) {
            Success homeResponse;
            if (response.body() != null) {
                homeResponse = response.body();

                int code = homeResponse.responseCode;

                // The code comes from the JSON body, not the HTTP status, so a 2xx reply can still
                // land in the 201, 400 or default branch.
                switch (code) {
                    case 200:
                        BmApplication bApplication = BmApplication.getInstance();
                        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createAppParamMap(bApplication, "type", "Services"), "version");
                        // One event name is sent to three analytics sinks; only the analytics call
                        // takes the bundle built above.
                        bApplication.eventLogger.logEvent("LeadGetBidsAcptEvnt");
                        bApplication.analytics.logEvent("LeadGetBidsAcptEvnt", bundle);
                        FlurryAgent.logEvent("LeadGetBidsAcptEvnt", true);

                        AppUtils.showToast(context, null, response.body().messgae);
                        // RESULT_OK with an empty intent tells the starting activity that the bid
                        // was accepted; leaving by back press would give RESULT_CANCELED instead.
                        Intent intent = new Intent();
                        context.setResult(Activity.RESULT_OK, intent);
                        context.finish();
                        break;
                    case 400:
                        AppUtils.showToast(context, null, response.body().messgae);
                        break;
                    case 201:
                        String messgae = response.body().messgae;
                        // Add Credit hands the activity to JobPriceCreditListener; Cancel has no
                        // listener and only dismisses the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogTheme).setTitle("Bm Credit").setMessage(messgae)
                                .setPositiveButton("Add Credit", new JobPriceCreditListener(context))
                                .setNegativeButton("Cancel", null);
                        CommonUtils.showCancelableDialog(builder, false);
                        break;
                    default:
                        AppUtils.showToast(context, null, "Failed to set bid now");
                        break;
                }
            } else {
                try {
                    // the error body carries a LoginOtpResponse
                    if (response.errorBody() != null) {
                        // Only reached when body() is null. string() consumes the error stream,
                        // and a parsed code other than 400 shows nothing.
                        LoginOtpResponse errorResponse = new Gson().getAdapter(LoginOtpResponse.class).fromJson(response.errorBody().string());
                        if (errorResponse.responseCode == 400) {
                            AppUtils.showToast(context, null, errorResponse.message);
                        }
                    } else {
                        AppUtils.showToast(context, null, "Failed to send Bid");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    AppUtils.showToast(context, null, "Failed to send Bid");
                }
            }
        }
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        String message;
        JobPriceActivity topFiltersActivity = (JobPriceActivity) holder.view;
        topFiltersActivity.layoutLoading.setVisibility(View.GONE);
        // Any other Throwable returns without a message, after the loading layout has already been
        // hidden.
        if (t instanceof UnknownHostException) {
            message = "No Internet Connection";
        } else if (t instanceof SocketTimeoutException) {
            message = "Server is not responding. Please try again";
        } else if (t instanceof ConnectException) {
            message = "Failed to connect server ";
        } else {
            return;
        }
        AppUtils.showToast(topFiltersActivity, null, message);
    }
}
