package unnamed;

/** A name of {@link ViewSlot}. */
public class Element extends ViewSlot {

    public Element(WidgetRemoteViews parent, int viewId) {
        super(parent, viewId);
    }

    public void init() {
        clear();
    }
}
