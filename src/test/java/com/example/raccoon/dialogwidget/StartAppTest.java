/*
 * Runs the start command's screen capture into a temporary folder. It checks that one PNG is
 * written per main tab plus one for the sign-in page, and that the first two tabs render
 * differently.
 */
package com.example.raccoon.dialogwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void startCommandWritesAPngPerTabAndTheSignInPage() throws Exception {
        List<File> files = StartApp.shoot(tmp.getRoot());
        // Three tabs are expected, so adding a tab to the bar or removing one changes the names
        // here.
        assertEquals("[tab-1.png, tab-2.png, tab-3.png, sign-in.png]",
                files.stream().map(File::getName).toList().toString());
        Bitmap home = decode(files.get(0));
        Bitmap discover = decode(files.get(1));
        // Equal width but different pixels shows that the tab click redrew the page, rather than
        // the same screen being captured twice.
        assertEquals(home.getWidth(), discover.getWidth());
        assertFalse(home.sameAs(discover));
    }

    private static Bitmap decode(File file) throws Exception {
        byte[] png = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
