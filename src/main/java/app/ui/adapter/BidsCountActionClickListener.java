/*
 * Click handler bound to one BidsCount entry. When its view is tapped, it forwards that entry to
 * the chat callback on the owning AcceptedBookingAdapter's listener.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class BidsCountActionClickListener implements View.OnClickListener {

    public final AcceptedBookingAdapter owner;
    public final BidsCount bidsCount;

    public BidsCountActionClickListener(AcceptedBookingAdapter owner, BidsCount bidsCount) {
        this.owner = owner;
        this.bidsCount = bidsCount;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onChatClicked(bidsCount);
    }
}
