/*
 * Dialog button handler that, on any button, opens MyCreditActivity through the fragment's
 * startActivity, using the fragment's activity as the context.
 */
package app.leads;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.nebby_user.MyCreditActivity;
import com.app.nebby_user.fragment.BuyNowLeadOngoingFragment;

public class OpenCreditListener implements DialogInterface.OnClickListener {

    public final BuyNowLeadOngoingFragment fragment;

    public OpenCreditListener(BuyNowLeadOngoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(fragment.getActivity(), MyCreditActivity.class);
        fragment.startActivity(intent);
    }
}
