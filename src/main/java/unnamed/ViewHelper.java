package unnamed;

/** A name of the view wrapper base ({@link RvView}); the view kinds extend it. */
public class ViewHelper extends ViewProxy {
    public ViewHelper(BaseRemoteViews views, int viewId) {
        // Adds nothing to ViewProxy; TextHelper and the other view kinds extend it.
        super(views, viewId);
    }
}
