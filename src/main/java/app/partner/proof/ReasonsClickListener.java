/*
 * Click handler that shows the comment text stored on a GovtProof in a dialog titled Reasons over
 * the partner profile screen, with one Ok button.
 */
package app.partner.proof;

import android.view.View;


import com.app.nebby_user.drawer.partner_register.partnet_detail.PartnerProfileActivity;
import com.app.nebby_user.modal.GovtProof;
import com.oceana.bm.R;

import app.support.util.CommonUtils;
import androidx.appcompat.app.AlertDialog;

public class ReasonsClickListener implements View.OnClickListener {
    public final PartnerProfileActivity activity;
    public final GovtProof proof;

    @Override
    public void onClick(View v) {
        // Unlike the Comment dialog, there is no null check here, so the dialog opens even when
        // the comment is null.
        String comments = proof.govtIdCmnts;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
        builder.setTitle("Reasons");
        builder.setMessage(comments);
        builder.setPositiveButton("Ok", null);
        CommonUtils.showCancelableDialog(builder, false);
    }

    public ReasonsClickListener(PartnerProfileActivity activity, GovtProof proof) {
        this.activity = activity;
        this.proof = proof;
    }
}
