/*
 * Thin wrappers over the system clock and StringBuilder appending.
 */
package unnamed;

/**
 * Small helpers of the check-in page.
 */
public class MiscUtils {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * This appends to the caller's builder itself and returns all of its text, not just the
     * appended part.
     */
    public static String appendToString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
