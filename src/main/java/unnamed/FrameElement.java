package unnamed;

/** A name of {@link Element}. */
public class FrameElement extends Element {

    public FrameElement(WidgetRemoteViews parent, int viewId) {
        super(parent, viewId);
    }
}
