/*
 * Formats a byte count with one decimal, dividing by 1024 while the value is at least 1024 and
 * below TB.
 */
package unnamed;

import java.util.Locale;

/** Byte counts as short text, in 1024 steps: 1536 gives "1.5KB". */
public class SizeFormat {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String formatBytes(long bytes) {
        double value = bytes;
        int unit = 0;
        // Division stops at TB, so 2048 TB prints as 2048.0TB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, UNITS[unit]);
    }
}
