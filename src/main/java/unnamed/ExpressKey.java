package unnamed;

/** Names one widget's stored data by its widget key ({@link BaseWidget#packageName}). */
public class ExpressKey {

    public final String key;

    public ExpressKey(String key) {
        this.key = key;
    }

    /** The widget's private store (its {@code prefs}). */
    public WidgetStore getStore() {
        // The store name is the key prefixed "widget_", e.g. key "clock" gives "widget_clock".
        return new WidgetStore("widget_" + key);
    }
}
