/*
 * Runs two chat screens against one shared room and checks message rows in each list and
 * notification records in the backend store. The saved current user is switched between the two
 * signed-up accounts so that each screen acts as its own side. Helpers open the chat with the
 * extras the room needs, type and send a message, count adapter rows, and lay out the list to read
 * a row's text and view type. The second test checks that sending empty text raises a toast and
 * writes nothing.
 */
package com.app.nebby_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J21: a customer and a partner chat in one room of the realtime database; the other side is notified. */
@RunWith(AppRunner.class)
public class ChatActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Clears and then saves, so the current user is exactly the given one; returning it lets
     * callers use the user inline.
     */
    private static User as(User user) {
        User.clearUser();
        User.saveUser(user);
        return user;
    }

    /** Opens the chat as the booking screens do: the other side's id, the shared room, the request id. */
    private static ChatActivity open(User me, User other) {
        // Sets the sender before the activity is built, so the screen starts as that side.
        as(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("toUserID", other.id).putExtra("rootname", "Asha1Ravi2ReqstId-77").putExtra("usrReqId", "77");
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_typemessage)).setText(text);
        chat.findViewById(R.id.iv_sendmessage).performClick();
    }

    private static int rows(ChatActivity chat) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) chat.findViewById(R.id.rv_msg)).getAdapter();
        // A null adapter, before any message has loaded, counts as zero rows.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The row's text; received rows (the other side's) are view type 2. */
    private static String row(ChatActivity chat, int position, int viewType) {
        RecyclerView list = chat.findViewById(R.id.rv_msg);
        // Measuring and laying out to a fixed 1000 by 2000 box makes the RecyclerView bind view
        // holders; without it findViewHolderForAdapterPosition has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // View type 1 is this side's own message and 2 is the other side's, as the test below uses
        // them.
        assertEquals(viewType, list.getAdapter().getItemViewType(position));
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_message_body)).getText().toString();
    }

    @Test
    public void eachSideSeesTheOthersMessageAndTheOtherSideIsNotified() throws Exception {
        User asha = new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class);
        User ravi = new Gson().fromJson(backend.signUp("9876543211", "Ravi"), User.class);
        List<Map<String, Object>> notifications = BackendServer.store().table("notifications");

        ChatActivity customer = open(asha, ravi);
        send(customer, "Hello, are you coming today?");
        // The first send is confirmed by a notification addressed to the receiver's id.
        backend.until(() -> notifications.stream().anyMatch(n -> ravi.id.equals(n.get("rcvrId"))));
        assertEquals("Hello, are you coming today?", row(customer, 0, 1));

        ChatActivity partner = open(ravi, asha);
        // The partner's screen must load the existing message before it replies.
        backend.until(() -> rows(partner) == 1);
        assertEquals("Hello, are you coming today?", row(partner, 0, 2));
        send(partner, "Yes, at five");

        // Switches the current user back, so the customer's screen, still alive, acts as that side
        // while it waits for the reply.
        as(asha);
        backend.until(() -> rows(customer) == 2);
        assertEquals("Yes, at five", row(customer, 1, 2));
        backend.until(() -> notifications.stream().anyMatch(n -> asha.id.equals(n.get("rcvrId"))));
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        User asha = new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class);
        User ravi = new Gson().fromJson(backend.signUp("9876543211", "Ravi"), User.class);
        ChatActivity customer = open(asha, ravi);
        // Empty text must be stopped before any write: no row appears and no notification is
        // stored.
        send(customer, "");
        // Runs pending main-thread work so the toast is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please type your message", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(customer));
        assertTrue(BackendServer.store().<List<?>>table("notifications").isEmpty());
    }
}
