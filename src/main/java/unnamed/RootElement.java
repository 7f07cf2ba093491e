package unnamed;

/** A name of {@link Element}. */
public class RootElement extends Element {

    public RootElement(WidgetRemoteViews parent, int viewId) {
        super(parent, viewId);
    }
}
