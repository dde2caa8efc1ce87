/*
 * Opens the phone dialer prefilled with the provider's mobile number from one bid, starting it
 * from the accepted-booking adapter's context.
 */
package app.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class DialCallClickListener implements View.OnClickListener {

    public final BidsCount bidsCount;
    public final AcceptedBookingAdapter host;

    public DialCallClickListener(AcceptedBookingAdapter holder, BidsCount bidsCount) {
        host = holder;
        this.bidsCount=bidsCount;
    }

    @Override
    public void onClick(View v) {
        // Without a number the tap does nothing.
        if(bidsCount.getPrvdrMbl() != null) {
            // ACTION_DIAL only fills in the dialer and the user still presses call, so no call
            // permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.fromParts("tel", bidsCount.getPrvdrMbl(), null));
            host.context.startActivity(intent);
        }
    }
}
