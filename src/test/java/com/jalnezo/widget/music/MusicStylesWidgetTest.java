/*
 * Tests the 2x1 and style-5 music widgets through the provider and the notification listener. A
 * MusicWidgetTest instance serves as a helper kit: it grants listener access, creates player
 * sessions with solid-colour covers, connects the listener, and places, configures, taps and
 * settles widgets. Its PlayerSession shadow records every media key sent into the static list
 * keys. Assertions read song text, a cover pixel, play icons and tint filters. Listener state is
 * cleared after each test.
 */
package com.jalnezo.widget.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import unnamed.MusicPackageConfig;
import unnamed.NotificationPermissionActivity;
import unnamed.NotificationPermissionFunction;

/** The Xiaomi-style 2x1 and the style-5 music widgets, through the provider and the listener. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MusicWidgetTest.PlayerSession.class)
public class MusicStylesWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MusicWidgetTest kit = new MusicWidgetTest();
    /** A red cover's colour as the palette gives it. */
    private static final int COVER_RED = 0xFFF80000;
    /**
     * This list is static in the shadow and shared by all tests; taps add to it in order.
     */
    private final List<KeyEvent> keys = MusicWidgetTest.PlayerSession.keys;

    @After
    public void clear() {
        // Listener state is cleared after each test so that one test's player session does not
        // reach the next.
        kit.clearListenerState();
    }

    private int pixel(int id, int viewId) {
        ImageView image = kit.view(id, viewId);
        // The fixed point (20, 20) needs a cover bitmap at least 21 pixels on each side. Covers
        // are solid colours, so any inner pixel is the cover colour.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(20, 20);
    }

    private int filter(int id, int viewId) {
        // The tint is read as a PorterDuffColorFilter; any other filter type throws
        // ClassCastException.
        return ((PorterDuffColorFilter) ((ImageView) kit.view(id, viewId)).getColorFilter()).getColor();
    }

    /** The player pauses. */
    private void pause(MediaController controller) {
        // Fires the playback-state callback on the controller's shadow, as a player pausing would.
        shadowOf(controller).executeOnPlaybackStateChanged(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PAUSED, 0, 1f).build());
        kit.settle();
    }

    /** The player's session goes away. */
    private void stop() {
        // An empty list of active sessions stands for the player going away.
        CommNotificationListenerService.sessionsChangedListener.onActiveSessionsChanged(new ArrayList<>());
        kit.settle();
    }

    @Test
    public void xiaomiShowsTheSongSendsKeysAndKeepsTheLastSong() {
        // Access is granted and the session created before the listener connects and the widget is
        // placed, so the widget finds a song on its first render.
        kit.grantAccess();
        MediaController controller = kit.play("Rain", "Zhang", kit.solid(Color.RED));
        kit.connect();
        int id = kit.place(WidgetTypeEnumPlus.XIAOMI_MUSIC_2X1);
        assertEquals("Rain", kit.text(id, R.id.title));
        assertEquals("Zhang", kit.text(id, R.id.tips));
        assertEquals(Color.RED, pixel(id, R.id.album));
        assertEquals(View.GONE, kit.view(id, R.id.pause_mask).getVisibility());
        // The background takes the cover's colour (as the palette quantises it).
        assertEquals(COVER_RED, filter(id, R.id.music_bg_img));

        kit.tap(id, R.id.play_btn);
        kit.tap(id, R.id.next_btn);
        // Each tap adds two events to keys, so indexes 1 and 3 belong to the play tap and the next
        // tap.
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, keys.get(1).getKeyCode());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, keys.get(3).getKeyCode());

        pause(controller);
        assertEquals(View.VISIBLE, kit.view(id, R.id.pause_mask).getVisibility());
        // After the session is gone, the title, artist and cover of the last song stay on screen.
        stop();
        assertEquals("Rain", kit.text(id, R.id.title));
        assertEquals("Zhang", kit.text(id, R.id.tips));
        assertEquals(Color.RED, pixel(id, R.id.album));
    }

    @Test
    public void xiaomiStyleColoursLayoutAndSimpleMode() {
        kit.grantAccess();
        kit.play("Rain", "Zhang", kit.solid(Color.RED));
        kit.connect();
        int id = kit.place(WidgetTypeEnumPlus.XIAOMI_MUSIC_2X1);
        kit.configure(id, "text_color", String.valueOf(Color.GREEN));
        // Colours from the cover (the palette's title colour on red) until the style fixes them;
        // the tips are then dimmed to alpha 0x99.
        assertEquals(0x8D000000, ((TextView) kit.view(id, R.id.title)).getCurrentTextColor());
        kit.configure(id, "auto_color", "false");
        // Once auto colour is off the title is green, and the tips are green at alpha 0x99, giving
        // 0x9900FF00.
        assertEquals(Color.GREEN, ((TextView) kit.view(id, R.id.title)).getCurrentTextColor());
        assertEquals(0x9900FF00, ((TextView) kit.view(id, R.id.tips)).getCurrentTextColor());

        kit.configure(id, "simple_mode", "true");
        kit.configure(id, "bg_color", String.valueOf(Color.BLUE));
        kit.configure(id, "bg_alpha", "128");
        // In simple mode the background tint is the configured blue with alpha 128 (0x80), giving
        // 0x800000FF.
        assertEquals(0x800000FF, filter(id, R.id.music_bg_img));

        kit.configure(id, "show_next", "false");
        kit.configure(id, "text_gravity", String.valueOf(Gravity.LEFT));
        // With show_next off, the next button is not in the rendered view at all, so view returns
        // null.
        assertNull(kit.view(id, R.id.next_btn));
        // Only the horizontal part of the gravity is compared, and the configured LEFT must come
        // out as START.
        assertEquals(Gravity.START, ((TextView) kit.view(id, R.id.title)).getGravity()
                & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void style5ShowsTheSongSendsKeysAndKeepsTheLastSong() {
        kit.grantAccess();
        MediaController controller = kit.play("Rain", "Zhang", kit.solid(Color.RED));
        kit.connect();
        int id = kit.place(WidgetTypeEnumPlus.MUSIC_STYLE_5);
        assertEquals("Rain", kit.text(id, R.id.marquee_tv));
        // While the song plays, the play button shows the pause icon.
        assertEquals(R.drawable.vector_pause_btn, kit.playIcon(id));
        assertEquals(Color.RED, pixel(id, R.id.album));

        kit.tap(id, R.id.play_btn);
        kit.tap(id, R.id.next_btn);
        kit.tap(id, R.id.prev_btn);
        // Three taps give six events, so indexes 1, 3 and 5 belong to play, next and previous in
        // that order.
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, keys.get(1).getKeyCode());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, keys.get(3).getKeyCode());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PREVIOUS, keys.get(5).getKeyCode());

        pause(controller);
        assertEquals(R.drawable.vector_play_btn, kit.playIcon(id));
        stop();
        assertEquals("Rain", kit.text(id, R.id.marquee_tv));
        assertEquals(Color.RED, pixel(id, R.id.album));

        // Style 0 (square cover) shows the next song's cover.
        kit.configure(id, "style", "0");
        CommNotificationListenerService.sessionsChangedListener.onActiveSessionsChanged(
                Collections.singletonList(kit.play("Wind", "Li", kit.solid(Color.BLUE))));
        kit.settle();
        assertEquals(Color.BLUE, pixel(id, R.id.album));
    }

    @Test
    public void style5LyricsFlagKeepsTheStyleColours() {
        kit.grantAccess();
        kit.play("Rain", "Zhang", kit.solid(Color.RED));
        kit.connect();
        int id = kit.place(WidgetTypeEnumPlus.MUSIC_STYLE_5);
        kit.configure(id, "auto_color", "false");
        kit.configure(id, "text_color", String.valueOf(Color.GREEN));
        // With auto colour off the background still has the cover's tint. Turning lyrics on and
        // setting alpha 128 keeps the text green and turns the background white at half alpha.
        assertEquals(COVER_RED, filter(id, R.id.bg_img));
        kit.configure(id, "show_lyrics", "true");
        kit.configure(id, "bg_alpha", "128");
        assertEquals(Color.GREEN, ((TextView) kit.view(id, R.id.marquee_tv)).getCurrentTextColor());
        assertEquals(0x80FFFFFF, filter(id, R.id.bg_img)); // the day-mode default background, half alpha
    }

    @Test
    public void withoutAccessTheBodyOpensThePermissionPage() {
        // No access is granted, so both widgets show the missing-permission text.
        int xiaomi = kit.place(WidgetTypeEnumPlus.XIAOMI_MUSIC_2X1);
        int style5 = kit.place(WidgetTypeEnumPlus.MUSIC_STYLE_5);
        assertEquals(app.getString(R.string.not_music_permissions), kit.text(xiaomi, R.id.title));
        assertEquals(app.getString(R.string.not_music_permissions), kit.text(style5, R.id.marquee_tv));
        // With no player known, the body opens this app.
        kit.tap(xiaomi, R.id.parent_layout);
        assertEquals(Intent.ACTION_MAIN, shadowOf(app).getNextStartedActivity().getAction());

        // Once a player package is configured, a body tap opens a permission page instead, and the
        // two widgets use different classes for it.
        kit.configure(xiaomi, MusicPackageConfig.KEY, "com.player");
        kit.configure(style5, MusicPackageConfig.KEY, "com.player");
        kit.tap(xiaomi, R.id.parent_layout);
        assertEquals(NotificationPermissionFunction.class.getName(), shadowOf(app).getNextStartedActivity()
                .getStringExtra(SDKFunctionActivity.EXTRA_CLASS_NAME));
        kit.tap(style5, R.id.parent_layout);
        assertEquals(NotificationPermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity()
                .getStringExtra(SDKFunctionActivity.EXTRA_CLASS_NAME));
    }

    @Test
    public void previewsInflate() throws Exception {
        // Previews are built on the render looper by posting a FutureTask, and get waits at most
        // 10 seconds, so a stalled looper fails the test instead of hanging it.
        FutureTask<View[]> previews = new FutureTask<>(() -> new View[]{
                new XiaomiMusic2x1Widget(app, 0).dispatchPreview(false),
                new MusicStyle5Widget(app, 0).dispatchPreview(false)});
        new Handler(AppWidgetCenter.INSTANCE.getRenderLooper()).post(previews);
        View[] views = previews.get(10, TimeUnit.SECONDS);
        assertNotNull(((ImageView) views[0].findViewById(R.id.album)).getDrawable());
        // The 2x1 preview's background tint is the fixed 0xFF0B5A8E. The style-5 preview's root is
        // itself an ImageView that must have a drawable.
        assertEquals(0xFF0B5A8E, ((PorterDuffColorFilter) ((ImageView) views[0]
                .findViewById(R.id.music_bg_img)).getColorFilter()).getColor());
        assertNotNull(((ImageView) views[1]).getDrawable());
    }
}
