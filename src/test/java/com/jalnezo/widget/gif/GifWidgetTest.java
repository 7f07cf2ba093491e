/*
 * Tests the GIF widget under Robolectric with native graphics, using the WidgetHost helpers to
 * place, configure, read and render real widgets. A two-frame GIF is decoded from Base64 into the
 * cache directory. Each test then either configures its path directly or returns it from a
 * simulated document picker. Time moves only through play, which idles the main looper by a frame
 * delay before rendering. Assertions sample the centre pixel of the bitmap in the widget's image
 * view, so each frame check must follow a play call.
 */
package com.jalnezo.widget.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidgetService;
import com.jalnezo.comm.widget.sdk.WidgetHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import unnamed.GifPlayer;
import unnamed.TabFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifWidgetTest extends WidgetHost {

    /** A 2x2 GIF of two frames, red then blue, 100 ms each. */
    private static final String RED_BLUE = "R0lGODlhAgACAIEAAP8AAAAA/wAAAAAAACH5BAQKAAAALAAAAAACAAIAAAID"
            + "BAgUACH5BAQKAAAALAAAAAACAAIAAAIDTJgUADs=";
    /** The bundled GIF's second frame: purple, after 200 ms. */
    private static final int BUNDLED_SECOND = 0xFF8E24AA;

    /** Lets ms pass on the main thread (frames and the refresh loop), then renders. */
    private void play(long ms) {
        // idleFor runs every main-looper task that falls due within ms, so each frame swap and
        // refresh scheduled inside that window has run before settle is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    private Bitmap shown(int id) {
        // The drawable is cast straight to BitmapDrawable, so this throws ClassCastException if
        // the image view holds any other kind of drawable.
        return ((BitmapDrawable) ((ImageView) view(id, R.id.img_view)).getDrawable()).getBitmap();
    }

    private int centre(int id) {
        // shown is called three times and fetches the current bitmap each time. A 100x100 bitmap,
        // for example, is sampled at (50, 50).
        return shown(id).getPixel(shown(id).getWidth() / 2, shown(id).getHeight() / 2);
    }

    private File redBlue() throws Exception {
        File gif = new File(app.getCacheDir(), "red_blue.gif");
        // Files.write replaces any existing file, so calling redBlue twice in one test rewrites
        // the same bytes at the same path.
        Files.write(gif.toPath(), Base64.getDecoder().decode(RED_BLUE));
        return gif;
    }

    private int placeRedBlue() throws Exception {
        int id = place(WidgetTypeEnumPlus.GIF);
        // The "gif" config value is a filesystem path to the file to play.
        configure(id, "gif", redBlue().getPath());
        return id;
    }

    @Test
    public void bodyTapOpensTheDesignPageAndThePickedGifPlays() throws Exception {
        int id = place(WidgetTypeEnumPlus.GIF);
        TabFragment page = design(opened(id, R.id.click_layout));
        find(page.page, Button.class).performClick();
        Activity activity = page.requireActivity();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // The picker result hands back the cache file as a file URI. The next assertion requires
        // the widget to store a path under the files directory instead of the path it was given.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(redBlue())));
        // Played from the app's own copy.
        assertTrue(AppWidgetCenter.INSTANCE.getWidget(id).getConfig().get("gif", String.class, "").startsWith(app.getFilesDir().getPath()));
        // At 100 ms a frame, the first step reaches the second frame (blue) and the next step
        // wraps back to the first (red).
        play(100);
        assertEquals(Color.BLUE, centre(id));
        play(100);
        assertEquals(Color.RED, centre(id));
    }

    @Test
    public void showsTheConfiguredGifsFramesInTurn() throws Exception {
        int id = placeRedBlue();
        // Three steps give blue, red, blue, which shows the frames keep looping past the end of
        // the GIF.
        play(100);
        assertEquals(Color.BLUE, centre(id));
        play(100);
        assertEquals(Color.RED, centre(id));
        play(100);
        assertEquals(Color.BLUE, centre(id));
    }

    @Test
    public void screenOffStopsTheFramesAndTheUsersReturnResumesThem() throws Exception {
        // The service is created before any broadcast, so whatever it sets up on create is in
        // place when screen-off and user-present arrive.
        Robolectric.buildService(SDKWidgetService.class).create();
        int id = placeRedBlue();
        play(100);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Whichever frame is showing at screen-off is captured, and the next 100 ms must leave it
        // unchanged.
        int stopped = centre(id);
        play(100);
        assertEquals(stopped, centre(id));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        play(100);
        int first = centre(id);
        play(100);
        // After the user returns, two samples 100 ms apart must differ; the test does not assume
        // which frame playback resumed on.
        assertNotEquals(first, centre(id));
    }

    @Test
    public void anotherGifFreesThePlayerOfTheFirst() throws Exception {
        int id = placeRedBlue();
        // The old player is read before reconfiguring, because the widget's field will then refer
        // to the new one.
        GifPlayer old = ((GifWidget) AppWidgetCenter.INSTANCE.getWidget(id)).gifDrawable;
        File other = new File(app.getCacheDir(), "other.gif");
        // The copy has the same bytes under another name, so the two configs differ only in their
        // path.
        Files.copy(redBlue().toPath(), other.toPath());
        configure(id, "gif", other.getPath());
        // Replacing the GIF must recycle the old player's frame bitmap; the new one must still
        // play, starting blue after 100 ms.
        assertTrue(old.frame.isRecycled());
        play(100);
        assertEquals(Color.BLUE, centre(id));
    }

    @Test
    public void missingFileFallsBackToBundledGifAndRadiusZeroKeepsCorners() {
        int id = place(WidgetTypeEnumPlus.GIF);
        // The configured path does not exist, so the widget must fall back to its bundled GIF.
        configure(id, "gif", "/no/such.gif");
        // 200 ms reaches the bundled GIF's second frame, whose colour is BUNDLED_SECOND.
        play(200);
        assertEquals(BUNDLED_SECOND, centre(id));
        // The default radius of 8 dp cuts the corners away.
        assertEquals(0, Color.alpha(shown(id).getPixel(0, 0)));

        // With radius 0 nothing is clipped, so the corner pixel (0, 0) must be fully opaque at
        // alpha 255.
        configure(id, "bg_radius", "0");
        play(200);
        assertEquals(255, Color.alpha(shown(id).getPixel(0, 0)));
    }
}
