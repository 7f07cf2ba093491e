package unnamed;

/** A view of a widget's RemoteViews ({@link ViewHelper}); {@code id} names its view id too. */
public class ViewSlot extends ViewHelper {
    public final int id;

    public ViewSlot(WidgetRemoteViews layout, int id) {
        super(layout, id);
        this.id = id;
    }

    /** Removes the views added into this one. */
    public void clear() {
        layout.removeAllViews(id);
    }
}
