package unnamed;

/** A name of the widget RemoteViews builder ({@link BaseRemoteViews}). */
public class LayoutBuilder extends WidgetLayout {
    /**
     * Passes straight to WidgetLayout; the name only gives callers another type.
     */
    public LayoutBuilder(BaseWidget widget, int layoutId) {
        super(widget, layoutId);
    }
}
