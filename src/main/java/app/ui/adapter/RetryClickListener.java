package app.ui.adapter;

import android.view.View;

/**
 * Hands a discount-info tap to the adapter's listener.
 */
public class RetryClickListener implements View.OnClickListener {

    public final BookingAcceptedAdapter owner;

    public RetryClickListener(BookingAcceptedAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, not at bind time.
        owner.listener.onDiscountInfoClicked();
    }
}
