package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

/** A name of the app helpers for drawables ({@link UsageStatsUtils#toBitmap}). */
public class DrawableUtils extends UsageStatsUtils {

    /**
     * Ordered by style number; getBackgroundRes indexes this array.
     */
    private static final int[] BACKGROUNDS = {R.drawable.appwidget_music_style_5_bg_0,
            R.drawable.appwidget_music_style_5_bg_1, R.drawable.appwidget_music_style_5_bg_2};

    /** The background shape of a style (0 square, 1 small corners, 2 and above large corners). */
    public static int getBackgroundRes(int style) {
        // Clamps to the array, e.g. style -1 gives the first background and 5 the last.
        return BACKGROUNDS[Math.max(0, Math.min(style, BACKGROUNDS.length - 1))];
    }
}
