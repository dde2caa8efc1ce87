/*
 * Forwards any click on its view to the host adapter's listener as a discount-info request,
 * passing no row data.
 */
package app.ui.adapter;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final AcceptedBookingAdapter host;

    public ActionClickListener(AcceptedBookingAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.listener.onDiscountInfoClicked();
    }
}
