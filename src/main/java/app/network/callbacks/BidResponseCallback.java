/*
 * Reacts to the GST preview reply for a bid on JobPriceActivity. Both paths first hide the
 * activity's loading overlay. Then an error becomes a toast, and a good preview becomes a
 * non-cancelable dialog. The dialog's three controls each get a listener that holds the activity
 * and the dialog, and Yes also holds the gst body, so confirming and closing happen in those
 * listeners.
 */
package app.network.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.JobPriceCancelListener;
import app.callbacks.JobPriceConfirmListener;
import app.callbacks.JobPriceDismissListener;
import app.cart.AppUtils;

import com.app.nebby_user.JobPriceActivity;
import com.app.nebby_user.modal.gst;
import com.oceana.bm.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the GST preview of a bid amount. holder.view must be a JobPriceActivity. On code 200 it
 * shows the confirmation dialog (amount, GST, credits to be deducted); Yes hands the preview to
 * JobPriceConfirmListener, which places the bid.
 */
public class BidResponseCallback implements Callback<gst> {
    public final BidHolder holder;

    public BidResponseCallback(BidHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<gst> call, Response<gst> response) {
        // The cast throws ClassCastException if the holder's view is of another type.
        JobPriceActivity activity = (JobPriceActivity) holder.view;
        activity.layoutLoading.setVisibility(View.GONE);
        gst body = response.body();
        // Retrofit leaves the body null for a non-2xx reply, so HTTP errors end here with the
        // generic toast.
        if (body == null) {
            AppUtils.showToast(activity, null, "something went wrong !! please try again");
            return;
        }
        // This is the responseCode field inside the body, not the HTTP status. Any value other
        // than 200 shows the server message, and a null message shows as the text "null" through
        // string concatenation.
        if (body.responseCode != 200) {
            AppUtils.showToast(activity, null, "" + body.message);
            return;
        }
        // The dialog is skipped when the activity is finishing, so no window is added to an
        // activity that is going away.
        if (activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_dialogs);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back and outside taps do not close it; only the button and close listeners act on it.
        dialog.setCancelable(false);
        Button btYes = (Button) dialog.findViewById(R.id.btYes);
        Button btNo = (Button) dialog.findViewById(R.id.btNo);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView tvGst = (TextView) dialog.findViewById(R.id.tvGST);
        TextView lblGst = (TextView) dialog.findViewById(R.id.lblGst);
        TextView tvAmnt = (TextView) dialog.findViewById(R.id.tvAmntRcvd);
        TextView tvHeading = (TextView) dialog.findViewById(R.id.tvHeading);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);

        tvAmnt.setText(activity.getResources().getString(R.string.rs) + " " + body.amtPrvd);
        // A GST of exactly 0.0 hides both the label and the value. Otherwise the rs string is
        // joined to gstAmt with no space (for example, the rs string followed by 18.0), unlike the
        // amount line.
        if (body.gstAmt == 0.0d) {
            lblGst.setVisibility(View.GONE);
            tvGst.setVisibility(View.GONE);
        } else {
            lblGst.setVisibility(View.VISIBLE);
            tvGst.setVisibility(View.VISIBLE);
            tvGst.setText(activity.getResources().getString(R.string.rs) + body.gstAmt);
        }
        tvHeading.setText("Bid Now");
        // DecimalFormat "##.##" keeps at most two decimals and drops trailing zeros, so a cmsn of
        // 12.346 prints 12.35 and a cmsn of 10.0 prints 10.
        title.setText("After the accept of your bid, " + new DecimalFormat("##.##").format(body.cmsn) + " Credits will be deducted from your Bid Credits.");
        btYes.setOnClickListener(new JobPriceConfirmListener(activity, dialog, body));
        btNo.setOnClickListener(new JobPriceCancelListener(activity, dialog));
        ivClose.setOnClickListener(new JobPriceDismissListener(activity, dialog));
        dialog.show();
    }

    @Override
    public void onFailure(Call<gst> call, Throwable t) {
        JobPriceActivity activity = (JobPriceActivity) holder.view;
        activity.layoutLoading.setVisibility(View.GONE);
        String message;
        // The first matching exception type picks the message; any other throwable gets the
        // generic text.
        if (t instanceof UnknownHostException) {
            message = "No Internet Connection";
        } else if (t instanceof SocketTimeoutException) {
            message = "Server is not responding. Please try again";
        } else if (t instanceof ConnectException) {
            message = "Failed to connect server ";
        } else {
            message = "something went wrong !! please try again";
        }
        AppUtils.showToast(activity, null, message);
    }
}
