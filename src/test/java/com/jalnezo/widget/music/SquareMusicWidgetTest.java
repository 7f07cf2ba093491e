/*
 * Checks the square music widget with the same shadow and helpers as the other music tests. It
 * borrows a StandardMusicWidgetTest for its bitmap and key-code helpers, and takes the
 * MusicWidgetTest kit that instance holds. Placement, taps and bitmap reads therefore all go
 * through one host object. Key events and listener state are shared statics, emptied after each
 * test.
 */
package com.jalnezo.widget.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import unnamed.NotificationPermissionPage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MusicWidgetTest.PlayerSession.class)
public class SquareMusicWidgetTest {

    /**
     * std is created first so that kit can be taken from it. A separate new MusicWidgetTest would
     * be a different host object from the one std.bitmap reads through.
     */
    private final StandardMusicWidgetTest std = new StandardMusicWidgetTest();
    private final MusicWidgetTest kit = std.kit;
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clear() {
        kit.clearListenerState();
    }

    @Test
    public void showsTheSongOnACutCoverAndSendsKeys() {
        kit.grantAccess();
        kit.play("Rain", "Zhang", kit.solid(Color.RED));
        kit.connect();
        int id = kit.place(WidgetTypeEnumPlus.SQUARE_MUSIC);
        assertEquals("Rain - Zhang", kit.text(id, R.id.title));
        assertEquals(app.getString(R.string.playing), kit.text(id, R.id.tips));
        assertEquals(R.drawable.appwidget_music_square_ic_pause_24, kit.playIcon(id));
        assertEquals(Gravity.TOP | Gravity.LEFT, ((LinearLayout) kit.view(id, R.id.parent_layout)).getGravity());
        // The cover, with a circle cut out where its right edge meets 63% of its height.
        Bitmap album = std.bitmap(id, R.id.album);
        assertEquals(Color.RED, album.getPixel(10, 10));
        // Against the 40-pixel cover from solid, x 39 is the last column and 25 is 63% of 40
        // rounded down. That point lies in the cut-out and is fully transparent.
        assertEquals(0, Color.alpha(album.getPixel(39, 25)));
        StandardMusicWidgetTest.assertRedCoverOverItsGrey(std.bitmap(id, R.id.bg_img));

        // Each tap sends a key down and a key up, so two taps give four codes: play twice, then
        // next twice. The next key comes from next_wrap rather than from a button.
        kit.tap(id, R.id.play_btn);
        kit.tap(id, R.id.next_wrap);
        int play = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, next = KeyEvent.KEYCODE_MEDIA_NEXT;
        assertEquals(Arrays.asList(play, play, next, next), StandardMusicWidgetTest.keyCodes());
    }

    @Test
    public void withoutAccessATapOpensThePermissionPage() {
        int id = kit.place(WidgetTypeEnumPlus.SQUARE_MUSIC);
        assertEquals(app.getString(R.string.not_music_permissions), kit.text(id, R.id.title));
        kit.tap(id, R.id.album);
        // The square widget's access prompt names NotificationPermissionPage in the class-name
        // extra of the activity it starts.
        assertEquals(NotificationPermissionPage.class.getName(),
                shadowOf(app).getNextStartedActivity().getStringExtra(SDKFunctionActivity.EXTRA_CLASS_NAME));
    }
}
