package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class ActionClickListener2 implements View.OnClickListener {
    public final CallbackOwner owner;
    public final BidsCount bidCount;

    @Override
    public void onClick(View v) {
        // Bids with inspection charges send "inspection" and all others send "bidnow". The sender
        // is always "customer".
        if (bidCount.getInspctnChrgs())
            owner.bidActionListener.onMessageSent("inspection", "customer");
        else owner.bidActionListener.onMessageSent("bidnow", "customer");
    }

    public ActionClickListener2(CallbackOwner owner, BidsCount bidCount) {
        this.owner = owner;
        this.bidCount = bidCount;
    }
}
