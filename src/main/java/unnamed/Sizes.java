package unnamed;

/** A name of {@link ConfigUtils}. */
public class Sizes extends ConfigUtils {

    /**
     * Only forwards data and def to ConfigUtils.getInt.
     */
    public static int getSize(WidgetData data, int def) {
        return getInt(data, def);
    }
}
