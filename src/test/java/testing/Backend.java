package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stub.backend.BackendServer;

/**
 * Starts the backend replacement in-process on 127.0.0.1 and points the app at it through its one
 * setting (bm.api.host); waits on the main looper for what the app's callbacks do.
 */
public class Backend extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        // Retrofit picks its platform once, from java.vm.name: as on a device, its callbacks then
        // run on the main looper.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        BackendServer.start(0);
        System.setProperty("bm.api.host", "http://127.0.0.1:" + BackendServer.port());
    }

    @Override
    protected void after() {
        System.clearProperty("bm.api.host");
        BackendServer.stop();
    }

    /** Posts JSON to the backend's user API as the app would; returns the reply's JSON. */
    public JsonObject post(String path, Map<String, ?> body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Signs a user up on the backend (mobile, OTP, name) and returns the user it answers with. */
    public JsonObject signUp(String mobile, String name) throws Exception {
        String id = post("api/mobile/login", Map.of("mobile", mobile)).get("id").getAsString();
        post("api/mobile/user/reg", Map.of("id", id, "name", name, "mobile", mobile));
        return post("api/mobile/user/vrfyotp", Map.of("id", id, "otp", BackendServer.lastOtp(mobile)));
    }

    /** Runs the main looper until the app starts another activity; returns its intent. */
    public Intent nextStartedActivity() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no activity started");
    }
}
