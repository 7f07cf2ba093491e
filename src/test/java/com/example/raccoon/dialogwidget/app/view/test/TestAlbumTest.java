/*
 * Renders the test album view with native graphics so that its drawable's real pixels reach the
 * palette, then checks its fixed 160 by 80 dp size and the dominant colour it takes.
 */
package com.example.raccoon.dialogwidget.app.view.test;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestAlbumTest {

    @Test
    public void measures160x80dpAndTakesTheTopHalfColour() {
        TestAlbum album = new TestAlbum(RuntimeEnvironment.getApplication());
        float density = album.getResources().getDisplayMetrics().density;
        // An exact 10 px spec is passed on purpose: the view must ignore it and use its own size.
        album.measure(MeasureSpec.makeMeasureSpec(10, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(10, MeasureSpec.EXACTLY));
        // At density 2, for example, this is 320 by 160 px.
        assertEquals(Math.round(160 * density), album.getMeasuredWidth());
        assertEquals(Math.round(80 * density), album.getMeasuredHeight());
        // The drawable's top half is pink (E91E63), its bottom half indigo (3F51B5); the palette
        // keeps 5 bits a channel.
        assertEquals(0xFFE81860, album.dominantColor);
    }
}
