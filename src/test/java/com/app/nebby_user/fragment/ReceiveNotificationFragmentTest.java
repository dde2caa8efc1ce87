/*
 * Drives the notifications inbox, which is launched as an activity, against the stub backend in
 * three cases: paging through the inbox with one item read and then all read, a full first page
 * followed by an empty one, and an empty inbox. Each case signs users up on the backend and saves
 * the receiving user locally, so the screen loads that user's notifications. Each case then starts
 * the screen with a notiCount extra. Every step waits with backend.until for a condition on the
 * adapter, the views or the stored rows before it asserts.
 */
package com.app.nebby_user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.widget.TextView;

import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J22: the count on Home's bell, the inbox in pages of 30, one notification read, then all read. */
@RunWith(AppRunner.class)
public class ReceiveNotificationFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theBellOpensTheInboxPageByPageAndMarksRead() throws Exception {
        // The sign-up JSON is parsed into a User. Its id addresses the chat messages, and the same
        // object is saved as the local user later.
        User asha = new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class);
        String ravi = backend.signUp("9876543211", "Ravi").get("token").getAsString();
        // Thirty-one messages make one full page of 30 plus a second page holding a single item,
        // which the paging checks below count on.
        for (int i = 1; i <= 31; i++) {   // the partner's chat messages reach her as notifications
            backend.call(ravi, "secure/api/web/merchant/ntfy/send/chat", Map.of("receiverId", asha.id, "usrReqId", "77", "msg", "Message " + i));
        }
        // The stored rows are kept in sending order, so index 30 is the row for Message 31. The
        // adapter lists newest first, so position 0 shows Message 31 and position 30 shows Message
        // 1.
        List<Map<String, Object>> stored = BackendServer.store().table("notifications");
        // Clearing first leaves only the receiving user saved when the screen starts.
        User.clearUser();
        User.saveUser(asha);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveNotificationFragment.class).putExtra("notiCount", "31");

        ReceiveNotificationFragment inbox = Robolectric.buildActivity(ReceiveNotificationFragment.class, intent).setup().get();
        backend.until(() -> inbox.adapter.getItemCount() == 30);
        // Reaching the last item of the first page makes the list ask for the next page.
        inbox.recyclerView.scrollToPosition(29);
        backend.until(() -> inbox.adapter.getItemCount() == 31);
        assertEquals("Message 1", inbox.adapter.notifications.get(30).getNtfyMsg().getMsg());
        inbox.recyclerView.scrollToPosition(30);   // the last page was short: no page is asked for again
        // Ten rounds of idling with a 30 ms sleep give about 300 ms for any further page request
        // to arrive, so the count check below would catch it.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertEquals(31, inbox.adapter.getItemCount());

        inbox.recyclerView.scrollToPosition(0);
        // A layout pass creates the view holder at position 0, so findViewHolderForAdapterPosition
        // does not return null.
        inbox.recyclerView.layout(0, 0, 1000, 1000);
        inbox.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parentLayout).performClick();
        // Opening the newest item must set its stored row's read flag. The dialog must also show
        // that item's text.
        backend.until(() -> Boolean.TRUE.equals(stored.get(30).get("read")));
        assertEquals("Message 31", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Marking all as read must finish the activity, flag every stored row and show the
        // "Success" toast.
        inbox.markAllReadLayout.performClick();
        backend.until(inbox::isFinishing);
        assertTrue(stored.stream().allMatch(n -> Boolean.TRUE.equals(n.get("read"))));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFullFirstPageStaysShownWhenTheNextPageIsEmpty() throws Exception {
        // Exactly 30 messages fill the first page, so the request for the second page comes back
        // empty.
        User asha = new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class);
        String ravi = backend.signUp("9876543211", "Ravi").get("token").getAsString();
        for (int i = 1; i <= 30; i++) {
            backend.call(ravi, "secure/api/web/merchant/ntfy/send/chat", Map.of("receiverId", asha.id, "usrReqId", "77", "msg", "Message " + i));
        }
        User.clearUser();
        User.saveUser(asha);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveNotificationFragment.class).putExtra("notiCount", "30");
        ReceiveNotificationFragment inbox = Robolectric.buildActivity(ReceiveNotificationFragment.class, intent).setup().get();
        backend.until(() -> inbox.adapter.getItemCount() == 30);
        inbox.recyclerView.scrollToPosition(29);
        backend.until(() -> inbox.recyclerView.lastVisibleItem == 29 && inbox.recyclerView.loadMore);   // the empty second page came

        // The empty second page must leave the 30 loaded items on screen and keep the empty view
        // hidden.
        assertEquals(30, inbox.adapter.getItemCount());
        assertEquals(View.VISIBLE, inbox.recyclerView.getVisibility());
        assertEquals(View.GONE, inbox.emptyLayout.getVisibility());
    }

    @Test
    public void anEmptyInboxSaysSoAndOffersNoMarkAll() throws Exception {
        // No messages are sent here, so the first page is empty.
        User.clearUser();
        User.saveUser(new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveNotificationFragment.class).putExtra("notiCount", "0");
        ReceiveNotificationFragment inbox = Robolectric.buildActivity(ReceiveNotificationFragment.class, intent).setup().get();
        // The empty view shows the ndatafnd string as its title, and the mark-all control stays
        // hidden.
        backend.until(() -> inbox.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(inbox.getString(R.string.ndatafnd), inbox.errorTitle.getText().toString());
        assertEquals(View.GONE, inbox.markAllReadLayout.getVisibility());
    }
}
