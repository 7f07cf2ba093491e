/*
 * Checks the music widgets end to end under Robolectric. A media controller planted in the session
 * manager stands for a playing app, and the notification listener service is connected by hand.
 * Widgets placed through the inherited host are then read back view by view. Media keys sent by
 * the widgets land in PlayerSession.keys instead of reaching a player, so each tap can be checked
 * as key events. The listener keeps its sessions, notifications, filters and callbacks in static
 * collections, which clearListenerState empties after each test. The other music test classes
 * build an instance of this class and reuse its non-private helpers and its shadow.
 */
package com.jalnezo.widget.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService.NotificationFilter;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetHost;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import unnamed.MusicDesign;
import unnamed.MusicPackageConfig;
import unnamed.NotificationAccessUtils;

/**
 * Native graphics mode gives bitmaps real pixel data, which every colour check here reads. The
 * shadow replaces media key dispatch on each MediaController for the whole test class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MusicWidgetTest.PlayerSession.class)
public class MusicWidgetTest extends WidgetHost {

    /** The player's session as its controllers reach it: it keeps the media keys sent. */
    @Implements(MediaController.class)
    public static class PlayerSession extends ShadowMediaController {
        /**
         * Static, so every controller, and every test class that installs this shadow, records
         * into this one list in dispatch order. It is emptied in clearListenerState.
         */
        static final List<KeyEvent> keys = new ArrayList<>();

        @Implementation
        protected boolean dispatchMediaButtonEvent(KeyEvent keyEvent) {
            // ArrayList.add always returns true, so the widget sees every key as handled by the
            // session.
            return keys.add(keyEvent);
        }
    }

    @After
    public void clearListenerState() {
        // These collections are static on the listener service and outlive a single test, so
        // without this a controller or notification cached by one test would show up in the next.
        CommNotificationListenerService.mediaControllers.clear();
        CommNotificationListenerService.notificationInfos.clear();
        CommNotificationListenerService.notificationFilters.clear();
        CommNotificationListenerService.widgetPackages.clear();
        PlayerSession.keys.clear();
        CommNotificationListenerService.sessionCallbacks.clear();
    }

    /**
     * Writes the listener's flattened component name as the whole enabled-listener setting. Tests
     * that skip this call see the missing-permission title in place of a song.
     */
    void grantAccess() {
        Settings.Secure.putString(app.getContentResolver(), NotificationAccessUtils.ENABLED_LISTENERS,
                new ComponentName(app, CommNotificationListenerService.class).flattenToString());
    }

    /**
     * A 40 by 40 bitmap of one colour, so any pixel of an unscaled copy reads back that colour.
     * The checks at (5, 5) and at similar points rely on this.
     */
    Bitmap solid(int color) {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** A player's media session playing title by artist (art may be null), seen by the system. */
    MediaController play(String title, String artist, Bitmap art) {
        // A real MediaSession supplies the controller, and its shadow then takes the package,
        // state and metadata that the widgets read.
        MediaController controller = new MediaSession(app, "player").getController();
        // This is the same package name that post gives its notifications, so the listener files
        // both under "com.player", the key that listenerCachesNotificationsAndRefreshesTheWidget
        // looks up.
        shadowOf(controller).setPackageName("com.player");
        // The session is playing at position 0 with speed 1, which the widgets draw as the pause
        // icon and the playing tip.
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, artist)
                .putBitmap(MediaMetadata.METADATA_KEY_ART, art).build());
        // Registering with the session manager makes the controller an active session. Tests call
        // play before connect, so the session already exists when the listener connects.
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(controller);
        return controller;
    }

    /** The listener as Android starts it once access is granted. */
    CommNotificationListenerService connect() {
        // create() runs only onCreate, so the connection callback that the system would send after
        // binding is invoked by hand.
        CommNotificationListenerService service =
                Robolectric.buildService(CommNotificationListenerService.class).create().get();
        service.onListenerConnected();
        return service;
    }

    private String title(int id) {
        return text(id, R.id.music_title_tv);
    }

    /**
     * Samples pixel (5, 5) of the art bitmap. It throws if the art view holds no BitmapDrawable,
     * which is why the no-art test checks the drawable for null instead.
     */
    private int artColor(int id) {
        return ((BitmapDrawable) ((ImageView) view(id, R.id.art_img)).getDrawable()).getBitmap().getPixel(5, 5);
    }

    /**
     * ImageView has no getter for the id given to setImageResource, so its private mResource field
     * is read. The check therefore only works for icons set by resource id.
     */
    int playIcon(int id) {
        return ReflectionHelpers.getField(view(id, R.id.play_btn), "mResource");
    }

    @Test
    public void showsTheSongSendsKeysAndKeepsTheLastSong() {
        grantAccess();
        MediaController controller = play("Rain", "Zhang", solid(Color.RED));
        connect();
        int id = place(WidgetTypeEnumPlus.MUSIC);
        assertEquals("Rain - Zhang", title(id));
        assertEquals(Color.RED, artColor(id));
        assertEquals(R.drawable.appwidget_music_ic_round_pause_circle_filled_24, playIcon(id));

        tap(id, R.id.play_btn);
        // One tap sends two key events, and the second of them is the key up.
        assertEquals(2, PlayerSession.keys.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, PlayerSession.keys.get(1).getKeyCode());
        assertEquals(KeyEvent.ACTION_UP, PlayerSession.keys.get(1).getAction());

        // The player pauses: the session's callback redraws the widget.
        shadowOf(controller).executeOnPlaybackStateChanged(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PAUSED, 0, 1f).build());
        // Lets queued work run, so the redraw started by the callback has finished before the icon
        // is read.
        settle();
        assertEquals(R.drawable.appwidget_music_ic_round_play_circle_filled_24, playIcon(id));

        // The session goes away: the cached title and art stay.
        CommNotificationListenerService.sessionsChangedListener.onActiveSessionsChanged(new ArrayList<>());
        settle();
        assertEquals("Rain - Zhang", title(id));
        assertEquals(Color.RED, artColor(id));
    }

    @Test
    public void withoutAccessATapOpensThePermissionPage() {
        int id = place(WidgetTypeEnumPlus.MUSIC);
        // Without grantAccess the title slot carries the missing-permission string rather than a
        // song.
        assertEquals(app.getString(R.string.not_music_permissions), title(id));
        tap(id, R.id.art_img);
        // The tap starts SDKFunctionActivity with an intent naming the page. Building the activity
        // from that very intent shows the page the tap would open.
        Intent page = shadowOf(app).getNextStartedActivity();
        SDKFunctionActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, page).setup().get();
        // The page's open button goes on to the system screen that lists notification listeners.
        activity.findViewById(R.id.open_btn).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutASessionKeysLaunchTheConfiguredPlayer() {
        grantAccess();
        connect();
        int id = place(WidgetTypeEnumPlus.MUSIC);
        // Access is granted and the listener is connected, but play was never called, so no
        // session is active.
        assertEquals(app.getString(R.string.music_app_not_run), title(id));
        tap(id, R.id.next_btn);
        // With no session and no player configured, a media key tap opens the page hosting
        // MusicDesign.
        assertEquals(MusicDesign.class.getName(), shadowOf(app).getNextStartedActivity()
                .getStringExtra(SDKFunctionActivity.EXTRA_CLASS_NAME));

        ComponentName player = new ComponentName("com.other", "com.other.Main");
        // A main activity with the launcher category makes com.other a launchable package, so the
        // configured player can be resolved to this component.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(player, launcher);
        // Once the package is saved under MusicPackageConfig.KEY, the same tap starts that player
        // instead of the design page.
        configure(id, MusicPackageConfig.KEY, "com.other");
        tap(id, R.id.next_btn);
        assertEquals(player, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void listenerCachesNotificationsAndRefreshesTheWidget() {
        grantAccess();
        play("Rain", "Zhang", null);
        CommNotificationListenerService service = connect();
        int id = place(WidgetTypeEnumPlus.MUSIC);
        // play was given null art and nothing has been posted yet, so the art view has no
        // drawable.
        assertNull(((ImageView) view(id, R.id.art_img)).getDrawable());
        NotificationFilter filter = new NotificationFilter();
        // The registered filter collects the listener's kept notifications in its notifications
        // map, keyed by notification key.
        CommNotificationListenerService.notificationFilters.put("all", filter);

        // Of the three posts from the player, one has no title or text and one is titled
        // GroupSummary. Only the third, with title, text and large icon, ends up in the filter.
        post(service, 1, null, null, null);
        post(service, 2, "GroupSummary", "2 songs", null);
        String key = post(service, 3, "Rain", "Zhang", solid(Color.BLUE));
        assertEquals(Collections.singleton(key), filter.notifications.keySet());
        // notificationInfos is keyed by package, so the player's entry holds the text of its kept
        // notification.
        assertEquals("Zhang", CommNotificationListenerService.notificationInfos.get("com.player").text);
        // The player's notification redrew the widget: its large icon stands in for the art.
        settle();
        assertEquals(Color.BLUE, artColor(id));

        // Dismissed, it leaves the caches.
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            // Finds the listener's own StatusBarNotification by key, the same way post does.
            if (sbn.getKey().equals(key)) {
                service.onNotificationRemoved(sbn);
            }
        }
        // Removal drops the notification from both the filter and the per-package info.
        assertTrue(filter.notifications.isEmpty());
        assertNull(CommNotificationListenerService.notificationInfos.get("com.player"));
    }

    /** Posts a notification of the player to the listener, as Android does; returns its key. */
    private String post(CommNotificationListenerService service, int id, String title, String text, Bitmap icon) {
        // Title, text and large icon may each be null, and the first two posts rely on that.
        Notification notification = new Notification.Builder(app, "music")
                .setSmallIcon(R.drawable.ic_baseline_music_note_24)
                .setContentTitle(title).setContentText(text).setLargeIcon(icon).build();
        // The shadow adds the notification to the active list and returns its key; the listener
        // has not been told yet.
        String key = shadowOf(service).addActiveNotification("com.player", id, notification);
        // getActiveNotifications returns every active notification, so the loop picks out the one
        // just added and delivers it as the system would.
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                service.onNotificationPosted(sbn);
            }
        }
        return key;
    }

    @Test
    public void cardWidgetRendersCardAndPreview() throws Exception {
        grantAccess();
        play("Rain", "Zhang", null);
        connect();
        int id = place(WidgetTypeEnumPlus.CARD_MUSIC);
        assertEquals("Rain - Zhang", title(id));
        // The card variant stacks its views vertically in its parent layout.
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) view(id, R.id.parent_layout)).getOrientation());

        // A preview widget, built off the main thread as its image load requires.
        FutureTask<View> preview = new FutureTask<>(() -> new CardMusicWidget(app, 0).dispatchPreview(false));
        // The task runs on the render looper while the test thread blocks in get. The ten-second
        // bound makes a stuck render fail with a TimeoutException instead of hanging the test.
        new Handler(AppWidgetCenter.INSTANCE.getRenderLooper()).post(preview);
        View view = preview.get(10, TimeUnit.SECONDS);
        // The preview ignores the active session and shows its own sample song.
        assertEquals("雨一直下 - 张宇", ((TextView) view.findViewById(R.id.music_title_tv)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.square).getVisibility());
        ImageView art = view.findViewById(R.id.art_img);
        // The sample art is 250 pixels wide.
        assertEquals(250, ((BitmapDrawable) art.getDrawable()).getBitmap().getWidth());
    }
}
