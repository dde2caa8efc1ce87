/*
 * Opens a provider profile from the cancelled-bookings list. On click, it takes the BidsCount at
 * the captured position of the stored raw list. It passes that BidsCount, with its getLstExpYr and
 * getLstExpMn values, to the adapter's listener.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.tabs.Booking.BookingCancelledFragment;

import java.util.List;

public class CancelledBidProfileClickListener implements View.OnClickListener{
        public final CancelledBookingBidAdapter owner;
        public final List items;
        public final int position;

        public CancelledBidProfileClickListener(CancelledBookingBidAdapter bookingFragmentHolder, List tabCount, int position) {
                this.owner = bookingFragmentHolder;
                this.items = tabCount;
                this.position = position;
                }


/**
 * The adapter's listener must be a BookingCancelledFragment and the element at position must be a
 * BidsCount, since both are cast here.
 */
@Override
public void onClick(View v) {
        ((BookingCancelledFragment) this.owner.listener).openProviderProfile((BidsCount) this.items.get(this.position), ((BidsCount) this.items.get(this.position)).getLstExpYr(), ((BidsCount) this.items.get(this.position)).getLstExpMn());
        }
        }
