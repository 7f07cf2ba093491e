package unnamed;

/** A name of the widget RemoteViews builder ({@link BaseRemoteViews}). */
public class RemoteViewsBuilder extends WidgetRemoteViews {

    /**
     * Only passes widget and layoutId up; WidgetRemoteViews holds all the behaviour.
     */
    public RemoteViewsBuilder(BaseWidget widget, int layoutId) {
        super(widget, layoutId);
    }
}
