package unnamed;

/** A name of the image wrapper ({@link ImageHelper}). */
public class ImageProxy extends ImageHelper {
    /**
     * Adds nothing to ImageHelper; the name only gives callers another type.
     */
    public ImageProxy(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
