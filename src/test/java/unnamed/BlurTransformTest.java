/*
 * Checks BlurTransform by blurring a black 21x21 bitmap that has white vertical lines at columns 0
 * and 10 with radius 2, then reading single pixels. Also checks that RaccoonComm.getGrey returns
 * the mean luma of a bitmap's pixels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.jalnezo.jni.RaccoonComm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurTransformTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void spreadsEachPixelOverTheRadiusAndRepeatsTheEdges() {
        Bitmap lines = Bitmap.createBitmap(21, 21, Bitmap.Config.ARGB_8888);
        lines.eraseColor(Color.BLACK);
        for (int y = 0; y < 21; y++) {
            lines.setPixel(0, y, Color.WHITE);
            lines.setPixel(10, y, Color.WHITE);
        }
        Bitmap blurred = new BlurTransform(2).transform(app,
                BitmapResource.obtain(lines, Glide.get(app).getBitmapPool()), 21, 21).get();
        // A line spreads over 5 pixels at 1/5; the edge line counts 3 times in its window.
        assertEquals(51, Color.red(blurred.getPixel(12, 7)));
        // Column 13 is three columns from the line at column 10, outside the 5-wide window, so it
        // stays black.
        assertEquals(0, Color.red(blurred.getPixel(13, 7)));
        // At column 0 the window repeats the white edge column, so the result is 3 × 51 = 153.
        assertEquals(153, Color.red(blurred.getPixel(0, 7)));
        // Blurring leaves the opaque alpha untouched.
        assertEquals(255, Color.alpha(blurred.getPixel(5, 5)));
    }

    @Test
    public void greyIsTheMeanLumaOfThePixels() {
        Bitmap half = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        half.setPixel(0, 0, Color.WHITE);
        half.setPixel(1, 0, Color.BLUE);
        // White has luma 255 and pure blue has luma 29 under the usual 0.114 blue weight, so the
        // integer mean is 142.
        assertEquals((255 + 29) / 2, RaccoonComm.getGrey(half));
    }
}
