/*
 * Maps a stored position index to an Android gravity through a three-entry table.
 */
package unnamed;

import android.view.Gravity;

/** Reads the widget's content position (config "gravity": 0 start, 1 centre, 2 end). */
public class GravityUtils {

    public static final String KEY = "gravity";
    private static final int[] GRAVITIES = {
            Gravity.START | Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.END | Gravity.CENTER_VERTICAL};

    public static int getGravity(WidgetConfig config, int def) {
        int position = config.get(KEY, Integer.class, def);
        // An out-of-range position falls back to def, which must itself be 0, 1 or 2; for example,
        // a stored 5 with def 1 gives Gravity.CENTER.
        return GRAVITIES[position >= 0 && position < GRAVITIES.length ? position : def];
    }
}
