package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

/** A name of the app helpers for drawables ({@link UsageStatsUtils#toBitmap}). */
public class BitmapUtils extends UsageStatsUtils {
    /**
     * Only forwards to the inherited toBitmap and converts nothing itself.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        return toBitmap(drawable);
    }
}
