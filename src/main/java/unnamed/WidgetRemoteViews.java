package unnamed;

/** A name of the widget RemoteViews builder ({@link BaseRemoteViews}). */
public class WidgetRemoteViews extends WidgetViews {
    /**
     * Adds no behaviour; both arguments go unchanged to WidgetViews.
     */
    public WidgetRemoteViews(BaseWidget widget, int layoutId) {
        super(widget, layoutId);
    }
}
