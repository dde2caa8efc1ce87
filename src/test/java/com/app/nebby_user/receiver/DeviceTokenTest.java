/*
 * Checks that a new push token given to the messaging service is written to the saved user's row
 * in the stub backend's users table.
 */
package com.app.nebby_user.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J1: a new push token reaches the backend for the saved user. */
@RunWith(AppRunner.class)
public class DeviceTokenTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aNewTokenIsSentForTheSavedUser() throws Exception {
        JsonObject signedUp = backend.signUp("9876522222", "Kiran");
        User.saveUser(new Gson().fromJson(signedUp, User.class));
        // The users table maps user id to row. The same row map is read again in the loop below,
        // so the check relies on the store updating this map in place.
        Map<String, Object> stored = BackendServer.store().<Map<String, Map<String, Object>>>table("users")
                .get(signedUp.get("id").getAsString());

        // The service is created and onNewToken is called on it directly, as the messaging library
        // would call it.
        Robolectric.buildService(MyFirebaseMessagingService1.class).create().get().onNewToken("token-2");
        // The loop runs up to 250 rounds of idling plus a 20 ms sleep, about 5 s in all, and stops
        // early once dvcTkn holds the new token.
        for (int i = 0; i < 250 && !"token-2".equals(stored.get("dvcTkn")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("token-2", stored.get("dvcTkn"));
    }
}
