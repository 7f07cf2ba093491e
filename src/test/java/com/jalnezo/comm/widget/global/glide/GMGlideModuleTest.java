/*
 * Checks that the app's Glide module, applied when Glide starts, registers the app's stream
 * factory first for the app's URL model. It also checks that a real load goes through that path to
 * a loopback HTTP server. The server answers any path with a 3 by 2 PNG and records each requested
 * path. A decoded width of 3, together with exactly one recorded request, shows that the bitmap
 * came from this server.
 */
package com.jalnezo.comm.widget.global.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.GlideStreamFactory;
import unnamed.GlideUrlModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GMGlideModuleTest {

    @Test
    public void urlModelLoadsFromALoopbackServerThroughTheAppStreamFactory() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Native graphics mode makes compress produce a real PNG that Glide can decode back to
        // these sizes.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        // The handler runs on the server's thread while the test reads the list, so a
        // copy-on-write list is used.
        final List<String> asked = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port, which the URL then reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            final GlideUrlModel url = new GlideUrlModel("http://127.0.0.1:" + server.getAddress().getPort() + "/cover.png");
            // The module ran at Glide's start-up: the app's factory comes first for URL models.
            assertTrue(Glide.get(app).getRegistry().getModelLoaders(url).get(0) instanceof GlideStreamFactory);
            // The blocking get() runs on its own thread, and the 20 second limit stops a hung load
            // from blocking the test forever.
            Bitmap loaded = Executors.newSingleThreadExecutor()
                    .submit(() -> Glide.with(app).asBitmap().load(url).submit().get())
                    .get(20, TimeUnit.SECONDS);
            assertEquals(3, loaded.getWidth());
            assertEquals(Collections.singletonList("/cover.png"), asked);
        } finally {
            // Stop the server with no delay, even when an assertion failed.
            server.stop(0);
        }
    }
}
