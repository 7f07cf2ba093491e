package unnamed;

/** A name of the widget key/value config ({@link WidgetConfig}). */
public interface StyleConfig extends WidgetData {

    /** The widget's style (config "style"). */
    static int get(WidgetData config, int def) {
        // The Integer read for "style" is unboxed into the result.
        return config.get("style", Integer.class, def);
    }
}
