package unnamed;

import android.graphics.Color;

/** The colour the music widgets lay under a blurred cover: the cover's grey level, opaque. */
public class GreyUtils {

    public static int toBackgroundColor(int grey) {
        // grey must be 0 to 255; e.g. 128 gives 0xFF808080.
        return Color.rgb(grey, grey, grey);
    }
}
