package unnamed;

import android.content.res.Configuration;
import android.graphics.Color;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

/** The widgets' style defaults: the colours of the app's day or night mode, the corner radius. */
public class StyleDefaults {

    /** The config key of the background alpha. */
    public static final String KEY_BG_ALPHA = BackgroundRenderer.KEY_ALPHA;
    /** Corner radius in dp. */
    public static final int defaultRadius = 16;

    private static boolean night() {
        // Reads the app's configuration on each call, so the colours follow a day/night change.
        return (UsageStatsUtils.getAppContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int defaultTextColor() {
        // Night gives opaque white; day gives opaque dark grey 0xFF333333.
        return night() ? Color.WHITE : 0xFF333333;
    }

    public static int textColor() {
        return defaultTextColor();
    }

    public static int bgColor() {
        return night() ? BaseWidget.DARK_BG_COLOR : Color.WHITE;
    }
}
