package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

/**
 * Holds the BidsCount itself, not a position, so list changes after creation do not alter what a
 * click selects.
 */
public class BidsCountSelectListener implements View.OnClickListener {
    public final BidsCount bidsCount;
    public final CallbackOwner owner;

    public BidsCountSelectListener(CallbackOwner owner, BidsCount bidsCount) {
        this.owner = owner;
        this.bidsCount = bidsCount;
    }

    @Override
    public void onClick(View v) {
        this.owner.host.onSelect(this.bidsCount);
    }
}
