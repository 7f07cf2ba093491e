package unnamed;

/** A name of the widget RemoteViews builder ({@link BaseRemoteViews}). */
public class WidgetLayout extends WidgetRemoteViews {

    /**
     * Adds no behaviour; both arguments go unchanged to WidgetRemoteViews.
     */
    public WidgetLayout(BaseWidget widget, int layoutId) {
        super(widget, layoutId);
    }
}
