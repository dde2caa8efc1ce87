package com.app.nebby_user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J1: when the app goes to the background with a user saved, it reports it, and the server reminds of the cart. */
@RunWith(AppRunner.class)
public class AppHandlerTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void goingToTheBackgroundGetsTheCartRemembered() throws Exception {
        User.saveUser(new Gson().fromJson(backend.signUp("9876533333", "Lata"), User.class));
        BuyNowDetailsActivityTest.cartWith("10111", "true");
        List<Map<String, Object>> notifications = BackendServer.store().table("notifications");

        Robolectric.buildActivity(AppCompatActivity.class).setup().pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        backend.until(() -> notifications.stream().anyMatch(n -> "cart".equals(n.get("type"))));
    }
}
