package unnamed;

/** The configured number of columns of a list widget. */
public class ColumnCountSetting {
    public static final String KEY = "column_count";

    /**
     * Returns the column count as stored; nothing here checks for zero or negatives.
     */
    public static int get(WidgetSettings settings, int def) {
        return settings.get(KEY, Integer.class, def);
    }
}
