package unnamed;

/** A name of the image wrapper ({@link ImageHelper}). */
public class RvImageView extends ImageHelper {
    /**
     * Adds nothing: views and viewId go straight to ImageHelper.
     */
    public RvImageView(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
