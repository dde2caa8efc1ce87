/*
 * Opens the phone dialer prefilled with the provider's mobile number, taken from the bound bid.
 * When that number is null, the click does nothing.
 */
package app.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class CompletedDialClickListener implements View.OnClickListener {
    public final BookingAcceptedAdapter host;
    public final BidsCount bidCount;

    @Override
    public void onClick(View v) {
        if (bidCount.getPrvdrMbl() != null) {
            String uri = "tel";
            // ACTION_DIAL only shows the dialer with the number filled in and places no call.
            // fromParts builds a tel: URI from the raw number.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                    Uri.fromParts(uri, bidCount.getPrvdrMbl(), null));
            host.context.startActivity(dialIntent);
        }
    }

    public CompletedDialClickListener(BookingAcceptedAdapter holder, BidsCount bidCount) {
        this.host = holder;
        this.bidCount = bidCount;
    }
}
