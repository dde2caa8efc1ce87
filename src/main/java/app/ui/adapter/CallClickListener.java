/*
 * Opens the phone dialer with the bid's provider mobile number filled in, using the owning
 * adapter's context. ACTION_DIAL only fills the number in and does not place the call.
 */
package app.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class CallClickListener implements View.OnClickListener {
    public final BookingOngoingAdapter owner;
    public final BidsCount bid;

    public CallClickListener(BookingOngoingAdapter owner, BidsCount bid) {
        this.owner = owner;
        this.bid = bid;
    }

    @Override
    public void onClick(View view) {
        // A null number skips the intent, so the tap does nothing.
        if (bid.getPrvdrMbl() != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.fromParts("tel", bid.getPrvdrMbl(), null));
            owner.context.startActivity(intent);
        }
    }
}
