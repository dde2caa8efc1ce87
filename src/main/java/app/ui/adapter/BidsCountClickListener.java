/*
 * Click handler that passes one BidsCount to the owning BookingAcceptedAdapter's listener as a
 * chat request; the record is fixed when the handler is made.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class BidsCountClickListener implements View.OnClickListener {
    public final BookingAcceptedAdapter owner;
    public final BidsCount bidsCount;

    public BidsCountClickListener(BookingAcceptedAdapter owner, BidsCount bidsCount) {
        this.owner = owner;
        this.bidsCount = bidsCount;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onChatClicked(bidsCount);
    }
}
