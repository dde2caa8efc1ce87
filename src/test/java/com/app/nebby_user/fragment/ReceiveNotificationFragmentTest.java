package com.app.nebby_user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.widget.TextView;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J22: the count on Home's bell, the inbox in pages of 30, one notification read, then all read. */
@RunWith(AppRunner.class)
public class ReceiveNotificationFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    /** The partner's chat messages reach the customer as notifications (what the chat screen sends). */
    private static void chat(JsonObject from, String toId, int count) throws Exception {
        OkHttpClient http = new OkHttpClient();
        for (int i = 1; i <= count; i++) {
            String body = new Gson().toJson(Map.of("senderId", from.get("id").getAsString(), "receiverId", toId, "usrReqId", "77", "msg", "Message " + i));
            http.newCall(new Request.Builder().url(BackendServer.baseUrl() + "secure/api/web/merchant/ntfy/send/chat")
                    .header("token", from.get("token").getAsString()).post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute().close();
        }
    }

    @Test
    public void theBellOpensTheInboxPageByPageAndMarksRead() throws Exception {
        User asha = new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class);
        chat(backend.signUp("9876543211", "Ravi"), asha.id, 31);
        List<Map<String, Object>> stored = BackendServer.store().table("notifications");
        User.clearUser();
        User.saveUser(asha);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        backend.until(() -> home.notiCount.getText().toString().equals("31"));
        home.bellLayout.performClick();
        Intent intent = backend.nextStartedActivity();
        assertEquals("31", intent.getStringExtra("notiCount"));

        ReceiveNotificationFragment inbox = Robolectric.buildActivity(ReceiveNotificationFragment.class, intent).setup().get();
        backend.until(() -> inbox.adapter.getItemCount() == 30);
        inbox.recyclerView.scrollToPosition(29);
        backend.until(() -> inbox.adapter.getItemCount() == 31);
        assertEquals("Message 1", inbox.adapter.notifications.get(30).getNtfyMsg().getMsg());

        inbox.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parentLayout).performClick();
        backend.until(() -> Boolean.TRUE.equals(stored.get(30).get("read")));
        assertEquals("Message 31", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        inbox.markAllReadLayout.performClick();
        backend.until(inbox::isFinishing);
        assertTrue(stored.stream().allMatch(n -> Boolean.TRUE.equals(n.get("read"))));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
    }
}
