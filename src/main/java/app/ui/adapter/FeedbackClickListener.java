/*
 * Tap handler for one booking that opens ServiceFeedbackActivity. It passes "user" as the feedback
 * extra and the BidsCount, serialised to JSON with Gson, as the data extra.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.app.nebby_user.ServiceFeedbackActivity;
import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.tabs.Booking.BookingCancelledFragment;
import com.google.gson.Gson;

public class FeedbackClickListener implements View.OnClickListener {

    public final BookingOngoingAdapter parent;
    public final BidsCount bidsCount;

    public FeedbackClickListener(BookingOngoingAdapter parent, BidsCount bidsCount) {
        this.parent = parent;
        this.bidsCount = bidsCount;
    }

    @Override
    public void onClick(View view) {
        // The owning adapter's listener must be a BookingCancelledFragment; any other listener
        // type makes this cast throw.
        BookingCancelledFragment fragment = (BookingCancelledFragment) parent.listener;
        Intent intent = new Intent(fragment.getActivity(), ServiceFeedbackActivity.class);
        intent.putExtra("feedback", "user");
        intent.putExtra("data", new Gson().toJson(bidsCount));

        fragment.startActivity(intent);
    }
}
