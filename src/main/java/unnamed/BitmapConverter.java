package unnamed;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

/** A name of the app helpers for drawables ({@link UsageStatsUtils#toBitmap}). */
public class BitmapConverter extends UsageStatsUtils {
}
