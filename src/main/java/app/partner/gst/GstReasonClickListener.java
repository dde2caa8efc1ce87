package app.partner.gst;

import android.view.View;


import com.app.nebby_user.drawer.partner_register.gstdetail.GSTActivity;
import com.app.nebby_user.modal.GSTModel;
import com.oceana.bm.R;

import app.support.util.CommonUtils;
import retrofit2.Response;
import androidx.appcompat.app.AlertDialog;

/**
 * Shows the stored rejection comments in a dialog titled "Reasons".
 */
public class GstReasonClickListener implements View.OnClickListener {
    public final GSTActivity activity;
    public final Response<GSTModel> response;

    public GstReasonClickListener(GSTActivity gstActivity, Response<GSTModel> response) {
        this.activity = gstActivity;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        // response.body() is read on click. The render callback attaches this listener only when
        // getGstCmnts() is non-null.
        String reasons = response.body().getGstCmnts();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
        // title, message and an "Ok" button without a listener
        builder.setTitle("Reasons");
        builder.setMessage(reasons);
        builder.setPositiveButton("Ok", null);
        CommonUtils.showCancelableDialog(builder, false);
    }
}
