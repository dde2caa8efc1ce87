package app.partner.proof;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.app.nebby_user.drawer.partner_register.partnet_detail.PartnerProfileActivity;
import com.app.nebby_user.modal.GovtProof;
import com.oceana.bm.R;

import app.support.util.CommonUtils;

public class ReasonsClickListener implements View.OnClickListener {
    public final PartnerProfileActivity activity;
    public final GovtProof proof;

    @Override
    public void onClick(View v) {
        String comments = proof.govtIdCmnts;
        // Shows govtIdCmnts under the title "Reasons". Unlike CommentClickListener there is no
        // null check, and the Ok text goes into params.g instead of params.i.
        k.b.c.i_2.a builder = new k.b.c.i_2.a(activity, R.style.CustomDialogTheme);
        AlertController.AlertParams params = builder.a;
        params.d = "Reasons";
        params.f = comments;
        params.g = "Ok";
        params.h = null;
        CommonUtils.showAlert(builder, false);
    }

    public ReasonsClickListener(PartnerProfileActivity activity, GovtProof proof) {
        this.activity = activity;
        this.proof = proof;
    }
}
