package unnamed;

/** Write side of a key/value map: the widget config and a widget's private store. */
public interface ValueMap {
    /**
     * In WidgetConfig, a null value removes the key.
     */
    void put(String key, String value);
}
