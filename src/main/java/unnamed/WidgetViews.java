package unnamed;

/** A name of the widget RemoteViews builder ({@link BaseRemoteViews}). */
public class WidgetViews extends BaseRemoteViews {

    /**
     * Adds no behaviour; both arguments go unchanged to BaseRemoteViews.
     */
    public WidgetViews(BaseWidget widget, int layoutId) {
        super(widget, layoutId);
    }
}
