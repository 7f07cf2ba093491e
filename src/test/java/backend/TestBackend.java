package backend;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import unnamed.ApiClient;

/** Test side of the stub backend: start it on a free port, wait for answers on the main thread. */
public final class TestBackend {
    public static final File DATA = new File("stubs/backend/data");

    /** Starts the server over dataDir on a free loopback port and points the app's base URL at it. */
    public static BackendServer start(File dataDir) throws IOException {
        // Port 0 lets the system pick a free port; baseUrl reports the one it chose.
        BackendServer server = new BackendServer(0, dataDir);
        pointAt(server.baseUrl());
        return server;
    }

    public static void pointAt(String baseUrl) {
        // commit writes synchronously, so the URL is stored before the first request reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(ApiClient.PREFS, Context.MODE_PRIVATE)
                .edit().putString(ApiClient.KEY_BASE_URL, baseUrl).commit();
    }

    /** Runs the main looper until done holds (the background call answered), failing after 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms make the 5 s limit; idling each round lets main-thread callbacks
        // run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more so an answer in the last round still passes.
        assertTrue("no answer", done.getAsBoolean());
    }
}
