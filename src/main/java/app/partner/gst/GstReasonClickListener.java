package app.partner.gst;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.app.nebby_user.drawer.partner_register.gstdetail.GSTActivity;
import com.app.nebby_user.modal.GSTModel;
import com.oceana.bm.R;

import app.support.util.CommonUtils;
import u.x;

/**
 * Shows the stored rejection comments in a dialog titled "Reasons".
 */
public class GstReasonClickListener implements View.OnClickListener {
    public final GSTActivity activity;
    public final x<GSTModel> response;

    public GstReasonClickListener(GSTActivity gstActivity, x<GSTModel> response) {
        this.activity = gstActivity;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        // response.b is read on click. The render callback attaches this listener only when
        // getGstCmnts() is non-null.
        String reasons = response.b.getGstCmnts();
        k.b.c.i_2.a builder = new k.b.c.i_2.a(activity, R.style.CustomDialogTheme);
        // title, message and an "Ok" button without a listener
        AlertController.b params = builder.a;
        params.d = "Reasons";
        params.f = reasons;
        params.g = "Ok";
        params.h = null;
        CommonUtils.showDialog(builder, false);
    }
}
