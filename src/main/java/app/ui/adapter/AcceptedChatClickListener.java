/*
 * Handles a chat click on an accepted booking row by passing the BidsCount captured at
 * construction to AcceptedBookingAdapter's listener through onChatClicked.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class AcceptedChatClickListener implements View.OnClickListener {

    public final AcceptedBookingAdapter controller;
    public final BidsCount bidsCount;


    public AcceptedChatClickListener(AcceptedBookingAdapter controller, BidsCount bidsCount) {
        this.controller = controller;
        this.bidsCount = bidsCount;
    }

    @Override
    public void onClick(View view) {
        controller.listener.onChatClicked(bidsCount);
    }
}
