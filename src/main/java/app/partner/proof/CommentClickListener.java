/*
 * Click handler that shows the comment text stored on a GovtProof in a dialog titled Comment over
 * the partner profile screen, with a single Ok button that closes it.
 */
package app.partner.proof;

import android.view.View;


import com.app.nebby_user.drawer.partner_register.partnet_detail.PartnerProfileActivity;
import com.app.nebby_user.modal.GovtProof;
import com.oceana.bm.R;

import app.support.util.CommonUtils;
import androidx.appcompat.app.AlertDialog;

public class CommentClickListener implements View.OnClickListener {

    public final PartnerProfileActivity activity;
    public final GovtProof proof;

    @Override
    public void onClick(View v) {
        String msg = proof.govtIdCmnts;
        // Only a null comment suppresses the dialog, and in that case the click does nothing at
        // all.
        if (msg != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
            builder.setTitle("Comment");
            builder.setMessage(msg);
            builder.setNegativeButton("Ok", null);
            CommonUtils.showCancelableDialog(builder, false);
        }
    }


    public CommentClickListener(PartnerProfileActivity activity, GovtProof proof) {
        this.activity = activity;
        this.proof = proof;
    }
}
