/*
 * Opens a chat with a booking's provider when a view is clicked. It builds one key for each side
 * by joining name and id, joins the two keys in ascending string order, and starts ChatActivity
 * with the provider id and that room name. The fragment used to start the activity comes from
 * casting the owning adapter's listener, so that listener must be a BookingCancelledFragment.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.support.util.CommonUtils;
import com.app.nebby_user.ChatActivity;
import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.tabs.Booking.BookingCancelledFragment;

public class ChatClickListener implements View.OnClickListener {
    public final BookingOngoingAdapter owner;
    public final BidsCount bidCount;

    @Override
    public void onClick(View v) {
        Fragment fragment = (BookingCancelledFragment) owner.listener;
        String userKey = User.getUser().name + User.getUser().id;
        String providerKey = bidCount.getPrvdrNm() + bidCount.getPrvdrId();
        // For example, user key "Ann7" and provider key "Bob3" compare below zero, so the room
        // name is joinBuilder("Ann7", "Bob3"); with the keys swapped the else branch yields the
        // same order.
        int compareTo = userKey.compareTo(providerKey);
        String rootName;
        // room name joins both keys in sorted order
        if (compareTo < 0) {
            rootName = CommonUtils.joinBuilder(userKey, providerKey).toString();
        } else if (compareTo == 0) {
            rootName = "";
        } else {
            rootName = CommonUtils.joinBuilder(providerKey, userKey).toString();
        }
        Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
        intent.putExtra("toUserID", bidCount.getPrvdrId());
        intent.putExtra("rootname", rootName);
        fragment.startActivity(intent);
    }

    public ChatClickListener(BookingOngoingAdapter owner, BidsCount bidCount) {
        this.owner = owner;
        this.bidCount = bidCount;
    }
}
