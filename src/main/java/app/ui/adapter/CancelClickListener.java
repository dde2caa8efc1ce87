/*
 * On click, reads the BidsCount at a fixed position of a list and opens that provider's profile
 * through the adapter's listener.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.tabs.Booking.BookingCancelledFragment;

import java.util.List;

public class CancelClickListener implements View.OnClickListener {
    public final CancelledBookingBidAdapter adapter;
    public final List list;
    public final int position;

    @Override
    public void onClick(View view) {
        CancelledBookingBidAdapter.BidGroupListener listener = adapter.listener;
        // The element is read when the click happens, so the list must still hold a BidsCount at
        // this position; otherwise get or the cast throws.
        BidsCount count = (BidsCount) list.get(position);
        int providerId = ((BidsCount) list.get(position)).getLstExpYr();
        // Both integers come from the same element and are passed on as the provider and request
        // ids.
        int requestId = ((BidsCount) list.get(position)).getLstExpMn();
        ((BookingCancelledFragment) listener).openProviderProfile(count, providerId, requestId);
    }

    public CancelClickListener(CancelledBookingBidAdapter adapter, List list, int position) {
        this.adapter = adapter;
        this.list = list;
        this.position = position;
    }
}
