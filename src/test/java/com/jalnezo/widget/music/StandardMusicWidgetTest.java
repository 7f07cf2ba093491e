/*
 * Checks the standard music widget, which shows title and artist separately, a playing or paused
 * tip, and a background derived from the cover. It drives a MusicWidgetTest instance as a kit, not
 * as a test. It also offers two static helpers to the square test: a check of the blended
 * background centre and the list of dispatched key codes.
 */
package com.jalnezo.widget.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseWidget;
import unnamed.BlurOption;
import unnamed.NotificationAccessPage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MusicWidgetTest.PlayerSession.class)
public class StandardMusicWidgetTest {

    /**
     * Package-visible, so SquareMusicWidgetTest can take this same kit from its instance.
     */
    final MusicWidgetTest kit = new MusicWidgetTest();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clear() {
        kit.clearListenerState();
    }

    /**
     * Throws a ClassCastException if the view holds no BitmapDrawable.
     */
    Bitmap bitmap(int id, int viewId) {
        return ((BitmapDrawable) ((ImageView) kit.view(id, viewId)).getDrawable()).getBitmap();
    }

    /** The centre of the background: the blurred red cover at 60% over its grey (76), within 3. */
    static void assertRedCoverOverItsGrey(Bitmap background) {
        // Only the centre pixel is read.
        int c = background.getPixel(background.getWidth() / 2, background.getHeight() / 2);
        // Worked through: red is 0.6 × 255 + 0.4 × 76 = 183.4, rounded to 183; green and blue are
        // 0.4 × 76 = 30.4, rounded to 30.
        int[] expected = {Math.round(.6f * 255 + .4f * 76), Math.round(.4f * 76), Math.round(.4f * 76)};
        int[] actual = {Color.red(c), Color.green(c), Color.blue(c)};
        for (int i = 0; i < 3; i++) {
            // Each channel may be off by up to 3, and the failure message lists the actual
            // channels.
            assertTrue(Arrays.toString(actual), Math.abs(expected[i] - actual[i]) <= 3);
        }
    }

    /**
     * Key codes in dispatch order, so the down and the up of one tap sit side by side.
     */
    static List<Integer> keyCodes() {
        List<Integer> codes = new ArrayList<>();
        for (KeyEvent key : MusicWidgetTest.PlayerSession.keys) {
            codes.add(key.getKeyCode());
        }
        return codes;
    }

    /**
     * Grants access, starts the session, then connects, so the listener finds the session on
     * connection. Placing comes last, so the first draw already has the song.
     */
    private int placePlaying() {
        kit.grantAccess();
        kit.play("Rain", "Zhang", kit.solid(Color.RED));
        kit.connect();
        return kit.place(WidgetTypeEnumPlus.STANDARD_MUSIC);
    }

    @Test
    public void showsTheSongOnABackgroundOfItsCoverAndSendsKeys() {
        int id = placePlaying();
        assertEquals("Rain", kit.text(id, R.id.song_name));
        assertEquals("Zhang", kit.text(id, R.id.artist));
        assertEquals(app.getString(R.string.playing), kit.text(id, R.id.tips));
        assertEquals(R.drawable.appwidget_music_standard_ic_pause, kit.playIcon(id));
        // The album view shows the cover itself in full red, unlike the blended background.
        assertEquals(Color.RED, bitmap(id, R.id.album).getPixel(20, 20));
        assertRedCoverOverItsGrey(bitmap(id, R.id.bg_img));

        kit.tap(id, R.id.prev_btn);
        kit.tap(id, R.id.play_btn);
        kit.tap(id, R.id.next_btn);
        int prev = KeyEvent.KEYCODE_MEDIA_PREVIOUS, play = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, next = KeyEvent.KEYCODE_MEDIA_NEXT;
        // Previous, play and next, each sent as a down and up pair.
        assertEquals(Arrays.asList(prev, prev, play, play, next, next), keyCodes());
    }

    @Test
    public void withBlurOffTheThemeColoursStay() {
        int id = placePlaying();
        // Sets BlurOption.KEY and a blue text colour together in one configure call.
        kit.configure(id, BlurOption.KEY, true, BaseWidget.KEY_TEXT_COLOR, Color.BLUE);
        assertEquals(Color.BLUE, ((TextView) kit.view(id, R.id.song_name)).getCurrentTextColor());
        // The secondary text is the theme colour at alpha 0x99.
        assertEquals(0x990000FF, ((TextView) kit.view(id, R.id.artist)).getCurrentTextColor());
        Bitmap background = bitmap(id, R.id.bg_img);
        // With this configuration the background centre is plain white, not the blended cover.
        assertEquals(Color.WHITE, background.getPixel(background.getWidth() / 2, background.getHeight() / 2));
    }

    @Test
    public void withoutASessionTheLastSongAndItsCoverStay() {
        int id = placePlaying();
        // An empty session list means no player is active any longer.
        CommNotificationListenerService.sessionsChangedListener.onActiveSessionsChanged(new ArrayList<>());
        kit.settle();
        assertEquals("Rain", kit.text(id, R.id.song_name));
        assertEquals("Zhang", kit.text(id, R.id.artist));
        // The tip and the play icon switch to paused while the song and the cover stay.
        assertEquals(app.getString(R.string.paused), kit.text(id, R.id.tips));
        assertEquals(R.drawable.appwidget_music_standard_ic_play, kit.playIcon(id));
        assertEquals(Color.RED, bitmap(id, R.id.album).getPixel(20, 20));
    }

    @Test
    public void withoutAccessATapOpensTheAccessPage() {
        int id = kit.place(WidgetTypeEnumPlus.STANDARD_MUSIC);
        assertEquals(app.getString(R.string.not_music_permissions), kit.text(id, R.id.song_name));
        // On this widget the play button carries the access prompt, and it opens
        // NotificationAccessPage.
        kit.tap(id, R.id.play_btn);
        assertEquals(NotificationAccessPage.class.getName(),
                shadowOf(app).getNextStartedActivity().getStringExtra(SDKFunctionActivity.EXTRA_CLASS_NAME));
    }
}
