/*
 * Gives a bids-count row the same tap-to-dial behaviour, opening the dialer with that bid's
 * provider number through the bids-count adapter's context.
 */
package app.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.nebby_user.modal.BidsCount;

// dial phone number
public class DialCountClickListener implements View.OnClickListener {
    public final BidsCount bidsCount;
    public final BidsCountAdapter host;

    public DialCountClickListener(BidsCountAdapter adapter, BidsCount bidsCount) {
        this.host = adapter;
        this.bidsCount = bidsCount;
    }


    @Override
    public void onClick(View v) {
        // A null number makes the tap a no-op.
        if (bidsCount.getPrvdrMbl() != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // Uri.fromParts builds the tel URI and encodes the number, so spaces or symbols in it
            // cannot break the URI.
            intent.setData(Uri.fromParts("tel", bidsCount.getPrvdrMbl(), null));
            host.context.startActivity(intent);
        }
    }

}
