package unnamed;

/** An image view of a {@link LayoutRemoteViews}. */
public class ImageProxy extends ViewProxy {

    public ImageProxy(LayoutRemoteViews views, int viewId) {
        super(views, viewId);
    }

    public void setTint(int color) {
        views.setInt(viewId, "setColorFilter", color);
    }
}
