package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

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
