package app.partner.proof;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.app.nebby_user.drawer.partner_register.partnet_detail.PartnerProfileActivity;
import com.app.nebby_user.modal.GovtProof;
import com.oceana.bm.R;

import app.support.util.CommonUtils;

/**
 * Shows the proof's govtIdCmnts in a dialog titled "Comment" with a single Ok button.
 */
public class CommentClickListener implements View.OnClickListener {

    public final PartnerProfileActivity activity;
    public final GovtProof proof;

    @Override
    public void onClick(View v) {
        String msg = proof.govtIdCmnts;
        // When the proof has no comment, a click does nothing.
        if (msg != null) {
            k.b.c.i_2.a builder = new k.b.c.i_2.a(activity, R.style.CustomDialogTheme);
            AlertController.AlertParams params = builder.a;
            params.d = "Comment";
            params.f = msg;
            params.i = "Ok";
            params.j = null;
            CommonUtils.showAlert(builder, false);
        }
    }


    public CommentClickListener(PartnerProfileActivity activity, GovtProof proof) {
        this.activity = activity;
        this.proof = proof;
    }
}
