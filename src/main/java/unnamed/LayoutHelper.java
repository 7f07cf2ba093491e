package unnamed;

/** A layout (a view group) of a widget's RemoteViews. */
public class LayoutHelper extends ViewHelper {

    public LayoutHelper(WidgetRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /** Removes the child views added before, so a rebuild does not stack them. */
    public void clearViews() {
        views.removeAllViews(viewId);
    }

    public void setGravity(int gravity) {
        views.setInt(viewId, "setGravity", gravity);
    }
}
