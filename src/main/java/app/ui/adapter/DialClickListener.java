/*
 * Opens the phone dialer prefilled with the captured bid's provider mobile number, using the host
 * adapter's context; a null number makes the click do nothing.
 */
package app.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class DialClickListener implements View.OnClickListener {
    public final AcceptedBookingAdapter host;
    public final BidsCount bid;

    public DialClickListener(AcceptedBookingAdapter host, BidsCount bid) {
        this.host = host;
        this.bid = bid;
    }

    @Override
    public void onClick(View view) {
        if (bid.getPrvdrMbl() != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // Uri.fromParts encodes the number, so characters such as '#' are escaped rather than
            // read as a fragment.
            intent.setData(Uri.fromParts("tel", bid.getPrvdrMbl(), null));
            host.context.startActivity(intent);
        }
    }
}
