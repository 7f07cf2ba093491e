package unnamed;

/** A name of the widget key/value config ({@link WidgetConfig}). */
public interface WidgetData {
    <T> T get(String key, Class<T> type, T def);
}
