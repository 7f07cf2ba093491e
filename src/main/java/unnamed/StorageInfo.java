package unnamed;

import android.os.Environment;
import android.os.StatFs;

/** Size of the device's internal storage (the data partition). */
public class StorageInfo {

    private static StatFs stat() {
        // A new StatFs each call, so sizes are read at call time.
        return new StatFs(Environment.getDataDirectory().getPath());
    }

    public static long getAvailableBytes() {
        return stat().getAvailableBytes();
    }

    public static long getTotalBytes() {
        return stat().getTotalBytes();
    }
}
