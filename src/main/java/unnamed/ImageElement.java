package unnamed;

/** A name of the image wrapper ({@link ImageHelper}). */
public class ImageElement extends ImageHelper {
    public ImageElement(BaseRemoteViews views, int viewId) {
        // Wraps viewId of views; adds nothing to ImageHelper.
        super(views, viewId);
    }
}
