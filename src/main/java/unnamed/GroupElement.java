package unnamed;

/** A name of the layout wrapper ({@link ViewElement}). */
public class GroupElement extends ViewElement {

    public GroupElement(WidgetRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
