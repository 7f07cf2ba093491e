package unnamed;

import com.bumptech.glide.util.Util;

/** Thread checks of image loads (Glide's). */
public class ThreadUtils {

    public static boolean isOnBackgroundThread() {
        // True whenever the caller is not on the Android main thread.
        return Util.isOnBackgroundThread();
    }
}
