package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

import java.util.List;

/**
 * On click, passes the BidsCount at the stored index, with its getLstExpYr() and getLstExpMn(), to
 * owner.listener.onProviderProfileClicked. The list is read at that moment, so the index must
 * still be valid.
 */
public class BidsCountDetailClickListener implements View.OnClickListener {
    public final BidsCountHost owner;
    public final List bidsCounts;
    public final int position;

    public BidsCountDetailClickListener(BidsCountHost owner, List bidsCounts, int position) {
        this.owner = owner;
        this.bidsCounts = bidsCounts;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.owner.listener.onProviderProfileClicked((BidsCount) this.bidsCounts.get(this.position), ((BidsCount) this.bidsCounts.get(this.position)).getLstExpYr(), ((BidsCount) this.bidsCounts.get(this.position)).getLstExpMn());
    }
}
