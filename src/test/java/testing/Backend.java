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
import java.lang.reflect.Field;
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
        // Each test is a new start of the app, as a new process is on a device: the models'
        // cached copies of the saved user, launch reply and token go.
        for (String model : new String[]{"User", "Launch", "Token"}) {
            Field cached = Class.forName("com.app.nebby_user.modal." + model).getDeclaredField("sInstance");
            cached.setAccessible(true);
            cached.set(null, null);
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

    /** Signs a partner up with an Aadhaar proof (the backend auto-verifies); returns the user as now stored. */
    public JsonObject partner(String mobile, String name) throws Exception {
        JsonObject u = signUp(mobile, name);
        String id = u.get("id").getAsString(), token = u.get("token").getAsString();
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        http.newCall(new okhttp3.Request.Builder().url(BackendServer.baseUrl() + "secure/api/mobile/user/add/govtprf").header("token", token)
                .post(new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("userId", id)
                        .addFormDataPart("govtIdType", "Aadhaar Card").addFormDataPart("govtIdNo", "123412341234")
                        .addFormDataPart("govtIdfrntImg", "id.jpg", okhttp3.RequestBody.create(new byte[]{1}, okhttp3.MediaType.get("image/jpeg"))).build())
                .build()).execute().close();
        try (okhttp3.Response r = http.newCall(new okhttp3.Request.Builder().url(BackendServer.baseUrl() + "secure/api/mobile/user/" + id).header("token", token).build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }

    /** Calls the backend as a signed-in app would (token header; a body makes it a JSON POST, else a GET). */
    public JsonObject call(String token, String path, Map<String, ?> body) throws Exception {
        okhttp3.Request.Builder rq = new okhttp3.Request.Builder().url(BackendServer.baseUrl() + path).header("token", token);
        if (body != null) rq.post(okhttp3.RequestBody.create(new Gson().toJson(body), okhttp3.MediaType.get("application/json")));
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(rq.build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }

    /** Waits for a list's adapter to hold a row at the position; returns that row as its adapter creates and binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) throws InterruptedException {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Runs the main looper until the condition holds (bounded); fails otherwise. */
    public void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met");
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
