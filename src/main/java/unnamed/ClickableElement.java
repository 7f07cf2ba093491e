package unnamed;

/** A name of {@link Element}. */
public class ClickableElement extends Element {

    public ClickableElement(WidgetRemoteViews parent, int viewId) {
        super(parent, viewId);
    }
}
