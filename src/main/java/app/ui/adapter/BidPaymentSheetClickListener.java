package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

import java.util.List;

public class BidPaymentSheetClickListener implements View.OnClickListener {
    public final BidsAdapter presenter;
    public final BidsAdapter.BidViewHolder holder;
    public final List bidsList;
    public final int position;

    public BidPaymentSheetClickListener(BidsAdapter presenter, BidsAdapter.BidViewHolder holder, List bidsList, int position) {
        this.presenter = presenter;
        this.holder = holder;
        this.bidsList = bidsList;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The button's current text decides. Only while it reads "Accept", in any case, does a
        // click open the payment sheet. Any other label ignores the click.
        if (holder.acceptView.getText().toString().equalsIgnoreCase("Accept")) {
            // bidsList is a raw List, so the element is cast. A non-BidsCount entry throws
            // ClassCastException.
            presenter.listener.onAcceptClicked((BidsCount)bidsList.get(position));
        }
    }
}
