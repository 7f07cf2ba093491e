package unnamed;

/** A name of the widget RemoteViews builder ({@link BaseRemoteViews}). */
public class WidgetLayout extends BaseRemoteViews {

    public WidgetLayout(BaseWidget widget, int layoutId) {
        super(widget, layoutId);
    }
}
