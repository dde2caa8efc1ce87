package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

/**
 * Reports the tapped bid count to the holder's listener as a chat click.
 */
public class OngoingChatClickListener implements View.OnClickListener {
    public final BidsCountAdapter holder;
    public final BidsCount bidCount;

    @Override
    public void onClick(View v) {
        holder.listener.onChatClicked(bidCount);
    }

    public OngoingChatClickListener(BidsCountAdapter holder, BidsCount bidCount) {
        this.holder = holder;
        this.bidCount = bidCount;
    }
}
