package unnamed;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

/** A name of the app helpers for drawables ({@link UsageStatsUtils#toBitmap}). */
public class DrawableUtils extends UsageStatsUtils {
}
